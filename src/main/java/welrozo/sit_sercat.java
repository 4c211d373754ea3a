/*
 * Builds, when run, a module that defines two parameterised types over a coefficient domain R: the
 * category constructor UnivariateTaylorSeriesType(R) and the domain constructor
 * UnivariateTaylorSeriesType2Poly(R, RXX, RX). run calls c0_sit__sercat, which fills one module
 * frame with lazily loaded imports, thirteen init-once flags and two constructor caches, then
 * publishes both constructors as globals. Each constructor checks its cache and on a miss builds
 * the type from closures: c3 fills the category, c15 and c17 fill the domain, and the other
 * methods are exported operations and the generator closures they return. Generators keep their
 * progress in fields of the frame they close over, so their done?, step!, value and bound closures
 * only work as the set built together. Most calls go through the ccall_ helpers at the end, which
 * adapt them to Clos.call.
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
 * Implements FoamClass. The constructor only stores the context and makes load closures; nothing
 * of the module runs until run is called, after which the module's state lives in Env frames
 * rather than in Java fields, apart from the closures and Fn objects declared in this class.
 */
public class sit_sercat implements FoamClass
{
    // External declarations

    private Clos sit_sercat_init;
    /**
     * Load closures for the libraries this module depends on, made by ctxt.createLoadFn in the
     * constructor. runtime_init is called at the start of c0_sit__sercat; each of the others is
     * called only from its matching c62–c74 method, and at most once per module frame because
     * those methods set a flag in fields 23 to 35 before calling it.
     */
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
	    // Each of these thirteen Fn wrappers adapts one c62–c74 init method to the Fn calling
	    // form: argument 0 is read as a machine integer index, the method is called with the
	    // closure's environment, and the Word it returns becomes the call's result.
	    public Value ocall(Env env, Value... args) {
		Word result = c62_sit__integer_MINUS_init(env, args[0].toSInt());
		return (Value)result;
	    }
	};

    private Fn C63_sit__gexpcat_MINUS_init = new Fn("C63_sit__gexpcat_MINUS_init") {
	    public Value ocall(Env env, Value... args) {
		Word result = c63_sit__gexpcat_MINUS_init(env, args[0].toSInt());
		return (Value)result;
	    }
	};

    private Fn C64_sit__basic_MINUS_init = new Fn("C64_sit__basic_MINUS_init") {
	    public Value ocall(Env env, Value... args) {
		Word result = c64_sit__basic_MINUS_init(env, args[0].toSInt());
		return (Value)result;
	    }
	};

    private Fn C65_sit__dnsemat_MINUS_init = new Fn("C65_sit__dnsemat_MINUS_init") {
	    public Value ocall(Env env, Value... args) {
		Word result = c65_sit__dnsemat_MINUS_init(env, args[0].toSInt());
		return (Value)result;
	    }
	};

    private Fn C66_sal__partial_MINUS_init = new Fn("C66_sal__partial_MINUS_init") {
	    public Value ocall(Env env, Value... args) {
		Word result = c66_sal__partial_MINUS_init(env, args[0].toSInt());
		return (Value)result;
	    }
	};

    private Fn C67_sit__dup_MINUS_init = new Fn("C67_sit__dup_MINUS_init") {
	    public Value ocall(Env env, Value... args) {
		Word result = c67_sit__dup_MINUS_init(env, args[0].toSInt());
		return (Value)result;
	    }
	};

    private Fn C68_sit__qotient_MINUS_init = new Fn("C68_sit__qotient_MINUS_init") {
	    public Value ocall(Env env, Value... args) {
		Word result = c68_sit__qotient_MINUS_init(env, args[0].toSInt());
		return (Value)result;
	    }
	};

    private Fn C69_sal__binpow_MINUS_init = new Fn("C69_sal__binpow_MINUS_init") {
	    public Value ocall(Env env, Value... args) {
		Word result = c69_sal__binpow_MINUS_init(env, args[0].toSInt());
		return (Value)result;
	    }
	};

    private Fn C70_sit__linalg_MINUS_init = new Fn("C70_sit__linalg_MINUS_init") {
	    public Value ocall(Env env, Value... args) {
		Word result = c70_sit__linalg_MINUS_init(env, args[0].toSInt());
		return (Value)result;
	    }
	};

    private Fn C71_sit__vector_MINUS_init = new Fn("C71_sit__vector_MINUS_init") {
	    public Value ocall(Env env, Value... args) {
		Word result = c71_sit__vector_MINUS_init(env, args[0].toSInt());
		return (Value)result;
	    }
	};

    private Fn C72_sal__segment_MINUS_init = new Fn("C72_sal__segment_MINUS_init") {
	    public Value ocall(Env env, Value... args) {
		Word result = c72_sal__segment_MINUS_init(env, args[0].toSInt());
		return (Value)result;
	    }
	};

    private Fn C73_sal__stream_MINUS_init = new Fn("C73_sal__stream_MINUS_init") {
	    public Value ocall(Env env, Value... args) {
		Word result = c73_sal__stream_MINUS_init(env, args[0].toSInt());
		return (Value)result;
	    }
	};

    private Fn C74_sit__ufalg_MINUS_init = new Fn("C74_sit__ufalg_MINUS_init") {
	    public Value ocall(Env env, Value... args) {
		Word result = c74_sit__ufalg_MINUS_init(env, args[0].toSInt());
		return (Value)result;
	    }
	};

    // Format declarations

    private static Format FORMAT_5 = new Format(2);
    /**
     * Each format's argument matches the number of fields of the records built with it: FORMAT_7
     * has three (size, nsize, values) for export and name tables, FORMAT_5 two (size, values) for
     * cache keys, and FORMAT_28 with 36 backs the module frame whose fields run from 0 to 35.
     */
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
    /**
     * FORMAT_24 and FORMAT_25 size the frames of c46 and c17: c46 uses fields up to 23 for its two
     * generator states, and c17 uses fields up to 53 for its imports and matrix domains.
     */
    private static Format FORMAT_24 = new Format(24);
    private static Format FORMAT_25 = new Format(54);
    private static Format FORMAT_26 = new Format(3);
    private static Format FORMAT_27 = new Format(3);
    private static Format FORMAT_28 = new Format(36);
    private static Format FORMAT_29 = new Format(2);
    private static Format FORMAT_33 = new Format(4);
    private static Format FORMAT_35 = new Format(2);
    private static Format FORMAT_41 = new Format(1);
    /**
     * FORMAT_49 has eight fields, the layout of a segment-iteration frame: segment s, b, c, a,
     * op?, a finished flag, the resume point and the current index.
     */
    private static Format FORMAT_49 = new Format(8);


    /**
     * Stores the context and creates the load closures for every dependency without running any of
     * them; the module body itself only runs from run.
     */
    public sit_sercat(FoamContext ctxt)
    {
	this.ctxt = ctxt;
	// The module's init closure is given no environment because c0_sit__sercat builds its own
	// frame on top of the environment it receives, which here is null.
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
     * Entry point: calls the module init closure once through its program with its own
     * environment. Nothing here records that it already ran, so every call rebuilds the frame and
     * registers the globals again.
     */
    public void run()
    {

	// Call sit_sercat#init
	sit_sercat_init.getProg().ocall(sit_sercat_init.getEnv());

    }
    /**
     * Fn form of the module body; it ignores any arguments and returns null.
     */
    private Fn C0_sit__sercat = new Fn("C0_sit__sercat") {
	    public Value ocall(Env env, Value... args) {
		c0_sit__sercat(env);
		return null;
	    }
	};

    /**
     * Module body. The local Clos variables hold init closures that all share the new frame env0,
     * so each c62–c74 method reads and sets its own flag in that single frame. Fields 0 to 22 of
     * the frame hold imported domains, their exports and the two constructor caches; fields 23 to
     * 35 hold the thirteen init-once flags.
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
	// The module frame, with the 36 fields FORMAT_28 provides; frame1 is its record, and every
	// closure built on env0 reaches these fields as the level of env0.
	Env env0 = new Env(new EnvRecord(FORMAT_28), env);
	EnvRecord frame1 = env0.level();

	// Execution starts here
	ccall_Xx(runtime_init);
	// The module's own global name is bound to the runtime's noOperation closure; this comes right
	// after the runtime init call, which precedes every other step of this body.
	Globals.setGlobal("sit_sercat", Clos.fromValue(Globals.getGlobal("noOperation")));
	// The init closures are only created here, not run. They are handed to rtDelayedInit! or
	// rtLazyDomFrInit below, and each loads its library only the first time its c62–c74 method is
	// actually called.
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
	// Field 11 is the cache of UnivariateTaylorSeriesType; it starts null and c1 creates it on the
	// first request for any R.
	frame1.setField(11, "", (Value)null);
	// Publishes the category constructor under its global name. The closure is built on env0, so
	// c1 finds the cache at field 11 of this frame and the imports in the other fields.
	Globals.setGlobal("sit_sercat_UnivariateTaylorSeriesType_738944098", new Clos(env0, C1_UnivariateTaylorSeriesType));
	// Stores 196677706 as info 0 of the constructor's program; it is the same constant that c2
	// combines into the hash of every instance.
	Clos.fromValue(Globals.getGlobal("sit_sercat_UnivariateTaylorSeriesType_738944098")).getProg().setInfo(0, 196677706);
	qotientInit = new Clos(env0, C68_sit__qotient_MINUS_init);
	dnsematInit = new Clos(env0, C65_sit__dnsemat_MINUS_init);
	linalgInit = new Clos(env0, C70_sit__linalg_MINUS_init);
	// Field 21 is the cache of UnivariateTaylorSeriesType2Poly, created by c14 on its first call.
	frame1.setField(21, "", (Value)null);
	// Publishes the domain constructor; c3 later calls it through this global name to build the
	// domain whose truncate it imports.
	Globals.setGlobal("sit_sercat_UnivariateTaylorSeriesType2Poly_249339431", new Clos(env0, C14_UnivariateTaylorSeriesType2Poly));
	// 838549805 also appears as the innermost term of the hash built by c15 and by c18.
	Clos.fromValue(Globals.getGlobal("sit_sercat_UnivariateTaylorSeriesType2Poly_249339431")).getProg().setInfo(0, 838549805);
	// Fields 23 to 35 are the init-once flags of c62 through c74 in order, so c62 uses 23 and c74
	// uses 35. All start false, so the first request for each library triggers its load.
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
	// Eleven export names, each paired with a numeric hash. Each number is the one used with the
	// same name in the export tables of c3 and c17, for example 914590782 with reciprocal and
	// 416909114 with polynomials.
	expandFractionHash = Word.U.fromSInt(804919668);
	// Names are stored as char arrays ending in '\0'; c3 measures arrays of this kind by scanning
	// up to that terminator.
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
	// Two tables of the same layout go to rtAddStrings: entry i of the hash table belongs to entry
	// i of the name table, so both arrays must keep the same order and both have length 11 with
	// size and nsize set to 11.
	Record hashRecord = new Record(FORMAT_7);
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
	// Registers all eleven name and hash pairs in one call, before any import below is looked up.
	ccall_XxWW(Clos.fromValue(Globals.getGlobal("rtAddStrings")), Word.U.fromRec(hashRecord), Word.U.fromRec(nameRecord));

	// General assignments
	frame1.setField(8, "UnivariateFreeLinearArithmeticType", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), ufalgInit, 0)));
	// Delayed imports: rtDelayedInit! is given an init closure and index 0, and its result passes
	// through a stdGet... global chosen per import, whose returned closure is stored in the frame.
	// The library itself is loaded only when the stored closure first needs its domain and its
	// c62–c74 method runs.
	frame1.setField(2, "Stream", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), streamInit, 0)));
	// Symbol goes through rtLazyDomFrInit instead and is stored as a domain value, not as a
	// closure. Field 17 copies it so the lookup of new below reads its domain from a dom field
	// like the other lookups.
	frame1.setField(16, "Symbol", (Value)ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), basicInit, 0));
	frame1.setField(17, "dom", (Value)Word.U.fromValue(frame1.getField(16, "Symbol")));
	// new is fetched from the Symbol domain by two numeric keys. c3 calls it with no arguments,
	// and also reaches into its closure environment for a counter and for helpers such as '..',
	// next, find and set!.
	frame1.setField(15, "new", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frame1.getField(17, "dom")), 318528389, 1060890362)));
	frame1.setField(9, "DenseUnivariatePolynomial", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), dupInit, 0)));
	frame1.setField(4, "AldorInteger", (Value)ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), integerInit, 0));
	frame1.setField(18, "dom", (Value)Word.U.fromValue(frame1.getField(4, "AldorInteger")));
	// The * export of AldorInteger; c7 uses it to compute m = 2 * n.
	frame1.setField(12, "*", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frame1.getField(18, "dom")), 200083, 448814749)));
	// IntegerSegment is a one-argument constructor; it is applied twice below, to AldorInteger and
	// to MachineInteger.
	frame1.setField(13, "IntegerSegment", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), segmentInit, 0)));
	// IntegerSegment(AldorInteger). Its generator, stored lazily in field 14, is the environment
	// that c7, c31, c48 and c53 ensure before iterating.
	frame1.setField(19, "dom", (Value)ccall_WxW(Clos.fromValue(frame1.getField(13, "IntegerSegment")), Word.U.fromValue(frame1.getField(4, "AldorInteger"))));
	Clos.fromValue(frame1.getField(13, "IntegerSegment")).getEnv().ensure();
	// c60_lazyFnGetter wraps the delayed export so that its first call swaps in the real generator
	// closure.
	frame1.setField(14, "generator", c60_lazyFnGetter(env0, ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frame1.getField(19, "dom")), 113320568, 33168465)));
	Clos.fromValue(frame1.getField(13, "IntegerSegment")).getEnv().ensure();
	frame1.setField(3, "MachineInteger", (Value)ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), gexpcatInit, 0));
	frame1.setField(1, "BinaryPowering", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), binpowInit, 0)));
	frame1.setField(0, "Partial", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), partialInit, 0)));
	frame1.setField(5, "Vector", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), vectorInit, 0)));
	frame1.setField(10, "Fraction", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), qotientInit, 0)));
	frame1.setField(6, "DenseMatrix", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), dnsematInit, 0)));
	// IntegerSegment(MachineInteger); its generator goes to field 20 and is used by c26 and c46.
	frame1.setField(22, "dom", (Value)ccall_WxW(Clos.fromValue(frame1.getField(13, "IntegerSegment")), Word.U.fromValue(frame1.getField(3, "MachineInteger"))));
	Clos.fromValue(frame1.getField(13, "IntegerSegment")).getEnv().ensure();
	frame1.setField(20, "generator", c60_lazyFnGetter(env0, ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frame1.getField(22, "dom")), 113320568, 411107905)));
	Clos.fromValue(frame1.getField(13, "IntegerSegment")).getEnv().ensure();
	Clos.fromValue(frame1.getField(13, "IntegerSegment")).getEnv().ensure();
	Clos.fromValue(frame1.getField(13, "IntegerSegment")).getEnv().ensure();
	Clos.fromValue(frame1.getField(13, "IntegerSegment")).getEnv().ensure();
	Clos.fromValue(frame1.getField(13, "IntegerSegment")).getEnv().ensure();
	// Last delayed import: LinearAlgebra takes two arguments, and c17 applies it to R and
	// DenseMatrix(R) to get kernel.
	frame1.setField(7, "LinearAlgebra", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), linalgInit, 0)));
    }
    /**
     * Fn form of the category constructor; argument 0 is R.
     */
    private Fn C1_UnivariateTaylorSeriesType = new Fn("C1_UnivariateTaylorSeriesType") {
	    public Value ocall(Env env, Value... args) {
		Word result = c1_UnivariateTaylorSeriesType(env, Word.U.fromValue(args[0]));
		return (Value)result;
	    }
	};

    /**
     * Returns UnivariateTaylorSeriesType(R), one instance per R. The cache lives in field 11 of
     * the module frame (frame2) and the key is a one-element record holding R. On a miss the
     * category is built with categoryMake from the body closure C3, the hash closure C2 and a name
     * made by rtSingleParamNameFn, then stored with rtCacheAdd.
     */
    private Word c1_UnivariateTaylorSeriesType(Env env, Word R)
    {
	Word returnValue = null;
	Word cacheFlag = null;
	boolean cacheHit = false;
	// env0 holds R in its only field, so C3, C2 and every closure made inside the category body
	// find R as field 0 of their parent level.
	Env env0 = new Env(new EnvRecord(FORMAT_11), env);
	EnvRecord frame1;
	EnvRecord frame2;
	frame1 = env0.level();
	frame2 = env.level();

	// General assignments
	frame1.setField(0, "R", (Value)R);
	// Cache key holding the single parameter R
	Word[] keyValues;
	Record key;
	key = new Record(FORMAT_5);
	key.setField(0, "size", Value.U.fromSInt(1));
	keyValues = new Word[1];
	key.setField(1, "values", Value.U.fromArray(keyValues));
	// label drives the switch: -1 checks for the cache, 3 creates it, 1 looks up or builds, 0
	// returns. When not redirected, case -1 falls through into case 1.
	int label = -1;
	while( true ) {
	    switch( label ) {
	    case -1:
		// Create the cache on first use
		if( Word.U.fromValue(frame2.getField(11, "")) == null )
		    { label = 3; continue; }
	    case 1:
		{
		// The key's single value is filled right before the lookup, so the same key record serves
		// rtCacheCheck and, on a miss, rtCacheAdd.
		keyValues[0] = Word.U.fromValue(frame1.getField(0, "R"));
		// Field 0 of the result is used as the return value. Field 1 is the hit flag.
		MultiRecord cacheResult = ccall_WWxWW(Clos.fromValue(Globals.getGlobal("rtCacheCheck")), Word.U.fromValue(frame2.getField(11, "")), Word.U.fromRec(key));
		returnValue = Word.U.fromValue(cacheResult.getField(0, "value"));
		cacheFlag = Word.U.fromValue(cacheResult.getField(1, "found"));
		cacheHit = cacheFlag.toBool();
		if( cacheHit )
		    { label = 0; continue; }
		// Miss: the body closure C3 and the hash closure C2 are built on env0 and so read R from
		// it; the name comes from rtSingleParamNameFn applied to the constructor name and R.
		returnValue = ccall_WxCCW(Clos.fromValue(Globals.getGlobal("categoryMake")), new Clos(env0, C3_UnivariateTaylorSeriesType), new Clos(env0, C2_defhash0), ccall_WxAW(Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn")), "UnivariateTaylorSeriesType\0".toCharArray(), Word.U.fromValue(frame1.getField(0, "R"))));
		// The value returned by rtCacheAdd, not the freshly built category, is what the caller
		// receives.
		returnValue = ccall_WxWWW(Clos.fromValue(Globals.getGlobal("rtCacheAdd")), Word.U.fromValue(frame2.getField(11, "")), Word.U.fromRec(key), returnValue);
		break;
		}
	    case 0:
		break;
	    // Runs only when field 11 is still null: the cache is created with argument 15, then
	    // control continues at the lookup in case 1.
	    case 3:
		frame2.setField(11, "", (Value)ccall_WxI(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));
		label = 1; continue;
	    default:
		continue;
	    }
	    return returnValue;
	}
    }
    /**
     * Fn form of the hash closure; the int result is wrapped as a machine integer Value.
     */
    private Fn C2_defhash0 = new Fn("C2_defhash0") {
	    public Value ocall(Env env, Value... args) {
		int result = c2_defhash0(env);
		return Value.U.fromSInt(result);
	    }
	};

    /**
     * Hash of an instance: domainHash!(R) combined with 196677706, the constant stored as info 0
     * of the constructor. It reads R from its own environment's level, which is the c1 frame env0.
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
     * Fn form of the category body; argument 0 is self, the category being filled, and argument 1
     * the domain % it is applied to.
     */
    private Fn C3_UnivariateTaylorSeriesType = new Fn("C3_UnivariateTaylorSeriesType") {
	    public Value ocall(Env env, Value... args) {
		c3_UnivariateTaylorSeriesType(env, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
		return null;
	    }
	};

  /**
   * Fn adapters for the operations the category exports; each unwraps its Value arguments as Words
   * and calls the matching method with the closure's environment.
   */
  private Fn C4_reciprocal = new Fn("C4_reciprocal") {
    public Value ocall(Env env, Value ...vals) {
      Word ret = c4_reciprocal(env, Word.U.fromValue(vals[0]));
      return (Value) ret;
    }
  };

  private Fn C5_recipGen = new Fn("C5_recipGen") {
    public Value ocall(Env env, Value ...vals) {
      Clos ret = c5_recipGen(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return ret;
    }
  };

  private Fn C11__HAT_ = new Fn("C11__HAT_") {
    public Value ocall(Env env, Value ...vals) {
      Word ret = c11__HAT_(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };

  private Fn C12_differentiate = new Fn("C12_differentiate") {
    public Value ocall(Env env, Value ...vals) {
      Word ret = c12_differentiate(env, Word.U.fromValue(vals[0]));
      return (Value) ret;
    }
  };

  private Fn C13_integrate = new Fn("C13_integrate") {
    public Value ocall(Env env, Value ...vals) {
      Word ret = c13_integrate(env, Word.U.fromValue(vals[0]));
      return (Value) ret;
    }
  };

  /**
   * Adapter for c75_putc_BANG_; the environment it is called with must hold the buffer s and index
   * i set up in case 53 of c3.
   */
  private Fn C75_putc_BANG_ = new Fn("C75_putc_BANG_") {
    public Value ocall(Env env, Value ...vals) {
      c75_putc_BANG_(env, Word.U.fromValue(vals[0]));
      return null;
    }
  };

  /**
   * Fills UnivariateTaylorSeriesType(R) for a domain %: it registers a five-entry export table (%
   * itself, reciprocal, ^, differentiate, integrate), adds UnivariateFreeLinearArithmeticType(R)
   * as parent, and binds into env0 the operations it imports. The labelled blocks form one state
   * machine: target picks the block, and breaking out of a label continues after that label. On
   * the way it makes a fresh variable name '%v' plus a number not yet in the symbol table.
   */
  private void c3_UnivariateTaylorSeriesType(Env env1, Word p0_self, Word p1_dom) {
    Record t14 = null;
    Record t51 = null;
    Record t54 = null;
    Record t57 = null;
    char t62 = '\0';
    char t75 = '\0';
    char t77 = '\0';
    char t84 = '\0';
    char t85 = '\0';
    Word t11 = null;
    Word t13 = null;
    Word t28 = null;
    Word t32 = null;
    Word t44 = null;
    Word t45 = null;
    Word t49 = null;
    Word t52 = null;
    Word t53 = null;
    Word t55 = null;
    Word t56 = null;
    Word t59 = null;
    Word t63 = null;
    Word t66 = null;
    Word t67 = null;
    Word t94 = null;
    int t6 = 0;
    int t8 = 0;
    int t10 = 0;
    int t12 = 0;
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
    int t30 = 0;
    int t31 = 0;
    int t34 = 0;
    int t35 = 0;
    int t36 = 0;
    int t37 = 0;
    int t39 = 0;
    int t60 = 0;
    int t61 = 0;
    int t64 = 0;
    int t65 = 0;
    int t68 = 0;
    int t70 = 0;
    int t71 = 0;
    int t72 = 0;
    int t73 = 0;
    int t74 = 0;
    int t76 = 0;
    int t79 = 0;
    int t80 = 0;
    int t82 = 0;
    int t83 = 0;
    int t86 = 0;
    int t87 = 0;
    int t88 = 0;
    int t89 = 0;
    int t90 = 0;
    int t91 = 0;
    int t95 = 0;
    int t96 = 0;
    int t97 = 0;
    int t99 = 0;
    int t103 = 0;
    int t105 = 0;
    int t107 = 0;
    int t109 = 0;
    int t111 = 0;
    int t113 = 0;
    Object t69 = null;
    Object t92 = null;
    Object t93 = null;
    boolean t58 = false;
    boolean t78 = false;
    boolean t81 = false;
    boolean t98 = false;
    Clos t15 = null;
    Clos t27 = null;
    Clos t29 = null;
    Clos t33 = null;
    Clos t100 = null;
    Clos t101 = null;
    Object t104 = null;
    Object t108 = null;
    Env t43 = null;
    Env t46 = null;
    Env t47 = null;
    Env t48 = null;
    Env t50 = null;
    Env t102 = null;
    Env t106 = null;
    Env t110 = null;
    Object t112 = null;
    // env1 is C3's closure frame, holding R; env2 is its parent, the module frame, so lvl1
    // supplies R and lvl2 the imported constructors.
    Env env2 = env1.parent();
    // env0 is the category's frame with 29 fields; every export closure below is built on it and
    // reads its imports from these fields.
    Env env0 = new Env(new EnvRecord(FORMAT_10), env1);
    EnvRecord lvl0 = env0.level();
    EnvRecord lvl1 = env1.level();
    EnvRecord lvl2 = env2.level();
    // Export tables of five entries: t0 holds export ids, t1 type hashes and t2 values, so index i
    // in all three describes one export.
    Word[] t0 = new Word[5];
    Word[] t1 = new Word[5];
    Word[] t2 = new Word[5];
    // Field 0 '%' is the domain the category is applied to, and field 8 keeps its domainHash!,
    // which many type hashes below combine in.
    lvl0.setField(0, "%", (Value) p1_dom);
    lvl0.setField(8, "",
        Value.U.fromSInt(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")),
        Word.U.fromValue(lvl0.getField(0, "%")))));
    // One-element parent list; t7[0] receives UnivariateFreeLinearArithmeticType(R) before
    // categoryAddParents! is called in case 5.
    Word[] t7 = new Word[1];
    // The export closures are all made before any test, including differentiate and integrate,
    // which are exported only when R passes a test.
    t15 = new Clos(env0, C4_reciprocal);
    lvl0.setField(6, "recipGen", new Clos(env0, C5_recipGen));
    t27 = new Clos(env0, C11__HAT_);
    t29 = new Clos(env0, C12_differentiate);
    t33 = new Clos(env0, C13_integrate);
    // t39 and t6 both hold domainHash!(R). The expressions that follow combine these hashes with
    // fixed constants to form the type hashes passed to rtDelayedGetExport! and written into t1.
    t39 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(0, "R")));
    t6 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(0, "R")));
    // type hashes of the imported exports
    Clos.fromValue(lvl2.getField(0, "Partial")).getEnv().ensure();
    int t38 = foamj.Math.hashCombine(lvl0.getField(8, "").toSInt(), 704555436);
    int t118 = foamj.Math.hashCombine(lvl0.getField(8, "").toSInt(), 51489085);
    int t119 = foamj.Math.hashCombine(32236, t118);
    t16 = foamj.Math.hashCombine(t38, t119);
    Clos.fromValue(lvl2.getField(2, "Stream")).getEnv().ensure();
    int t40 = foamj.Math.hashCombine(t39, 584459234);
    t17 = foamj.Math.hashCombine(t40,
        foamj.Math.hashCombine(32236, foamj.Math.hashCombine(foamj.Math.hashCombine(t39, 83976792), 51489085)));
    Clos.fromValue(lvl2.getField(2, "Stream")).getEnv().ensure();
    Clos.fromValue(lvl2.getField(9, "DenseUnivariatePolynomial")).getEnv().ensure();
    int t116 = foamj.Math.hashCombine(t39, 611645804);
    int t117 = foamj.Math.hashCombine(7, t116);
    int t114 = foamj.Math.hashCombine(t39, 51489085);
    int t115 = foamj.Math.hashCombine(32236, t114);
    t18 = foamj.Math.hashCombine(t117, t115);
    t19 = foamj.Math.hashCombine(t39, t115);
    t20 = foamj.Math.hashCombine(t39, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t39, t114)));
    Clos.fromValue(lvl2.getField(9, "DenseUnivariatePolynomial")).getEnv().ensure();
    int t120 = foamj.Math.hashCombine(857429164, t118);
    int t121 = foamj.Math.hashCombine(32236, t120);
    t21 = foamj.Math.hashCombine(t117, t121);
    Clos.fromValue(lvl2.getField(9, "DenseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(lvl2.getField(9, "DenseUnivariatePolynomial")).getEnv().ensure();
    int t122 = foamj.Math.hashCombine(t117, 51489085);
    int t123 = foamj.Math.hashCombine(857429164, t122);
    int t124 = foamj.Math.hashCombine(32236, t123);
    t22 = foamj.Math.hashCombine(t117, t124);
    Clos.fromValue(lvl2.getField(9, "DenseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(lvl2.getField(9, "DenseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(lvl2.getField(9, "DenseUnivariatePolynomial")).getEnv().ensure();
    t23 = foamj.Math.hashCombine(t117, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t117, t122)));
    Clos.fromValue(lvl2.getField(9, "DenseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(lvl2.getField(9, "DenseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(lvl2.getField(9, "DenseUnivariatePolynomial")).getEnv().ensure();
    t24 = foamj.Math.hashCombine(t117,
        foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t117, foamj.Math.hashCombine(t39, t122))));
    Clos.fromValue(lvl2.getField(9, "DenseUnivariatePolynomial")).getEnv().ensure();
    t25 = foamj.Math.hashCombine(t39, t124);
    t26 = foamj.Math.hashCombine(lvl0.getField(8, "").toSInt(),
        foamj.Math.hashCombine(32236, foamj.Math.hashCombine(33717313, t118)));
    t30 = foamj.Math.hashCombine(lvl0.getField(8, "").toSInt(), t119);
    Clos.fromValue(lvl2.getField(0, "Partial")).getEnv().ensure();
    int t41 = foamj.Math.hashCombine(t39, 704555436);
    t31 = foamj.Math.hashCombine(t41, t115);
    Clos.fromValue(lvl2.getField(0, "Partial")).getEnv().ensure();
    Clos.fromValue(lvl2.getField(0, "Partial")).getEnv().ensure();
    Clos.fromValue(lvl2.getField(0, "Partial")).getEnv().ensure();
    t34 = foamj.Math.hashCombine(740244383, t115);
    Clos.fromValue(lvl2.getField(0, "Partial")).getEnv().ensure();
    Clos.fromValue(lvl2.getField(5, "Vector")).getEnv().ensure();
    Clos.fromValue(lvl2.getField(5, "Vector")).getEnv().ensure();
    t35 = foamj.Math.hashCombine(lvl0.getField(8, "").toSInt(), t121);
    int t42 = foamj.Math.hashCombine(t39, 851504769);
    t36 = foamj.Math.hashCombine(lvl0.getField(8, "").toSInt(),
        foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t42, 51489085)));
    t37 = foamj.Math.hashCombine(t39, t121);
    // export tables: names, type hashes and values
    Record t3 = new Record(FORMAT_7);
    t3.setField(0, "size", Value.U.fromSInt(5));
    t3.setField(1, "nsize", Value.U.fromSInt(5));
    t3.setField(2, "values", (Value) Word.U.fromArray(t0));
    Record t4 = new Record(FORMAT_7);
    t4.setField(0, "size", Value.U.fromSInt(5));
    t4.setField(1, "nsize", Value.U.fromSInt(5));
    t4.setField(2, "values", (Value) Word.U.fromArray(t1));
    Record t5 = new Record(FORMAT_7);
    t5.setField(0, "size", Value.U.fromSInt(5));
    t5.setField(1, "nsize", Value.U.fromSInt(5));
    t5.setField(2, "values", (Value) Word.U.fromArray(t2));
    // The three tables are registered at this point; their arrays are written afterwards, entry 0
    // just below and entries 1 to 4 inside the state machine.
    ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), p0_self, t3, t4, t5);
    // Entry 0 exports % itself under id 51482908, with the hash of R combined with the constructor
    // constant; the same id is the first key in every domainTestExport! call of this body.
    t0[0] = Word.U.fromSInt(51482908);
    t1[0] = Word.U.fromSInt(foamj.Math.hashCombine(t6, 196677706));
    t2[0] = Word.U.fromValue(lvl0.getField(0, "%"));
    // The parent category is UnivariateFreeLinearArithmeticType applied to R.
    t7[0] = ccall_WxW(Clos.fromValue(lvl2.getField(8, "UnivariateFreeLinearArithmeticType")),
        Word.U.fromValue(lvl1.getField(0, "R")));
    // R is read once here for the first export test.
    Word t9 = Word.U.fromValue(lvl1.getField(0, "R"));
    // state machine: target selects the block to run next
    int target = -1;
    // The state machine starts at target -1. Its first blocks test which exports R has, and every
    // outcome of those tests reaches case 5, where the imports are set up.
    while (true) {
      l2: {
        l3: {
          l4: {
            l5: {
              l6: {
                l7: {
                  l8: {
                    l9: {
                      l10: {
                        l11: {
                          l12: {
                            switch (target) {
                              // Test of R against export 829171529; both outcomes lead on to case
                              // 2.
                              case -1:
                                if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                    t9, 51482908, 829171529)) {
                                  target = 0;
                                  continue;
                                }
                                t8 = 1;
                                break l2;
                              case 0:
                                t8 = 1;
                                target = 1;
                                continue;
                              case 1:
                                break l2;
                              // Second test, on export 294112837; both outcomes lead to case 5,
                              // either directly or through the test in case 3.
                              case 2:
                                t11 = Word.U.fromValue(lvl1.getField(0, "R"));
                                if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                    t11, 51482908, 294112837)) {
                                  target = 3;
                                  continue;
                                }
                                t10 = 1;
                                break l3;
                              // Third test, on export 571695739; either way control reaches case 8
                              // and from there case 5.
                              case 3:
                                t13 = Word.U.fromValue(lvl1.getField(0, "R"));
                                if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                    t13, 51482908, 571695739)) {
                                  target = 6;
                                  continue;
                                }
                                t12 = 1;
                                break l4;
                              case 4:
                                break l3;
                              // Case 5 registers the parent, exports reciprocal as entry 1 and
                              // binds the imports the reciprocal generator needs; it ends by
                              // asking the Symbol new closure's environment for a segment of
                              // counter values to try as variable names.
                              case 5:
                                {
                                  t14 = new Record(FORMAT_7);
                                  t14.setField(0, "size", Value.U.fromSInt(1));
                                  t14.setField(1, "nsize", Value.U.fromSInt(1));
                                  t14.setField(2, "values",
                                      (Value) Word.U.fromArray(t7));
                                  // The parent list is added with % as the third argument.
                                  ccall_WxWRW(Clos.fromValue(Globals.getGlobal("categoryAddParents!")),
                                      p0_self, t14,
                                      Word.U.fromValue(lvl0.getField(0, "%")));
                                  // Export entry 1: reciprocal, whose value is the C4 closure made
                                  // before the tests.
                                  t0[1] = Word.U.fromSInt(914590782);
                                  t1[1] = Word.U.fromSInt(t16);
                                  t2[1] = Word.U.fromClos(t15);
                                  // Field 13 holds Stream(R) so that its bracket export can be
                                  // looked up; c4 applies bracket to a generator closure and
                                  // passes the result to series.
                                  lvl0.setField(13, "dom",
                                      (Value) ccall_WxW(Clos.fromValue(lvl2.getField(2,
                                      "Stream")),
                                      Word.U.fromValue(lvl1.getField(0, "R"))));
                                  lvl0.setField(12, "bracket",
                                      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetClosRetWord0")),
                                      ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                      Word.U.fromValue(lvl0.getField(13, "dom")),
                                      44638651, t17)));
                                  // DenseUnivariatePolynomial(R, x), where x is a result of
                                  // calling Symbol's new; this domain supplies coerce here and, in
                                  // case 12, ^, *, truncate!, add! and coefficient.
                                  lvl0.setField(21, "dom",
                                      (Value) ccall_WxWW(Clos.fromValue(lvl2.getField(9,
                                      "DenseUnivariatePolynomial")),
                                      Word.U.fromValue(lvl1.getField(0, "R")),
                                      ccall_Wx(Clos.fromValue(lvl2.getField(15,
                                      "new")))));
                                  lvl0.setField(17, "coerce",
                                      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                      ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                      Word.U.fromValue(lvl0.getField(21, "dom")),
                                      770345191, t18)));
                                  // Field 22 is R itself: the domain of -, 1 and + used by c7, and
                                  // of zero?, / and reciprocal used by c4.
                                  lvl0.setField(22, "dom",
                                      (Value) Word.U.fromValue(lvl1.getField(0,
                                      "R")));
                                  lvl0.setField(10, "-",
                                      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                      ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                      Word.U.fromValue(lvl0.getField(22, "dom")),
                                      200086, t19)));
                                  // '1' is stored as a lazy export, and each user forces it with
                                  // lazyForceImport at the point of use.
                                  lvl0.setField(11, "1",
                                      (Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                                      Word.U.fromValue(lvl0.getField(22, "dom")),
                                      200090, t39));
                                  lvl0.setField(9, "+",
                                      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                      ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                      Word.U.fromValue(lvl0.getField(22, "dom")),
                                      200084, t20)));
                                  // t43 is the environment of the Symbol new closure. Its
                                  // grandparent frame supplies '..' (field 21), next (20), find
                                  // (8), set! (9), coerce (18) and << (19); its own frame holds
                                  // counter (9), buffer (11) and stable (12).
                                  Clos.fromValue(lvl2.getField(15, "new")).getEnv()
                                      .ensure();
                                  t43 = Clos.fromValue(lvl2.getField(15, "new"))
                                      .getEnv();
                                  // t44 is the segment record made by '..' from next applied to
                                  // the counter field cnt; the code after the l7 block reads its
                                  // open, low, high and step fields.
                                  t44 = ccall_WxW(Clos.fromValue(t43.nthParent(2)
                                      .level().getField(21, "..")),
                                      ccall_WxW(Clos.fromValue(t43.nthParent(2)
                                      .level().getField(20, "next")),
                                      Word.U.fromValue(Value.U.toRecord(t43.level()
                                      .getField(9, "counter")).getField(0, "cnt"))));
                                  // Leaves the switch for the code after the l7 block, which
                                  // unpacks t44 and picks one of the stepping cases.
                                  break l7;
                                }
                              case 6:
                                t12 = 1;
                                target = 7;
                                continue;
                              case 7:
                                break l4;
                              case 8:
                                t10 = 1;
                                target = 4;
                                continue;
                              // Reached when R passes the 294112837 test: differentiate becomes
                              // export entry 3, and then R is tested for export 571695739.
                              case 9:
                                lvl0.setField(1, "differentiate", t29);
                                t0[3] = Word.U.fromSInt(598907311);
                                t1[3] = Word.U.fromSInt(t30);
                                t2[3] = Word.U.fromClos(Clos.fromValue(lvl0.getField(1,
                                    "differentiate")));
                                t32 = Word.U.fromValue(lvl1.getField(0, "R"));
                                if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                    t32, 51482908, 571695739)) {
                                  target = 11;
                                  continue;
                                }
                                target = 10;
                                continue;
                              case 10:
                                break l8;
                              // Reached when R also passes 571695739: integrate becomes export
                              // entry 4, with the same type hash t30 as differentiate.
                              case 11:
                                lvl0.setField(3, "integrate", t33);
                                t0[4] = Word.U.fromSInt(1068195700);
                                t1[4] = Word.U.fromSInt(t30);
                                t2[4] = Word.U.fromClos(Clos.fromValue(lvl0.getField(3,
                                    "integrate")));
                                target = 10;
                                continue;
                              // A free name has been found in t69. The counter is updated, and the
                              // name is entered into the symbol table through c76 while building
                              // DenseUnivariatePolynomial(R, name); that domain and % are passed
                              // to the 2Poly constructor as RX and RXX, and its truncate is
                              // imported. The other imports of this case come from the polynomial
                              // domain in field 21.
                              case 12:
                                // Writes t94, the number whose name was free, into the counter
                                // field cnt.
                                Value.U.toRecord(t43.level().getField(9, "counter"))
                                    .setField(0, "cnt", (Value) t94);
                                lvl0.setField(23, "dom",
                                    (Value) ccall_WxWWW(Clos.fromValue(Globals.getGlobal("sit_sercat_UnivariateTaylorSeriesType2Poly_249339431")),
                                    Word.U.fromValue(lvl1.getField(0, "R")),
                                    Word.U.fromValue(lvl0.getField(0, "%")),
                                    ccall_WxWW(Clos.fromValue(lvl2.getField(9,
                                    "DenseUnivariatePolynomial")),
                                    Word.U.fromValue(lvl1.getField(0, "R")),
                                    c76_enter(t43, Word.U.fromArray(t69)))));
                                // truncate of the 2Poly domain, which is c31: c7 calls it as
                                // truncate(s, m) to sum the coefficients of s from degree m − 1
                                // down to 0.
                                lvl0.setField(20, "truncate",
                                    ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                    ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                    Word.U.fromValue(lvl0.getField(23, "dom")),
                                    317742766, t21)));
                                lvl0.setField(16, "^",
                                    ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                    ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                    Word.U.fromValue(lvl0.getField(21, "dom")),
                                    200135, t22)));
                                lvl0.setField(15, "*",
                                    ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                    ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                    Word.U.fromValue(lvl0.getField(21, "dom")),
                                    200083, t23)));
                                lvl0.setField(19, "truncate!",
                                    ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                    ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                    Word.U.fromValue(lvl0.getField(21, "dom")),
                                    582090296, t22)));
                                lvl0.setField(14, "add!",
                                    ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0")),
                                    ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                    Word.U.fromValue(lvl0.getField(21, "dom")),
                                    362430958, t24)));
                                lvl0.setField(18, "coefficient",
                                    ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                    ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                    Word.U.fromValue(lvl0.getField(21, "dom")),
                                    968626690, t25)));
                                // BinaryPowering(%, MachineInteger) supplies binaryExponentiation,
                                // which c11 uses to implement the ^ export.
                                lvl0.setField(25, "dom",
                                    (Value) ccall_WxWW(Clos.fromValue(lvl2.getField(1,
                                    "BinaryPowering")),
                                    Word.U.fromValue(lvl0.getField(0, "%")),
                                    Word.U.fromValue(lvl2.getField(3,
                                    "MachineInteger"))));
                                lvl0.setField(24, "binaryExponentiation",
                                    ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                    ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                    Word.U.fromValue(lvl0.getField(25, "dom")),
                                    372074894, t26)));
                                // Export entry 2: ^, with the C11 closure and type hash t26.
                                t0[2] = Word.U.fromSInt(200135);
                                t1[2] = Word.U.fromSInt(t26);
                                t2[2] = Word.U.fromClos(t27);
                                // R's reciprocal, whose result is partial: c4 treats a null return
                                // as 'no inverse'.
                                lvl0.setField(28, "reciprocal",
                                    ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                    ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                    Word.U.fromValue(lvl0.getField(22, "dom")),
                                    914590782, t31)));
                                // Only an R passing 294112837 gets differentiate (case 9) and, if
                                // it also passes 571695739, integrate (case 11); otherwise entries
                                // 3 and 4 of the arrays are left null.
                                t28 = Word.U.fromValue(lvl1.getField(0, "R"));
                                if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                    t28, 51482908, 294112837)) {
                                  target = 9;
                                  continue;
                                }
                                break l8;
                              // Counter value zero: writes the single digit '0' into the buffer
                              // through the putc! frame and advances its index.
                              case 13:
                                t100.getEnv().ensure();
                                t106 = t100.getEnv();
                                t108 = Word.U.toArray(Word.U.fromValue(t106.level()
                                    .getField(0, "s")));
                                t109 = Word.U.fromValue(t106.level().getField(1, "i"))
                                    .toSInt();
                                ((char[]) t108)[t109] = '0';
                                t107 = Word.U.fromValue(t106.level().getField(1, "i"))
                                    .toSInt();
                                t106.level()
                                    .setField(1, "i",
                                    (Value) Word.U.fromSInt(t107 + 1));
                                t101 = t100;
                                target = 14;
                                continue;
                              case 14:
                                break l10;
                              // Negative counter: writes the minus character taken from the
                              // printer's environment, then derives the first digit from the
                              // negated remainder of division by 10 and continues with the negated
                              // quotient.
                              case 15:
                                {
                                  t62 = Word.U.fromValue(t50.level()
                                      .getField(4, "minus")).toChar();
                                  t100.getEnv().ensure();
                                  t110 = t100.getEnv();
                                  t112 = Word.U.toArray(Word.U.fromValue(t110.level()
                                      .getField(0, "s")));
                                  t113 = Word.U.fromValue(t110.level()
                                      .getField(1, "i")).toSInt();
                                  ((char[]) t112)[t113] = t62;
                                  t111 = Word.U.fromValue(t110.level()
                                      .getField(1, "i")).toSInt();
                                  t110.level()
                                      .setField(1, "i",
                                      (Value) Word.U.fromSInt(t111 + 1));
                                  // divide returns quotient and remainder as a two-field record,
                                  // read as field 0 and field 1.
                                  MultiRecord negDivResult = ccall_WWxWW(Clos.fromValue(t50.level()
                                      .getField(19, "divide")), t94,
                                      Word.U.fromSInt(10));
                                  t52 = Word.U.fromValue(negDivResult.getField(0, ""));
                                  t53 = Word.U.fromValue(negDivResult.getField(1, ""));
                                  t54 = new Record(FORMAT_29);
                                  t66 = ccall_WxW(Clos.fromValue(t50.level()
                                      .getField(8, "-")), t53);
                                  // The remainder is negated to give a digit. When that digit is
                                  // below 10, case 21 adds 48 to it, which gives the ASCII code of
                                  // the digit; for example 7 becomes '7'.
                                  if (ccall_WxWW(Clos.fromValue(t50.level()
                                      .getField(15, "<")), t66,
                                      ccall_WxW(Clos.fromValue(t50.level()
                                      .getField(17, "coerce")),
                                      Word.U.fromSInt(10))).toBool()) {
                                    target = 21;
                                    continue;
                                  }
                                  t64 = ccall_WxW(Clos.fromValue(t50.level()
                                      .getField(18, "machine")),
                                      ccall_WxWW(Clos.fromValue(t50.level()
                                      .getField(7, "+")), t66,
                                      ccall_WxW(Clos.fromValue(t50.level()
                                      .getField(17, "coerce")),
                                      Word.U.fromSInt(87)))).toSInt();
                                  t63 = Word.U.fromChar((char) t64);
                                  break l11;
                                }
                              case 16:
                                break;
                              // Walks the digit list from its head, writing each digit at the
                              // buffer index and advancing the index; the list is built by
                              // prepending, so its head is the most significant digit.
                              case 17:
                                t58 = t51 == null;
                                if (t58) {
                                  target = 18;
                                  continue;
                                }
                                t100.getEnv().ensure();
                                t102 = t100.getEnv();
                                t104 = Word.U.toArray(Word.U.fromValue(t102.level()
                                    .getField(0, "s")));
                                t105 = Word.U.fromValue(t102.level().getField(1, "i"))
                                    .toSInt();
                                ((char[]) t104)[t105] = Word.U.fromValue(t51.getField(0,
                                    "digit")).toChar();
                                t103 = Word.U.fromValue(t102.level().getField(1, "i"))
                                    .toSInt();
                                t102.level()
                                    .setField(1, "i",
                                    (Value) Word.U.fromSInt(t103 + 1));
                                t51 = (Record) Word.U.fromValue(t51.getField(1, "next"));
                                target = 17;
                                continue;
                              case 18:
                                t101 = t100;
                                break l10;
                              // Converts the remainder t56 of the positive path to its character,
                              // 48 + d, before it is prepended to the digit list.
                              case 19:
                                t61 = ccall_WxW(Clos.fromValue(t50.level()
                                    .getField(18, "machine")),
                                    ccall_WxWW(Clos.fromValue(t50.level()
                                    .getField(7, "+")), t56,
                                    ccall_WxW(Clos.fromValue(t50.level()
                                    .getField(17, "coerce")), Word.U.fromSInt(48))))
                                    .toSInt();
                                t59 = Word.U.fromChar((char) t61);
                                target = 20;
                                continue;
                              case 20:
                                break l12;
                              case 21:
                                t65 = ccall_WxW(Clos.fromValue(t50.level()
                                    .getField(18, "machine")),
                                    ccall_WxWW(Clos.fromValue(t50.level()
                                    .getField(7, "+")), t66,
                                    ccall_WxW(Clos.fromValue(t50.level()
                                    .getField(17, "coerce")), Word.U.fromSInt(48))))
                                    .toSInt();
                                t63 = Word.U.fromChar((char) t65);
                                target = 22;
                                continue;
                              case 22:
                                break l11;
                              // Both lengths are now known: t76 for '%v' and t74 for the printed
                              // number. The name array gets t76 + t74 characters plus a
                              // terminator; for counter 12 that is 2 + 2 + 1 = 5 characters
                              // holding '%v12' and '\0'.
                              case 26:
                                t73 = t76 + t74;
                                t72 = t73 + 1;
                                t69 = new char[t72];
                                t71 = t72 - 1;
                                t70 = 0;
                              // Zero-fills the name array one character per pass through case 24,
                              // then puts the terminator at index t73 and resets the write
                              // position t68 to 0.
                              case 23:
                                if (t70 <= t71) {
                                  target = 24;
                                  continue;
                                }
                                ((char[]) t69)[t73] = '\0';
                                t68 = 0;
                              // Copies '%v' into the front of the name until its terminator,
                              // writing at t68 and reading at t83.
                              case 41:
                                t87 = 0;
                              case 47:
                                t88 = 5;
                                t83 = t87;
                              case 42:
                                t84 = ((char[]) t92)[t83];
                                t82 = t84;
                                t81 = t82 == 0;
                                if (t81) {
                                  target = 30;
                                  continue;
                                }
                                ((char[]) t69)[t68] = t84;
                                t68++;
                                // t88 selects how the copy index advances. Case 47 sets it to 5,
                                // so the copy moves one character at a time through case 48.
                                switch (t88) {
                                  case 0:
                                    target = 41;
                                    continue;
                                  case 1:
                                    target = 43;
                                    continue;
                                  case 2:
                                    target = 44;
                                    continue;
                                  case 3:
                                    target = 45;
                                    continue;
                                  case 4:
                                    target = 46;
                                    continue;
                                  case 5:
                                    target = 48;
                                    continue;
                                  default:
                                    continue;
                                }
                              case 24:
                                ((char[]) t69)[t70] = '\0';
                                t70++;
                                target = 23;
                                continue;
                              // Measures the printed number in the buffer: t74 counts characters
                              // up to '\0', and case 26 then allocates the name.
                              case 28:
                                t74 = 0;
                              case 25:
                                t75 = ((char[]) t93)[t74];
                                if (t75 == '\0') {
                                  target = 26;
                                  continue;
                                }
                                t74++;
                                target = 25;
                                continue;
                              case 27:
                                break l9;
                              case 32:
                                if (++t90 <= t89) {
                                  target = 38;
                                  continue;
                                }
                              // Looks the candidate name up in the symbol table 'stable' with
                              // find. A null result means the name is unused, so case 12 takes it;
                              // otherwise t99 selects the case that steps t97 to the next
                              // candidate in the same way the current one was reached.
                              case 29:
                                t45 = ccall_WxWW(Clos.fromValue(t43.nthParent(2).level()
                                    .getField(8, "find")), Word.U.fromArray(t69),
                                    Word.U.fromValue(t43.level()
                                    .getField(12, "stable")));
                                if (t45 == null) {
                                  target = 12;
                                  continue;
                                }
                                switch (t99) {
                                  case 0:
                                    target = 52;
                                    continue;
                                  case 1:
                                    target = 57;
                                    continue;
                                  case 2:
                                    target = 59;
                                    continue;
                                  case 3:
                                    target = 61;
                                    continue;
                                  case 4:
                                    target = 63;
                                    continue;
                                  case 5:
                                    target = 65;
                                    continue;
                                  default:
                                    continue;
                                }
                              case 43:
                                if (++t87 <= t86) {
                                  target = 49;
                                  continue;
                                }
                              // Copies the printed number after '%v'; t90 indexes the buffer and
                              // t68 keeps the write position in the name, which continues from
                              // where '%v' ended.
                              case 30:
                                t90 = 0;
                              case 36:
                                t91 = 5;
                                t80 = t90;
                              case 31:
                                t85 = ((char[]) t93)[t80];
                                t79 = t85;
                                t78 = t79 == 0;
                                if (t78) {
                                  target = 29;
                                  continue;
                                }
                                ((char[]) t69)[t68] = t85;
                                t68++;
                                switch (t91) {
                                  case 0:
                                    target = 30;
                                    continue;
                                  case 1:
                                    target = 32;
                                    continue;
                                  case 2:
                                    target = 33;
                                    continue;
                                  case 3:
                                    target = 34;
                                    continue;
                                  case 4:
                                    target = 35;
                                    continue;
                                  case 5:
                                    target = 37;
                                    continue;
                                  default:
                                    continue;
                                }
                              case 33:
                                if (t89 <= ++t90) {
                                  target = 39;
                                  continue;
                                }
                                target = 29;
                                continue;
                              case 34:
                                t90++;
                                t91 = 3;
                                t80 = t90;
                                target = 31;
                                continue;
                              case 35:
                                if (++t90 <= t89) {
                                  target = 40;
                                  continue;
                                }
                                target = 29;
                                continue;
                              case 37:
                                t90++;
                                target = 36;
                                continue;
                              case 38:
                                t91 = 1;
                                t80 = t90;
                                target = 31;
                                continue;
                              case 39:
                                t91 = 2;
                                t80 = t90;
                                target = 31;
                                continue;
                              case 40:
                                t91 = 4;
                                t80 = t90;
                                target = 31;
                                continue;
                              case 44:
                                if (t86 <= ++t87) {
                                  target = 50;
                                  continue;
                                }
                                target = 30;
                                continue;
                              case 45:
                                t87++;
                                t88 = 3;
                                t83 = t87;
                                target = 42;
                                continue;
                              case 46:
                                if (++t87 <= t86) {
                                  target = 51;
                                  continue;
                                }
                                target = 30;
                                continue;
                              case 48:
                                t87++;
                                target = 47;
                                continue;
                              case 49:
                                t88 = 1;
                                t83 = t87;
                                target = 42;
                                continue;
                              case 50:
                                t88 = 2;
                                t83 = t87;
                                target = 42;
                                continue;
                              case 51:
                                t88 = 4;
                                t83 = t87;
                                target = 42;
                                continue;
                              case 52:
                                break l7;
                              // First candidate of a closed segment whose step is not 1: t94 takes
                              // the current value t97, and t99 = 1 makes a taken name step by t96
                              // through case 57.
                              case 66:
                                t99 = 1;
                                t94 = Word.U.fromSInt(t97);
                              // Prints t94 in decimal into the buffer of the new closure's
                              // environment. A fresh putc! frame (s = buffer, i = 0) is built on
                              // the environment of coerce's putc!, and the helpers zero?, <,
                              // divide, +, - and machine are read from t50, the environment of the
                              // print export of <<.
                              case 53:
                                Clos.fromValue(t43.nthParent(2).level()
                                    .getField(19, "<<")).getEnv().ensure();
                                t46 = Clos.fromValue(t43.nthParent(2).level()
                                    .getField(19, "<<")).getEnv();
                                Clos.fromValue(t43.nthParent(2).level()
                                    .getField(18, "coerce")).getEnv().ensure();
                                t47 = Clos.fromValue(t43.nthParent(2).level()
                                    .getField(18, "coerce")).getEnv();
                                t49 = Word.U.fromValue(t43.level()
                                    .getField(11, "buffer"));
                                t48 = new Env(new EnvRecord(FORMAT_35),
                                    Clos.fromValue(t47.level().getField(5, "putc!"))
                                    .getEnv());
                                t48.level().setField(0, "s", (Value) t49);
                                t48.level().setField(1, "i", (Value) Word.U.fromSInt(0));
                                // t100 writes one character per call. Its index i starts at 0 for
                                // every candidate, so each candidate overwrites the previous one
                                // from the start of the buffer.
                                t100 = new Clos(t48, C75_putc_BANG_);
                                Clos.fromValue(t46.level().getField(62, "print"))
                                    .getEnv().ensure();
                                t50 = Clos.fromValue(t46.level().getField(62, "print"))
                                    .getEnv();
                                t67 = t94;
                                // Zero prints as a single '0' through case 13; negative values go
                                // to case 15; positive values leave the switch for the digit loop
                                // that follows it.
                                if (ccall_WxW(Clos.fromValue(t50.level()
                                    .getField(10, "zero?")), t94).toBool()) {
                                  target = 13;
                                  continue;
                                }
                                t51 = null;
                                if (ccall_WxWW(Clos.fromValue(t50.level()
                                    .getField(15, "<")), t94,
                                    ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                    Word.U.fromValue(t50.level().getField(6, "0"))))
                                    .toBool()) {
                                  target = 15;
                                  continue;
                                }
                                break;
                              // Step 1: an open segment has no upper end, so case 64 takes
                              // candidates without a bound; otherwise the high end bounds the
                              // search in case 62.
                              case 54:
                                if (t98) {
                                  target = 64;
                                  continue;
                                }
                                t95 = Word.U.fromValue(((Record) t44)
                                    .getField(2, "high")).toSInt();
                                target = 62;
                                continue;
                              case 55:
                                break l5;
                              case 56:
                                break l6;
                              case 57:
                                t97 += t96;
                                target = 56;
                                continue;
                              case 59:
                                t97 += t96;
                              case 58:
                                if (t95 <= t97) {
                                  target = 67;
                                  continue;
                                }
                                target = 55;
                                continue;
                              case 61:
                                t97 += t96;
                              case 60:
                                t99 = 3;
                                t94 = Word.U.fromSInt(t97);
                                target = 53;
                                continue;
                              // Cases 58 to 68 step t97 by t96 or by 1 and compare it with t95 in
                              // the direction of the step; t99 records which case made the current
                              // candidate, so case 29 can resume the same stepping when a name is
                              // taken. Example: low 3, high 5, step 1 tries 3, 4 and 5, then ends
                              // in the exception below.
                              case 63:
                                t97++;
                              case 62:
                                if (t97 <= t95) {
                                  target = 68;
                                  continue;
                                }
                                target = 55;
                                continue;
                              case 65:
                                t97++;
                              case 64:
                                t99 = 5;
                                t94 = Word.U.fromSInt(t97);
                                target = 53;
                                continue;
                              case 67:
                                t99 = 2;
                                t94 = Word.U.fromSInt(t97);
                                target = 53;
                                continue;
                              case 68:
                                t99 = 4;
                                t94 = Word.U.fromSInt(t97);
                                target = 53;
                                continue;
                              default:
                                continue;
                            }
                            // collect the decimal digits of the counter, last digit first
                            if (ccall_WxW(Clos.fromValue(t50.level().getField(10, "zero?")),
                                t67).toBool()) {
                              target = 17;
                              continue;
                            }
                            // Positive digits: each pass divides by 10 and prepends the
                            // remainder's digit to list t51 until the quotient is zero. For 407
                            // the remainders are 7, 0 and 4, so the list becomes 4, 0, 7.
                            MultiRecord divResult = ccall_WWxWW(Clos.fromValue(t50.level()
                                .getField(19, "divide")), t67, Word.U.fromSInt(10));
                            t55 = Word.U.fromValue(divResult.getField(0, ""));
                            t56 = Word.U.fromValue(divResult.getField(1, ""));
                            t67 = t55;
                            t57 = new Record(FORMAT_29);
                            if (ccall_WxWW(Clos.fromValue(t50.level().getField(15, "<")),
                                t56,
                                ccall_WxW(Clos.fromValue(t50.level()
                                .getField(17, "coerce")), Word.U.fromSInt(10))).toBool()) {
                              target = 19;
                              continue;
                            }
                            t60 = ccall_WxW(Clos.fromValue(t50.level()
                                .getField(18, "machine")),
                                ccall_WxWW(Clos.fromValue(t50.level().getField(7, "+")),
                                t56,
                                ccall_WxW(Clos.fromValue(t50.level()
                                .getField(17, "coerce")), Word.U.fromSInt(87))))
                                .toSInt();
                            t59 = Word.U.fromChar((char) t60);
                          }
                          // Prepends the new digit record, then returns to the zero test through
                          // case 16.
                          t57.setField(0, "digit", (Value) t59);
                          t57.setField(1, "next", (Value) Word.U.fromRec(t51));
                          t51 = t57;
                          target = 16;
                          continue;
                        }
                        // First digit of a negative number; the list starts with it, and the loop
                        // continues on the negated quotient.
                        t54.setField(0, "digit", (Value) t63);
                        t54.setField(1, "next", (Value) null);
                        t51 = t54;
                        t67 = ccall_WxW(Clos.fromValue(t50.level().getField(8, "-")), t52);
                        target = 16;
                        continue;
                      }
                      // Terminates the printed number with '\0' through the same putc! closure.
                      ccall_XxW(t101, Word.U.fromChar('\0'));
                      // Start of the name build: t76 counts the characters of '%v' by scanning to
                      // its terminator.
                      t92 = "%v\0".toCharArray();
                      t93 = Word.U.toArray(Word.U.fromValue(t43.level().getField(11, "buffer")));
                      t76 = 0;
                    }
                    // Counting loop for '%v': at the terminator it goes to case 28, otherwise it
                    // advances t76 and comes back through case 27.
                    t77 = ((char[]) t92)[t76];
                    if (t77 == '\0') {
                      target = 28;
                      continue;
                    }
                    t76++;
                    target = 27;
                    continue;
                  }
                  // Reached after the optional differentiate and integrate exports: binds the
                  // remaining imports from R (zero? and /) and from % itself (both forms of
                  // differentiate and integrate, series and coefficient), and then the body
                  // returns.
                  lvl0.setField(26, "zero?",
                      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                      ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                      Word.U.fromValue(lvl0.getField(22, "dom")), 206475020, t34)));
                  lvl0.setField(27, "/",
                      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                      ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                      Word.U.fromValue(lvl0.getField(22, "dom")), 200088, t20)));
                  // This replaces the local closure that case 9 put in field 1 with the lazy
                  // import from %; export entry 3 already holds a Word made from the earlier
                  // closure.
                  lvl0.setField(1, "differentiate",
                      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                      ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                      Word.U.fromValue(lvl0.getField(0, "%")), 598907311, t30)));
                  lvl0.setField(2, "differentiate",
                      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                      ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                      Word.U.fromValue(lvl0.getField(0, "%")), 598907311, t35)));
                  lvl0.setField(3, "integrate",
                      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                      ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                      Word.U.fromValue(lvl0.getField(0, "%")), 1068195700, t30)));
                  lvl0.setField(4, "integrate",
                      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                      ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                      Word.U.fromValue(lvl0.getField(0, "%")), 1068195700, t35)));
                  // series of %, which c4 applies to the stream made by bracket.
                  lvl0.setField(5, "series",
                      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                      ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                      Word.U.fromValue(lvl0.getField(0, "%")), 303596033, t36)));
                  lvl0.setField(7, "coefficient",
                      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                      ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                      Word.U.fromValue(lvl0.getField(0, "%")), 968626690, t37)));
                  return;
                }
                // Unpacks the name segment t44: t98 is the open flag, t97 the current value
                // starting at low, and t96 the step.
                t98 = Word.U.fromValue(((Record) t44).getField(0, "open")).toBool();
                t97 = Word.U.fromValue(((Record) t44).getField(1, "low")).toSInt();
                t96 = Word.U.fromValue(((Record) t44).getField(3, "step")).toSInt();
                if (t96 == 1) {
                  target = 54;
                  continue;
                }
                if (t98) {
                  target = 60;
                  continue;
                }
                // Closed segment with a step other than 1: negative steps count down through case
                // 58, others are compared with the high end just after this block.
                t95 = Word.U.fromValue(((Record) t44).getField(2, "high")).toSInt();
                if (t96 < 0) {
                  target = 58;
                  continue;
                }
              }
              if (t97 <= t95) {
                target = 66;
                continue;
              }
            }
            // No candidate is left in the segment, so the search fails with FoamException(102).
            throw new FoamException(102);
          }
          if (1 == t12) {
            target = 8;
            continue;
          }
          t7[t12] = null;
          t12++;
          target = 7;
          continue;
        }
        if (1 == t10) {
          target = 5;
          continue;
        }
        t7[t10] = null;
        t10++;
        target = 4;
        continue;
      }
      if (1 == t8) {
        target = 2;
        continue;
      }
      t7[t8] = null;
      t8++;
      target = 1;
    }
  }

	/** Computes the reciprocal of a series, as a partial result (null when the constant term has no inverse). */
	private Word c4_reciprocal(Env env1, Word p0_s)
	{
		// Two ways to invert the constant term c, chosen by what R exports: with 294112837, R's
		// own partial reciprocal; with 829171529, 1 / c. Either way the rest of the series comes
		// from the C6 generator over a frame holding s and that inverse t0, and the series is
		// wrapped in a one-field val record; null is returned when c has no inverse. Example: for
		// s = 2 + ... over a field, t0 = 1/2.
		Record leadingInverse = null;
		Record resultRecord = null;
		Record resultRecord2 = null;
		Word result = null;
		Word rDomainAgain = null;
		Word leading = null;
		Word partialResult = null;
		Word seriesValue = null;
		Word bracketed = null;
		Word leading2 = null;
		Word fieldResult = null;
		Word seriesValue2 = null;
		Word bracketed2 = null;
		Word leadingInverse2 = null;
		Env genEnv = null;
		Env genEnv2 = null;
		Env env2 = env1.parent();
		EnvRecord lvl1 = env1.level();
		EnvRecord lvl2 = env2.level();
		// R is read from the c3 closure frame two levels up, because env1 is the category frame.
		Word rDomain = Word.U.fromValue(lvl2.getField(0, "R"));
		int target = -1;
		while (true)
		{
			switch (target)
			{
				case -1:
					// coefficients with a partial reciprocal
					if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), rDomain, 51482908, 294112837))
					{
						target = 0;
						continue;
					}
					rDomainAgain = Word.U.fromValue(lvl2.getField(0, "R"));
					// coefficients forming a field
					if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), rDomainAgain, 51482908, 829171529))
					{
						target = 2;
						continue;
					}
					// R offers neither export, so the reciprocal cannot be formed and
					// FoamException(102) is raised.
					throw new FoamException(102);
				case 0:
					// The constant term is coefficient 0 of s.
					leading = ccall_WxWW(Clos.fromValue(lvl1.getField(7, "coefficient")), p0_s,
							Word.U.fromBInt(BigInteger.ZERO));
					leadingInverse = (Record)ccall_WxW(Clos.fromValue(lvl1.getField(28, "reciprocal")), leading);
					if (leadingInverse == null)
					{
						target = 3;
						continue;
					}
					// Same frame layout as c5_recipGen: s in field 0, t0 in field 1 and state 0 in
					// field 8, on the recipGen closure's environment, so c7 finds the category
					// imports one level above this frame.
					genEnv = new Env(new EnvRecord(FORMAT_9), Clos.fromValue(lvl1.getField(6, "recipGen")).getEnv());
					genEnv.level().setField(0, "s", (Value)p0_s);
					genEnv.level().setField(1, "t0", (Value)Word.U.fromValue(leadingInverse.getField(0, "val")));
					genEnv.level().setField(8, "", Value.U.fromSInt(0));
					// bracket from Stream(R) is applied to the generator closure, and series from
					// % to its result.
					bracketed = ccall_WxW(Clos.fromValue(lvl1.getField(12, "bracket")),
							Word.U.fromClos(new Clos(genEnv, C6_generBaseFn)));
					seriesValue = ccall_WxW(Clos.fromValue(lvl1.getField(5, "series")), bracketed);
					resultRecord = new Record(FORMAT_41);
					resultRecord.setField(0, "val", (Value)seriesValue);
					partialResult = Word.U.fromRec(resultRecord);
					break;
				case 2:
					leading2 = ccall_WxWW(Clos.fromValue(lvl1.getField(7, "coefficient")), p0_s,
							Word.U.fromBInt(BigInteger.ZERO));
					// A zero constant term has no inverse, so the field path returns null through
					// case 5.
					if (ccall_WxW(Clos.fromValue(lvl1.getField(26, "zero?")), leading2).toBool())
					{
						target = 5;
						continue;
					}
					// t0 = 1 / c, with 1 forced from its lazy import.
					leadingInverse2 = ccall_WxWW(Clos.fromValue(lvl1.getField(27, "/")),
							ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
							Word.U.fromValue(lvl1.getField(11, "1"))), leading2);
					genEnv2 = new Env(new EnvRecord(FORMAT_9), Clos.fromValue(lvl1.getField(6, "recipGen")).getEnv());
					genEnv2.level().setField(0, "s", (Value)p0_s);
					genEnv2.level().setField(1, "t0", (Value)leadingInverse2);
					genEnv2.level().setField(8, "", Value.U.fromSInt(0));
					bracketed2 = ccall_WxW(Clos.fromValue(lvl1.getField(12, "bracket")),
							Word.U.fromClos(new Clos(genEnv2, C6_generBaseFn)));
					seriesValue2 = ccall_WxW(Clos.fromValue(lvl1.getField(5, "series")), bracketed2);
					resultRecord2 = new Record(FORMAT_41);
					resultRecord2.setField(0, "val", (Value)seriesValue2);
					fieldResult = Word.U.fromRec(resultRecord2);
				// Cases 6 and 1 are the shared exit: the field path sets result here, while the
				// partial path sets it after the switch and then jumps to case 1.
				case 6:
					result = fieldResult;
				case 1:
					return result;
				case 3:
					partialResult = null;
					target = 4;
					continue;
				case 4:
					break;
				case 5:
					fieldResult = null;
					target = 6;
					continue;
				default:
					continue;
			}
			result = partialResult;
			target = 1;
		}
	}

	// creator for the reciprocal generator

	private Clos c5_recipGen(Env env1, Word p0_s, Word p1_t0)
	{
		// Builds the same generator frame as c4 for a given series s and inverse t0: state 0 in
		// field 8 makes the first step yield t0 itself.
		Env env0 = new Env(new EnvRecord(FORMAT_9), env1);
		EnvRecord lvl0 = env0.level();
		lvl0.setField(0, "s", (Value)p0_s);
		lvl0.setField(1, "t0", (Value)p1_t0);
		lvl0.setField(8, "", Value.U.fromSInt(0));
		return new Clos(env0, C6_generBaseFn);
	}

	private Fn C6_generBaseFn = new Fn("C6_generBaseFn")
	{
		@Override
		public Value ocall(Env env, Value... args)
		{
			MultiRecord ret = sit_sercat.this.c6_generBaseFn(env);
			return ret;
		}
	};

	// builds the generator record of done?, step!, value and bound

	private MultiRecord c6_generBaseFn(Env env1)
	{
		// Makes the four generator closures over one scope whose parent is the frame with s, t0
		// and the state, so each of them reaches that frame as the parent of its own environment;
		// the scope itself has no record.
		Env unexportedStep = new Env(null, env1);
		MultiRecord generator = new MultiRecord(FORMAT_8);
		generator.setField(0, "done?", new Clos(unexportedStep, C8_generDone_QMARK_));
		generator.setField(1, "step!", new Clos(unexportedStep, C7_generStepper));
		generator.setField(2, "value", new Clos(unexportedStep, C9_generValue));
		generator.setField(3, "bound", new Clos(unexportedStep, C10_generBound));
		return generator;
	}

	private Fn C7_generStepper = new Fn("C7_generStepper")
	{
		@Override
		public Value ocall(Env env, Value... args)
		{
			sit_sercat.this.c7_generStepper(env);
			return null;
		}
	};

	// named function: generStepper
	// The resume point is kept in slot 8 of the generator frame and in slot 6 of the inner
	// segment generator frame (slot 11).

	private void c7_generStepper(Env env1)
	{
		// Yields the coefficients of 1/s one per call. Field 8 is the state: 0 yields t0 and moves
		// to 1; 1 sets g = coerce(−t0), n = 1 and two = 1 + 1, then starts the doubling loop; 2
		// resumes the inner segment walk. Each round sets m = 2n, recomputes g from truncate(s, m)
		// and g², then yields −coefficient(g, i) for i from n to m − 1 before n becomes m. The
		// rounds cover i = 1, then 2–3, then 4–7.
		BigInteger mBound = null;
		Record segment = null;
		Record segHighUnit = null;
		Record segLow = null;
		Record segStep = null;
		Record segHigh = null;
		Record segOpen = null;
		Word value = null;
		Word low = null;
		Word current = null;
		// env2 is the generator frame, env3 the category frame of c3 with the series imports, and
		// env5 the module frame with AldorInteger's * and the segment generator.
		Env env2 = env1.parent();
		Env env3 = env2.parent();
		Env env4 = env3.parent();
		Env env5 = env4.parent();
		EnvRecord lvl2 = env2.level();
		EnvRecord lvl3 = env3.level();
		EnvRecord lvl5 = env5.level();
		int target = -1;
		while (true)
		{
			switch (target)
			{
				case -1:
					switch (lvl2.getField(8, "").toSInt())
					{
						case 0:
							target = 0;
							continue;
						case 1:
							target = 2;
							continue;
						case 2:
							target = 4;
							continue;
						default:
							continue;
					}
				case 0:
					// Not done; moving to state 1 makes the next step start the doubling loop.
					lvl2.setField(7, "", Value.U.fromBool(false));
					lvl2.setField(8, "", Value.U.fromSInt(1));
					value = Word.U.fromValue(lvl2.getField(1, "t0"));
					break;
				case 1:
					break;
				case 2:
					lvl2.setField(6, "g",
							(Value)ccall_WxW(Clos.fromValue(lvl3.getField(17, "coerce")),
							ccall_WxW(Clos.fromValue(lvl3.getField(10, "-")), Word.U.fromValue(lvl2.getField(1, "t0")))));
					// n starts at 1 because coefficient 0 was already yielded as t0.
					lvl2.setField(5, "n", (Value)Word.U.fromBInt(BigInteger.ONE));
					lvl2.setField(4, "two",
							(Value)ccall_WxWW(Clos.fromValue(lvl3.getField(9, "+")),
							ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
							Word.U.fromValue(lvl3.getField(11, "1"))),
							ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
							Word.U.fromValue(lvl3.getField(11, "1")))));
				case 3:
					// m = 2 * n using AldorInteger's * from the module frame.
					lvl2.setField(3, "m",
							(Value)ccall_WxWW(Clos.fromValue(lvl5.getField(12, "*")),
							Word.U.fromBInt(BigInteger.valueOf(2L)), Word.U.fromValue(lvl2.getField(5, "n"))));
					// sg2 = truncate!(truncate(s, m) * g^2, m), using the operations bound in case
					// 12 of c3.
					lvl2.setField(2, "sg2",
							(Value)ccall_WxWW(Clos.fromValue(lvl3.getField(19, "truncate!")),
							ccall_WxWW(Clos.fromValue(lvl3.getField(15, "*")),
							ccall_WxWW(Clos.fromValue(lvl3.getField(20, "truncate")),
							Word.U.fromValue(lvl2.getField(0, "s")), Word.U.fromValue(lvl2.getField(3, "m"))),
							ccall_WxWW(Clos.fromValue(lvl3.getField(16, "^")), Word.U.fromValue(lvl2.getField(6, "g")),
							Word.U.fromBInt(BigInteger.valueOf(2L)))), Word.U.fromValue(lvl2.getField(3, "m"))));
					// g = add!(sg2, two, g). The values yielded later read coefficients of this g
					// and negate them.
					lvl2.setField(6, "g",
							(Value)ccall_WxWWW(Clos.fromValue(lvl3.getField(14, "add!")),
							Word.U.fromValue(lvl2.getField(2, "sg2")), Word.U.fromValue(lvl2.getField(4, "two")),
							Word.U.fromValue(lvl2.getField(6, "g"))));
					Clos.fromValue(lvl5.getField(14, "generator")).getEnv().ensure();
					// A fresh segment-iteration frame on the IntegerSegment generator's
					// environment is kept in field 11; its fields hold the segment s (0), b (1), c
					// (2), a (3), op? (4), finished (5), resume point (6) and current index (7).
					lvl2.setField(11, "14",
							new Env(new EnvRecord(FORMAT_49), Clos.fromValue(lvl5.getField(14, "generator")).getEnv()));
					mBound = Word.U.fromValue(lvl2.getField(3, "m")).toBInt();
					low = Word.U.fromValue(lvl2.getField(5, "n"));
					// Closed segment from n to m − 1 with step 1: for n = 2 and m = 4 it is 2..3.
					segment = new Record(FORMAT_33);
					segment.setField(0, "open", (Value)Word.U.fromBool(false));
					segment.setField(1, "low", (Value)low);
					segment.setField(2, "high", (Value)Word.U.fromBInt(foamj.Math.prev(mBound)));
					segment.setField(3, "step", (Value)Word.U.fromBInt(BigInteger.ONE));
					lvl2.getField(11, "14").toEnv().level().setField(0, "s", (Value)Word.U.fromRec(segment));
					// Resume point 0 makes case 4 start with the setup in case 6.
					lvl2.getField(11, "14").toEnv().level().setField(6, "", Value.U.fromSInt(0));
					lvl2.getField(11, "14").toEnv().ensure();
				// Resumes the inner walk at the point saved in field 6 of the segment frame.
				case 4:
					switch (lvl2.getField(11, "14").toEnv().level().getField(6, "").toSInt())
					{
						case 0:
							target = 6;
							continue;
						case 1:
							target = 11;
							continue;
						case 2:
							target = 13;
							continue;
						case 3:
							target = 15;
							continue;
						case 4:
							target = 17;
							continue;
						case 5:
							target = 19;
							continue;
						default:
							continue;
					}
				// Segment exhausted: n becomes m and the next round doubles again. Field 7 of the
				// generator frame is only ever set to false here, so this generator never reports
				// done.
				case 5:
					lvl2.setField(5, "n", (Value)Word.U.fromValue(lvl2.getField(3, "m")));
					target = 3;
					continue;
				// First visit: copies open, low and step from the segment record into the segment
				// frame and picks the loop form by step and openness.
				case 6:
					lvl2.getField(11, "14").toEnv().level().setField(5, "", Value.U.fromBool(false));
					segOpen = (Record)Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(0, "s"));
					lvl2.getField(11, "14").toEnv().level()
							.setField(4, "op?", (Value)Word.U.fromValue(segOpen.getField(0, "open")));
					segLow = (Record)Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(0, "s"));
					lvl2.getField(11, "14").toEnv().level()
							.setField(3, "a", (Value)Word.U.fromValue(segLow.getField(1, "low")));
					segStep = (Record)Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(0, "s"));
					lvl2.getField(11, "14").toEnv().level()
							.setField(2, "c", (Value)Word.U.fromValue(segStep.getField(3, "step")));
					// The segment built above is closed with step 1, so this goes to case 8 and
					// then on to cases 16, 22 and 17.
					if (foamj.Math.eq(Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(2, "c"))
							.toBInt(), BigInteger.ONE))
					{
						target = 8;
						continue;
					}
					if (Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(4, "op?")).toBool())
					{
						target = 14;
						continue;
					}
					segHigh = (Record)Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(0, "s"));
					lvl2.getField(11, "14").toEnv().level()
							.setField(1, "b", (Value)Word.U.fromValue(segHigh.getField(2, "high")));
					if (foamj.Math.isNeg(Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(2, "c"))
							.toBInt()))
					{
						target = 12;
						continue;
					}
				case 10:
					if (foamj.Math.le(Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(3, "a"))
							.toBInt(),
							Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(1, "b")).toBInt()))
					{
						target = 20;
						continue;
					}
				// Marks the segment as finished in field 5 of the segment frame.
				case 9:
					lvl2.getField(11, "14").toEnv().level().setField(5, "", Value.U.fromBool(true));
				// A finished segment moves on to the next round through case 5; otherwise i takes
				// the current index, the state becomes 2 and the value −coefficient(g, i) is
				// produced.
				case 23:
					if (lvl2.getField(11, "14").toEnv().level().getField(5, "").toBool())
					{
						target = 5;
						continue;
					}
					lvl2.setField(10, "i",
							(Value)Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(7, "")));
					lvl2.setField(8, "", Value.U.fromSInt(2));
					value = ccall_WxW(Clos.fromValue(lvl3.getField(10, "-")),
							ccall_WxWW(Clos.fromValue(lvl3.getField(18, "coefficient")),
							Word.U.fromValue(lvl2.getField(6, "g")), Word.U.fromValue(lvl2.getField(10, "i"))));
					target = 1;
					continue;
				case 20:
					lvl2.getField(11, "14").toEnv().level().setField(6, "", Value.U.fromSInt(1));
					current = Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(3, "a"));
				// Stores the current index in field 7 of the segment frame, where case 23 reads
				// it.
				case 7:
					lvl2.getField(11, "14").toEnv().level().setField(7, "", (Value)current);
					target = 23;
					continue;
				case 8:
					if (Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(4, "op?")).toBool())
					{
						target = 18;
						continue;
					}
					segHighUnit = (Record)Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(0, "s"));
					lvl2.getField(11, "14").toEnv().level()
							.setField(1, "b", (Value)Word.U.fromValue(segHighUnit.getField(2, "high")));
				case 16:
					if (foamj.Math.le(Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(3, "a"))
							.toBInt(),
							Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(1, "b")).toBInt()))
					{
						target = 22;
						continue;
					}
					target = 9;
					continue;
				case 11:
					lvl2.getField(11, "14").toEnv().level()
							.setField(3, "a",
							(Value)Word.U.fromBInt(foamj.Math.plus(Word.U.fromValue(lvl2.getField(11, "14").toEnv()
							.level().getField(3, "a")).toBInt(),
							Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(2, "c")).toBInt())));
					target = 10;
					continue;
				case 12:
					if (foamj.Math.le(Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(1, "b"))
							.toBInt(),
							Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(3, "a")).toBInt()))
					{
						target = 21;
						continue;
					}
					target = 9;
					continue;
				case 13:
					lvl2.getField(11, "14").toEnv().level()
							.setField(3, "a",
							(Value)Word.U.fromBInt(foamj.Math.plus(Word.U.fromValue(lvl2.getField(11, "14").toEnv()
							.level().getField(3, "a")).toBInt(),
							Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(2, "c")).toBInt())));
					target = 12;
					continue;
				case 14:
					lvl2.getField(11, "14").toEnv().level().setField(6, "", Value.U.fromSInt(3));
					current = Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(3, "a"));
					target = 7;
					continue;
				case 15:
					lvl2.getField(11, "14").toEnv().level()
							.setField(3, "a",
							(Value)Word.U.fromBInt(foamj.Math.plus(Word.U.fromValue(lvl2.getField(11, "14").toEnv()
							.level().getField(3, "a")).toBInt(),
							Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(2, "c")).toBInt())));
					target = 14;
					continue;
				case 17:
					lvl2.getField(11, "14").toEnv().level()
							.setField(3, "a",
							(Value)Word.U.fromBInt(foamj.Math.next(Word.U.fromValue(lvl2.getField(11, "14").toEnv()
							.level().getField(3, "a")).toBInt())));
					target = 16;
					continue;
				case 18:
					lvl2.getField(11, "14").toEnv().level().setField(6, "", Value.U.fromSInt(5));
					current = Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(3, "a"));
					target = 7;
					continue;
				case 19:
					lvl2.getField(11, "14").toEnv().level()
							.setField(3, "a",
							(Value)Word.U.fromBInt(foamj.Math.next(Word.U.fromValue(lvl2.getField(11, "14").toEnv()
							.level().getField(3, "a")).toBInt())));
					target = 18;
					continue;
				case 21:
					lvl2.getField(11, "14").toEnv().level().setField(6, "", Value.U.fromSInt(2));
					current = Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(3, "a"));
					target = 7;
					continue;
				case 22:
					lvl2.getField(11, "14").toEnv().level().setField(6, "", Value.U.fromSInt(4));
					current = Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(3, "a"));
					target = 7;
					continue;
				default:
					continue;
			}
			// The produced value is kept in field 9 of the generator frame, where value (c9) reads
			// it.
			lvl2.setField(9, "", (Value)value);
			return;
		}
	}

	private Fn C8_generDone_QMARK_ = new Fn("C8_generDone_QMARK_")
	{
		@Override
		public Value ocall(Env env, Value... args)
		{
			boolean ret = sit_sercat.this.c8_generDone_QMARK_(env);
			return Value.U.fromBool(ret);
		}
	};

	/**
	 * done? of the reciprocal generator: field 7 of the generator frame, reached as the parent of
	 * the shared scope.
	 */
	private boolean c8_generDone_QMARK_(Env env1)
	{
		Env env2 = env1.parent();
		EnvRecord lvl2 = env2.level();
		return lvl2.getField(7, "").toBool();
	}

	private Fn C9_generValue = new Fn("C9_generValue")
	{
		@Override
		public Value ocall(Env env, Value... args)
		{
			Word ret = sit_sercat.this.c9_generValue(env);
			return (Value)ret;
		}
	};

	/**
	 * value of the reciprocal generator: field 9, written by the last step.
	 */
	private Word c9_generValue(Env env1)
	{
		Env env2 = env1.parent();
		EnvRecord lvl2 = env2.level();
		return Word.U.fromValue(lvl2.getField(9, ""));
	}

	private Fn C10_generBound = new Fn("C10_generBound")
	{
		@Override
		public Value ocall(Env env, Value... args)
		{
			int ret = sit_sercat.this.c10_generBound(env);
			return Value.U.fromSInt(ret);
		}
	};

	/**
	 * The reciprocal generator reports a bound of −1 on every call.
	 */
	private int c10_generBound(Env env1)
	{
		return -1;
	}

	/**
	 * ^ export: delegates to binaryExponentiation from BinaryPowering(%, MachineInteger), bound in
	 * field 24 by case 12 of c3.
	 */
	private Word c11__HAT_(Env env1, Word p0_s, Word p1_n)
	{
		EnvRecord lvl1 = env1.level();
		return ccall_WxWW(Clos.fromValue(lvl1.getField(24, "binaryExponentiation")), p0_s, p1_n);
	}

	/**
	 * One-argument differentiate: calls the two-argument form from % stored in field 2, with 1 as
	 * the count.
	 */
	private Word c12_differentiate(Env env1, Word p0_s)
	{
		EnvRecord lvl1 = env1.level();
		return ccall_WxWW(Clos.fromValue(lvl1.getField(2, "differentiate")), p0_s, Word.U.fromBInt(BigInteger.ONE));
	}

	/**
	 * One-argument integrate: calls the two-argument form from % stored in field 4, with 1 as the
	 * count.
	 */
	private Word c13_integrate(Env env1, Word p0_s)
	{
		EnvRecord lvl1 = env1.level();
		return ccall_WxWW(Clos.fromValue(lvl1.getField(4, "integrate")), p0_s, Word.U.fromBInt(BigInteger.ONE));
	}

	/**
	 * Fn form of the domain constructor; the arguments are R, RXX and RX in that order.
	 */
	private Fn C14_UnivariateTaylorSeriesType2Poly = new Fn("C14_UnivariateTaylorSeriesType2Poly")
	{
		@Override
		public Value ocall(Env env, Value... args)
		{
			Word ret = sit_sercat.this.c14_UnivariateTaylorSeriesType2Poly(env, Word.U.fromValue(args[0]),
					Word.U.fromValue(args[1]), Word.U.fromValue(args[2]));
			return (Value)ret;
		}
	};

	// Looks up the domain for (R, RXX, RX) in the cache, building and caching it on a miss.
	private Word c14_UnivariateTaylorSeriesType2Poly(Env outer, Word r, Word rxx, Word rx) {
	    Word result = null;
	    Word cached = null;
	    boolean found = false;
	    // local holds R, RXX and RX in fields 0 to 2. It is the environment of C15, so c15, c16,
	    // c17, c18, c19 and c20 all find the parameters in it, at depths that depend on their own
	    // nesting.
	    Env local = new Env(new EnvRecord(FORMAT_26), outer);
	    final EnvRecord ownLevel = local.level();
	    final EnvRecord outerLevel = outer.level();
	    ownLevel.setField(0, "R", (Value) r);
	    ownLevel.setField(1, "RXX", (Value) rxx);
	    ownLevel.setField(2, "RX", (Value) rx);
	    // Three-element key, filled right before the lookup so it serves both rtCacheCheck and
	    // rtCacheAdd.
	    Word items[] = new Word[3];
	    final Record arrayRecord = new Record(FORMAT_5);
	    arrayRecord.setField(0, "size", Value.U.fromSInt(3));
	    arrayRecord.setField(1, "values", Value.U.fromArray(items));
	    // state: -1 checks for the cache, 3 creates it in field 21 of the module frame with
	    // argument 15, 1 looks up or builds, and 0 returns.
	    int state = -1; while (true) {
	    switch (state) {
	case -1: 
		final Word cache = Word.U.fromValue(outerLevel.getField(21, ""));
		final boolean noCache = (cache == null);
		if (noCache) {
			state = 3;
			continue;
		}
		state = 1;
		continue;
	case 3: 
		outerLevel.setField(21, "", (Value) ccall_WxI(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));
		state = 1;
		continue;
	case 1: 
		items[0] = Word.U.fromValue(ownLevel.getField(0, "R"));
		items[1] = Word.U.fromValue(ownLevel.getField(1, "RXX"));
		items[2] = Word.U.fromValue(ownLevel.getField(2, "RX"));
		final MultiRecord checkResult = ccall_WWxWW(Clos.fromValue(Globals.getGlobal("rtCacheCheck")), Word.U.fromValue(outerLevel.getField(21, "")), Word.U.fromRec(arrayRecord));
		result = Word.U.fromValue(checkResult.getField(0, "value"));
		cached = Word.U.fromValue(checkResult.getField(1, "found"));
		found = cached.toBool();
		if (found) {
			state = 0;
			continue;
		}
		// Miss: domainMake receives C15 on the parameter frame; the new domain is stored with
		// rtCacheAdd and the value that call returns is used.
		result = ccall_WxC(Clos.fromValue(Globals.getGlobal("domainMake")), new Clos(local, C15_addLevel0));
		result = ccall_WxWWW(Clos.fromValue(Globals.getGlobal("rtCacheAdd")), Word.U.fromValue(outerLevel.getField(21, "")), Word.U.fromRec(arrayRecord), result);
		state = 0;
		continue;
	case 0: 
		return result;
	default:
		continue;
	} }
}

/**
 * First level of domain construction: registers the name function C16 and the domain hash, then
 * returns C17 for the second level. The hash is hashCombine(hash(RX), hashCombine(hash(RXX),
 * hashCombine(hash(R), 838549805))), the same formula c18 uses.
 */
private Clos c15_addLevel0(Env outer, Word domain) {
    // local has no record of its own; it only gives C16 and C17 a frame whose parent is the
    // parameter frame.
    Env local = new Env(null, outer);
    final EnvRecord outerLevel = outer.level();
    ccall_WxWC(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), domain, new Clos(local, C16_addNameFn));
    ccall_WxWI(Clos.fromValue(Globals.getGlobal("domainAddHash!")), domain, foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(outerLevel.getField(2, "RX"))), foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(outerLevel.getField(1, "RXX"))), foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(outerLevel.getField(0, "R"))), 838549805))));
    return new Clos(local, C17_addLevel1);
}

private Fn C16_addNameFn = new Fn("C16_addNameFn") {

    @Override
    public Value ocall(final Env env, final Value... vals) {
        final Word ret = sit_sercat.this.c16_addNameFn(env);
        return (Value) ret;
    }
};

/**
 * Builds the printed name from four parts: the constructor name and then the names of R, RXX and
 * RX, joined by namePartConcat with false as its first argument. c20 builds the same name for the
 * defaults category.
 */
private Word c16_addNameFn(Env env) {
    final Env parent = env.parent();
    final EnvRecord parentLevel = parent.level();
    Word parts[] = new Word[4];
    parts[0] = ccall_WxA(Clos.fromValue(Globals.getGlobal("namePartFrString")), "UnivariateTaylorSeriesType2Poly\0".toCharArray());
    parts[1] = ccall_WxW(Clos.fromValue(Globals.getGlobal("domainName")), Word.U.fromValue(parentLevel.getField(0, "R")));
    parts[2] = ccall_WxW(Clos.fromValue(Globals.getGlobal("domainName")), Word.U.fromValue(parentLevel.getField(1, "RXX")));
    parts[3] = ccall_WxW(Clos.fromValue(Globals.getGlobal("domainName")), Word.U.fromValue(parentLevel.getField(2, "RX")));
    final Record arrayRecord = new Record(FORMAT_5);
    arrayRecord.setField(0, "size", Value.U.fromSInt(4));
    arrayRecord.setField(1, "values", Value.U.fromArray(parts));
    return ccall_WxBR(Clos.fromValue(Globals.getGlobal("namePartConcat")), false, arrayRecord);
}

private Fn C17_addLevel1 = new Fn("C17_addLevel1") {

    @Override
    public Value ocall(final Env env, final Value... vals) {
        final Word ret = sit_sercat.this.c17_addLevel1(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        return (Value) ret;
    }
};

private Fn C15_addLevel0 = new Fn("C15_addLevel0") {

    @Override
    public Value ocall(final Env env, final Value... vals) {
        final Clos ret = sit_sercat.this.c15_addLevel0(env, Word.U.fromValue(vals[0]));
        return ret;
    }
};

	/**
	 * Fn adapters for the 2Poly defaults category (hash, name) and for the exports that c17
	 * defines; each unwraps its arguments and calls the matching method with the closure's
	 * environment.
	 */
	private Fn C18_defhash0 = new Fn("C18_defhash0"){
		@Override
		public Value ocall(Env env, Value... vals) {
			int ret = c18_defhash0(env);
			return Value.U.fromSInt(ret);
		}};

	private Fn C20_addNameFn = new Fn("C20_addNameFn"){
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c20_addNameFn(env);
			return (Value)ret;
		}};

	private Fn C21_expand = new Fn("C21_expand"){
		@Override
		public Value ocall(Env env, Value... vals) {
			Clos ret = c21_expand(env, Word.U.fromValue(vals[0]));
			return ret;
		}};

	private Fn C23_coeffs = new Fn("C23_coeffs"){
		@Override
		public Value ocall(Env env, Value... vals) {
			Clos ret = c23_coeffs(env, Word.U.fromValue(vals[0]));
			return ret;
		}};

	private Fn C31_truncate = new Fn("C31_truncate"){
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c31_truncate(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
			return (Value)ret;
		}};

	private Fn C32_monicNewtonSeries = new Fn("C32_monicNewtonSeries"){
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c32_monicNewtonSeries(env, Word.U.fromValue(vals[0]));
			return (Value)ret;
		}};

	private Fn C33_tryExpandFraction = new Fn("C33_tryExpandFraction"){
		@Override
		public Value ocall(Env env, Value... vals) {
			Clos ret = c33_tryExpandFraction(env, Word.U.fromValue(vals[0]));
			return ret;
		}};

	private Fn C35_expandFraction = new Fn("C35_expandFraction"){
		@Override
		public Value ocall(Env env, Value... vals) {
			Clos ret = c35_expandFraction(env, Word.U.fromValue(vals[0]));
			return ret;
		}};

	private Fn C37_expandFraction = new Fn("C37_expandFraction"){
		@Override
		public Value ocall(Env env, Value... vals) {
			Clos ret = c37_expandFraction(env, Word.U.fromValue(vals[0]));
			return ret;
		}};

	private Fn C39_dot = new Fn("C39_dot"){
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c39_dot(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
			return (Value)ret;
		}};

	private Fn C45_polynomials = new Fn("C45_polynomials"){
		@Override
		public Value ocall(Env env, Value... vals) {
			MultiRecord ret = c45_polynomials(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
			return ret;
		}};

	private Fn C46_polynomials = new Fn("C46_polynomials"){
		@Override
		public Value ocall(Env env, Value... vals) {
			MultiRecord ret = c46_polynomials(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]), Word.U.fromValue(vals[2]));
			return ret;
		}};

	/**
	 * {@code addLevel1: (Domain, Word) -> Word}<p>
	 * Fills in the exports and the imported operations of the domain and returns it.
	 */
	private Word c17_addLevel1(Env pEnv, Word domain, Word code) {
		// Second level of domain construction. Creates the export closures, computes type hashes
		// from the hashes of R, RXX and RX, registers a nine-entry export table and a defaults
		// category, and binds the imports into env0. A state machine then decides, per export,
		// whether this domain defines it or fetches it from the dispatch t6.
		Word t28 = null;
		Word t32 = null;
		Word t34 = null;
		int t7 = 0;
		int t8 = 0;
		int t9 = 0;
		int t10 = 0;
		int t11 = 0;
		int t12 = 0;
		int t13 = 0;
		int t14 = 0;
		int t15 = 0;
		int t16 = 0;
		int t18 = 0;
		int t19 = 0;
		int t21 = 0;
		int t22 = 0;
		int t23 = 0;
		int t24 = 0;
		int t25 = 0;
		int t27 = 0;
		int t29 = 0;
		int t31 = 0;
		int t35 = 0;
		int t36 = 0;
		int t37 = 0;
		int t39 = 0;
		int t41 = 0;
		int t42 = 0;
		int t43 = 0;
		int t44 = 0;
		int t45 = 0;
		int t46 = 0;
		int t47 = 0;
		int t49 = 0;
		int t50 = 0;
		int t51 = 0;
		int t54 = 0;
		Clos t20 = null;
		Clos t26 = null;
		Clos t30 = null;
		Clos t33 = null;
		Clos t38 = null;
		Clos t40 = null;
		Clos t48 = null;
		// env2 is the parameter frame with R, RXX and RX; env3 is the module frame with the
		// imported constructors.
		Env env2 = pEnv.parent();
		Env env3 = env2.parent();
		// env0 is the domain's frame with 54 fields; every export closure is built on it, and c46
		// stacks its own frames below it.
		Env env0 = new Env(new EnvRecord(FORMAT_25), pEnv);
		EnvRecord lvl0 = env0.level();
		EnvRecord lvl2 = env2.level();
		EnvRecord lvl3 = env3.level();
		// export ids, export hashes and export closures
		Word[] t0 = new Word[9];
		Word[] t1 = new Word[9];
		Word[] t2 = new Word[9];
		// t6 is the domain's dispatch; exports this domain does not define itself are fetched from
		// it with rtDelayedGetExport! in the state machine below.
		Word t6 = ccall_WxW(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")), domain);
		// expand, coeffs and truncate go into the frame at once because other closures read them
		// from there, for example coeffs in c21, c32 and c33.
		lvl0.setField(8, "expand", new Clos(env0, C21_expand));
		lvl0.setField(4, "coeffs", new Clos(env0, C23_coeffs));
		lvl0.setField(3, "truncate", new Clos(env0, C31_truncate));
		// Closures for exports that are defined only when R passes a test; the flags t55, t56 and
		// t57 record which of them were defined.
		t20 = new Clos(env0, C32_monicNewtonSeries);
		boolean t57 = false;
		t26 = new Clos(env0, C33_tryExpandFraction);
		boolean t56 = false;
		t30 = new Clos(env0, C35_expandFraction);
		t33 = new Clos(env0, C37_expandFraction);
		boolean t55 = false;
		t38 = new Clos(env0, C39_dot);
		t40 = new Clos(env0, C45_polynomials);
		t48 = new Clos(env0, C46_polynomials);
		// t54, t51 and t50 are domainHash! of RXX, R and RX. The expressions below combine them
		// with constants into the type hashes t7 to t49, used for lookups and export entries.
		t54 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl2.getField(1, "RXX")));
		t51 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl2.getField(0, "R")));
		t50 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl2.getField(2, "RX")));
		int t77 = foamj.Math.hashCombine(t50, 51489085);
		int t85 = foamj.Math.hashCombine(32236, t77);
		int t58 = t85;
		t7 = foamj.Math.hashCombine(740244383, t58);
		t58 = t85;
		int t67 = foamj.Math.hashCombine(857429164, t58);
		Clos.fromValue(lvl3.getField(2, "Stream")).getEnv().ensure();
		int t52 = foamj.Math.hashCombine(t51, 584459234);
		int t61 = foamj.Math.hashCombine(t51, 83976792);
		t8 = foamj.Math.hashCombine(t52,
				foamj.Math.hashCombine(32236,
				foamj.Math.hashCombine(t51, foamj.Math.hashCombine(33717313, foamj.Math.hashCombine(t61, 51489085)))));
		Clos.fromValue(lvl3.getField(2, "Stream")).getEnv().ensure();
		int t53 = foamj.Math.hashCombine(t51, 851504769);
		t9 = foamj.Math.hashCombine(t54, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t53, 51489085)));
		int t66 = foamj.Math.hashCombine(t54, t58);
		int t59 = foamj.Math.hashCombine(t51, 51489085);
		int t60 = foamj.Math.hashCombine(32236, t59);
		t10 = foamj.Math.hashCombine(t66, t60);
		t11 = foamj.Math.hashCombine(740244383, t60);
		int t62 = foamj.Math.hashCombine(t51, t77);
		t12 = foamj.Math.hashCombine(t51, foamj.Math.hashCombine(t50, foamj.Math.hashCombine(32236, t62)));
		t13 = foamj.Math.hashCombine(t61, t58);
		int t63 = foamj.Math.hashCombine(t54, 51489085);
		int t64 = foamj.Math.hashCombine(857429164, t63);
		int t65 = foamj.Math.hashCombine(32236, t64);
		t14 = foamj.Math.hashCombine(t51, t65);
		t15 = foamj.Math.hashCombine(t50, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, t62)));
		t16 = foamj.Math.hashCombine(t50, t65);
		t18 = foamj.Math.hashCombine(t50, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, t77)));
		t19 = foamj.Math.hashCombine(t50, t58);
		Clos.fromValue(lvl3.getField(0, "Partial")).getEnv().ensure();
		t21 = foamj.Math.hashCombine(t50, t60);
		int t69 = foamj.Math.hashCombine(t50, t77);
		int t70 = foamj.Math.hashCombine(32236, t69);
		t22 = foamj.Math.hashCombine(t50, t70);
		t23 = foamj.Math.hashCombine(foamj.Math.hashCombine(t50, t67), t58);
		Clos.fromValue(lvl3.getField(0, "Partial")).getEnv().ensure();
		int t68 = foamj.Math.hashCombine(t54, 704555436);
		t24 = foamj.Math.hashCombine(t68, foamj.Math.hashCombine(32236, t63));
		Clos.fromValue(lvl3.getField(0, "Partial")).getEnv().ensure();
		t25 = foamj.Math.hashCombine(t54, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t54, t63)));
		Clos.fromValue(lvl3.getField(0, "Partial")).getEnv().ensure();
		Clos.fromValue(lvl3.getField(0, "Partial")).getEnv().ensure();
		t27 = foamj.Math.hashCombine(foamj.Math.hashCombine(t68, foamj.Math.hashCombine(857429164, t70)), t60);
		Clos.fromValue(lvl3.getField(10, "Fraction")).getEnv().ensure();
		int t71 = foamj.Math.hashCombine(t50, 777777278);
		int t78 = foamj.Math.hashCombine(t71, 51489085);
		int t79 = foamj.Math.hashCombine(32236, t78);
		t29 = foamj.Math.hashCombine(740244383, t79);
		Clos.fromValue(lvl3.getField(10, "Fraction")).getEnv().ensure();
		Clos.fromValue(lvl3.getField(10, "Fraction")).getEnv().ensure();
		t31 = foamj.Math.hashCombine(foamj.Math.hashCombine(t54, foamj.Math.hashCombine(857429164, t79)), t60);
		Clos.fromValue(lvl3.getField(6, "DenseMatrix")).getEnv().ensure();
		int t74 = foamj.Math.hashCombine(t51, 171762407);
		Clos.fromValue(lvl3.getField(5, "Vector")).getEnv().ensure();
		int t72 = foamj.Math.hashCombine(t51, 297027561);
		int t82 = foamj.Math.hashCombine(t74, 51489085);
		int t83 = foamj.Math.hashCombine(32236, t82);
		t35 = foamj.Math.hashCombine(foamj.Math.hashCombine(t72, 83976792), t83);
		Clos.fromValue(lvl3.getField(5, "Vector")).getEnv().ensure();
		Clos.fromValue(lvl3.getField(5, "Vector")).getEnv().ensure();
		int t73 = foamj.Math.hashCombine(t54, 297027561);
		int t80 = foamj.Math.hashCombine(t73, 51489085);
		int t81 = foamj.Math.hashCombine(32236, t80);
		t36 = foamj.Math.hashCombine(foamj.Math.hashCombine(t54, t81),
				foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t72, 51489085)));
		Clos.fromValue(lvl3.getField(5, "Vector")).getEnv().ensure();
		int t75 = foamj.Math.hashCombine(t54, 83976792);
		t37 = foamj.Math.hashCombine(t73, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t75, 51489085)));
		Clos.fromValue(lvl3.getField(5, "Vector")).getEnv().ensure();
		Clos.fromValue(lvl3.getField(6, "DenseMatrix")).getEnv().ensure();
		Clos.fromValue(lvl3.getField(5, "Vector")).getEnv().ensure();
		t39 = foamj.Math.hashCombine(t73, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t74, t80)));
		Clos.fromValue(lvl3.getField(5, "Vector")).getEnv().ensure();
		Clos.fromValue(lvl3.getField(5, "Vector")).getEnv().ensure();
		int t76 = foamj.Math.hashCombine(t50, 297027561);
		Clos.fromValue(lvl3.getField(6, "DenseMatrix")).getEnv().ensure();
		int t84 = foamj.Math.hashCombine(857429164, t80);
		t41 = foamj.Math.hashCombine(t74, foamj.Math.hashCombine(t76, foamj.Math.hashCombine(32236, t84)));
		Clos.fromValue(lvl3.getField(5, "Vector")).getEnv().ensure();
		t42 = foamj.Math.hashCombine(33717313, t81);
		Clos.fromValue(lvl3.getField(6, "DenseMatrix")).getEnv().ensure();
		t43 = foamj.Math.hashCombine(t74, 996501162);
		Clos.fromValue(lvl3.getField(6, "DenseMatrix")).getEnv().ensure();
		Clos.fromValue(lvl3.getField(5, "Vector")).getEnv().ensure();
		Clos.fromValue(lvl3.getField(6, "DenseMatrix")).getEnv().ensure();
		Clos.fromValue(lvl3.getField(6, "DenseMatrix")).getEnv().ensure();
		t44 = foamj.Math.hashCombine(t74, t83);
		Clos.fromValue(lvl3.getField(6, "DenseMatrix")).getEnv().ensure();
		Clos.fromValue(lvl3.getField(6, "DenseMatrix")).getEnv().ensure();
		Clos.fromValue(lvl3.getField(6, "DenseMatrix")).getEnv().ensure();
		Clos.fromValue(lvl3.getField(6, "DenseMatrix")).getEnv().ensure();
		t45 = foamj.Math.hashCombine(t74, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t74, t82)));
		Clos.fromValue(lvl3.getField(5, "Vector")).getEnv().ensure();
		t46 = foamj.Math.hashCombine(t75, t81);
		Clos.fromValue(lvl3.getField(5, "Vector")).getEnv().ensure();
		t47 = foamj.Math.hashCombine(t76,
				foamj.Math.hashCombine(32236, foamj.Math.hashCombine(foamj.Math.hashCombine(t50, 83976792), 51489085)));
		Clos.fromValue(lvl3.getField(5, "Vector")).getEnv().ensure();
		Clos.fromValue(lvl3.getField(5, "Vector")).getEnv().ensure();
		Clos.fromValue(lvl3.getField(6, "DenseMatrix")).getEnv().ensure();
		t49 = foamj.Math.hashCombine(t74,
				foamj.Math.hashCombine(t76, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, t84))));
		// Export tables with nine entries: 0 expand, 1 truncate, 2 monicNewtonSeries, 3
		// tryExpandFraction, 4 and 5 expandFraction, 6 dot, 7 and 8 polynomials. Entries whose
		// export is not defined here stay null.
		Record t3 = new Record(FORMAT_7);
		t3.setField(0, "size", Value.U.fromSInt(9));
		t3.setField(1, "nsize", Value.U.fromSInt(9));
		t3.setField(2, "values", (Value) Word.U.fromArray(t0));
		Record t4 = new Record(FORMAT_7);
		t4.setField(0, "size", Value.U.fromSInt(9));
		t4.setField(1, "nsize", Value.U.fromSInt(9));
		t4.setField(2, "values", (Value) Word.U.fromArray(t1));
		Record t5 = new Record(FORMAT_7);
		t5.setField(0, "size", Value.U.fromSInt(9));
		t5.setField(1, "nsize", Value.U.fromSInt(9));
		t5.setField(2, "values", (Value) Word.U.fromArray(t2));
		ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("domainAddExports!")), domain, t3, t4, t5);
		// The defaults category, made from C19 (body), C18 (hash) and C20 (name), is added
		// together with the dispatch t6.
		ccall_WxWWW(Clos.fromValue(Globals.getGlobal("domainAddDefaults!")), domain,
				ccall_WxCCC(Clos.fromValue(Globals.getGlobal("categoryMake")),
				new Clos(env0, C19_UnivariateTaylorSeriesType2Poly), new Clos(env0, C18_defhash0),
				new Clos(env0, C20_addNameFn)), t6);
		// Field 34 is RX, the polynomial domain: the source of zero?, degree, Horner,
		// coefficients, add!, shift, differentiate, revert and the other polynomial imports.
		lvl0.setField(34, "dom", (Value) Word.U.fromValue(lvl2.getField(2, "RX")));
		lvl0.setField(13, "zero?",
				ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
				ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(lvl0.getField(34, "dom")), 206475020, t7)));
		lvl0.setField(16, "degree",
				ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
				ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(lvl0.getField(34, "dom")), 567171042, t67)));
		// Field 35 is R; its 0 is kept lazily in field 9 and forced where used.
		lvl0.setField(35, "dom", (Value) Word.U.fromValue(lvl2.getField(0, "R")));
		lvl0.setField(9, "0",
				(Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
				Word.U.fromValue(lvl0.getField(35, "dom")), 200089, t51));
		// Stream(R) supplies stream, wrapped by c58 so that its three-argument form is fetched on
		// the first call.
		lvl0.setField(36, "dom",
				(Value) ccall_WxW(Clos.fromValue(lvl3.getField(2, "Stream")), Word.U.fromValue(lvl2.getField(0, "R"))));
		lvl0.setField(33, "stream",
				c58_lazyFnGetter(env3,
				ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(lvl0.getField(36, "dom")), 584500226, t8)));
		// Field 37 is RXX, the series domain: series, its 0 in field 28, coefficient, reciprocal
		// and *.
		lvl0.setField(37, "dom", (Value) Word.U.fromValue(lvl2.getField(1, "RXX")));
		lvl0.setField(32, "series",
				ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
				ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(lvl0.getField(37, "dom")), 303596033, t9)));
		lvl0.setField(28, "0",
				(Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
				Word.U.fromValue(lvl0.getField(37, "dom")), 200089, t54));
		// Export entry 0: expand, whose closure was stored in field 8.
		t0[0] = Word.U.fromSInt(1078518);
		t1[0] = Word.U.fromSInt(t10);
		t2[0] = Word.U.fromClos(Clos.fromValue(lvl0.getField(8, "expand")));
		lvl0.setField(10, "zero?",
				ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
				ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(lvl0.getField(35, "dom")), 206475020, t11)));
		// Horner on RX returns two results; c26 keeps the first as the new polynomial and yields
		// the second.
		lvl0.setField(26, "Horner",
				ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetNOp2")),
				ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(lvl0.getField(34, "dom")), 173382884, t12)));
		lvl0.setField(18, "coefficients",
				c60_lazyFnGetter(env3,
				ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(lvl0.getField(34, "dom")), 95493598, t13)));
		lvl0.setField(11, "0",
				(Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
				Word.U.fromValue(lvl0.getField(34, "dom")), 200089, t50));
		lvl0.setField(27, "coefficient",
				ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
				ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(lvl0.getField(37, "dom")), 968626690, t14)));
		lvl0.setField(15, "add!",
				ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0")),
				ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(lvl0.getField(34, "dom")), 362430958, t15)));
		// Export entry 1: truncate, which is c31.
		t0[1] = Word.U.fromSInt(317742766);
		t1[1] = Word.U.fromSInt(t16);
		t2[1] = Word.U.fromClos(Clos.fromValue(lvl0.getField(3, "truncate")));
		lvl0.setField(17, "trailingDegree",
				ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
				ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(lvl0.getField(34, "dom")), 773368676, t67)));
		lvl0.setField(20, "shift",
				ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
				ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(lvl0.getField(34, "dom")), 375083307, t18)));
		lvl0.setField(25, "differentiate",
				ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
				ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(lvl0.getField(34, "dom")), 598907311, t19)));
		lvl0.setField(23, "revert!",
				ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
				ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(lvl0.getField(34, "dom")), 362027416, t19)));
		lvl0.setField(21, "shift!",
				ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
				ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(lvl0.getField(34, "dom")), 218990517, t18)));
		lvl0.setField(22, "revert",
				ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
				ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(lvl0.getField(34, "dom")), 110297614, t19)));
		// Partial(RXX) supplies failed, the value returned when a reciprocal does not exist.
		lvl0.setField(39, "dom",
				(Value) ccall_WxW(Clos.fromValue(lvl3.getField(0, "Partial")),
				Word.U.fromValue(lvl2.getField(1, "RXX"))));
		lvl0.setField(19, "monom",
				(Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
				Word.U.fromValue(lvl0.getField(34, "dom")), 410161459, t50));
		lvl0.setField(14, "coerce",
				ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
				ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(lvl0.getField(34, "dom")), 770345191, t21)));
		lvl0.setField(12, "-",
				ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
				ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(lvl0.getField(34, "dom")), 200086, t22)));
		lvl0.setField(24, "orderquo",
				c60_lazyFnGetter(env3,
				ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(lvl0.getField(34, "dom")), 383147705, t23)));
		lvl0.setField(30, "reciprocal",
				ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
				ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(lvl0.getField(37, "dom")), 914590782, t24)));
		lvl0.setField(29, "*",
				ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
				ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(lvl0.getField(37, "dom")), 200083, t25)));
		lvl0.setField(38, "failed",
				(Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
				Word.U.fromValue(lvl0.getField(39, "dom")), 533341147, t68));
		// The state machine tests R for four exports; each passing test defines the matching
		// exports here, and case 5 always binds the matrix and vector imports.
		Word t17 = Word.U.fromValue(lvl2.getField(0, "R"));
		// conditional exports, depending on what R provides
		int target = -1;
		while (true) {
			switch (target) {
				// R with 294112837: monicNewtonSeries and tryExpandFraction are defined locally in
				// case 0, which then returns to case 1.
				case -1:
					if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t17, 51482908, 294112837)) {
						target = 0;
						continue;
					}
				case 1:
					// Fraction(RX) supplies the zero? that c36 and c38 apply to a fraction
					// argument.
					lvl0.setField(41, "dom",
							(Value) ccall_WxW(Clos.fromValue(lvl3.getField(10, "Fraction")),
							Word.U.fromValue(lvl2.getField(2, "RX"))));
					lvl0.setField(40, "zero?",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
							ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
							Word.U.fromValue(lvl0.getField(41, "dom")), 206475020, t29)));
					t28 = Word.U.fromValue(lvl2.getField(0, "R"));
					// R with 685991921: expandFraction becomes C35 in export entry 4 through case
					// 2.
					if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t28, 51482908, 685991921)) {
						target = 2;
						continue;
					}
				case 3:
					t32 = Word.U.fromValue(lvl2.getField(0, "R"));
					// R with 829171529: expandFraction becomes C37 in entry 5 through case 4. If
					// the previous test also passed, field 5 of the frame ends up holding C37
					// while entries 4 and 5 are both filled.
					if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t32, 51482908, 829171529)) {
						target = 4;
						continue;
					}
				case 5:
					// Matrix and vector imports used by dot and polynomials: DenseMatrix(R),
					// Vector(RXX), Vector(RX) and LinearAlgebra(R, DenseMatrix(R)).
					lvl0.setField(48, "dom",
							(Value) ccall_WxW(Clos.fromValue(lvl3.getField(6, "DenseMatrix")),
							Word.U.fromValue(lvl2.getField(0, "R"))));
					lvl0.setField(46, "columns",
							c60_lazyFnGetter(env3,
							ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
							Word.U.fromValue(lvl0.getField(48, "dom")), 861759968, t35)));
					lvl0.setField(31, "dot",
							c60_lazyFnGetter(env3,
							ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
							Word.U.fromValue(lvl0.getField(37, "dom")), 316832130, t36)));
					lvl0.setField(49, "dom",
							(Value) ccall_WxW(Clos.fromValue(lvl3.getField(5, "Vector")),
							Word.U.fromValue(lvl2.getField(1, "RXX"))));
					lvl0.setField(44, "bracket",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetClosRetWord0")),
							ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
							Word.U.fromValue(lvl0.getField(49, "dom")), 44638651, t37)));
					lvl0.setField(42, "#",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
							ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
							Word.U.fromValue(lvl0.getField(49, "dom")), 200076, t42)));
					lvl0.setField(47, "zero",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
							ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
							Word.U.fromValue(lvl0.getField(48, "dom")), 581887332, t43)));
					lvl0.setField(52, "dom",
							(Value) ccall_WxWW(Clos.fromValue(lvl3.getField(7, "LinearAlgebra")),
							Word.U.fromValue(lvl2.getField(0, "R")),
							ccall_WxW(Clos.fromValue(lvl3.getField(6, "DenseMatrix")),
							Word.U.fromValue(lvl2.getField(0, "R")))));
					lvl0.setField(51, "kernel",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
							ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
							Word.U.fromValue(lvl0.getField(52, "dom")), 317022711, t44)));
					lvl0.setField(45, "*",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
							ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
							Word.U.fromValue(lvl0.getField(48, "dom")), 200083, t45)));
					lvl0.setField(43, "generator",
							c60_lazyFnGetter(env3,
							ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
							Word.U.fromValue(lvl0.getField(49, "dom")), 113320568, t46)));
					lvl0.setField(53, "dom",
							(Value) ccall_WxW(Clos.fromValue(lvl3.getField(5, "Vector")),
							Word.U.fromValue(lvl2.getField(2, "RX"))));
					lvl0.setField(50, "bracket",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetClosRetWord0")),
							ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
							Word.U.fromValue(lvl0.getField(53, "dom")), 44638651, t47)));
					t34 = Word.U.fromValue(lvl2.getField(0, "R"));
					// R with 222734156: dot and both forms of polynomials are defined here in case
					// 6, which skips the three lookups below; otherwise they are fetched from the
					// dispatch t6.
					if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t34, 51482908, 222734156)) {
						target = 6;
						continue;
					}
					lvl0.setField(0, "polynomials",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetNOp2")),
							ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t6, 416909114, t41)));
					lvl0.setField(1, "polynomials",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetNOp2")),
							ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t6, 416909114, t49)));
					lvl0.setField(2, "dot",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
							ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t6, 316832130, t39)));
				// Cases 7 to 9 fetch expandFraction, tryExpandFraction and monicNewtonSeries from
				// t6 unless the flag set when they were defined locally is true.
				case 7:
					if (t55) {
						target = 8;
						continue;
					}
					lvl0.setField(5, "expandFraction",
							c60_lazyFnGetter(env3,
							ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t6, 804919668, t31)));
				case 8:
					if (t56) {
						target = 9;
						continue;
					}
					lvl0.setField(6, "tryExpandFraction",
							c60_lazyFnGetter(env3,
							ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t6, 162702318, t27)));
				case 9:
					if (t57) {
						target = 10;
						continue;
					}
					lvl0.setField(7, "monicNewtonSeries",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
							ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t6, 695954677, t66)));
					break;
				case 0:
					t57 = true;
					lvl0.setField(7, "monicNewtonSeries", t20);
					t0[2] = Word.U.fromSInt(695954677);
					t1[2] = Word.U.fromSInt(t66);
					t2[2] = Word.U.fromClos(Clos.fromValue(lvl0.getField(7, "monicNewtonSeries")));
					t56 = true;
					lvl0.setField(6, "tryExpandFraction", t26);
					t0[3] = Word.U.fromSInt(162702318);
					t1[3] = Word.U.fromSInt(t27);
					t2[3] = Word.U.fromClos(Clos.fromValue(lvl0.getField(6, "tryExpandFraction")));
					target = 1;
					continue;
				case 2:
					t55 = true;
					lvl0.setField(5, "expandFraction", t30);
					t0[4] = Word.U.fromSInt(804919668);
					t1[4] = Word.U.fromSInt(t31);
					t2[4] = Word.U.fromClos(Clos.fromValue(lvl0.getField(5, "expandFraction")));
					target = 3;
					continue;
				case 4:
					t55 = true;
					lvl0.setField(5, "expandFraction", t33);
					t0[5] = Word.U.fromSInt(804919668);
					t1[5] = Word.U.fromSInt(t31);
					t2[5] = Word.U.fromClos(Clos.fromValue(lvl0.getField(5, "expandFraction")));
					target = 5;
					continue;
				// Entries 6 to 8: dot and the two forms of polynomials, each with its own type
				// hash.
				case 6:
					lvl0.setField(2, "dot", t38);
					t0[6] = Word.U.fromSInt(316832130);
					t1[6] = Word.U.fromSInt(t39);
					t2[6] = Word.U.fromClos(Clos.fromValue(lvl0.getField(2, "dot")));
					lvl0.setField(0, "polynomials", t40);
					t0[7] = Word.U.fromSInt(416909114);
					t1[7] = Word.U.fromSInt(t41);
					t2[7] = Word.U.fromClos(Clos.fromValue(lvl0.getField(0, "polynomials")));
					lvl0.setField(1, "polynomials", t48);
					t0[8] = Word.U.fromSInt(416909114);
					t1[8] = Word.U.fromSInt(t49);
					t2[8] = Word.U.fromClos(Clos.fromValue(lvl0.getField(1, "polynomials")));
					target = 7;
					continue;
				case 10:
					break;
				default:
					continue;
			}
			// Returns the same domain Word it was given, now filled.
			return domain;
		}
	}

    private Fn C27_generDone_QMARK_ = new Fn("C27_generDone_QMARK_") {
        @Override
        public Value ocall(Env env, Value... args) {
            boolean res = sit_sercat.this.c27_generDone_QMARK_(env);
            return Value.U.fromBool(res);
        }
    };

    private Fn C28_generValue = new Fn("C28_generValue") {
        @Override
        public Value ocall(Env env, Value... args) {
            Word res = sit_sercat.this.c28_generValue(env);
            return (Value) res;
        }
    };

    private Fn C29_generBound = new Fn("C29_generBound") {
        @Override
        public Value ocall(Env env, Value... args) {
            int res = sit_sercat.this.c29_generBound(env);
            return Value.U.fromSInt(res);
        }
    };

    private Fn C30_coeffs = new Fn("C30_coeffs") {
        @Override
        public Value ocall(Env env, Value... args) {
            Clos res = sit_sercat.this.c30_coeffs(env, Word.U.fromValue(args[0]));
            return res;
        }
    };

    /**
     * Hash of the defaults category: the same formula as c15, over the parameter frame two levels
     * up.
     */
    private int c18_defhash0(Env env) {
        Env parentEnv = env.parent();
        Env domainEnv = parentEnv.parent();
        EnvRecord domainLevel = domainEnv.level();
        return foamj.Math.hashCombine(
                ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")),
                        Word.U.fromValue(domainLevel.getField(2, "RX"))),
                foamj.Math.hashCombine(
                        ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")),
                                Word.U.fromValue(domainLevel.getField(1, "RXX"))),
                        foamj.Math.hashCombine(
                                ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")),
                                        Word.U.fromValue(domainLevel.getField(0, "R"))), 838549805)));
    }

    private Fn C19_UnivariateTaylorSeriesType2Poly = new Fn("C19_UnivariateTaylorSeriesType2Poly") {
        @Override
        public Value ocall(Env env, Value... args) {
            sit_sercat.this.c19_UnivariateTaylorSeriesType2Poly(env, Word.U.fromValue(args[0]),
                    Word.U.fromValue(args[1]));
            return null;
        }
    };

    /**
     * Body of the defaults category: registers three empty export tables and then queries R for
     * four exports in turn. Each query's two outcomes both lead to the next query, so the body
     * returns after the fourth.
     */
    private void c19_UnivariateTaylorSeriesType2Poly(Env env, final Word self,
                                                     Word dom) {
        Word[] slots = null;
        int index1 = 0;
        int index2 = 0;
        int index3 = 0;
        int index4 = 0;
        Word domain2 = null;
        Word domain3 = null;
        Word domain4 = null;
        Env parentEnv = env.parent();
        Env domainEnv = parentEnv.parent();
        Env outerEnv = domainEnv.parent();
        EnvRecord domainLevel = domainEnv.level();
        EnvRecord outerLevel = outerEnv.level();
        Word[] empty1 = new Word[0];
        Word[] empty2 = new Word[0];
        Word[] empty3 = new Word[0];
        Clos.fromValue(outerLevel.getField(10, "Fraction")).getEnv().ensure();
        Clos.fromValue(outerLevel.getField(5, "Vector")).getEnv().ensure();
        Clos.fromValue(outerLevel.getField(5, "Vector")).getEnv().ensure();
        Clos.fromValue(outerLevel.getField(6, "DenseMatrix")).getEnv().ensure();
        Clos.fromValue(outerLevel.getField(5, "Vector")).getEnv().ensure();
        Clos.fromValue(outerLevel.getField(5, "Vector")).getEnv().ensure();
        Clos.fromValue(outerLevel.getField(6, "DenseMatrix")).getEnv().ensure();
        Clos.fromValue(outerLevel.getField(0, "Partial")).getEnv().ensure();
        Record rec = new Record(FORMAT_7);
        rec.setField(0, "size", Value.U.fromSInt(0));
        rec.setField(1, "nsize", Value.U.fromSInt(0));
        rec.setField(2, "values", (Value) Word.U.fromArray(empty1));

        Record rec0 = new Record(FORMAT_7);
        rec0.setField(0, "size", Value.U.fromSInt(0));
        rec0.setField(1, "nsize", Value.U.fromSInt(0));
        rec0.setField(2, "values", (Value) Word.U.fromArray(empty2));

        Record rec1 = new Record(FORMAT_7);
        rec1.setField(0, "size", Value.U.fromSInt(0));
        rec1.setField(1, "nsize", Value.U.fromSInt(0));
        rec1.setField(2, "values", (Value) Word.U.fromArray(empty3));

        ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("categoryAddExports!")),
                self, rec, rec0, rec1);
        Word domain1 = Word.U.fromValue(domainLevel.getField(0, "R"));
        // State machine: each block tests an export of R, then runs an index loop starting at zero
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), domain1, 51482908, 294112837)) {
                        target = 0;
                        continue;
                    }
                    index1 = 0;
                    break;
                case 0:
                    index1 = 0;
                    target = 1;
                    continue;
                case 1:
                    break;
                case 2:
                    domain2 = Word.U.fromValue(domainLevel.getField(0, "R"));
                    if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), domain2, 51482908, 222734156)) {
                        target = 3;
                        continue;
                    }
                    index2 = 0;
                case 4:
                    if (index2 == 0) {
                        target = 5;
                        continue;
                    }
                    slots[index2] = null;
                    index2++;
                    target = 4;
                    continue;
                case 3:
                    index2 = 0;
                    target = 4;
                    continue;
                case 5:
                    domain3 = Word.U.fromValue(domainLevel.getField(0, "R"));
                    if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), domain3, 51482908, 829171529)) {
                        target = 6;
                        continue;
                    }
                    index3 = 0;
                case 7:
                    if (index3 == 0) {
                        target = 8;
                        continue;
                    }
                    slots[index3] = null;
                    index3++;
                    target = 7;
                    continue;
                case 6:
                    index3 = 0;
                    target = 7;
                    continue;
                case 8:
                    domain4 = Word.U.fromValue(domainLevel.getField(0, "R"));
                    if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), domain4, 51482908, 685991921)) {
                        target = 9;
                        continue;
                    }
                    index4 = 0;
                case 10:
                    if (index4 == 0) {
                        target = 11;
                        continue;
                    }
                    slots[index4] = null;
                    index4++;
                    target = 10;
                    continue;
                case 9:
                    index4 = 0;
                    target = 10;
                    continue;
                case 11:
                    return;
                default:
                    continue;
            }
            if (index1 == 0) {
                target = 2;
                continue;
            }
            slots[index1] = null;
            index1++;
            target = 1;
        }
    }

    /**
     * Same four-part name as c16, with the parameters read two levels up because this closure sits
     * on the c17 frame.
     */
    private Word c20_addNameFn(Env env) {
        Env parentEnv = env.parent();
        Env domainEnv = parentEnv.parent();
        EnvRecord domainLevel = domainEnv.level();
        Word[] nameParts = new Word[4];
        char[] nameChars = "UnivariateTaylorSeriesType2Poly\000".toCharArray();

        nameParts[0] = ccall_WxA(Clos.fromValue(Globals.getGlobal("namePartFrString")),
                nameChars);
        nameParts[1] = ccall_WxW(Clos.fromValue(Globals.getGlobal("domainName")),
                Word.U.fromValue(domainLevel.getField(0, "R")));
        nameParts[2] = ccall_WxW(Clos.fromValue(Globals.getGlobal("domainName")),
                Word.U.fromValue(domainLevel.getField(1, "RXX")));
        nameParts[3] = ccall_WxW(Clos.fromValue(Globals.getGlobal("domainName")),
                Word.U.fromValue(domainLevel.getField(2, "RX")));
        Record rec = new Record(FORMAT_5);
        rec.setField(0, "size", Value.U.fromSInt(4));
        rec.setField(1, "values", Value.U.fromArray(nameParts));

        return ccall_WxBR(Clos.fromValue(Globals.getGlobal("namePartConcat")),
                false, rec);
    }

    /**
     * expand export: for a point a, returns a C22 closure whose frame holds f, the coefficient
     * generator for a. When R's zero? holds for a, f is C30, which uses the polynomial's
     * coefficients directly; otherwise it is C24, which runs Horner steps at a.
     */
    private Clos c21_expand(Env env, Word value) {
        Env coeffsEnv = null;
        Clos coeffsFn = null;
        Env closureEnv = new Env(new EnvRecord(FORMAT_13), env);
        EnvRecord closureLevel = closureEnv.level();
        EnvRecord level = env.level();
        // The coeffs frame is built on the coeffs closure's environment, so C24 and C30 find the
        // domain frame as its parent.
        coeffsEnv = new Env(new EnvRecord(FORMAT_16), Clos.fromValue(level.getField(4, "coeffs")).getEnv());
        coeffsEnv.level().setField(0, "a", (Value) value);
        // Choose the coefficients closure depending on whether a is zero
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (ccall_WxW(Clos.fromValue(level.getField(10, "zero?")),
                            Word.U.fromValue(coeffsEnv.level().getField(0, "a"))).toBool()) {
                        target = 0;
                        continue;
                    }
                    coeffsFn = new Clos(coeffsEnv, C24_coeffs);
                    break;
                case 0:
                    coeffsFn = new Clos(coeffsEnv, C30_coeffs);
                    target = 1;
                    continue;
                case 1:
                    break;
                default:
                    continue;
            }
            // f is stored in the expand frame, and c22 reads it as field 0 of its own level.
            closureLevel.setField(0, "f", coeffsFn);
            return new Clos(closureEnv, C22_expand);
        }
    }

    private Fn C22_expand = new Fn("C22_expand") {
        @Override
        public Value ocall(Env env, Value... args) {
            Word res = sit_sercat.this.c22_expand(env, Word.U.fromValue(args[0]));
            return (Value) res;
        }
    };

    /**
     * Expands poly at the point chosen in c21: a zero poly gives RXX's 0; otherwise a stream of
     * degree + 1 values from f(poly), with R's 0 as third argument, becomes a series. Example: a
     * degree-2 polynomial gives a stream of length 3.
     */
    private Word c22_expand(Env env, Word poly) {
        BigInteger degree = null;
        Word result = null;
        Word coeffStream = null;
        Env parentEnv = env.parent();
        EnvRecord level = env.level();
        EnvRecord parentLevel = parentEnv.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (ccall_WxW(Clos.fromValue(parentLevel.getField(13, "zero?")), poly).toBool()) {
                        target = 0;
                        continue;
                    }
                    // degree comes from RX as an integer; intValue() + 1 gives the stream length
                    // passed below.
                    degree = ccall_WxW(Clos.fromValue(parentLevel.getField(16, "degree")), poly).toBInt();
                    coeffStream = ccall_WxWWW(Clos.fromValue(parentLevel.getField(33, "stream")),
                            ccall_WxW(Clos.fromValue(level.getField(0, "f")), poly),
                            Word.U.fromSInt(degree.intValue() + 1),
                            ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                    Word.U.fromValue(parentLevel.getField(9, "0"))));
                    result = ccall_WxW(Clos.fromValue(parentLevel.getField(32, "series")), coeffStream);
                    break;
                case 0:
                    result = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                            Word.U.fromValue(parentLevel.getField(28, "0")));
                    target = 1;
                    continue;
                case 1:
                    break;
                default:
                    continue;
            }
            return result;
        }
    }

    /**
     * coeffs export: makes the same choice between C24 and C30 as c21, but returns the coefficient
     * closure itself instead of an expand closure.
     */
    private Clos c23_coeffs(Env env, Word value) {
        Clos coeffsFn = null;
        Env coeffsEnv = new Env(new EnvRecord(FORMAT_16), env);
        EnvRecord coeffsLevel = coeffsEnv.level();
        EnvRecord level = env.level();
        coeffsLevel.setField(0, "a", (Value) value);
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (ccall_WxW(Clos.fromValue(level.getField(10, "zero?")),
                            Word.U.fromValue(coeffsLevel.getField(0, "a"))).toBool()) {
                        target = 0;
                        continue;
                    }
                    coeffsFn = new Clos(coeffsEnv, C24_coeffs);
                    break;
                case 0:
                    coeffsFn = new Clos(coeffsEnv, C30_coeffs);
                    target = 1;
                    continue;
                case 1:
                    break;
                default:
                    continue;
            }
            return coeffsFn;
        }
    }

    private Fn C24_coeffs = new Fn("C24_coeffs") {
        @Override
        public Value ocall(Env env, Value... args) {
            Clos res = sit_sercat.this.c24_coeffs(env, Word.U.fromValue(args[0]));
            return res;
        }
    };

    /**
     * Makes the Horner generator for poly: a frame with p in field 0 and state 0 in field 3, whose
     * generator closures come from C25.
     */
    private Clos c24_coeffs(Env env, Word poly) {
        Env generEnv = new Env(new EnvRecord(FORMAT_15), env);
        EnvRecord generLevel = generEnv.level();
        generLevel.setField(0, "p", (Value) poly);
        generLevel.setField(3, "", Value.U.fromSInt(0));
        return new Clos(generEnv, C25_generBaseFn);
    }

    private Fn C25_generBaseFn = new Fn("C25_generBaseFn") {
        @Override
        public Value ocall(Env env, Value... args) {
            MultiRecord res = sit_sercat.this.c25_generBaseFn(env);
            return res;
        }
    };

    /**
     * The four generator closures share one scope whose parent is the frame with p and the state.
     */
    private MultiRecord c25_generBaseFn(Env env) {
        Env stepEnv = new Env(null, env);
        MultiRecord generator = new MultiRecord(FORMAT_8);
        generator.setField(0, "done?", new Clos(stepEnv, C27_generDone_QMARK_));
        generator.setField(1, "step!", new Clos(stepEnv, C26_generStepper));
        generator.setField(2, "value", new Clos(stepEnv, C28_generValue));
        generator.setField(3, "bound", new Clos(stepEnv, C29_generBound));
        return generator;
    }

    private Fn C26_generStepper = new Fn("C26_generStepper") {
        @Override
        public Value ocall(Env env, Value... args) {
            sit_sercat.this.c26_generStepper(env);
            return null;
        }
    };

	private Fn C34_tryExpandFraction = new Fn("C34_tryExpandFraction") {
		@Override
		public Value ocall(Env env, Value... vals) {
			MultiRecord ret = sit_sercat.this.c34_tryExpandFraction(env, Word.U.fromValue(vals[0]),
					Word.U.fromValue(vals[1]));
			return ret;
		}
	};

	/**
	 * Advances the generator state: iterates the index segment and stores the
	 * next Horner step result, or marks the generator as done.
	 */
	private void c26_generStepper(Env env1) {
		// Frame fields: 0 p, 1 c, 2 done, 3 state, 4 value, 5 i, 6 the segment frame. A degree-2 p
		// gives three values, one per index 0, 1, 2, and the next step sets done.
		BigInteger t3 = null;
		Record t4 = null;
		Record t6 = null;
		Record t7 = null;
		Record t8 = null;
		Record t9 = null;
		Record t10 = null;
		Word t0 = null;
		Word t1 = null;
		Word t2 = null;
		Word t5 = null;
		// env2 is the generator frame, env3 the coeffs frame holding the point a, env4 the domain
		// frame with degree and Horner, and env7 the module frame with the MachineInteger segment
		// generator.
		Env env2 = env1.parent();
		Env env3 = env2.parent();
		Env env4 = env3.parent();
		Env env5 = env4.parent();
		Env env6 = env5.parent();
		Env env7 = env6.parent();
		EnvRecord lvl2 = env2.level();
		EnvRecord lvl3 = env3.level();
		EnvRecord lvl4 = env4.level();
		EnvRecord lvl7 = env7.level();
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				target = lvl2.getField(3, "").toSInt() == 0 ? 0 : 1;
				continue;
			case 0:
				lvl2.setField(2, "", Value.U.fromBool(false));
				Clos.fromValue(lvl7.getField(20, "generator")).getEnv().ensure();
				// The segment frame is built on the environment of the MachineInteger segment
				// generator from field 20 of the module frame.
				lvl2.setField(6, "9",
						new Env(new EnvRecord(FORMAT_49), Clos.fromValue(lvl7.getField(20, "generator")).getEnv()));
				t3 = ccall_WxW(Clos.fromValue(lvl4.getField(16, "degree")), Word.U.fromValue(lvl2.getField(0, "p")))
						.toBInt();
				t4 = new Record(FORMAT_33);
				t4.setField(0, "open", (Value) Word.U.fromBool(false));
				t4.setField(1, "low", (Value) Word.U.fromSInt(0));
				// The segment is 0..degree(p), with the degree cut to an int by intValue.
				t4.setField(2, "high", (Value) Word.U.fromSInt(t3.intValue()));
				t4.setField(3, "step", (Value) Word.U.fromSInt(1));
				lvl2.getField(6, "9").toEnv().level().setField(0, "s", (Value) Word.U.fromRec(t4));
				lvl2.getField(6, "9").toEnv().level().setField(6, "", Value.U.fromSInt(0));
				lvl2.getField(6, "9").toEnv().ensure();
				break;
			case 1:
				break;
			case 2:
				lvl2.setField(2, "", Value.U.fromBool(true));
				return;
			case 3:
				lvl2.getField(6, "9").toEnv().level().setField(5, "", Value.U.fromBool(false));
				t10 = (Record) Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(0, "s"));
				lvl2.getField(6, "9").toEnv().level()
						.setField(4, "op?", (Value) Word.U.fromValue(t10.getField(0, "open")));
				t7 = (Record) Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(0, "s"));
				lvl2.getField(6, "9").toEnv().level()
						.setField(3, "a", (Value) Word.U.fromValue(t7.getField(1, "low")));
				t8 = (Record) Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(0, "s"));
				lvl2.getField(6, "9").toEnv().level()
						.setField(2, "c", (Value) Word.U.fromValue(t8.getField(3, "step")));
				// The segment is closed with step 1, so case 5 and then case 13 are the path
				// taken; the other cases serve open segments and other steps.
				if (Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(2, "c")).toSInt() == 1) {
					target = 5;
					continue;
				}
				if (Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(4, "op?")).toBool()) {
					target = 11;
					continue;
				}
				t9 = (Record) Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(0, "s"));
				lvl2.getField(6, "9").toEnv().level()
						.setField(1, "b", (Value) Word.U.fromValue(t9.getField(2, "high")));
				if (Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(2, "c")).toSInt() < 0) {
					target = 9;
					continue;
				}
			case 7:
				if (Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(3, "a")).toSInt()
						<= Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(1, "b")).toSInt()) {
					target = 17;
					continue;
				}
			case 6:
				lvl2.getField(6, "9").toEnv().level().setField(5, "", Value.U.fromBool(true));
			// A true field 5 in the segment frame means every index has been used, so done is set
			// through case 2.
			case 20: {
				if (lvl2.getField(6, "9").toEnv().level().getField(5, "").toBool()) {
					target = 2;
					continue;
				}
				lvl2.setField(5, "i",
						(Value) Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(7, "")));
				MultiRecord hornerResult = ccall_WWxWW(Clos.fromValue(lvl4.getField(26, "Horner")),
						Word.U.fromValue(lvl2.getField(0, "p")), Word.U.fromValue(lvl3.getField(0, "a")));
				t1 = Word.U.fromValue(hornerResult.getField(0, ""));
				t2 = Word.U.fromValue(hornerResult.getField(1, ""));
				lvl2.setField(0, "p", (Value) t1);
				lvl2.setField(1, "c", (Value) t2);
				// State 1 makes later calls resume the segment walk instead of building a new
				// segment.
				lvl2.setField(3, "", Value.U.fromSInt(1));
				t0 = Word.U.fromValue(lvl2.getField(1, "c"));
				lvl2.setField(4, "", (Value) t0);
				return;
			}
			case 17:
				lvl2.getField(6, "9").toEnv().level().setField(6, "", Value.U.fromSInt(1));
				t5 = Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(3, "a"));
			case 4:
				lvl2.getField(6, "9").toEnv().level().setField(7, "", (Value) t5);
				target = 20;
				continue;
			case 5:
				if (Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(4, "op?")).toBool()) {
					target = 15;
					continue;
				}
				t6 = (Record) Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(0, "s"));
				lvl2.getField(6, "9").toEnv().level()
						.setField(1, "b", (Value) Word.U.fromValue(t6.getField(2, "high")));
			case 13:
				if (Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(3, "a")).toSInt()
						<= Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(1, "b")).toSInt()) {
					target = 19;
					continue;
				}
				target = 6;
				continue;
			case 8:
				lvl2.getField(6, "9").toEnv().level()
						.setField(3, "a",
								(Value) Word.U.fromSInt(Word.U.fromValue(lvl2.getField(6, "9").toEnv().level()
										.getField(3, "a")).toSInt()
										+ Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(2, "c")).toSInt()));
				target = 7;
				continue;
			case 9:
				if (Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(1, "b")).toSInt()
						<= Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(3, "a")).toSInt()) {
					target = 18;
					continue;
				}
				target = 6;
				continue;
			case 10:
				lvl2.getField(6, "9").toEnv().level()
						.setField(3, "a",
								(Value) Word.U.fromSInt(Word.U.fromValue(lvl2.getField(6, "9").toEnv().level()
										.getField(3, "a")).toSInt()
										+ Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(2, "c")).toSInt()));
				target = 9;
				continue;
			case 11:
				lvl2.getField(6, "9").toEnv().level().setField(6, "", Value.U.fromSInt(3));
				t5 = Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(3, "a"));
				target = 4;
				continue;
			case 12:
				lvl2.getField(6, "9").toEnv().level()
						.setField(3, "a",
								(Value) Word.U.fromSInt(Word.U.fromValue(lvl2.getField(6, "9").toEnv().level()
										.getField(3, "a")).toSInt()
										+ Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(2, "c")).toSInt()));
				target = 11;
				continue;
			case 14:
				lvl2.getField(6, "9").toEnv().level()
						.setField(3, "a",
								(Value) Word.U.fromSInt(Word.U.fromValue(lvl2.getField(6, "9").toEnv().level()
										.getField(3, "a")).toSInt() + 1));
				target = 13;
				continue;
			case 15:
				lvl2.getField(6, "9").toEnv().level().setField(6, "", Value.U.fromSInt(5));
				t5 = Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(3, "a"));
				target = 4;
				continue;
			case 16:
				lvl2.getField(6, "9").toEnv().level()
						.setField(3, "a",
								(Value) Word.U.fromSInt(Word.U.fromValue(lvl2.getField(6, "9").toEnv().level()
										.getField(3, "a")).toSInt() + 1));
				target = 15;
				continue;
			case 18:
				lvl2.getField(6, "9").toEnv().level().setField(6, "", Value.U.fromSInt(2));
				t5 = Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(3, "a"));
				target = 4;
				continue;
			case 19:
				lvl2.getField(6, "9").toEnv().level().setField(6, "", Value.U.fromSInt(4));
				t5 = Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(3, "a"));
				target = 4;
				continue;
			default:
				continue;
			}
			// resume the index loop at the point saved in the loop state
			switch (lvl2.getField(6, "9").toEnv().level().getField(6, "").toSInt()) {
			case 0:
				target = 3;
				continue;
			case 1:
				target = 8;
				continue;
			case 2:
				target = 10;
				continue;
			case 3:
				target = 12;
				continue;
			case 4:
				target = 14;
				continue;
			case 5:
				target = 16;
				continue;
			default:
				continue;
			}
		}
	}

	/**
	 * done? of the Horner generator: field 2 of the generator frame.
	 */
	private boolean c27_generDone_QMARK_(Env env1) {
		Env env2 = env1.parent();
		EnvRecord lvl2 = env2.level();
		return lvl2.getField(2, "").toBool();
	}

	/**
	 * value of the Horner generator: field 4, the second Horner result from the last step.
	 */
	private Word c28_generValue(Env env1) {
		Env env2 = env1.parent();
		EnvRecord lvl2 = env2.level();
		return Word.U.fromValue(lvl2.getField(4, ""));
	}

	/**
	 * The Horner generator reports a bound of −1 on every call.
	 */
	private int c29_generBound(Env env1) {
		return -1;
	}

	/**
	 * Used when the point is zero: returns RX's coefficients generator for p, taken from the
	 * domain frame, so no Horner steps are done.
	 */
	private Clos c30_coeffs(Env env1, Word p0_p) {
		Env env2 = env1.parent();
		EnvRecord lvl2 = env2.level();
		return (Clos) ccall_WxW(Clos.fromValue(lvl2.getField(18, "coefficients")), p0_p);
	}

	/**
	 * Sums the coefficients of s of degree m-1 down to 0 into a polynomial.
	 */
	private Word c31_truncate(Env env1, Word p0_s, Word p1_m) {
		// Starts from RX's 0 and adds each coefficient with add!(p, coefficient(s, a), a).
		// Example: m = 3 adds the terms at 2, 1 and 0, and a = −1 ends it; m = 0 starts at −1 and
		// returns 0 at once.
		Env env2 = env1.parent();
		Env env3 = env2.parent();
		Env env4 = env3.parent();
		EnvRecord lvl1 = env1.level();
		EnvRecord lvl4 = env4.level();
		Word t0_p = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
				Word.U.fromValue(lvl1.getField(11, "0")));
		Clos.fromValue(lvl4.getField(14, "generator")).getEnv().ensure();
		// The walk starts at m − 1 with the step fixed at −1, so the step-1 test fails and case 2
		// runs the loop.
		BigInteger t2_low = foamj.Math.prev(p1_m.toBInt());
		BigInteger t3_step = BigInteger.valueOf(-1L);
		BigInteger t1_a = t2_low;
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				if (foamj.Math.eq(t3_step, BigInteger.ONE)) {
					target = 3;
					continue;
				}
				if (foamj.Math.isNeg(t3_step)) {
					target = 2;
					continue;
				}
				break;
			case 0:
				return t0_p;
			case 1:
				break;
			case 2:
				if (foamj.Math.isNeg(t1_a)) {
					target = 0;
					continue;
				}
				t0_p = ccall_WxWWW(Clos.fromValue(lvl1.getField(15, "add!")), t0_p,
						ccall_WxWW(Clos.fromValue(lvl1.getField(27, "coefficient")), p0_s, Word.U.fromBInt(t1_a)),
						Word.U.fromBInt(t1_a));
				t1_a = foamj.Math.plus(t1_a, t3_step);
				target = 2;
				continue;
			case 3:
				if (foamj.Math.isPos(t1_a)) {
					target = 0;
					continue;
				}
				t0_p = ccall_WxWWW(Clos.fromValue(lvl1.getField(15, "add!")), t0_p,
						ccall_WxWW(Clos.fromValue(lvl1.getField(27, "coefficient")), p0_s, Word.U.fromBInt(t1_a)),
						Word.U.fromBInt(t1_a));
				t1_a = foamj.Math.next(t1_a);
				target = 3;
				continue;
			default:
				continue;
			}
			if (foamj.Math.isPos(t1_a)) {
				target = 0;
				continue;
			}
			t0_p = ccall_WxWWW(Clos.fromValue(lvl1.getField(15, "add!")), t0_p,
					ccall_WxWW(Clos.fromValue(lvl1.getField(27, "coefficient")), p0_s, Word.U.fromBInt(t1_a)),
					Word.U.fromBInt(t1_a));
			t1_a = foamj.Math.plus(t1_a, t3_step);
			target = 1;
		}
	}

	/**
	 * Shifts p by minus its trailing degree and takes its derivative p'. A zero p' gives RXX's 0;
	 * otherwise d = degree(p) − degree(p') − 1, and the result is phi(shift!(revert!(p'), d))
	 * times the reciprocal of phi applied to the remainder that nu leaves of revert(p). Example:
	 * degree 3 and degree 2 give d = 3 − 2 − 1 = 0.
	 */
	private Word c32_monicNewtonSeries(Env env1, Word p0_p) {
		BigInteger t5 = null;
		BigInteger t6 = null;
		BigInteger t7 = null;
		Record t13 = null;
		Record t20 = null;
		Word t0_d = null;
		Word t2 = null;
		Word t12 = null;
		Word t14 = null;
		Word t15 = null;
		Word t16 = null;
		Word t17 = null;
		Word t18 = null;
		Word t19 = null;
		Word t21_val = null;
		Word t22_val = null;
		Word t23_val = null;
		Env t8 = null;
		Env t9 = null;
		Env t10 = null;
		Clos t3 = null;
		Clos t11 = null;
		EnvRecord lvl1 = env1.level();
		// t4 is the trailing degree of p; p is then shifted by −t4.
		BigInteger t4 = ccall_WxW(Clos.fromValue(lvl1.getField(17, "trailingDegree")), p0_p).toBInt();
		p0_p = ccall_WxWW(Clos.fromValue(lvl1.getField(20, "shift")), p0_p, Word.U.fromBInt(t4.negate()));
		Word t1_pp = ccall_WxW(Clos.fromValue(lvl1.getField(25, "differentiate")), p0_p);
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				if (ccall_WxW(Clos.fromValue(lvl1.getField(13, "zero?")), t1_pp).toBool()) {
					target = 0;
					continue;
				}
				t6 = ccall_WxW(Clos.fromValue(lvl1.getField(16, "degree")), p0_p).toBInt();
				t7 = ccall_WxW(Clos.fromValue(lvl1.getField(16, "degree")), t1_pp).toBInt();
				t5 = foamj.Math.minus(t6, t7);
				t0_d = Word.U.fromBInt(foamj.Math.prev(t5));
				t8 = new Env(new EnvRecord(FORMAT_18),
						Clos.fromValue(lvl1.getField(6, "tryExpandFraction")).getEnv());
				// R's 0 is the expansion point: the block from here to case 3 builds the same nu
				// and phi as c33 does for a = 0, so coeffs is C30 whenever R's zero? holds for it.
				t12 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
						Word.U.fromValue(lvl1.getField(9, "0")));
				t9 = new Env(new EnvRecord(FORMAT_13), env1);
				t10 = new Env(new EnvRecord(FORMAT_16), Clos.fromValue(lvl1.getField(4, "coeffs")).getEnv());
				t10.level().setField(0, "a", (Value) t12);
				if (ccall_WxW(Clos.fromValue(lvl1.getField(10, "zero?")),
						Word.U.fromValue(t10.level().getField(0, "a"))).toBool()) {
					target = 2;
					continue;
				}
				t11 = new Clos(t10, C24_coeffs);
			case 3: {
				t9.level().setField(0, "f", t11);
				t8.level().setField(1, "phi", new Clos(t9, C22_expand));
				// nu = orderquo(monom − coerce(a)), with a = 0 here; it returns two results, an
				// order and a remainder.
				t8.level()
						.setField(0, "nu",
								(Clos) ccall_WxW(Clos.fromValue(lvl1.getField(24, "orderquo")),
										ccall_WxWW(Clos.fromValue(lvl1.getField(12, "-")),
												ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
														Word.U.fromValue(lvl1.getField(19, "monom"))),
												ccall_WxW(Clos.fromValue(lvl1.getField(14, "coerce")), t12))));
				t3 = new Clos(t8, C34_tryExpandFraction);
				t3.getEnv().ensure();
				// t18 = shift!(revert!(p'), d) and t19 = revert(p).
				t18 = ccall_WxWW(Clos.fromValue(lvl1.getField(21, "shift!")),
						ccall_WxW(Clos.fromValue(lvl1.getField(23, "revert!")), t1_pp), t0_d);
				t19 = ccall_WxW(Clos.fromValue(lvl1.getField(22, "revert")), p0_p);
				// If t18 is zero the result is RXX's 0 (case 4); otherwise nu splits t19 and the
				// reciprocal of phi of the remainder is taken, with a null reciprocal leading to
				// case 6.
				if (ccall_WxW(Clos.fromValue(t3.getEnv().nthParent(1).level().getField(13, "zero?")), t18)
						.toBool()) {
					target = 4;
					continue;
				}
				MultiRecord nuResult = ccall_WWxW(Clos.fromValue(t3.getEnv().level().getField(0, "nu")), t19);
				t14 = Word.U.fromValue(nuResult.getField(0, ""));
				t15 = Word.U.fromValue(nuResult.getField(1, ""));
				t13 = (Record) ccall_WxW(Clos.fromValue(t3.getEnv().nthParent(1).level()
						.getField(30, "reciprocal")),
						ccall_WxW(Clos.fromValue(t3.getEnv().level().getField(1, "phi")), t15));
				if (t13 == null) {
					target = 6;
					continue;
				}
				t16 = ccall_WxWW(Clos.fromValue(t3.getEnv().nthParent(1).level().getField(29, "*")),
						ccall_WxW(Clos.fromValue(t3.getEnv().level().getField(1, "phi")), t18),
						Word.U.fromValue(t13.getField(0, "val")));
				t22_val = t16;
			}
			case 7:
				t21_val = t22_val;
			case 5:
				t2 = t21_val;
				break;
			case 0:
				t2 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
						Word.U.fromValue(lvl1.getField(28, "0")));
				target = 1;
				continue;
			case 1:
				break;
			case 2:
				t11 = new Clos(t10, C30_coeffs);
				target = 3;
				continue;
			case 4:
				t17 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
						Word.U.fromValue(t3.getEnv().nthParent(1).level().getField(28, "0")));
				t21_val = t17;
				target = 5;
				continue;
			// No reciprocal: the val field of Partial's failed value is returned as the result.
			case 6:
				t20 = (Record) ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
						Word.U.fromValue(t3.getEnv().nthParent(1).level().getField(38, "failed")));
				t23_val = Word.U.fromValue(t20.getField(0, "val"));
				t22_val = t23_val;
				target = 7;
				continue;
			default:
				continue;
			}
			return t2;
		}
	}

    /**
     * C33_tryExpandFraction(Word)
     */
    private Clos c33_tryExpandFraction(Env prnt, Word a) {
	// tryExpandFraction export: for a point a, builds phi (expand at a, with C24 or C30 chosen as
	// in c21) and nu = orderquo(monom − coerce(a)), keeps both in a new frame and returns C34 over
	// it.
	Env env = null;
	Env coeffs = null;
	Clos r = null;
	Env env1 = prnt;
	Env ENV = new Env(new EnvRecord(FORMAT_18), env1);
	EnvRecord rec1 = ENV.level();
	EnvRecord rec0 = env1.level();
	{
	    int next = -1;
	    for (;;) {
		switch (next) {
		case -1:
		    env = new Env(new EnvRecord(FORMAT_13), env1);
		    coeffs = new Env(new EnvRecord(FORMAT_16),
		        Clos.fromValue(rec0.getField(4, "coeffs")).getEnv());
		    coeffs.level().setField(0, "a", (Value) a);
		    if (ccall_WxW(Clos.fromValue(rec0.getField(10, "zero?")),
		        Word.U.fromValue(coeffs.level().getField(0, "a"))).toBool()) {
			next = 0; continue;
		    } else {
			r = new Clos(coeffs, C24_coeffs);
		    }
		    break;
		case 0:
		    r = new Clos(coeffs, C30_coeffs);
		case 1:
		    env.level().setField(0, "f", r);
		    rec1.setField(1, "phi", new Clos(env, C22_expand));
		    rec1.setField(0, "nu", (Clos) ccall_WxW(Clos.fromValue(rec0.getField(24, "orderquo")),
		      ccall_WxWW(Clos.fromValue(rec0.getField(12, "-")),
			ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
			Word.U.fromValue(rec0.getField(19, "monom"))),
			ccall_WxW(Clos.fromValue(rec0.getField(14, "coerce")), a))));
		    // The returned C34 closure reads nu and phi from this frame and the domain imports
		    // from its parent.
		    return new Clos(ENV, C34_tryExpandFraction);
		    //NOTREACHED
		}
		// Reached only after case -1 chose C24; it sends control to the shared setup in case 1.
		next = 1;
	    }
	}
    }

    /**
     * C34_tryExpandFraction(Word; Word)
     */
    private MultiRecord c34_tryExpandFraction(Env prnt, Word p, Word q) {
	// Expands p/q at the point: nu splits q into an order and a remainder E, and the result is the
	// pair (−order, [phi(p) × reciprocal(phi(E))]). A zero p gives (0, [0]); a remainder without
	// reciprocal gives (−order, failed). Example: order 2 gives −2 as the first value.
	MultiRecord rec;
	Record u = null;
	Record den = null;
	Word num_val = null;
	Word den_val = null;
	Word order = null;
	Word E = null;
	Word prod = null;
	Word zero = null;
	MultiRecord retVal;
	Env env1 = prnt.parent();
	EnvRecord rec2 = prnt.level();
	EnvRecord rec0 = env1.level();
	{
	    int next = -1;
	    for (;;) {
		switch (next) {
		case -1:
		    if (ccall_WxW(Clos.fromValue(rec0.getField(13, "zero?")), p).toBool()) {
			next = 0; continue;
		    } else {
			rec = ccall_WWxW(Clos.fromValue(rec2.getField(0, "nu")), q);
			order = Word.U.fromValue(rec.getField(0, ""));
			E = Word.U.fromValue(rec.getField(1, ""));
			u = (Record) ccall_WxW(Clos.fromValue(rec0.getField(30, "reciprocal")),
			    ccall_WxW(Clos.fromValue(rec2.getField(1, "phi")), E));
			if (u == null) {
			    next = 2; continue;
			} else {
			    num_val = Word.U.fromBInt(order.toBInt().negate());
			    prod = ccall_WxWW(Clos.fromValue(rec0.getField(29, "*")),
		              ccall_WxW(Clos.fromValue(rec2.getField(1, "phi")), p),
			      Word.U.fromValue(u.getField(0, "val")));
			    {
				den = new Record(FORMAT_41);
				den.setField(0, "val", (Value) prod);
				den_val = Word.U.fromRec(den);
			    }
			}
		    }
		    break;
		case 0:
		    zero = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
		      Word.U.fromValue(rec0.getField(28, "0")));
		    {
			den = new Record(FORMAT_41);
			den.setField(0, "val", (Value) zero);
			num_val = Word.U.fromBInt(BigInteger.ZERO);
			den_val = Word.U.fromRec(den);
		    }
		    break;
		case 2:
		    num_val = Word.U.fromBInt(order.toBInt().negate());
		    den_val = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
		      Word.U.fromValue(rec0.getField(38, "failed")));
		    break;
		}
		break;
	    }
	}
	// Two-value result: the first is an integer and the second a one-field val record holding the
	// series, or the failed value.
	retVal = new MultiRecord(FORMAT_14);
	retVal.setField(0, "", (Value) num_val);
	retVal.setField(1, "", (Value) den_val);
	return retVal;
    }

    /**
     * C35_expandFraction(Word)
     */
    private Clos c35_expandFraction(Env prnt, Word a) {
	// Same setup as c33 with a FORMAT_20 frame, returning C36.
	Env env = null;
	Env coeffs = null;
	Clos r = null;
	Env env1 = prnt;
	Env ENV = new Env(new EnvRecord(FORMAT_20), env1);
	EnvRecord rec1 = ENV.level();
	EnvRecord rec0 = env1.level();
	{
	    int next = -1;
	    for (;;) {
		switch (next) {
		case -1:
		    env = new Env(new EnvRecord(FORMAT_13), env1);
		    coeffs = new Env(new EnvRecord(FORMAT_16),
		        Clos.fromValue(rec0.getField(4, "coeffs")).getEnv());
		    coeffs.level().setField(0, "a", (Value) a);
		    if (ccall_WxW(Clos.fromValue(rec0.getField(10, "zero?")),
		        Word.U.fromValue(coeffs.level().getField(0, "a"))).toBool()) {
			next = 0; continue;
		    } else {
			r = new Clos(coeffs, C24_coeffs);
		    }
		    break;
		case 0:
		    r = new Clos(coeffs, C30_coeffs);
		case 1:
		    env.level().setField(0, "f", r);
		    rec1.setField(1, "phi", new Clos(env, C22_expand));
		    rec1.setField(0, "nu", (Clos) ccall_WxW(Clos.fromValue(rec0.getField(24, "orderquo")),
		      ccall_WxWW(Clos.fromValue(rec0.getField(12, "-")),
			ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
			Word.U.fromValue(rec0.getField(19, "monom"))),
			ccall_WxW(Clos.fromValue(rec0.getField(14, "coerce")), a))));
		    return new Clos(ENV, C36_expandFraction);
		    //NOTREACHED
		}
		next = 1;
	    }
	}
    }

    /**
     * C36_expandFraction()
     */
    private Fn C36_expandFraction = new Fn("C36_expandFraction") {
        public Value ocall(Env env, Value...vals) {
	    MultiRecord ret = sit_sercat.this.c36_expandFraction(env, Word.U.fromValue(vals[0]));
	    return ret;
        }
    };

    /**
     * C36_expandFraction(Word)
     */
    private MultiRecord c36_expandFraction(Env prnt, Word f) {
	// Expands a fraction f with fields Numer and Denom: when Fraction(RX)'s zero? holds it returns
	// (0, RXX's 0); otherwise nu splits Denom into order and rest, and the result is (−order,
	// phi(Numer) × val of the reciprocal of phi(rest)).
	MultiRecord rec;
	Record E = null;
	Word s = null;
	Word order = null;
	Word rest = null;
	Word E_fst = null;
	Word rec0_T4 = null;
	MultiRecord retVal;
	Env env1 = prnt.parent();
	EnvRecord rec2 = prnt.level();
	EnvRecord rec0 = env1.level();
	{
	    int next = -1;
	    for (;;) {
		switch (next) {
		case -1:
		    if (ccall_WxW(Clos.fromValue(rec0.getField(40, "zero?")), f).toBool()) {
			next = 0; continue;
		    } else {
			rec = ccall_WWxW(Clos.fromValue(rec2.getField(0, "nu")),
		          Word.U.fromValue(((Record) f).getField(1, "Denom")));
			order = Word.U.fromValue(rec.getField(0, ""));
			rest = Word.U.fromValue(rec.getField(1, ""));
			E = (Record) ccall_WxW(Clos.fromValue(rec0.getField(30, "reciprocal")),
			   ccall_WxW(Clos.fromValue(rec2.getField(1, "phi")), rest));
			s = Word.U.fromValue(E.getField(0, "val"));
			{
			    E_fst = Word.U.fromBInt(order.toBInt().negate());
			    rec0_T4 = ccall_WxWW(Clos.fromValue(rec0.getField(29, "*")),
			      ccall_WxW(Clos.fromValue(rec2.getField(1, "phi")),
			        Word.U.fromValue(((Record) f).getField(0, "Numer"))),
			      s);
			}
		    }
		    break;
		case 0:
		    rec0_T4 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
		      Word.U.fromValue(rec0.getField(28, "0")));
		    E_fst = Word.U.fromBInt(BigInteger.ZERO);
		    break;
		}
		break;
	    }
	}
	retVal = new MultiRecord(FORMAT_14);
	retVal.setField(0, "", (Value) E_fst);
	retVal.setField(1, "", (Value) rec0_T4);
	return retVal;
    }

    /**
     * C37_expandFraction(Word)
     */
    private Clos c37_expandFraction(Env prnt, Word a) {
	// Same setup as c35 with a FORMAT_22 frame, returning C38; c17 installs it when R passes the
	// 829171529 test.
	Env env = null;
	Env coeffs = null;
	Clos r = null;
	Env env1 = prnt;
	Env ENV = new Env(new EnvRecord(FORMAT_22), env1);
	EnvRecord rec1 = ENV.level();
	EnvRecord rec0 = env1.level();
	{
	    int next = -1;
	    for (;;) {
		switch (next) {
		case -1:
		    env = new Env(new EnvRecord(FORMAT_13), env1);
		    coeffs = new Env(new EnvRecord(FORMAT_16),
		        Clos.fromValue(rec0.getField(4, "coeffs")).getEnv());
		    coeffs.level().setField(0, "a", (Value) a);
		    if (ccall_WxW(Clos.fromValue(rec0.getField(10, "zero?")),
		        Word.U.fromValue(coeffs.level().getField(0, "a"))).toBool()) {
			next = 0; continue;
		    } else {
			r = new Clos(coeffs, C24_coeffs);
		    }
		    break;
		case 0:
		    r = new Clos(coeffs, C30_coeffs);
		case 1:
		    env.level().setField(0, "f", r);
		    rec1.setField(1, "phi", new Clos(env, C22_expand));
		    rec1.setField(0, "nu", (Clos) ccall_WxW(Clos.fromValue(rec0.getField(24, "orderquo")),
		       ccall_WxWW(Clos.fromValue(rec0.getField(12, "-")),
		         ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
		           Word.U.fromValue(rec0.getField(19, "monom"))),
			 ccall_WxW(Clos.fromValue(rec0.getField(14, "coerce")), a))));
		    return new Clos(ENV, C38_expandFraction);
		    //NOTREACHED
		}
		next = 1;
	    }
	}
    }

    /**
     * C38_expandFraction()
     */
    private Fn C38_expandFraction = new Fn("C38_expandFraction") {
        public Value ocall(Env env, Value...vals) {
	    MultiRecord ret = sit_sercat.this.c38_expandFraction(env, Word.U.fromValue(vals[0]));
	    return ret;
        }
    };

    /**
     * C38_expandFraction(Word)
     */
    private MultiRecord c38_expandFraction(Env prnt, Word f) {
	// Same computation as c36, on the frame built by c37.
	MultiRecord rec;
	Record E = null;
	Word s = null;
	Word order = null;
	Word rest = null;
	Word E_fst = null;
	Word rec0_T4 = null;
	MultiRecord retVal;
	Env env1 = prnt.parent();
	EnvRecord rec2 = prnt.level();
	EnvRecord rec0 = env1.level();
	{
	    int next = -1;
	    for (;;) {
		switch (next) {
		case -1:
		    if (ccall_WxW(Clos.fromValue(rec0.getField(40, "zero?")), f).toBool()) {
			next = 0; continue;
		    } else {
			rec = ccall_WWxW(Clos.fromValue(rec2.getField(0, "nu")),
		          Word.U.fromValue(((Record) f).getField(1, "Denom")));
			order = Word.U.fromValue(rec.getField(0, ""));
			rest = Word.U.fromValue(rec.getField(1, ""));
			E = (Record) ccall_WxW(Clos.fromValue(rec0.getField(30, "reciprocal")),
			  ccall_WxW(Clos.fromValue(rec2.getField(1, "phi")), rest));
			s = Word.U.fromValue(E.getField(0, "val"));
			{
			    E_fst = Word.U.fromBInt(order.toBInt().negate());
			    rec0_T4 = ccall_WxWW(Clos.fromValue(rec0.getField(29, "*")),
			      ccall_WxW(Clos.fromValue(rec2.getField(1, "phi")),
			        Word.U.fromValue(((Record) f).getField(0, "Numer"))),
			      s);
			}
		    }
		    break;
		case 0:
		    rec0_T4 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
		      Word.U.fromValue(rec0.getField(28, "0")));
		    E_fst = Word.U.fromBInt(BigInteger.ZERO);
		    break;
		}
		break;
	    }
	}
	retVal = new MultiRecord(FORMAT_14);
	retVal.setField(0, "", (Value) E_fst);
	retVal.setField(1, "", (Value) rec0_T4);
	return retVal;
    }

    /**
     * C39_dot(Word; Word)
     */
    private Word c39_dot(Env prnt, Word v, Word m) {
	// dot export: builds a generator frame with v and m in fields 0 and 1, no inner generator yet
	// (field 2 false) and state 0 (field 8), and returns Vector(RXX)'s bracket applied to its C40
	// generator. It yields one value per column w of m, namely dot(w) applied to v.
	Env env1 = prnt;
	Env ENV = new Env(new EnvRecord(FORMAT_23), env1);
	EnvRecord rec1 = ENV.level();
	EnvRecord rec0 = env1.level();
	rec1.setField(0, "v", (Value) v);
	rec1.setField(1, "m", (Value) m);
	rec1.setField(2, "", Value.U.fromBool(false));
	rec1.setField(8, "", Value.U.fromSInt(0));
	return ccall_WxW(Clos.fromValue(rec0.getField(44, "bracket")),
	  Word.U.fromClos(new Clos(ENV, C40_generBaseFn)));
    }

    /**
     * C40_generBaseFn()
     */
    private Fn C40_generBaseFn = new Fn("C40_generBaseFn") {
        public Value ocall(Env env, Value...vals) {
	    MultiRecord ret = sit_sercat.this.c40_generBaseFn(env);
	    return ret;
        }
    };

    /**
     * C40_generBaseFn()
     */
    private MultiRecord c40_generBaseFn(Env prnt) {
	MultiRecord retVal;
	Env env1 = prnt;
	// The four closures share one scope whose parent is the frame with v, m and the state.
	Env ENV = new Env(null, env1);
	retVal = new MultiRecord(FORMAT_8);
	retVal.setField(0, "done?", new Clos(ENV, C42_generDone_QMARK_));
	retVal.setField(1, "step!", new Clos(ENV, C41_generStepper));
	retVal.setField(2, "value", new Clos(ENV, C43_generValue));
	retVal.setField(3, "bound", new Clos(ENV, C44_generBound));
	return retVal;
    }

    /**
     * C41_generStepper()
     */
    private Fn C41_generStepper = new Fn("C41_generStepper") {
        public Value ocall(Env env, Value...vals) {
	    sit_sercat.this.c41_generStepper(env);
	    return null;
        }
    };

    /**
     * C41_generStepper()
     */
    private void c41_generStepper(Env prnt) {
	// The first call (state 0) takes the columns generator of m and stores its done?, step!, value
	// and bound closures in fields 3 to 6, setting field 2 to show they exist. Each call then
	// steps it and either marks done in field 7, or stores dot(w)(v) for the next column w in
	// field 9 with state 1.
	MultiRecord rec;
	Word r = null;
	Clos done = null;
	Clos step = null;
	Clos value = null;
	Clos bound = null;
	Clos dot = null;
	Env env1 = prnt.parent();
	Env env0 = env1.parent();
	EnvRecord rec2 = env1.level();
	EnvRecord rec0 = env0.level();
	{
	    int next = -1;
	    do {
		switch (next) {
		case -1:
		    if (rec2.getField(8, "").toSInt() == 0) {
			next = 0; continue;
		    } else {
			next = 1; continue;
		    }
		case 0:
		    // first step: set up the column generator of m
		    rec2.setField(7, "", Value.U.fromBool(false));
		    rec = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(rec0.getField(46, "columns")),
		       Word.U.fromValue(rec2.getField(1, "m"))));
		    done = Clos.fromValue(rec.getField(0, "done?"));
		    step = Clos.fromValue(rec.getField(1, "step!"));
		    value = Clos.fromValue(rec.getField(2, "value"));
		    bound = Clos.fromValue(rec.getField(3, "bound"));
		    {
			rec2.setField(2, "", Value.U.fromBool(true));
			rec2.setField(3, "", done);
			rec2.setField(4, "", step);
			rec2.setField(5, "", value);
			rec2.setField(6, "", bound);
		    }
		case 1:
		    ccall_Xx(Clos.fromValue(rec2.getField(4, "")));
		    if (ccall_Wx(Clos.fromValue(rec2.getField(3, ""))).toBool()) {
			next = 3; continue;
		    } else {
			next = 4; continue;
		    }
		case 3:
		    rec2.setField(7, "", Value.U.fromBool(true));
		    return;
		case 4:
		    {
			rec2.setField(10, "w", (Value) ccall_Wx(Clos.fromValue(rec2.getField(5, ""))));
			{
			    rec2.setField(8, "", Value.U.fromSInt(1));
			    dot = (Clos) ccall_WxW(Clos.fromValue(rec0.getField(31, "dot")),
			       Word.U.fromValue(rec2.getField(10, "w")));
			    r = ccall_WxW(dot, Word.U.fromValue(rec2.getField(0, "v")));
			    rec2.setField(9, "", (Value) r);
			}
			return;
		    }
		}
		break;
	    } while (true);
	}
    }

    /**
     * C42_generDone_QMARK_()
     */
    private Fn C42_generDone_QMARK_ = new Fn("C42_generDone_QMARK_") {
        public Value ocall(Env env, Value...vals) {
	    boolean ret = sit_sercat.this.c42_generDone_QMARK_(env);
	    return Value.U.fromBool(ret);
        }
    };

    /**
     * C42_generDone_QMARK_()
     */
    private boolean c42_generDone_QMARK_(Env prnt) {
	return prnt.parent().level().getField(7, "").toBool();
    }

    /**
     * C43_generValue()
     */
    private Fn C43_generValue = new Fn("C43_generValue") {
        public Value ocall(Env env, Value...vals) {
	    Word ret = sit_sercat.this.c43_generValue(env);
	    return (Value) ret;
        }
    };

    /**
     * C43_generValue()
     */
    private Word c43_generValue(Env prnt) {
	return Word.U.fromValue(prnt.parent().level().getField(9, ""));
    }

    /**
     * C44_generBound()
     */
    private Fn C44_generBound = new Fn("C44_generBound") {
        public Value ocall(Env env, Value...vals) {
	    int ret = sit_sercat.this.c44_generBound(env);
	    return Value.U.fromSInt(ret);
        }
    };

    /**
     * C44_generBound()
     */
    private int c44_generBound(Env prnt) {
	// Passes on the inner bound when the inner generator exists and its bound is not negative, and
	// −1 otherwise. Example: inner bound 4 gives 4; inner bound −2, or no inner generator yet,
	// gives −1.
	int r = 0;
	int r_int = 0;
	{
	    int next = -1;
	    do {
		switch (next) {
		case -1:
		    if (prnt.parent().level().getField(2, "").toBool()) {
			next = 3; continue;
		    } else {
			next = 0; continue;
		    }
		case 0:
		    r_int = -1;
		    return r_int;
		case 1:
		    return r_int;
		    //NOTREACHED
		case 3:
		    r = ccall_Ix(Clos.fromValue(prnt.parent().level().getField(6, "")));
		    if (r < 0) {
			next = 0; continue;
		    } else {
			r_int = r;
			next = 1; continue;
		    }
		}
	    } while (true);
	}
    }

	private Fn C49_generDone_QMARK_ = new Fn("C49_generDone_QMARK_") {
		public Value ocall(Env env, Value ... vals) {
			boolean ret = c49_generDone_QMARK_(env);
			return Value.U.fromBool(ret);
		}
	};

	private Fn C50_generValue = new Fn("C50_generValue") {
		public Value ocall(Env env, Value ... vals) {
			Word ret = c50_generValue(env);
			return (Value) ret;
		}
	};

	private Fn C51_generBound = new Fn("C51_generBound") {
		public Value ocall(Env env, Value ... vals) {
			int ret = c51_generBound(env);
			return Value.U.fromSInt(ret);
		}
	};

	private Fn C52_generBaseFn = new Fn("C52_generBaseFn") {
		public Value ocall(Env env, Value ... vals) {
			MultiRecord ret = c52_generBaseFn(env);
			return ret;
		}
	};

	/**
	 * Two-argument polynomials: calls the three-argument form in field 1 with limit −1 and returns
	 * its two results unchanged.
	 */
	private MultiRecord c45_polynomials(Env outer, Word s, Word deg) {
		Word w1 = null;
		Word w2 = null;
		EnvRecord outerLevel = outer.level();
		// a negative limit means "no limit"
		MultiRecord mr = ccall_WWxWWW(Clos.fromValue(outerLevel.getField(1, "polynomials")),
				s, deg, Word.U.fromBInt(BigInteger.valueOf((long)(-1))));
		w1 = Word.U.fromValue(mr.getField(0, ""));
		w2 = Word.U.fromValue(mr.getField(1, ""));
		MultiRecord z = new MultiRecord(FORMAT_14);
		z.setField(0, "", (Value)w1);
		z.setField(1, "", (Value)w2);
		return z;
	}

	/**
	 * For the c series in s, fills a matrix whose row k holds coefficient degbound + k of each
	 * series, takes its kernel and replaces s by the dot generator over it. With a limit, rows =
	 * limit − degbound and that single kernel is used; without one, rows = c and further square
	 * blocks after the last degree used b are processed while a block has a nonzero entry and the
	 * kernel is not empty. Returns a generator of the series truncated to degree degbound, and the
	 * kernel.
	 */
	private MultiRecord c46_polynomials(Env env1, Word p0_s, Word p1_degbound, Word p2_limit) {
		Record t0_newk = null;
		Record t4_kern = null;
		BigInteger t3_b = null;
		BigInteger t16 = null;
		BigInteger t27 = null;
		BigInteger t28 = null;
		BigInteger t30 = null;
		Word t1_mij = null;
		Word t6_m = null;
		Word t9 = null;
		Word t10 = null;
		Word t11 = null;
		Word t12 = null;
		Word t17 = null;
		Word t21 = null;
		Word t26 = null;
		Word t32 = null;
		int t5_dim = 0;
		int t8 = 0;
		int t13 = 0;
		int t14 = 0;
		int t18 = 0;
		int t19 = 0;
		int t24 = 0;
		int t29 = 0;
		int t33 = 0;
		int t34 = 0;
		int t35 = 0;
		int t36_a = 0;
		int t37 = 0;
		int t38_a = 0;
		int t39 = 0;
		int t40_a = 0;
		int t41_a = 0;
		int t42 = 0;
		int t44 = 0;
		int t45 = 0;
		Object t15 = null;
		Object t20 = null;
		Env t25 = null;
		Env t31 = null;
		boolean t2_non0_QMARK_ = false;
		boolean t22 = false;
		boolean t23 = false;
		Env env2 = env1.parent();
		Env env3 = env2.parent();
		Env env4 = env3.parent();
		Env env0 = new Env(new EnvRecord(FORMAT_24), env1);
		EnvRecord lvl0 = env0.level(); // current local env.
		EnvRecord lvl1 = env1.level(); // polynomials parameter level
		EnvRecord lvl4 = env4.level(); // top record
		lvl0.setField(0, "s", (Value)p0_s);
		lvl0.setField(1, "degbound", (Value)p1_degbound);
		// c = #s, the number of series in the vector.
		int t7_c = ccall_WxW(Clos.fromValue(lvl1.getField(42, "#")), Word.U.fromValue(lvl0.getField(0, "s"))).toSInt();
		// A negative limit means no limit; it decides both the row count and, later, whether the
		// repeat loop runs.
		boolean t43 = foamj.Math.isNeg(p2_limit.toBInt());
		// FOAM control flow: "target" selects the block to run next
		int target = -1;
		l1: while (true) {
			l2: {
				l3: {
					l4: {
						l5: {
							l6: {
								l7: {
									l8: {
										l9: {
											l10: {
												switch (target) {
													case -1:
														if (t43) { target = 0; continue; }
														// With a limit the matrix gets limit − degbound
														// rows: degbound 5 and limit 8 give 3 rows holding
														// degrees 6, 7 and 8.
														t30 = Word.U.fromValue(lvl0.getField(1, "degbound")).toBInt();
														t27 = foamj.Math.minus(p2_limit.toBInt(), t30);
														t8 = t27.intValue();
														break l5;
													// Without a limit the row count is c.
													case 0:
														t8 = t7_c;
														target = 1;
														continue;
													case 1: break l5;
													case 2: break l1;
													case 3: break l7;
													case 4: break l6;
													case 5: break l8;
													case 6:
														// Kernel of the square block: an empty kernel
														// (nbcolumns ≤ 0) makes the total a 0 × 0 matrix
														// through case 49; otherwise the running kernel is
														// multiplied by the new one.
														t0_newk = (Record)ccall_WxW(Clos.fromValue(lvl1.getField(51, "kernel")), t6_m);
														t24 = Word.U.fromValue(t0_newk.getField(1, "nbcolumns")).toSInt();
														t5_dim = t24;
														t22 = t24 <= 0;
														if (t22) { target = 49; continue; }
														t11 = ccall_WxWW(Clos.fromValue(lvl1.getField(45, "*")),
																Word.U.fromRec(t4_kern), Word.U.fromRec(t0_newk));
														break l9;
													case 7:
														t3_b = foamj.Math.plus(t3_b, BigInteger.valueOf(t5_dim));
														target = 3;
														continue;
													case 8: break l9;
													case 9:
														t36_a = 1;
														break;
													case 20:
														t37 = 4;
														t33 = t36_a;
													// Stores coefficient(s[j − 1], b + k) at data index
													// (j − 1) + (k − 1) × nbcolumns, the entry for row k
													// and column j: with dim 2, k = 2 and j = 1 give
													// index 2. The first nonzero entry sets non0.
													case 10:
														t12 = Word.U.fromValue(lvl0.getField(0, "s"));
														t45 = t33 - 1;
														t1_mij = ccall_WxWW(Clos.fromValue(lvl1.getField(27, "coefficient")),
																((Word[])Word.U.toArray(Word.U.fromValue(((Record)t12).getField(1, "arr"))))[t45],
																Word.U.fromBInt(foamj.Math.plus(t3_b, BigInteger.valueOf(t34))));
														t14 = Word.U.fromValue(((Record)t6_m).getField(1, "nbcolumns")).toSInt();
														t15 = Word.U.toArray(Word.U.fromValue(((Record)t6_m).getField(2, "data")));
														t13 = t45 + (t34 - 1) * t14;
														((Word[])t15)[t13] = t1_mij;
														if (t2_non0_QMARK_) { target = 5; continue; }
														if (ccall_WxW(Clos.fromValue(lvl1.getField(10, "zero?")), t1_mij).toBool()) { target = 5; continue; }
														t2_non0_QMARK_ = true;
														break l8;
													case 11: break l10;
													case 12:
														if (++t36_a <= t5_dim) { target = 18; continue; }
														target = 11;
														continue;
													case 13:
														if (t5_dim <= ++t36_a) { target = 19; continue; }
														target = 11;
														continue;
													case 14:
														t36_a++;
														t37 = 3;
														t33 = t36_a;
														target = 10;
														continue;
													case 15: break;
													case 16:
														t36_a++;
														target = 15;
														continue;
													case 17:
														t36_a++;
														t37 = 5;
														t33 = t36_a;
														target = 10;
														continue;
													case 18:
														t37 = 1;
														t33 = t36_a;
														target = 10;
														continue;
													case 19:
														t37 = 2;
														t33 = t36_a;
														target = 10;
														continue;
													// Next block: a dim × dim zero matrix, with rows k
													// from dim down to 1 (t38_a) and columns j from 1 to
													// dim (t36_a).
													case 48:
														t2_non0_QMARK_ = false;
														t6_m = ccall_WxWW(Clos.fromValue(lvl1.getField(47, "zero")),
																Word.U.fromSInt(t5_dim), Word.U.fromSInt(t5_dim));
														Clos.fromValue(lvl4.getField(20, "generator")).getEnv().ensure();
													case 21:
														t38_a = t5_dim;
													case 25:
														if (1 <= t38_a) { target = 31; continue; }
													// After a block: a nonzero entry leads to the kernel
													// step in case 6; an all-zero block adds dim to b
													// and ends the repeat.
													case 23:
														if (t2_non0_QMARK_) { target = 6; continue; }
														t3_b = foamj.Math.plus(t3_b, BigInteger.valueOf(t5_dim));
														target = 3;
														continue;
													case 31:
														t39 = 2;
														t34 = t38_a;
													case 22:
														Clos.fromValue(lvl4.getField(20, "generator")).getEnv().ensure();
														t36_a = 1;
														break;
													case 24:
														if (--t38_a <= 1) { target = 30; continue; }
														target = 23;
														continue;
													case 26:
														t38_a--;
														target = 25;
														continue;
													case 27:
														t38_a--;
														t39 = 3;
														t34 = t38_a;
														target = 22;
														continue;
													case 28:
														if (++t38_a <= 1) { target = 32; continue; }
														target = 23;
														continue;
													case 29:
														t38_a++;
														t39 = 5;
														t34 = t38_a;
														target = 22;
														continue;
													case 30:
														t39 = 1;
														t34 = t38_a;
														target = 22;
														continue;
													case 32:
														t39 = 4;
														t34 = t38_a;
														target = 22;
														continue;
													// First fill: rows k = t41_a from t8 down to 1 and
													// columns j = t40_a from 1 to c, with t42 recording
													// how the row index steps.
													case 45:
														t42 = 2;
														t35 = t41_a;
													case 36:
														Clos.fromValue(lvl4.getField(20, "generator")).getEnv().ensure();
														t40_a = 1;
													case 33:
														if (t40_a <= t7_c) { target = 34; continue; }
														switch (t42) {
															case 0: target = 35; continue;
															case 1: target = 38; continue;
															case 2: target = 40; continue;
															case 3: target = 41; continue;
															case 4: target = 42; continue;
															case 5: target = 43; continue;
															default: continue;
														}
													// Stores coefficient(s[j − 1], degbound + k) at data
													// index (j − 1) + (k − 1) × nbcolumns of the matrix
													// t6_m.
													case 34:
														t16 = Word.U.fromValue(lvl0.getField(1, "degbound")).toBInt();
														t17 = Word.U.fromValue(lvl0.getField(0, "s"));
														t44 = t40_a - 1;
														t21 = ccall_WxWW(Clos.fromValue(lvl1.getField(27, "coefficient")),
																((Word[])Word.U.toArray(Word.U.fromValue(((Record)t17).getField(1, "arr"))))[t44],
																Word.U.fromBInt(foamj.Math.plus(t16, BigInteger.valueOf(t35))));
														t19 = Word.U.fromValue(((Record)t6_m).getField(1, "nbcolumns")).toSInt();
														t20 = Word.U.toArray(Word.U.fromValue(((Record)t6_m).getField(2, "data")));
														t18 = t44 + (t35 - 1) * t19;
														((Word[])t20)[t18] = t21;
														t40_a++;
														target = 33;
														continue;
													case 35: break l4;
													case 37: break l2;
													case 38:
														if (--t41_a <= 1) { target = 44; continue; }
														target = 37;
														continue;
													case 39: break l3;
													case 40:
														t41_a--;
														target = 39;
														continue;
													case 41:
														t41_a--;
														t42 = 3;
														t35 = t41_a;
														target = 36;
														continue;
													case 42:
														if (++t41_a <= 1) { target = 46; continue; }
														target = 37;
														continue;
													case 43:
														t41_a++;
														t42 = 5;
														t35 = t41_a;
														target = 36;
														continue;
													case 44:
														t42 = 1;
														t35 = t41_a;
														target = 36;
														continue;
													case 46:
														t42 = 4;
														t35 = t41_a;
														target = 36;
														continue;
													// No limit: non0 is forced true, so the repeat loop
													// processes at least one block.
													case 47:
														t2_non0_QMARK_ = true;
														break l7;
													case 49:
														t11 = ccall_WxWW(Clos.fromValue(lvl1.getField(47, "zero")),
																Word.U.fromSInt(0), Word.U.fromSInt(0));
														target = 8;
														continue;
													default:
														continue;
												}
												if (t36_a <= t5_dim) { target = 20; continue; }
											}
											switch (t39) {
												case 0: target = 21; continue;
												case 1: target = 24; continue;
												case 2: target = 26; continue;
												case 3: target = 27; continue;
												case 4: target = 28; continue;
												case 5: target = 29; continue;
												default: continue;
											}
										}
										// After a kernel step: the running kernel is stored, s
										// becomes the dot generator over the new kernel newk, and
										// case 7 adds dim to b.
										t4_kern = (Record)t11;
										t25 = new Env(new EnvRecord(FORMAT_23), env1);
										t26 = Word.U.fromValue(lvl0.getField(0, "s"));
										t25.level().setField(0, "v", (Value)t26);
										t25.level().setField(1, "m", (Value)Word.U.fromRec(t0_newk));
										t25.level().setField(2, "", Value.U.fromBool(false));
										t25.level().setField(8, "", Value.U.fromSInt(0));
										lvl0.setField(0, "s",
												(Value)ccall_WxW(Clos.fromValue(lvl1.getField(44, "bracket")),
												Word.U.fromClos(new Clos(t25, C40_generBaseFn))));
										target = 7;
										continue;
									}
									switch (t37) {
										case 0: target = 9; continue;
										case 1: target = 12; continue;
										case 2: target = 13; continue;
										case 3: target = 14; continue;
										case 4: target = 16; continue;
										case 5: target = 17; continue;
										default: continue;
									}
								}
								// An empty kernel ends the repeat through case 4; otherwise a
								// nonzero block starts another round through case 48.
								t23 = t5_dim <= 0;
								if (t23) { target = 4; continue; }
								if (t2_non0_QMARK_) { target = 48; continue; }
							}
							// Result without limit: C47 keeps its state in fields 2 to 10 of this
							// frame, and the pair returned is its bracketed generator (field 11)
							// and the kernel (field 12).
							lvl0.setField(2, "", Value.U.fromBool(false));
							lvl0.setField(8, "", Value.U.fromSInt(0));
							lvl0.setField(11, "",
									(Value)ccall_WxW(Clos.fromValue(lvl1.getField(50, "bracket")),
									Word.U.fromClos(new Clos(env0, C47_generBaseFn))));
							lvl0.setField(12, "", (Value)Word.U.fromRec(t4_kern));
							t9 = Word.U.fromValue(lvl0.getField(11, ""));
							t10 = Word.U.fromValue(lvl0.getField(12, ""));
							target = 2;
							continue;
						}
						// Initial zero matrix built from t8 and c.
						t6_m = ccall_WxWW(Clos.fromValue(lvl1.getField(47, "zero")), Word.U.fromSInt(t8),
								Word.U.fromSInt(t7_c));
						Clos.fromValue(lvl4.getField(20, "generator")).getEnv().ensure();
					}
					t41_a = t8;
				}
				// The row loop of the first fill runs while k ≥ 1, so with t8 ≤ 0 no entries are
				// written.
				if (1 <= t41_a) { target = 45; continue; }
			}
			// Kernel of the first matrix; dim is its number of columns.
			t4_kern = (Record)ccall_WxW(Clos.fromValue(lvl1.getField(51, "kernel")), t6_m);
			t29 = Word.U.fromValue(t4_kern.getField(1, "nbcolumns")).toSInt();
			t5_dim = t29;
			t31 = new Env(new EnvRecord(FORMAT_23), env1);
			t32 = Word.U.fromValue(lvl0.getField(0, "s"));
			t31.level().setField(0, "v", (Value)t32);
			t31.level().setField(1, "m", (Value)Word.U.fromRec(t4_kern));
			t31.level().setField(2, "", Value.U.fromBool(false));
			t31.level().setField(8, "", Value.U.fromSInt(0));
			lvl0.setField(0, "s",
					(Value)ccall_WxW(Clos.fromValue(lvl1.getField(44, "bracket")),
					Word.U.fromClos(new Clos(t31, C40_generBaseFn))));
			t28 = Word.U.fromValue(lvl0.getField(1, "degbound")).toBInt();
			// b = degbound + t8, the last degree used by the first matrix: degbound 5 with 3 rows
			// gives 8.
			t3_b = foamj.Math.plus(t28, BigInteger.valueOf(t8));
			if (t43) { target = 47; continue; }
			// With a limit only this first kernel is used: C52 keeps its state in fields 13 to 21,
			// and the pair is its bracketed generator (field 22) and the kernel (field 23).
			lvl0.setField(13, "", Value.U.fromBool(false));
			lvl0.setField(19, "", Value.U.fromSInt(0));
			lvl0.setField(22, "",
					(Value)ccall_WxW(Clos.fromValue(lvl1.getField(50, "bracket")),
					Word.U.fromClos(new Clos(env0, C52_generBaseFn))));
			lvl0.setField(23, "", (Value)Word.U.fromRec(t4_kern));
			t9 = Word.U.fromValue(lvl0.getField(22, ""));
			t10 = Word.U.fromValue(lvl0.getField(23, ""));
			break;
		}
		MultiRecord result = new MultiRecord(FORMAT_14);
		result.setField(0, "", (Value)t9);
		result.setField(1, "", (Value)t10);
		return result;
	}

	private Fn C47_generBaseFn = new Fn("C47_generBaseFn") {
		public Value ocall(Env env, Value ... vals) {
			MultiRecord ret = c47_generBaseFn(env);
			return ret;
		}
	};

	/**
	 * Generator record for the unlimited result; its closures share one scope whose parent is the
	 * c46 frame.
	 */
	private MultiRecord c47_generBaseFn(Env outer) { // C47_generBaseFn
		Env scope = new Env(null, outer); // gen environment
		MultiRecord ops = new MultiRecord(FORMAT_8);
		ops.setField(0, "done?", new Clos(scope, C49_generDone_QMARK_));
		ops.setField(1, "step!", new Clos(scope, C48_generStepper));
		ops.setField(2, "value", new Clos(scope, C50_generValue));
		ops.setField(3, "bound", new Clos(scope, C51_generBound));
		return ops;
	}

	private Fn C48_generStepper = new Fn("C48_generStepper") {
		public Value ocall(Env env, Value ... vals) {
			c48_generStepper(env);
			return null;
		}
	};

	// Advances the generator: on first use fetches the inner generator, then sums the
	// coefficients of the current value from degbound down to 0.
	private void c48_generStepper(Env env1) {
		BigInteger t4 = null;
		BigInteger t7_a = null;
		BigInteger t8_step = null;
		Word t5 = null;
		Word t6 = null;
		Clos t0 = null;
		Clos t1 = null;
		Clos t2 = null;
		Clos t3 = null;
		// Frame fields of c46 used here: 0 s, 1 degbound, 2 inner present, 3 to 6 inner closures,
		// 7 done, 8 state, 9 value, 10 current series f. The inner generator comes from field 43
		// of the domain frame applied to s.
		Env env2 = env1.parent();
		Env env3 = env2.parent();
		Env env4 = env3.parent();
		Env env5 = env4.parent();
		Env env6 = env5.parent();
		EnvRecord lvl2 = env2.level();
		EnvRecord lvl3 = env3.level();
		EnvRecord lvl6 = env6.level();
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				target = lvl2.getField(8, "").toSInt() == 0 ? 0 : 1;
				continue;
			case 0:
				{
					lvl2.setField(7, "", Value.U.fromBool(false));
					MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl3.getField(43, "generator")),
							Word.U.fromValue(lvl2.getField(0, "s"))));
					t0 = Clos.fromValue(gen.getField(0, "done?"));
					t1 = Clos.fromValue(gen.getField(1, "step!"));
					t2 = Clos.fromValue(gen.getField(2, "value"));
					t3 = Clos.fromValue(gen.getField(3, "bound"));
					lvl2.setField(2, "", Value.U.fromBool(true));
					lvl2.setField(3, "", t0);
					lvl2.setField(4, "", t1);
					lvl2.setField(5, "", t2);
					lvl2.setField(6, "", t3);
				}
			case 1:
				ccall_Xx(Clos.fromValue(lvl2.getField(4, "")));
				if (ccall_Wx(Clos.fromValue(lvl2.getField(3, ""))).toBool()) {
					target = 2;
					continue;
				}
				lvl2.setField(10, "f", (Value) ccall_Wx(Clos.fromValue(lvl2.getField(5, ""))));
				lvl2.setField(8, "", Value.U.fromSInt(1));
				t4 = Word.U.fromValue(lvl2.getField(1, "degbound")).toBInt();
				t6 = Word.U.fromValue(lvl2.getField(10, "f"));
				t5 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
						Word.U.fromValue(env3.level().getField(11, "0")));
				Clos.fromValue(lvl6.getField(14, "generator")).getEnv().ensure();
				t8_step = BigInteger.valueOf(-1L);
				t7_a = t4;
				// The step is fixed at −1, so the loop in case 5 runs: degbound 2 adds the
				// coefficients at 2, 1 and 0 into RX's 0 before case 3 stores the value.
				if (foamj.Math.eq(t8_step, BigInteger.ONE)) {
					target = 6;
					continue;
				}
				if (foamj.Math.isNeg(t8_step)) {
					target = 5;
					continue;
				}
				break;
			case 2:
				lvl2.setField(7, "", Value.U.fromBool(true));
				return;
			case 3:
				lvl2.setField(9, "", (Value) t5);
				return;
			case 4:
				break;
			case 5:
				if (foamj.Math.isNeg(t7_a)) {
					target = 3;
					continue;
				}
				t5 = ccall_WxWWW(Clos.fromValue(lvl3.getField(15, "add!")), t5,
						ccall_WxWW(Clos.fromValue(lvl3.getField(27, "coefficient")), t6, Word.U.fromBInt(t7_a)),
						Word.U.fromBInt(t7_a));
				t7_a = foamj.Math.plus(t7_a, t8_step);
				target = 5;
				continue;
			case 6:
				if (foamj.Math.isPos(t7_a)) {
					target = 3;
					continue;
				}
				t5 = ccall_WxWWW(Clos.fromValue(lvl3.getField(15, "add!")), t5,
						ccall_WxWW(Clos.fromValue(lvl3.getField(27, "coefficient")), t6, Word.U.fromBInt(t7_a)),
						Word.U.fromBInt(t7_a));
				t7_a = foamj.Math.next(t7_a);
				target = 6;
				continue;
			default:
				continue;
			}
			if (foamj.Math.isPos(t7_a)) {
				target = 3;
				continue;
			}
			t5 = ccall_WxWWW(Clos.fromValue(lvl3.getField(15, "add!")), t5,
					ccall_WxWW(Clos.fromValue(lvl3.getField(27, "coefficient")), t6, Word.U.fromBInt(t7_a)),
					Word.U.fromBInt(t7_a));
			t7_a = foamj.Math.plus(t7_a, t8_step);
			target = 4;
		}
	}

	private boolean c49_generDone_QMARK_(Env env1) {
		Env env2 = env1.parent();
		EnvRecord lvl2 = env2.level();
		return lvl2.getField(7, "").toBool();
	}

	private Word c50_generValue(Env env1) {
		Env env2 = env1.parent();
		EnvRecord lvl2 = env2.level();
		return Word.U.fromValue(lvl2.getField(9, ""));
	}

	// Returns the inner generator's bound, or -1 when there is none or it is negative.
	private int c51_generBound(Env env1) {
		int t0 = 0;
		int t1 = 0;
		Env env2 = env1.parent();
		EnvRecord lvl2 = env2.level();
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				if (lvl2.getField(2, "").toBool()) {
					target = 3;
					continue;
				}
			case 0:
				t0 = -1;
				break;
			case 1:
				break;
			case 3:
				t1 = ccall_Ix(Clos.fromValue(lvl2.getField(6, "")));
				if (t1 < 0) {
					target = 0;
					continue;
				}
				t0 = t1;
				target = 1;
				continue;
			default:
				continue;
			}
			return t0;
		}
	}

	/**
	 * Same four closures for the limited result of c46; its stepper and readers use fields 13 to
	 * 21, so they do not clash with C47's fields 2 to 10 of the same frame.
	 */
	private MultiRecord c52_generBaseFn(Env env1) {
		Env env0 = new Env(null, env1);
		MultiRecord rec = new MultiRecord(FORMAT_8);
		rec.setField(0, "done?", new Clos(env0, C54_generDone_QMARK_));
		rec.setField(1, "step!", new Clos(env0, C53_generStepper));
		rec.setField(2, "value", new Clos(env0, C55_generValue));
		rec.setField(3, "bound", new Clos(env0, C56_generBound));
		return rec;
	}

	private Fn C53_generStepper = new Fn("C53_generStepper") {
		@Override
		public Value ocall(Env env, Value... vals) {
			sit_sercat.this.c53_generStepper(env);
			return null;
		}
	};

	/**
	 * Same as c48 on other fields of the c46 frame: 13 inner present, 14 to 17 inner closures, 18
	 * done, 19 state, 20 value, 21 current series.
	 */
	private void c53_generStepper(Env env1) {
		BigInteger t4 = null;
		BigInteger t7_a = null;
		BigInteger t8_step = null;
		Word t5 = null;
		Word t6 = null;
		Clos t0 = null;
		Clos t1 = null;
		Clos t2 = null;
		Clos t3 = null;
		Env env2 = env1.parent();
		Env env3 = env2.parent();
		Env env4 = env3.parent();
		Env env5 = env4.parent();
		Env env6 = env5.parent();
		EnvRecord lvl2 = env2.level();
		EnvRecord lvl3 = env3.level();
		EnvRecord lvl6 = env6.level();
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				target = lvl2.getField(19, "").toSInt() == 0 ? 0 : 1;
				continue;
			case 0:
				{
					lvl2.setField(18, "", Value.U.fromBool(false));
					MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl3.getField(43, "generator")),
							Word.U.fromValue(lvl2.getField(0, "s"))));
					t0 = Clos.fromValue(gen.getField(0, "done?"));
					t1 = Clos.fromValue(gen.getField(1, "step!"));
					t2 = Clos.fromValue(gen.getField(2, "value"));
					t3 = Clos.fromValue(gen.getField(3, "bound"));
					lvl2.setField(13, "", Value.U.fromBool(true));
					lvl2.setField(14, "", t0);
					lvl2.setField(15, "", t1);
					lvl2.setField(16, "", t2);
					lvl2.setField(17, "", t3);
				}
			case 1:
				ccall_Xx(Clos.fromValue(lvl2.getField(15, "")));
				if (ccall_Wx(Clos.fromValue(lvl2.getField(14, ""))).toBool()) {
					target = 2;
					continue;
				}
				lvl2.setField(21, "f", (Value) ccall_Wx(Clos.fromValue(lvl2.getField(16, ""))));
				lvl2.setField(19, "", Value.U.fromSInt(1));
				t4 = Word.U.fromValue(lvl2.getField(1, "degbound")).toBInt();
				t6 = Word.U.fromValue(lvl2.getField(21, "f"));
				t5 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
						Word.U.fromValue(env3.level().getField(11, "0")));
				Clos.fromValue(lvl6.getField(14, "generator")).getEnv().ensure();
				t8_step = BigInteger.valueOf(-1L);
				t7_a = t4;
				if (foamj.Math.eq(t8_step, BigInteger.ONE)) {
					target = 6;
					continue;
				}
				if (foamj.Math.isNeg(t8_step)) {
					target = 5;
					continue;
				}
				break;
			case 2:
				lvl2.setField(18, "", Value.U.fromBool(true));
				return;
			case 3:
				lvl2.setField(20, "", (Value) t5);
				return;
			case 4:
				break;
			case 5:
				if (foamj.Math.isNeg(t7_a)) {
					target = 3;
					continue;
				}
				t5 = ccall_WxWWW(Clos.fromValue(lvl3.getField(15, "add!")), t5,
						ccall_WxWW(Clos.fromValue(lvl3.getField(27, "coefficient")), t6, Word.U.fromBInt(t7_a)),
						Word.U.fromBInt(t7_a));
				t7_a = foamj.Math.plus(t7_a, t8_step);
				target = 5;
				continue;
			case 6:
				if (foamj.Math.isPos(t7_a)) {
					target = 3;
					continue;
				}
				t5 = ccall_WxWWW(Clos.fromValue(lvl3.getField(15, "add!")), t5,
						ccall_WxWW(Clos.fromValue(lvl3.getField(27, "coefficient")), t6, Word.U.fromBInt(t7_a)),
						Word.U.fromBInt(t7_a));
				t7_a = foamj.Math.next(t7_a);
				target = 6;
				continue;
			default:
				continue;
			}
			if (foamj.Math.isPos(t7_a)) {
				target = 3;
				continue;
			}
			t5 = ccall_WxWWW(Clos.fromValue(lvl3.getField(15, "add!")), t5,
					ccall_WxWW(Clos.fromValue(lvl3.getField(27, "coefficient")), t6, Word.U.fromBInt(t7_a)),
					Word.U.fromBInt(t7_a));
			t7_a = foamj.Math.plus(t7_a, t8_step);
			target = 4;
		}
	}

	private Fn C54_generDone_QMARK_ = new Fn("C54_generDone_QMARK_") {
		@Override
		public Value ocall(Env env, Value... vals) {
			boolean ret = sit_sercat.this.c54_generDone_QMARK_(env);
			return Value.U.fromBool(ret);
		}
	};

	/**
	 * done? of the limited generator: field 18 of the c46 frame.
	 */
	private boolean c54_generDone_QMARK_(Env env1) {
		Env env2 = env1.parent();
		EnvRecord lvl2 = env2.level();
		return lvl2.getField(18, "").toBool();
	}

	private Fn C55_generValue = new Fn("C55_generValue") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = sit_sercat.this.c55_generValue(env);
			return (Value) ret;
		}
	};

	/**
	 * value of the limited generator: field 20, the last truncated polynomial.
	 */
	private Word c55_generValue(Env env1) {
		Env env2 = env1.parent();
		EnvRecord lvl2 = env2.level();
		return Word.U.fromValue(lvl2.getField(20, ""));
	}

	private Fn C56_generBound = new Fn("C56_generBound") {
		@Override
		public Value ocall(Env env, Value... vals) {
			int ret = sit_sercat.this.c56_generBound(env);
			return Value.U.fromSInt(ret);
		}
	};

	/**
	 * Passes on the inner bound from field 17 when field 13 shows the inner generator exists and
	 * the bound is not negative, and −1 otherwise.
	 */
	private int c56_generBound(Env env1) {
		int t0 = 0;
		int t1 = 0;
		Env env2 = env1.parent();
		EnvRecord lvl2 = env2.level();
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				if (lvl2.getField(13, "").toBool()) {
					target = 3;
					continue;
				}
			case 0:
				t0 = -1;
				break;
			case 1:
				break;
			case 3:
				t1 = ccall_Ix(Clos.fromValue(lvl2.getField(17, "")));
				if (t1 < 0) {
					target = 0;
					continue;
				}
				t0 = t1;
				target = 1;
				continue;
			default:
				continue;
			}
			return t0;
		}
	}

	private Fn C57_lazyGetter2 = new Fn("C57_lazyGetter2") {
		@Override
		public Value ocall(Env env, Value... vals) {
			sit_sercat.this.c57_lazyGetter2(env);
			return null;
		}
	};

	// Forces the lazy closure once: replaces "self" with the real closure and clears the env info.
	private void c57_lazyGetter2(Env env1) {
		Clos t0 = null;
		EnvRecord lvl1 = env1.level();
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				// Already forced: nothing more to do.
				if (lvl1.getField(1, "flag").toBool()) {
					target = 0;
					continue;
				}
				t0 = (Clos) ccall_Wx(Clos.fromValue(lvl1.getField(0, "getter")));
				lvl1.setField(1, "flag", Value.U.fromBool(true));
				Clos.fromValue(lvl1.getField(2, "self")).setEnv(t0.getEnv());
				Clos.fromValue(lvl1.getField(2, "self")).setProg(t0.getProg());
				env1.setInfo(null);
				break;
			case 0:
				break;
			default:
				continue;
			}
			return;
		}
	}

	private Fn C58_lazyFnGetter = new Fn("C58_lazyFnGetter") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Clos ret = sit_sercat.this.c58_lazyFnGetter(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};

	/**
	 * Wraps a delayed export that takes three arguments: returns self, a C59 closure over a frame
	 * with getter (0), forced flag (1) and self (2), and stores a C57 closure as the frame's info.
	 */
	private Clos c58_lazyFnGetter(Env env1, Word p0_init) {
		Env env0 = new Env(new EnvRecord(FORMAT_27), env1);
		EnvRecord lvl0 = env0.level();
		lvl0.setField(0, "getter", (Clos) p0_init);
		lvl0.setField(1, "flag", Value.U.fromBool(false));
		lvl0.setField(2, "self", new Clos(env0, C59_lazyGetter));
		env0.setInfo(Word.U.fromClos(new Clos(env0, C57_lazyGetter2)));
		return Clos.fromValue(lvl0.getField(2, "self"));
	}

	private Fn C59_lazyGetter = new Fn("C59_lazyGetter") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = sit_sercat.this.c59_lazyGetter(env, Clos.fromValue(vals[0]), Word.U.fromValue(vals[1]),
					Word.U.fromValue(vals[2]));
			return (Value) ret;
		}
	};

	/**
	 * On the first call fetches the real closure from the getter and copies its environment and
	 * program into self; then it calls self with the three arguments, which runs the copied
	 * program.
	 */
	private Word c59_lazyGetter(Env env1, Clos p0_a, Word p1_b, Word p2_c) {
		Clos t0 = null;
		EnvRecord lvl1 = env1.level();
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				if (lvl1.getField(1, "flag").toBool()) {
					target = 0;
					continue;
				}
				t0 = (Clos) ccall_Wx(Clos.fromValue(lvl1.getField(0, "getter")));
				Clos.fromValue(lvl1.getField(2, "self")).setEnv(t0.getEnv());
				Clos.fromValue(lvl1.getField(2, "self")).setProg(t0.getProg());
				lvl1.setField(1, "flag", Value.U.fromBool(true));
				break;
			case 0:
				break;
			default:
				continue;
			}
			return ccall_WxCWW(Clos.fromValue(lvl1.getField(2, "self")), p0_a, p1_b, p2_c);
		}
	}

	private Fn C60_lazyFnGetter = new Fn("C60_lazyFnGetter") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Clos ret = sit_sercat.this.c60_lazyFnGetter(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};

	/**
	 * Same wrapper as c58 for one-argument exports that return a closure, using C61.
	 */
	private Clos c60_lazyFnGetter(Env env1, Word p0_init) {
		Env env0 = new Env(new EnvRecord(FORMAT_27), env1);
		EnvRecord lvl0 = env0.level();
		lvl0.setField(0, "getter", (Clos) p0_init);
		lvl0.setField(1, "flag", Value.U.fromBool(false));
		lvl0.setField(2, "self", new Clos(env0, C61_lazyGetter));
		env0.setInfo(Word.U.fromClos(new Clos(env0, C57_lazyGetter2)));
		return Clos.fromValue(lvl0.getField(2, "self"));
	}

	private Fn C61_lazyGetter = new Fn("C61_lazyGetter") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Clos ret = sit_sercat.this.c61_lazyGetter(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};

	/**
	 * On the first call swaps the real closure's environment and program into self, then calls
	 * self with the single argument and returns the closure it produces.
	 */
	private Clos c61_lazyGetter(Env env1, Word p0_a) {
		Clos t0 = null;
		EnvRecord lvl1 = env1.level();
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				if (lvl1.getField(1, "flag").toBool()) {
					target = 0;
					continue;
				}
				t0 = (Clos) ccall_Wx(Clos.fromValue(lvl1.getField(0, "getter")));
				Clos.fromValue(lvl1.getField(2, "self")).setEnv(t0.getEnv());
				Clos.fromValue(lvl1.getField(2, "self")).setProg(t0.getProg());
				lvl1.setField(1, "flag", Value.U.fromBool(true));
				break;
			case 0:
				break;
			default:
				continue;
			}
			return ccall_CxW(Clos.fromValue(lvl1.getField(2, "self")), p0_a);
		}
	}

	/**
	 * Init-once guard for sit_integer: flag field 23 of the module frame is set before the load
	 * closure is called, so a nested request during loading does not load again; the domain is
	 * read from its global on every call.
	 */
	private Word c62_sit__integer_MINUS_init(Env env1, int p0_idx) {
		EnvRecord lvl1 = env1.level();
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				if (lvl1.getField(23, "").toBool()) {
					target = 0;
					continue;
				}
				lvl1.setField(23, "", Value.U.fromBool(true));
				ccall_Xx(sit_integer_init);
				break;
			case 0:
				break;
			default:
				continue;
			}
			return Word.U.fromValue(Globals.getGlobal("sit_integer_AldorInteger_479056792"));
		}
	}

	/**
	 * Same guard for sit_gexpcat on flag field 24, returning the MachineInteger domain from its
	 * global.
	 */
	private Word c63_sit__gexpcat_MINUS_init(Env env1, int p0_idx) {
		EnvRecord lvl1 = env1.level();
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				if (lvl1.getField(24, "").toBool()) {
					target = 0;
					continue;
				}
				lvl1.setField(24, "", Value.U.fromBool(true));
				ccall_Xx(sit_gexpcat_init);
				break;
			case 0:
				break;
			default:
				continue;
			}
			return Word.U.fromValue(Globals.getGlobal("sit_gexpcat_MachineInteger_553610419"));
		}
	}

	// Initialises the basic unit once, then returns the domain selected by the index.
	private Word c64_sit__basic_MINUS_init(Env env1, int p0_idx) {
		EnvRecord lvl1 = env1.level();
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				if (lvl1.getField(25, "").toBool()) {
					target = 0;
					continue;
				}
				lvl1.setField(25, "", Value.U.fromBool(true));
				ccall_Xx(sit_basic_init);
				break;
			case 0:
				break;
			case 1:
				return Word.U.fromValue(Globals.getGlobal("sit_basic_Symbol_099987610"));
			default:
				continue;
			}
			// Index 1 selects Boolean; any other index, including the 0 used in c0, gives Symbol.
			if (p0_idx == 1) {
				return Word.U.fromValue(Globals.getGlobal("sit_basic_Boolean_780090634"));
			}
			target = 1;
		}
	}

    // Runs the library's initialiser once (guarded by a flag in the environment), then returns its domain.
    private Word c65_sit__dnsemat_MINUS_init(Env env, int p0_idx) {
        EnvRecord level = env.level();
        int target = -1;
    loop:
        for (;;) {
            switch (target) {
            case -1:
                // Flag field 26; c66 to c74 repeat this shape with flag fields 27 to 35, their own
                // load closures and their own globals.
                if ((level.getField(26, "").toBool())) {
                    target = 0;
                    continue loop;
                }
                level.setField(26, "", Value.U.fromBool(true));
                ccall_Xx(sit_dnsemat_init);
                // fall through
            case 0:
                return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_dnsemat_DenseMatrix_721744439")));
            default:
                continue loop;
            }
        }
    }

    private Word c66_sal__partial_MINUS_init(Env env, int p0_idx) {
        EnvRecord level = env.level();
        int target = -1;
    loop:
        for (;;) {
            switch (target) {
            case -1:
                if ((level.getField(27, "").toBool())) {
                    target = 0;
                    continue loop;
                }
                level.setField(27, "", Value.U.fromBool(true));
                ccall_Xx(sal_partial_init);
                // fall through
            case 0:
                return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sal_partial_Partial_729100348")));
            default:
                continue loop;
            }
        }
    }

    private Word c67_sit__dup_MINUS_init(Env env, int p0_idx) {
        EnvRecord level = env.level();
        int target = -1;
    loop:
        for (;;) {
            switch (target) {
            case -1:
                if ((level.getField(28, "").toBool())) {
                    target = 0;
                    continue loop;
                }
                level.setField(28, "", Value.U.fromBool(true));
                ccall_Xx(sit_dup_init);
                // fall through
            case 0:
                return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_dup_DenseUnivariatePolynomial_1068923720")));
            default:
                continue loop;
            }
        }
    }

    private Word c68_sit__qotient_MINUS_init(Env env, int p0_idx) {
        EnvRecord level = env.level();
        int target = -1;
    loop:
        for (;;) {
            switch (target) {
            case -1:
                if ((level.getField(29, "").toBool())) {
                    target = 0;
                    continue loop;
                }
                level.setField(29, "", Value.U.fromBool(true));
                ccall_Xx(sit_qotient_init);
                // fall through
            case 0:
                return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_qotient_Fraction_138065470")));
            default:
                continue loop;
            }
        }
    }

    private Word c69_sal__binpow_MINUS_init(Env env, int p0_idx) {
        EnvRecord level = env.level();
        int target = -1;
    loop:
        for (;;) {
            switch (target) {
            case -1:
                if ((level.getField(30, "").toBool())) {
                    target = 0;
                    continue loop;
                }
                level.setField(30, "", Value.U.fromBool(true));
                ccall_Xx(sal_binpow_init);
                // fall through
            case 0:
                return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sal_binpow_BinaryPowering_058426829")));
            default:
                continue loop;
            }
        }
    }

    private Word c70_sit__linalg_MINUS_init(Env env, int p0_idx) {
        EnvRecord level = env.level();
        int target = -1;
    loop:
        for (;;) {
            switch (target) {
            case -1:
                if ((level.getField(31, "").toBool())) {
                    target = 0;
                    continue loop;
                }
                level.setField(31, "", Value.U.fromBool(true));
                ccall_Xx(sit_linalg_init);
                // fall through
            case 0:
                return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_linalg_LinearAlgebra_044013796")));
            default:
                continue loop;
            }
        }
    }

    private Word c71_sit__vector_MINUS_init(Env env, int p0_idx) {
        EnvRecord level = env.level();
        int target = -1;
    loop:
        for (;;) {
            switch (target) {
            case -1:
                if ((level.getField(32, "").toBool())) {
                    target = 0;
                    continue loop;
                }
                level.setField(32, "", Value.U.fromBool(true));
                ccall_Xx(sit_vector_init);
                // fall through
            case 0:
                return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_vector_Vector_341458193")));
            default:
                continue loop;
            }
        }
    }

    private Word c72_sal__segment_MINUS_init(Env env, int p0_idx) {
        EnvRecord level = env.level();
        int target = -1;
    loop:
        for (;;) {
            switch (target) {
            case -1:
                if ((level.getField(33, "").toBool())) {
                    target = 0;
                    continue loop;
                }
                level.setField(33, "", Value.U.fromBool(true));
                ccall_Xx(sal_segment_init);
                // fall through
            case 0:
                return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sal_segment_IntegerSegment_161195660")));
            default:
                continue loop;
            }
        }
    }

    private Word c73_sal__stream_MINUS_init(Env env, int p0_idx) {
        EnvRecord level = env.level();
        int target = -1;
    loop:
        for (;;) {
            switch (target) {
            case -1:
                if ((level.getField(34, "").toBool())) {
                    target = 0;
                    continue loop;
                }
                level.setField(34, "", Value.U.fromBool(true));
                ccall_Xx(sal_stream_init);
                // fall through
            case 0:
                return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sal_stream_Stream_438458876")));
            default:
                continue loop;
            }
        }
    }

    private Word c74_sit__ufalg_MINUS_init(Env env, int p0_idx) {
        EnvRecord level = env.level();
        int target = -1;
    loop:
        for (;;) {
            switch (target) {
            case -1:
                if ((level.getField(35, "").toBool())) {
                    target = 0;
                    continue loop;
                }
                level.setField(35, "", Value.U.fromBool(true));
                ccall_Xx(sit_ufalg_init);
                // fall through
            case 0:
                return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_ufalg_UnivariateFreeLinearArithmeticType_463420530")));
            default:
                continue loop;
            }
        }
    }

    // Stores the character at position i of the buffer s, then advances i.
    private void c75_putc_BANG_(Env env, Word c) {
        EnvRecord level = env.level();
        Object buffer = Word.U.toArray(Word.U.fromValue(level.getField(0, "s")));
        // i is read again after the write, so the increment starts from the stored value.
        int index = Word.U.fromValue(level.getField(1, "i")).toSInt();
        ((char[]) buffer)[index] = c.toChar();
        {
          int current = Word.U.fromValue(level.getField(1, "i")).toSInt();
          level.setField(1, "i", (Value) Word.U.fromSInt(current + 1));
        }
    }

    private Fn C76_enter = new Fn("C76_enter") {
            @Override
            public Value ocall(Env env, Value ... vals) {
                Word ret = sit_sercat.this.c76_enter(env, Word.U.fromValue(vals[0]));
                return (Value) ret;
            }
        };

    // Records s in the table "stable" under itself and returns it.
    private Word c76_enter(Env env, Word s) {
        Env parent = env.parent();
        Env grandParent = parent.parent();
        EnvRecord level = env.level();
        EnvRecord outerLevel = grandParent.level();
        // set! is taken from the grandparent frame and stable from this environment's own frame;
        // c3 calls this with the Symbol new closure's environment t43.
        ccall_WxWWW(Clos.fromValue(outerLevel.getField(9, "set!")), Word.U.fromValue(level.getField(12, "stable")), s, s);
        return s;
    }

    private static Word ccall_WxCWW(Clos fn, Clos a1,
            Word a2, Word a3) {
        Value result = fn.call(new Value[] {a1, (Value) a2, (Value) a3});
        return Word.U.fromValue(result);
    }

    /**
     * Multi-value form: the result is converted with toMulti, and callers read its fields by
     * index.
     */
    private static MultiRecord ccall_WWxWWW(Clos fn, Word a1, Word a2,
            Word a3) {
        Value result = fn.call(new Value[] {(Value) a1, (Value) a2, (Value) a3});
        return result.toMulti();
    }

    /**
     * Int result; used for generator bounds.
     */
    private static int ccall_Ix(Clos fn) {
        Value result = fn.call(new Value[0]);
        return result.toSInt();
    }

    /**
     * Calls a generator maker with no arguments; the multi-value result holds the four closures
     * done?, step!, value and bound.
     */
    private static MultiRecord ccall_CCCCx(Clos fn) {
        Value result = fn.call(new Value[0]);
        return result.toMulti();
    }

    private static MultiRecord ccall_WWxW(Clos fn, Word a1) {
        Value result = fn.call(new Value[] {(Value) a1});
        return result.toMulti();
    }

    private static Word ccall_WxCCC(Clos fn, Clos a1,
            Clos a2, Clos a3) {
        Value result = fn.call(new Value[] {a1, a2, a3});
        return Word.U.fromValue(result);
    }

    private static Word ccall_WxA(Clos fn, char[] a1) {
        Value result = fn.call(new Value[] {Value.U.fromArray(a1)});
        return Word.U.fromValue(result);
    }

    private static Word ccall_WxBR(Clos fn, boolean a1,
            Record a2) {
        Value result = fn.call(new Value[] {Value.U.fromBool(a1), a2});
        return Word.U.fromValue(result);
    }

    private static Word ccall_WxWC(Clos fn, Word a1, Clos a2) {
        Value result = fn.call(new Value[] {(Value) a1, a2});
        return Word.U.fromValue(result);
    }

    private static Word ccall_WxWI(Clos fn, Word a1, int a2) {
        Value result = fn.call(new Value[] {(Value) a1, Value.U.fromSInt(a2)});
        return Word.U.fromValue(result);
    }

    private static Word ccall_WxC(Clos fn, Clos a1) {
        Value result = fn.call(new Value[] {a1});
        return Word.U.fromValue(result);
    }

    /**
     * No result; used for categoryAddExports! and domainAddExports! with the three export tables.
     */
    private static void ccall_XxWRRR(Clos fn, Word a1, Record a2,
            Record a3, Record a4) {
        fn.call(new Value[] {(Value) a1, a2, a3, a4});
    }

    /**
     * Boolean result; used for the domainTestExport! checks that decide which exports are defined.
     */
    private static boolean ccall_BxWII(Clos fn, Word a1, int a2, int a3) {
        Value result = fn.call(new Value[] {(Value) a1, Value.U.fromSInt(a2), Value.U.fromSInt(a3)});
        return result.toBool();
    }

    private static Word ccall_WxWRW(Clos fn, Word a1, Record a2,
            Word a3) {
        Value result = fn.call(new Value[] {(Value) a1, a2, (Value) a3});
        return Word.U.fromValue(result);
    }

    private static Word ccall_Wx(Clos fn) {
        Value result = fn.call(new Value[0]);
        return Word.U.fromValue(result);
    }

    private static Word ccall_WxWW(Clos fn, Word a1, Word a2) {
        Value result = fn.call(new Value[] {(Value) a1, (Value) a2});
        return Word.U.fromValue(result);
    }

    private static void ccall_XxW(Clos fn, Word a1) {
        fn.call(new Value[] {(Value) a1});
    }

    private static int ccall_IxW(Clos fn, Word a1) {
        Value result = fn.call(new Value[] {(Value) a1});
        return result.toSInt();
    }

    private static MultiRecord ccall_WWxWW(Clos fn, Word a1, Word a2) {
        Value result = fn.call(new Value[] {(Value) a1, (Value) a2});
        return result.toMulti();
    }

    private static Word ccall_WxAW(Clos fn, char[] a1, Word a2) {
        Value result = fn.call(new Value[] {Value.U.fromArray(a1), (Value) a2});
        return Word.U.fromValue(result);
    }

    private static Word ccall_WxCCW(Clos fn, Clos a1,
            Clos a2, Word a3) {
        Value result = fn.call(new Value[] {a1, a2, (Value) a3});
        return Word.U.fromValue(result);
    }

    private static Word ccall_WxWWW(Clos fn, Word a1, Word a2,
            Word a3) {
        Value result = fn.call(new Value[] {(Value) a1, (Value) a2, (Value) a3});
        return Word.U.fromValue(result);
    }

    private static Word ccall_WxI(Clos fn, int a1) {
        Value result = fn.call(new Value[] {Value.U.fromSInt(a1)});
        return Word.U.fromValue(result);
    }

    private static void ccall_Xx(Clos fn) {
        fn.call(new Value[0]);
    }

    private static void ccall_XxWW(Clos fn, Word a1, Word a2) {
        fn.call(new Value[] {(Value) a1, (Value) a2});
    }

    private static Word ccall_WxCI(Clos fn, Clos a1, int a2) {
        Value result = fn.call(new Value[] {a1, Value.U.fromSInt(a2)});
        return Word.U.fromValue(result);
    }

    /**
     * Closure result; used for the stdGet... globals that turn delayed exports into callable
     * closures.
     */
    private static Clos ccall_CxW(Clos fn, Word a1) {
        Value result = fn.call(new Value[] {(Value) a1});
        return Clos.fromValue(result);
    }

    /**
     * Word result from a Word and two ints; used for rtDelayedGetExport! and lazyGetExport! with
     * an export id and a type hash.
     */
    private static Word ccall_WxWII(Clos fn, Word a1, int a2,
            int a3) {
        Value result = fn.call(new Value[] {(Value) a1, Value.U.fromSInt(a2), Value.U.fromSInt(a3)});
        return Word.U.fromValue(result);
    }

    /**
     * Single-argument call with a Word result; the most common helper in this class.
     */
    private static Word ccall_WxW(Clos fn, Word a1) {
        Value result = fn.call(new Value[] {(Value) a1});
        return Word.U.fromValue(result);
    }
}
