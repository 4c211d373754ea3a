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
 * <p>
 * The 'sit_algext' species.
 * </p>
 */
public class sit_algext implements FoamClass {

    /**
     * Each wrapper passes its first argument to the matching init method as a small integer and
     * returns the resulting word.
     */
    private Fn C28_sit__product_MINUS_init = new Fn("C28_sit__product_MINUS_init") {
	    @Override
	    public Value ocall(Env env, Value... args) {
		Word result = c28_sit__product_MINUS_init(env, args[0].toSInt());
		return (Value) result;
	    }
	};

    private Fn C29_sal__list_MINUS_init = new Fn("C29_sal__list_MINUS_init") {
	    @Override
	    public Value ocall(Env env, Value... args) {
		Word result = c29_sal__list_MINUS_init(env, args[0].toSInt());
		return (Value) result;
	    }
	};

    private Fn C30_sit__sercat_MINUS_init = new Fn("C30_sit__sercat_MINUS_init") {
	    @Override
	    public Value ocall(Env env, Value... args) {
		Word result = c30_sit__sercat_MINUS_init(env, args[0].toSInt());
		return (Value) result;
	    }
	};

    private Fn C31_sit__integer_MINUS_init = new Fn("C31_sit__integer_MINUS_init") {
	    @Override
	    public Value ocall(Env env, Value... args) {
		Word result = c31_sit__integer_MINUS_init(env, args[0].toSInt());
		return (Value) result;
	    }
	};

    private Fn C32_sit__comring_MINUS_init = new Fn("C32_sit__comring_MINUS_init") {
	    @Override
	    public Value ocall(Env env, Value... args) {
		Word result = c32_sit__comring_MINUS_init(env, args[0].toSInt());
		return (Value) result;
	    }
	};

    private Fn C33_sit__fset_MINUS_init = new Fn("C33_sit__fset_MINUS_init") {
	    @Override
	    public Value ocall(Env env, Value... args) {
		Word result = c33_sit__fset_MINUS_init(env, args[0].toSInt());
		return (Value) result;
	    }
	};

    private Fn C34_sit__duts_MINUS_init = new Fn("C34_sit__duts_MINUS_init") {
	    @Override
	    public Value ocall(Env env, Value... args) {
		Word result = c34_sit__duts_MINUS_init(env, args[0].toSInt());
		return (Value) result;
	    }
	};

    private Fn C35_sit__basic_MINUS_init = new Fn("C35_sit__basic_MINUS_init") {
	    @Override
	    public Value ocall(Env env, Value... args) {
		Word result = c35_sit__basic_MINUS_init(env, args[0].toSInt());
		return (Value) result;
	    }
	};

    private Fn C36_sit__char0_MINUS_init = new Fn("C36_sit__char0_MINUS_init") {
	    @Override
	    public Value ocall(Env env, Value... args) {
		Word result = c36_sit__char0_MINUS_init(env, args[0].toSInt());
		return (Value) result;
	    }
	};

    private Fn C37_sit__charp_MINUS_init = new Fn("C37_sit__charp_MINUS_init") {
	    @Override
	    public Value ocall(Env env, Value... args) {
		Word result = c37_sit__charp_MINUS_init(env, args[0].toSInt());
		return (Value) result;
	    }
	};

    private Fn C38_sit__algebra_MINUS_init = new Fn("C38_sit__algebra_MINUS_init") {
	    @Override
	    public Value ocall(Env env, Value... args) {
		Word result = c38_sit__algebra_MINUS_init(env, args[0].toSInt());
		return (Value) result;
	    }
	};

    private Fn C39_sit__froot_MINUS_init = new Fn("C39_sit__froot_MINUS_init") {
	    @Override
	    public Value ocall(Env env, Value... args) {
		Word result = c39_sit__froot_MINUS_init(env, args[0].toSInt());
		return (Value) result;
	    }
	};

    private Fn C40_sit__zring_MINUS_init = new Fn("C40_sit__zring_MINUS_init") {
	    @Override
	    public Value ocall(Env env, Value... args) {
		Word result = c40_sit__zring_MINUS_init(env, args[0].toSInt());
		return (Value) result;
	    }
	};

    private Fn C41_sit__diffext_MINUS_init = new Fn("C41_sit__diffext_MINUS_init") {
	    @Override
	    public Value ocall(Env env, Value... args) {
		Word result = c41_sit__diffext_MINUS_init(env, args[0].toSInt());
		return (Value) result;
	    }
	};

    /**
     * Each Format's argument is its number of fields.
     */
    private static Format FORMAT_5 = new Format(2);
    private static Format FORMAT_7 = new Format(3);
    private static Format FORMAT_8 = new Format(4);
    private static Format FORMAT_11 = new Format(3);
    private static Format FORMAT_13 = new Format(31);
    private static Format FORMAT_14 = new Format(2);
    private static Format FORMAT_17 = new Format(1);
    private static Format FORMAT_18 = new Format(1);
    private static Format FORMAT_20 = new Format(19);
    private static Format FORMAT_24 = new Format(36);
    private static Format FORMAT_25 = new Format(2);
    private static Format FORMAT_26 = new Format(3);
    private static Format FORMAT_27 = new Format(38);
    private static Format FORMAT_28 = new Format(1);
    private static Format FORMAT_32 = new Format(4);
    private static Format FORMAT_34 = new Format(2);
    private static Format FORMAT_39 = new Format(2);
    private static Format FORMAT_44 = new Format(2);
    private static Format FORMAT_46 = new Format(2);
    private static Format FORMAT_52 = new Format(4);

    private Clos sit_algext_init;

    private Clos runtime_init;

    private Clos sit_product_init;

    private Clos sal_list_init;

    private Clos sit_sercat_init;

    private Clos sit_integer_init;

    private Clos sit_comring_init;

    private Clos sit_fset_init;

    private Clos sit_duts_init;

    private Clos sit_basic_init;

    private Clos sit_char0_init;

    private Clos sit_charp_init;

    private Clos sit_algebra_init;

    private Clos sit_froot_init;

    private Clos sit_zring_init;

    private Clos sit_diffext_init;

    private FoamContext ctxt;

    /**
     * The constructor only builds closures and load functions; nothing is initialised until run()
     * is called.
     */
    public sit_algext(FoamContext ctxt) {
	this.ctxt = ctxt;

	/* Top-level simple objects */
	sit_algext_init = new Clos(null, C0_sit__algext);

	/* Files loaded */
	runtime_init = ctxt.createLoadFn("runtime");
	// runtime_init is called during initialisation; the others are called by the loader closures
	// when a domain of their module is first needed.
	sit_product_init = ctxt.createLoadFn("sit_product");
	sal_list_init = ctxt.createLoadFn("sal_list");
	sit_sercat_init = ctxt.createLoadFn("sit_sercat");
	sit_integer_init = ctxt.createLoadFn("sit_integer");
	sit_comring_init = ctxt.createLoadFn("sit_comring");
	sit_fset_init = ctxt.createLoadFn("sit_fset");
	sit_duts_init = ctxt.createLoadFn("sit_duts");
	sit_basic_init = ctxt.createLoadFn("sit_basic");
	sit_char0_init = ctxt.createLoadFn("sit_char0");
	sit_charp_init = ctxt.createLoadFn("sit_charp");
	sit_algebra_init = ctxt.createLoadFn("sit_algebra");
	sit_froot_init = ctxt.createLoadFn("sit_froot");
	sit_zring_init = ctxt.createLoadFn("sit_zring");
	sit_diffext_init = ctxt.createLoadFn("sit_diffext");

    }

    /**
     * Runs the module initializer with no arguments.
     */
    public void run() {
	/* Start the init chain */
        sit_algext_init.getProg().ocall(sit_algext_init.getEnv(),
					    new Value[0]);
    }

    /**
     * The initializer is run for its side effects and always returns null.
     */
    private Fn C0_sit__algext = new Fn("C0_sit__algext") {
	    @Override
	    public Value ocall(Env env, Value... args) {
		c0_sit__algext(env);
		return null;
	    }
	};

    /* Module initialisation: sets up the lazily loaded domains, registers the
       string table and fills the module environment with its imports. */
    private void c0_sit__algext(Env e) {
	// Each local is assigned a closure below before it is used.
	Clos product =  null;
	Clos salList =  null;
	Clos sercat =  null;
	Clos integer =  null;
	Clos comring =  null;
	Clos fset =  null;
	Clos duts =  null;
	Clos basic =  null;
	Clos char0 =  null;
	Clos charp =  null;
	Clos algebra =  null;
	Clos froot =  null;
	Clos zring =  null;
	Clos diffext =  null;

	// Format 27 holds 38 slots, which matches the highest field index used on this level (37); a
	// new field needs a larger format.
	Env lenv0 = new Env(new EnvRecord(FORMAT_27), e);
	EnvRecord lr0 = lenv0.level();

	/* sit_algext */
	ccall_Xx(runtime_init);
	// After this, a lookup of "sit_algext" returns the noOperation closure instead of this
	// initializer.
	Globals.setGlobal("sit_algext", Clos.fromValue(Globals.getGlobal("noOperation")));

    // Every init closure captures lenv0, so the loaded files share this module's environment
    // level.
    comring =  new Clos(lenv0, C32_sit__comring_MINUS_init);
    algebra =  new Clos(lenv0, C38_sit__algebra_MINUS_init);
    fset =  new Clos(lenv0, C33_sit__fset_MINUS_init);
    char0 =  new Clos(lenv0, C36_sit__char0_MINUS_init);
    charp =  new Clos(lenv0, C37_sit__charp_MINUS_init);
    basic =  new Clos(lenv0, C35_sit__basic_MINUS_init);
    integer =  new Clos(lenv0, C31_sit__integer_MINUS_init);
    // Fields 13 and 17 are cleared just before each constructor closure is published.
    lr0.setField(13, "", (Value) null);
    Globals.setGlobal("sit_algext_UnivariatePolynomialQuotient_613115017", new Clos(lenv0, C1_UnivariatePolynomialQuotient));

    // This reads the closure back from Globals, so it must follow the setGlobal call above.
    Clos.fromValue(Globals.getGlobal("sit_algext_UnivariatePolynomialQuotient_613115017")).getProg().setInfo(0, 28583953);

    zring =  new Clos(lenv0, C40_sit__zring_MINUS_init);
    diffext =  new Clos(lenv0, C41_sit__diffext_MINUS_init);
    duts =  new Clos(lenv0, C34_sit__duts_MINUS_init);
    sercat =  new Clos(lenv0, C30_sit__sercat_MINUS_init);
    froot =  new Clos(lenv0, C39_sit__froot_MINUS_init);
    salList =  new Clos(lenv0, C29_sal__list_MINUS_init);
    product =  new Clos(lenv0, C28_sit__product_MINUS_init);
    lr0.setField(17, "", (Value) null);
    Globals.setGlobal("sit_algext_UnivariatePolynomialQuotientSqfr_575270731", new Clos(lenv0, C10_UnivariatePolynomialQuotientSqfr));
    Clos.fromValue(Globals.getGlobal("sit_algext_UnivariatePolynomialQuotientSqfr_575270731")).getProg().setInfo(0, 1040664657);
    // Fields 24 to 37 (fourteen slots) all start out false.
    lr0.setField(24, "", Value.U.fromBool(false));
    lr0.setField(25, "", Value.U.fromBool(false));
    lr0.setField(26, "", Value.U.fromBool(false));
    lr0.setField(27, "", Value.U.fromBool(false));
    lr0.setField(28, "", Value.U.fromBool(false));
    lr0.setField(29, "", Value.U.fromBool(false));
    lr0.setField(30, "", Value.U.fromBool(false));
    lr0.setField(31, "", Value.U.fromBool(false));
    lr0.setField(32, "", Value.U.fromBool(false));
    lr0.setField(33, "", Value.U.fromBool(false));
    lr0.setField(34, "", Value.U.fromBool(false));
    lr0.setField(35, "", Value.U.fromBool(false));
    lr0.setField(36, "", Value.U.fromBool(false));
    lr0.setField(37, "", Value.U.fromBool(false));

    /* String table: name hashes and the matching names */
    Word[] hashes = new Word[7];
    Word[] names = new Word[7];
    hashes[0] = Word.U.fromSInt(886852337);
    // Each name ends with an explicit '\0' terminator, which is kept in the char array.
    names[0] = Word.U.fromArray("integerRoots\0".toCharArray());
    hashes[1] = Word.U.fromSInt(410161459);
    names[1] = Word.U.fromArray("monom\0".toCharArray());
    hashes[2] = Word.U.fromSInt(200076);
    names[2] = Word.U.fromArray("#\0".toCharArray());
    hashes[3] = Word.U.fromSInt(26346512);
    names[3] = Word.U.fromArray("lookup\0".toCharArray());
    hashes[4] = Word.U.fromSInt(9730346);
    names[4] = Word.U.fromArray("value\0".toCharArray());
    hashes[5] = Word.U.fromSInt(42472646);
    names[5] = Word.U.fromArray("rationalRoots\0".toCharArray());
    hashes[6] = Word.U.fromSInt(495289381);
    names[6] = Word.U.fromArray("index\0".toCharArray());

    Record hashTable = new Record(FORMAT_7);
    // Both size and nsize must equal the array length (7); adding a name means changing both
    // arrays and all four counts.
    hashTable.setField(0, "size", Value.U.fromSInt(7));
    hashTable.setField(1, "nsize", Value.U.fromSInt(7));
    hashTable.setField(2, "values", (Value) Word.U.fromArray(hashes));

    Record nameTable = new Record(FORMAT_7);
    nameTable.setField(0, "size", Value.U.fromSInt(7));
    nameTable.setField(1, "nsize", Value.U.fromSInt(7));
    nameTable.setField(2, "values", (Value) Word.U.fromArray(names));

    // Registers the hash/name pairs with the runtime before any export is looked up by hash below.
    ccall_XxWW(Clos.fromValue(Globals.getGlobal("rtAddStrings")), Word.U.fromRec(hashTable), Word.U.fromRec(nameTable));

    // Categories are wrapped with rtLazyCatFrInit and domains with rtLazyDomFrInit, so the init
    // closure runs only when the value is first needed.
    lr0.setField(1, "CommutativeRing", (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), comring, 0));

    // Parameterised constructors go through rtDelayedInit!, then a stdGet* adapter whose name
    // gives the call shape (here one word in, one word out).
    lr0.setField(6, "Algebra", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), algebra, 0)));

    lr0.setField(5, "FiniteSet", (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), fset, 0));

    lr0.setField(3, "CharacteristicZero", (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), char0, 0));

    lr0.setField(2, "FiniteCharacteristic", (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), charp, 0));

    lr0.setField(4, "AldorInteger", (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), integer, 0));

    // Field 16 must be set after field 4, because the two export lookups below read it.
    lr0.setField(16, "dom", (Value) Word.U.fromValue(lr0.getField(4, "AldorInteger")));

    // The two numbers select the export by name hash and type hash; "^" and "*" share the same
    // type hash and differ only in the name hash.
    lr0.setField(15, "^", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lr0.getField(16, "dom")), 200135, 448814749)));

    lr0.setField(14, "*", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lr0.getField(16, "dom")), 200083, 448814749)));

    lr0.setField(10, "RationalRootRing", (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), zring, 0));

    lr0.setField(7, "DifferentialExtension", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), diffext, 0)));
    lr0.setField(19, "Symbol", (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), basic, 1));
    lr0.setField(20, "dom", (Value) Word.U.fromValue(lr0.getField(19, "Symbol")));

    lr0.setField(18, "new", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lr0.getField(20, "dom")), 318528389, 1060890362)));

    lr0.setField(12, "DenseUnivariateTaylorSeries", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), duts, 0)));

    lr0.setField(11, "UnivariateTaylorSeriesType2Poly", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0")), ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), sercat, 0)));

    lr0.setField(9, "FractionalRoot", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), froot, 0)));
    lr0.setField(0, "List", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), salList, 0)));

    // Builds List(FractionalRoot(AldorInteger)), so fields 0, 9 and 4 must already be set; fields
    // 21 and 22 look up exports on this domain.
    lr0.setField(23, "dom", (Value) ccall_WxW(Clos.fromValue(lr0.getField(0, "List")), ccall_WxW(Clos.fromValue(lr0.getField(9, "FractionalRoot")), Word.U.fromValue(lr0.getField(4, "AldorInteger")))));

    // Each ensure() forces the environment of the List or FractionalRoot closure to be set up; the
    // same two fields are ensured again further down.
    Clos cg007 = Clos.fromValue(lr0.getField(0, "List"));
    cg007.getEnv().ensure();
    Clos cg008 = Clos.fromValue(lr0.getField(9, "FractionalRoot"));
    cg008.getEnv().ensure();
    Clos cg011 = Clos.fromValue(lr0.getField(9, "FractionalRoot"));
    cg011.getEnv().ensure();
    lr0.setField(21, "generator", c26_lazyFnGetter(lenv0, ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lr0.getField(23, "dom")), 113320568, 534662570)));
    Clos cg022 = Clos.fromValue(lr0.getField(9, "FractionalRoot"));
    cg022.getEnv().ensure();
    Clos cg023 = Clos.fromValue(lr0.getField(9, "FractionalRoot"));
    cg023.getEnv().ensure();
    Clos cg024 = Clos.fromValue(lr0.getField(0, "List"));
    cg024.getEnv().ensure();
    Clos cg032 = Clos.fromValue(lr0.getField(9, "FractionalRoot"));
    cg032.getEnv().ensure();
    Clos cg033 = Clos.fromValue(lr0.getField(9, "FractionalRoot"));
    cg033.getEnv().ensure();
    Clos cg038 = Clos.fromValue(lr0.getField(9, "FractionalRoot"));
    cg038.getEnv().ensure();
    Clos cg039 = Clos.fromValue(lr0.getField(9, "FractionalRoot"));
    cg039.getEnv().ensure();
    // "Product" is set here, between the generator and find lookups.
    lr0.setField(8, "Product", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), product, 0)));
    Clos cg045 = Clos.fromValue(lr0.getField(0, "List"));
    cg045.getEnv().ensure();
    Clos cg046 = Clos.fromValue(lr0.getField(9, "FractionalRoot"));
    cg046.getEnv().ensure();
    Clos cg047 = Clos.fromValue(lr0.getField(9, "FractionalRoot"));
    cg047.getEnv().ensure();
    Clos cg048 = Clos.fromValue(lr0.getField(9, "FractionalRoot"));
    cg048.getEnv().ensure();
    Clos cg049 = Clos.fromValue(lr0.getField(9, "FractionalRoot"));
    cg049.getEnv().ensure();
    Clos cg050 = Clos.fromValue(lr0.getField(9, "FractionalRoot"));
    cg050.getEnv().ensure();
    Clos cg063 = Clos.fromValue(lr0.getField(0, "List"));
    cg063.getEnv().ensure();
    Clos cg065 = Clos.fromValue(lr0.getField(9, "FractionalRoot"));
    cg065.getEnv().ensure();
    Clos cg066 = Clos.fromValue(lr0.getField(0, "List"));
    cg066.getEnv().ensure();
    Clos cg069 = Clos.fromValue(lr0.getField(9, "FractionalRoot"));
    cg069.getEnv().ensure();
    // Unlike the other exports, "find" is adapted with stdGetWordWordRetNOp2 rather than a
    // single-word-return getter.
    lr0.setField(22, "find", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetNOp2")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lr0.getField(23, "dom")), 381556037, 83219934)));
    Clos cg075 = Clos.fromValue(lr0.getField(0, "List"));
    cg075.getEnv().ensure();
    Clos cg077 = Clos.fromValue(lr0.getField(9, "FractionalRoot"));
    cg077.getEnv().ensure();
    Clos cg078 = Clos.fromValue(lr0.getField(0, "List"));
    cg078.getEnv().ensure();
    Clos cg081 = Clos.fromValue(lr0.getField(9, "FractionalRoot"));
    cg081.getEnv().ensure();
    Clos cg086 = Clos.fromValue(lr0.getField(9, "FractionalRoot"));
    cg086.getEnv().ensure();
    Clos cg089 = Clos.fromValue(lr0.getField(9, "FractionalRoot"));
    cg089.getEnv().ensure();
    Clos cg092 = Clos.fromValue(lr0.getField(0, "List"));
    cg092.getEnv().ensure();
    Clos cg094 = Clos.fromValue(lr0.getField(9, "FractionalRoot"));
    cg094.getEnv().ensure();
    Clos cg095 = Clos.fromValue(lr0.getField(0, "List"));
    cg095.getEnv().ensure();
    Clos cg098 = Clos.fromValue(lr0.getField(9, "FractionalRoot"));
    cg098.getEnv().ensure();
    }

    private Fn C9_addNameFn = new Fn ("C9_addNameFn") {

        public Value ocall(Env env, Value... vals) {
            Word ret = c9_addNameFn(env);
            return (Value) ret;
        }
    };

    private Fn C1_UnivariatePolynomialQuotient = new Fn("C1_UnivariatePolynomialQuotient") {

        public Value ocall(Env env, Value... vals) {
            Word ret = c1_UnivariatePolynomialQuotient(env, Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]));
            return (Value) ret;
        }
    };

    /**
     * Gives one category value per (R, Rx) pair, memoised in slot 13 of the parent level so
     * repeated calls with the same pair skip categoryMake.
     */
    private Word c1_UnivariatePolynomialQuotient(Env parentEnv, Word baseDomain, Word polyDomain)
    {
        boolean hit = false;
        Word result = null;
        Word hitWord = null;

        // The three closures built below capture ownEnv, so they see the R and Rx stored here.
        Env ownEnv = new Env(new EnvRecord(FORMAT_14),parentEnv);
        EnvRecord ownLevel = ownEnv.level();
        EnvRecord parentLevel = parentEnv.level();


        ownLevel.setField(0,"R",(Value) baseDomain);
        ownLevel.setField(1,"Rx",(Value) polyDomain);

        Word[] values = new Word[2];
        Record key = new Record(FORMAT_5);

        // The size of 2 matches the two entries of values, which are filled with R and Rx before
        // each lookup.
        key.setField(0, "size", Value.U.fromSInt(2));
        key.setField(1, "values", Value.U.fromArray(values));

        int state = -1;
        while (true) {
            switch (state) {
                case -1:
                    // Create the cache on first use
                    if (Word.U.fromValue(parentLevel.getField(13, "")) == null) {
                        state = 3;
                        continue;
                    }

                // Reached by fall-through from state -1 when the cache already exists, or from
                // state 3 after creating it.
                case 1:
                    {
                        values[0] = Word.U.fromValue(ownLevel.getField(0, "R"));
                        values[1] = Word.U.fromValue(ownLevel.getField(1, "Rx"));
                        MultiRecord cacheResult = ccall_WWxWW(Clos.fromValue(Globals.getGlobal("rtCacheCheck")),Word.U.fromValue(parentLevel.getField(13, "")),Word.U.fromRec(key));
                        result = Word.U.fromValue(cacheResult.getField(0, "value"));
                        hitWord = Word.U.fromValue(cacheResult.getField(1, "found"));
                        // Field 1 of the check result decides the hit, and field 0 is what a hit
                        // returns.
                        hit = hitWord.toBool();
                        if (hit) {
                            state = 0;
                            continue;
                        }
                        result = ccall_WxCCC(Clos.fromValue(Globals.getGlobal("categoryMake")),new Clos (ownEnv,C3_UnivariatePolynomialQuotient),new Clos (ownEnv,C2_defhash0),new Clos (ownEnv,C9_addNameFn));
                        // On a miss, the value returned by rtCacheAdd becomes the result.
                        result = ccall_WxWWW(Clos.fromValue(Globals.getGlobal("rtCacheAdd")),Word.U.fromValue(parentLevel.getField(13, "")),Word.U.fromRec(key),result);
                        break;
                    }

                case 0:
                    break;

                case 3:
                    // Created once with the argument 15, then state 1 repeats the lookup against
                    // the new cache.
                    parentLevel.setField(13,"",(Value) ccall_WxI(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")),15));
                    state = 1;
                    continue;

                default:
                    continue;
            }
            return result;
        }
    }

    private Fn C2_defhash0 =
            new Fn ("C2_defhash0") {

                public Value ocall(Env env, Value... vals) {
                    int ret = c2_defhash0(env);
                    return Value.U.fromSInt(ret);
                }
            };

    private int c2_defhash0(Env parentEnv)
    {

        EnvRecord parentLevel = parentEnv.level();

        // The hash depends only on the hashes of R and Rx and a fixed constant, with R folded in
        // first and then Rx.
        return foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")),Word.U.fromValue(parentLevel.getField(1,"Rx"))),
                foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")),Word.U.fromValue(parentLevel.getField(0,"R"))),28583953));
    }

    private Fn C3_UnivariatePolynomialQuotient =
            new Fn ("C3_UnivariatePolynomialQuotient") {

                public Value ocall(Env env, Value... vals) {
                    c3_UnivariatePolynomialQuotient(env, Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]));
                    return null;
                }
            };

	/**
	 * Adapts c5_value to the generic call: only vals[0] is read, so extra arguments are ignored
	 * and an empty call throws ArrayIndexOutOfBoundsException.
	 */
	private Fn C5_value = new Fn("C5_value") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Clos ret = sit_algext.this.c5_value(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};

	/**
	 * Same adapter for c7_index; the Word result goes back as a Value.
	 */
	private Fn C7_index = new Fn("C7_index") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = sit_algext.this
					.c7_index(env, Word.U.fromValue(vals[0]));
			return (Value) ret;
		}
	};

	/**
	 * Same adapter for c8_lookup.
	 */
	private Fn C8_lookup = new Fn("C8_lookup") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = sit_algext.this.c8_lookup(env,
					Word.U.fromValue(vals[0]));
			return (Value) ret;
		}
	};

	/**
	 * Requires R at field 0 and Rx at field 1 of env1's level, and the category constructors and ^
	 * on env2's level.
	 */
	private void c3_UnivariatePolynomialQuotient(Env env1, Word self, Word dom) {
		Record t15 = null;
		Word t12 = null;
		Word t14 = null;
		Word t22 = null;
		Word t24 = null;
		Word t25 = null;
		Word t38 = null;
		Word t40 = null;
		Word t45 = null;
		int t6 = 0;
		int t7 = 0;
		int t9 = 0;
		int t11 = 0;
		int t13 = 0;
		int t16 = 0;
		int t17 = 0;
		int t18 = 0;
		int t20 = 0;
		int t21 = 0;
		int t23 = 0;
		int t26 = 0;
		int t27 = 0;
		int t28 = 0;
		int t29 = 0;
		int t30 = 0;
		int t32 = 0;
		int t33 = 0;
		int t34 = 0;
		int t35 = 0;
		int t37 = 0;
		int t39 = 0;
		int t41 = 0;
		int t42 = 0;
		int t43 = 0;
		int t44 = 0;
		int t46 = 0;
		int t49 = 0;
		Clos t19 = null;
		Clos t31 = null;
		Clos t36 = null;
		Env env2 = env1.parent();
		// The new level's parent is env1, so closures made over env0 reach R and Rx one level up.
		Env env0 = new Env(new EnvRecord(FORMAT_13), env1);
		EnvRecord lvl0 = env0.level();
		EnvRecord lvl1 = env1.level();
		EnvRecord lvl2 = env2.level();
		Word[] t0 = new Word[6];
		Word[] t1 = new Word[6];
		Word[] t2 = new Word[6];
		lvl0.setField(0, "%", (Value) dom);
		// Field 20 caches the hash of % itself; t23, t48, t54 and the type of export entry 2
		// derive from it.
		lvl0.setField(20, "",
				Value.U.fromSInt(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")),
						Word.U.fromValue(lvl0.getField(0, "%")))));
		Word[] t8 = new Word[5];
		lvl0.setField(4, "qvalue", new Clos(env0, C4_qvalue));
		t19 = new Clos(env0, C5_value);
		t31 = new Clos(env0, C7_index);
		t36 = new Clos(env0, C8_lookup);
		t49 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(1, "Rx")));
		t46 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(0, "R")));
		t7 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(1, "Rx")));
		t6 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(0, "R")));
		// type hashes used to look up the exports below
		t16 = foamj.Math.hashCombine(t46, 512110924);
		int t47 = foamj.Math.hashCombine(t46, 704555436);
		int t52 = foamj.Math.hashCombine(t46, 51489085);
		// t53 feeds t17, t28, t35 and t41, so changing it changes four lookups; t51 and t55 are
		// shared the same way.
		int t53 = foamj.Math.hashCombine(32236, t52);
		t17 = foamj.Math.hashCombine(t47, t53);
		t18 = foamj.Math.hashCombine(t46, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t46, 1060037841)));
		int t48 = foamj.Math.hashCombine(lvl0.getField(20, "").toSInt(), 161835414);
		t20 = foamj.Math.hashCombine(foamj.Math.hashCombine(lvl0.getField(20, "").toSInt(), 268511061),
				foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t48, 51489085)));
		int t50 = foamj.Math.hashCombine(t49, 51489085);
		int t51 = foamj.Math.hashCombine(32236, t50);
		t21 = foamj.Math.hashCombine(lvl0.getField(20, "").toSInt(), t51);
		t23 = lvl0.getField(20, "").toSInt();
		t26 = foamj.Math.hashCombine(740244383, t51);
		t27 = foamj.Math.hashCombine(t46, t51);
		t28 = foamj.Math.hashCombine(857429164, t53);
		t29 = foamj.Math.hashCombine(857429164, t51);
		t30 = foamj.Math.hashCombine(t46, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, t50)));
		int t54 = foamj.Math.hashCombine(lvl0.getField(20, "").toSInt(), 51489085);
		int t55 = foamj.Math.hashCombine(32236, t54);
		t32 = foamj.Math.hashCombine(857429164, t55);
		t33 = foamj.Math.hashCombine(t49, 512110924);
		t34 = foamj.Math.hashCombine(t49,
				foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, foamj.Math.hashCombine(t46, t50))));
		t35 = foamj.Math.hashCombine(t46, t53);
		t37 = foamj.Math.hashCombine(lvl0.getField(20, "").toSInt(), 512110924);
		t39 = foamj.Math.hashCombine(t49, t55);
		t41 = foamj.Math.hashCombine(lvl0.getField(20, "").toSInt(), t53);
		t42 = foamj.Math.hashCombine(lvl0.getField(20, "").toSInt(),
				foamj.Math.hashCombine(32236, foamj.Math.hashCombine(lvl0.getField(20, "").toSInt(), 1060037841)));
		t43 = foamj.Math.hashCombine(740244383, t55);
		t44 = foamj.Math.hashCombine(lvl0.getField(20, "").toSInt(),
				foamj.Math.hashCombine(32236, foamj.Math.hashCombine(lvl0.getField(20, "").toSInt(), t54)));
		// Three parallel tables of 6 entries: t0 holds export keys, t1 their type hashes, t2 the
		// values, written at the same index.
		Record t3 = new Record(FORMAT_7);
		t3.setField(0, "size", Value.U.fromSInt(6));
		t3.setField(1, "nsize", Value.U.fromSInt(6));
		t3.setField(2, "values", (Value) Word.U.fromArray(t0));
		Record t4 = new Record(FORMAT_7);
		t4.setField(0, "size", Value.U.fromSInt(6));
		t4.setField(1, "nsize", Value.U.fromSInt(6));
		t4.setField(2, "values", (Value) Word.U.fromArray(t1));
		Record t5 = new Record(FORMAT_7);
		t5.setField(0, "size", Value.U.fromSInt(6));
		t5.setField(1, "nsize", Value.U.fromSInt(6));
		t5.setField(2, "values", (Value) Word.U.fromArray(t2));
		// Registered before any entry is written; the entries are filled in further down.
		ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), self, t3, t4, t5);
		// Entry 0 exports % itself, typed by a hash of Rx and R.
		t0[0] = Word.U.fromSInt(51482908);
		t1[0] = Word.U.fromSInt(foamj.Math.hashCombine(t7, foamj.Math.hashCombine(t6, 28583953)));
		t2[0] = Word.U.fromValue(lvl0.getField(0, "%"));
		// Slots 0 and 1 are always filled; slots 2 to 4 depend on what R exports and are nulled
		// otherwise, so the parent record always has 5 entries.
		t8[0] = Word.U.fromValue(lvl2.getField(1, "CommutativeRing"));
		t8[1] = ccall_WxW(Clos.fromValue(lvl2.getField(6, "Algebra")), Word.U.fromValue(lvl1.getField(0, "R")));
		Word t10 = Word.U.fromValue(lvl1.getField(0, "R"));
		// flattened control flow: each case is one basic block
		int target = -1;
		while (true) {
			switch (target) {
				case -1:
					// Same test as before case 11: if R has it, FiniteSet becomes a parent and
					// index, lookup and # get exported.
					if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t10, 51482908, 862682684)) {
						target = 0;
						continue;
					}
					// The loop after the switch nulls slot 2, then control reaches case 2.
					t9 = 2;
					break;
				case 0:
					t8[2] = Word.U.fromValue(lvl2.getField(5, "FiniteSet"));
					t9 = 3;
					target = 1;
					continue;
				case 1:
					break;
				case 2:
					t12 = Word.U.fromValue(lvl1.getField(0, "R"));
					if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t12, 51482908, 658618027)) {
						target = 3;
						continue;
					}
					// Falls into case 4, which nulls slot 3 and leaves for case 5 once t11 is 4.
					t11 = 3;
				case 4:
					if (4 == t11) {
						target = 5;
						continue;
					}
					t8[t11] = null;
					t11++;
					target = 4;
					continue;
				case 3:
					t8[3] = Word.U.fromValue(lvl2.getField(3, "CharacteristicZero"));
					t11 = 4;
					target = 4;
					continue;
				case 5:
					t14 = Word.U.fromValue(lvl1.getField(0, "R"));
					if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t14, 51482908, 909370172)) {
						target = 6;
						continue;
					}
					// Falls into case 7, which nulls slot 4 and leaves for case 8 once t13 is 5.
					t13 = 4;
				case 7:
					if (5 == t13) {
						target = 8;
						continue;
					}
					t8[t13] = null;
					t13++;
					target = 7;
					continue;
				case 6:
					t8[4] = Word.U.fromValue(lvl2.getField(2, "FiniteCharacteristic"));
					t13 = 5;
					target = 7;
					continue;
				case 8:
					{
						t15 = new Record(FORMAT_7);
						t15.setField(0, "size", Value.U.fromSInt(5));
						t15.setField(1, "nsize", Value.U.fromSInt(5));
						t15.setField(2, "values", (Value) Word.U.fromArray(t8));
						// Parents are added only after all five slots are decided.
						ccall_WxWRW(Clos.fromValue(Globals.getGlobal("categoryAddParents!")), self, t15,
								Word.U.fromValue(lvl0.getField(0, "%")));
						// Imports reading field 29 come from R; field 30, set later, is Rx.
						lvl0.setField(29, "dom", (Value) Word.U.fromValue(lvl1.getField(0, "R")));
						lvl0.setField(24, "coerce",
								ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
										ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
												Word.U.fromValue(lvl0.getField(29, "dom")), 770345191, t16)));
						lvl0.setField(25, "reciprocal",
								ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
										ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
												Word.U.fromValue(lvl0.getField(29, "dom")), 914590782, t17)));
						lvl0.setField(22, "*",
								ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
										ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
												Word.U.fromValue(lvl0.getField(29, "dom")), 200083, t18)));
						t0[1] = Word.U.fromSInt(9730346);
						t1[1] = Word.U.fromSInt(t20);
						t2[1] = Word.U.fromClos(t19);
						// reduce comes from % itself, not R or Rx, and is applied at once to monom
						// to make export entry 2.
						lvl0.setField(3, "reduce",
								ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
										ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
												Word.U.fromValue(lvl0.getField(0, "%")), 752904942, t21)));
						lvl0.setField(30, "dom", (Value) Word.U.fromValue(lvl1.getField(1, "Rx")));
						lvl0.setField(19, "monom",
								(Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
										Word.U.fromValue(lvl0.getField(30, "dom")), 410161459, t49));
						// monom must be forced before reduce can take it.
						t22 = ccall_WxW(Clos.fromValue(lvl0.getField(3, "reduce")),
								ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
										Word.U.fromValue(lvl0.getField(19, "monom"))));
						t0[2] = Word.U.fromSInt(410161459);
						t1[2] = Word.U.fromSInt(t23);
						t2[2] = t22;
						// If % has this export, case 9 fetches definingPolynomial and rejoins at
						// case 10.
						if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
								Word.U.fromValue(lvl0.getField(0, "%")), 478267850, t49)) {
							target = 9;
							continue;
						}
						// definingPolynomial stays null and control falls into case 10.
						t24 = null;
					}
				case 10:
					lvl0.setField(1, "definingPolynomial", (Value) t24);
					lvl0.setField(13, "zero?",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
									ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
											Word.U.fromValue(lvl0.getField(30, "dom")), 206475020, t26)));
					lvl0.setField(26, "#",
							(Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
									Word.U.fromValue(lvl0.getField(29, "dom")), 200076, 857429164));
					lvl0.setField(14, "leadingCoefficient",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
									ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
											Word.U.fromValue(lvl0.getField(30, "dom")), 116128661, t27)));
					lvl0.setField(27, "index",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
									ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
											Word.U.fromValue(lvl0.getField(29, "dom")), 495289381, t28)));
					lvl0.setField(18, "degree",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
									ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
											Word.U.fromValue(lvl0.getField(30, "dom")), 567171042, t29)));
					lvl0.setField(16, "coefficient",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
									ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
											Word.U.fromValue(lvl0.getField(30, "dom")), 968626690, t30)));
					lvl0.setField(17, "monomial",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
									ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
											Word.U.fromValue(lvl0.getField(30, "dom")), 362683300, t33)));
					lvl0.setField(28, "lookup",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
									ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
											Word.U.fromValue(lvl0.getField(29, "dom")), 26346512, t16)));
					lvl0.setField(15, "add!",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0")),
									ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
											Word.U.fromValue(lvl0.getField(30, "dom")), 362430958, t34)));
					lvl0.setField(23, "1",
							(Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
									Word.U.fromValue(lvl0.getField(29, "dom")), 200090, t46));
					lvl0.setField(21, "-",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
									ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
											Word.U.fromValue(lvl0.getField(29, "dom")), 200086, t35)));
					t25 = Word.U.fromValue(lvl1.getField(0, "R"));
					// Without this export, entries 3 to 5 are never written and control falls into
					// case 12.
					if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t25, 51482908, 862682684)) {
						target = 11;
						continue;
					}
				case 12:
					// Fields 5 and 6 get %'s own lookup and index here even after case 11; the
					// export table already holds case 11's local closures.
					lvl0.setField(2, "lift",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
									ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
											Word.U.fromValue(lvl0.getField(0, "%")), 683165523, t39)));
					lvl0.setField(5, "lookup",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
									ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
											Word.U.fromValue(lvl0.getField(0, "%")), 26346512, t37)));
					lvl0.setField(6, "index",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
									ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
											Word.U.fromValue(lvl0.getField(0, "%")), 495289381, t32)));
					// Field 7 is set again from % here even when case 11 computed it, and becomes
					// null if % lacks the export.
					if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
							Word.U.fromValue(lvl0.getField(0, "%")), 200076, 857429164)) {
						target = 13;
						continue;
					}
					t40 = null;
				case 14:
					lvl0.setField(7, "#", (Value) t40);
					lvl0.setField(8, "coerce",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
									ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
											Word.U.fromValue(lvl0.getField(0, "%")), 770345191, t41)));
					lvl0.setField(9, "*",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
									ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
											Word.U.fromValue(lvl0.getField(0, "%")), 200083, t42)));
					lvl0.setField(10, "zero?",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
									ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
											Word.U.fromValue(lvl0.getField(0, "%")), 206475020, t43)));
					lvl0.setField(11, "add!",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
									ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
											Word.U.fromValue(lvl0.getField(0, "%")), 362430958, t44)));
					// The constant 0 is looked up with t23, the hash of % itself; field 12 is null
					// if it is absent.
					if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
							Word.U.fromValue(lvl0.getField(0, "%")), 200089, t23)) {
						target = 15;
						continue;
					}
					t45 = null;
				case 16:
					lvl0.setField(12, "0", (Value) t45);
					return;
				case 9:
					t24 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
							ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
									Word.U.fromValue(lvl0.getField(0, "%")), 478267850, t49));
					target = 10;
					continue;
				case 11:
					// Local closures replace the imported index and lookup and are exported as
					// entries 3 and 4.
					lvl0.setField(6, "index", t31);
					t0[3] = Word.U.fromSInt(495289381);
					t1[3] = Word.U.fromSInt(t32);
					t2[3] = Word.U.fromClos(Clos.fromValue(lvl0.getField(6, "index")));
					lvl0.setField(5, "lookup", t36);
					t0[4] = Word.U.fromSInt(26346512);
					t1[4] = Word.U.fromSInt(t37);
					t2[4] = Word.U.fromClos(Clos.fromValue(lvl0.getField(5, "lookup")));
					// The # value taken from R raised to the degree of definingPolynomial, e.g. 3
					// and 2 give 9; case 10 must already have set fields 26, 18 and 1.
					t38 = ccall_WxWW(Clos.fromValue(lvl2.getField(15, "^")),
							ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
									Word.U.fromValue(lvl0.getField(26, "#"))),
							ccall_WxW(Clos.fromValue(lvl0.getField(18, "degree")),
									Word.U.fromValue(lvl0.getField(1, "definingPolynomial"))));
					lvl0.setField(7, "#", (Value) t38);
					t0[5] = Word.U.fromSInt(200076);
					t1[5] = Word.U.fromSInt(857429164);
					t2[5] = Word.U.fromValue(lvl0.getField(7, "#"));
					target = 12;
					continue;
				case 13:
					t40 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
							ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
									Word.U.fromValue(lvl0.getField(0, "%")), 200076, 857429164));
					target = 14;
					continue;
				case 15:
					t45 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
							ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
									Word.U.fromValue(lvl0.getField(0, "%")), 200089, t23));
					target = 16;
					continue;
				// Only the listed targets are ever assigned, so this branch is not taken.
				default:
					continue;
			}
			// clear the unused parent slots from index t9 up to 3
			if (3 == t9) {
				target = 2;
				continue;
			}
			t8[t9] = null;
			t9++;
			target = 1;
		}
	}

  private Fn C4_qvalue = new Fn("C4_qvalue") {
    @Override
    public Value ocall(Env env, Value... vals) {
      Word ret = c4_qvalue(env, Word.U.fromValue(vals[0]), Word
          .U.fromValue(vals[1]), Word.U.fromValue(vals[2]), Word
          .U.fromValue(vals[3]));
      return (Value)ret;
    }};
  /**
   * Sums coefficient * n^i * d^(degree - i) over the nonzero terms of p, which is d^degree *
   * p(n/d) with no division. For example, p = 2x + 1, n = 3 and d = 4 give 2*3 + 1*4 = 10.
   */
  private Word c4_qvalue(Env outerEnv, Word P, Word p, Word n, Word d) {
    Record rval1 = null;
    BigInteger loc10_index = null;
    boolean loc12 = false;
    Word loc9_coefficient = null;
    int constant1 = 0;
    int constant2 = 0;
    Clos loc6_doneClos = null;
    Clos loc5_stepClos = null;
    Clos loc7_valueClos = null;
    Clos loc8_boundClos = null;
    Clos loc2_degree = null;
    Clos loc2_gen = null;
    Env env = outerEnv.parent();
    Env outerOuterEnv = env.parent();
    EnvRecord level = outerEnv.level();
    EnvRecord outerLevel = outerOuterEnv.level();
    // type hashes used to fetch the 'degree' and 'generator' exports of P
    constant1 = foamj.Math.hashCombine(857429164,
        foamj.Math.hashCombine(32236,
            foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(
                Globals.getGlobal("domainHash!")), P), 51489085)));
    constant2 = foamj.Math.hashCombine(foamj.Math.hashCombine(
        foamj.Math.hashCombine(857429164,
            foamj.Math.hashCombine(level.getField(20, "").toSInt(),
                697326103)), 83976792),
        foamj.Math.hashCombine(32236,
            foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(
                Globals.getGlobal("domainHash!")), P), 51489085)));
    // The sum starts at field 12 ("0") and is returned as is when p has no terms or only zero
    // terms.
    Word loc1_qvalue = Word.U.fromValue(level.getField(12, "0"));
    loc2_degree = ccall_CxW(Clos.fromValue(Globals
        .getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(
        Globals.getGlobal("rtDelayedGetExport!")), P, 567171042,
        constant1));
    BigInteger loc3_polyDegree = ccall_WxW(loc2_degree, p).toBInt();
    loc2_gen = c26_lazyFnGetter(outerOuterEnv, ccall_WxWII(Clos
        .fromValue(Globals.getGlobal("rtDelayedGetExport!")), P,
        113320568, constant2));
    // The iterator record always has its closures in the slots 0 done?, 1 step!, 2 value and 3
    // bound.
    MultiRecord iter = ccall_CCCCx((Clos)ccall_WxW(loc2_gen, p));
    loc6_doneClos = Clos.fromValue(iter.getField(0, "done?"));
    loc5_stepClos = Clos.fromValue(iter.getField(1, "step!"));
    loc7_valueClos = Clos.fromValue(iter.getField(2, "value"));
    loc8_boundClos = Clos.fromValue(iter.getField(3, "bound"));
    int sw = -1;
    while (true) {
      switch (sw) {
      case -1:
      case 0:
        // step! runs before done? on every pass, the first one included. value is read only after
        // done? has returned false.
        ccall_Xx(loc5_stepClos);
        if (ccall_Wx(loc6_doneClos).toBool()) {
          sw = 1;
          continue;
        }
        rval1 = (Record)ccall_Wx(loc7_valueClos);
        loc9_coefficient = Word.U.fromValue(rval1.getField(0, ""));
        loc10_index = Word.U.fromValue(rval1.getField(1, "")).toBInt();
        loc12 = ccall_WxW(
            Clos.fromValue(level.getField(10, "zero?")),
            loc9_coefficient).toBool();
        // A zero coefficient would add nothing, so the two powers are not computed for it.
        if (loc12) {
          sw = 0;
          continue;
        }
        // qvalue += n^i * d^(degree - i) * coefficient
        loc1_qvalue = ccall_WxWW(
            Clos.fromValue(level.getField(11, "add!")), loc1_qvalue,
            ccall_WxWW(Clos.fromValue(level.getField(9, "*")),
                ccall_WxWW(Clos.fromValue(outerLevel.getField(14, "*")),
                    ccall_WxWW(Clos.fromValue(outerLevel.getField(15, "^")),
                        n, Word.U.fromBInt(loc10_index)),
                    ccall_WxWW(Clos.fromValue(outerLevel.getField(15, "^")),
                        d, Word.U.fromBInt(foamj.Math.minus(loc3_polyDegree,
                            loc10_index)))), loc9_coefficient));
        sw = 0;
        continue;
      case 1:
        return loc1_qvalue;
      default:
        continue;
      }
    }
  }

  /**
   * Builds a three-slot environment under outerEnv and returns a C6_value closure over it. "dom"
   * holds the same P, and "apply" is looked up among the exports of dom using constant1.
   */
  private Clos c5_value(Env outerEnv, Word P) {
    int constant1 = 0;
    Env context1 = new Env(new EnvRecord(FORMAT_11), outerEnv);
    EnvRecord level1 = context1.level();
    EnvRecord outerLevel = outerEnv.level();
    level1.setField(0, "P", (Value)P);
    // This has to follow the store into slot 0, because it reads P back from level1.
    constant1 = foamj.Math.hashCombine(outerLevel.getField(20, "")
        .toSInt(), foamj.Math.hashCombine(32236, foamj.Math
        .hashCombine(outerLevel.getField(20, "").toSInt(), foamj.Math
            .hashCombine(ccall_IxW(Clos.fromValue(Globals
                .getGlobal("domainHash!")), Word.U.fromValue(level1
                .getField(0, "P"))), 51489085))));
    level1.setField(2, "dom", (Value)Word.U.fromValue(level1
        .getField(0, "P")));
    level1.setField(1, "apply", ccall_CxW(Clos.fromValue(Globals
        .getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos
        .fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U
        .fromValue(level1.getField(2, "dom")), 306472243, constant1)));
    return new Clos(context1, C6_value);
  }

  private Fn C6_value = new Fn("C6_value") {
    @Override
    public Value ocall(Env env, Value... vals) {
      Word ret = c6_value(env, Word.U.fromValue(vals[0]), Word
          .U.fromValue(vals[1]), Word.U.fromValue(vals[2]));
      return (Value)ret;
    }};
  /**
   * If coerce(d) has a reciprocal, returns apply(p, coerce(n * d^-1)), that is p evaluated at n/d.
   * Otherwise it computes the same sum as c4_qvalue, reading fields through the environment of the
   * qvalue closure.
   */
  private Word c6_value(Env env, Word p, Word n, Word d) {
    Record rval1 = null;
    BigInteger loc3_polyDegree = null;
    BigInteger loc6_index = null;
    boolean loc12 = false;
    Word loc0_d1 = null;
    Word ret = null;
    Word loc1_qvalue = null;
    Word loc8_coefficient = null;
    Word param1 = null;
    int constant1 = 0;
    int constant2 = 0;
    Clos loc5_doneClos = null;
    Clos loc4_stepClos = null;
    Clos loc7_valueClos = null;
    Clos loc9_boundClos = null;
    Clos loc2_degree = null;
    Clos loc2_gen = null;
    Env outerEnv = env.parent();
    EnvRecord level = env.level();
    EnvRecord outerLevel = outerEnv.level();
    // A null result means there is no reciprocal. Otherwise field 0 holds the inverse.
    Record loc13 = (Record)ccall_WxW(
        Clos.fromValue(outerLevel.getField(25, "reciprocal")),
        ccall_WxW(Clos.fromValue(outerLevel.getField(24, "coerce")), d));
    int sw = -1;
    while (true) {
      switch (sw) {
      case -1:
        // no inverse of d: fall back to the generic qvalue computation
        if (loc13 == null) {
          sw = 0;
          continue;
        }
        loc0_d1 = Word.U.fromValue(loc13.getField(0, "val"));
        ret = ccall_WxWW(Clos.fromValue(level.getField(1, "apply")), p,
            ccall_WxW(Clos.fromValue(outerLevel.getField(8, "coerce")),
                ccall_WxWW(Clos.fromValue(outerLevel.getField(22, "*")),
                    n, loc0_d1)));
        break;
      case 0:
        {
          // ensure() must run before any field of this environment, or of its second parent, is
          // read below.
          Clos.fromValue(outerLevel.getField(4, "qvalue")).getEnv()
              .ensure();
          param1 = Word.U.fromValue(level.getField(0, "P"));
          constant1 = foamj.Math.hashCombine(857429164,
              foamj.Math.hashCombine(32236,
                  foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(
                      Globals.getGlobal("domainHash!")), param1),
                      51489085)));
          constant2 = foamj.Math.hashCombine(foamj.Math.hashCombine(
              foamj.Math.hashCombine(857429164,
                  foamj.Math.hashCombine(Clos.fromValue(outerLevel
                      .getField(4, "qvalue")).getEnv().level()
                      .getField(20, "").toSInt(), 697326103)),
              83976792),
              foamj.Math.hashCombine(32236,
                  foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(
                      Globals.getGlobal("domainHash!")), param1),
                      51489085)));
          loc1_qvalue = Word.U.fromValue(Clos.fromValue(outerLevel
              .getField(4, "qvalue")).getEnv().level()
              .getField(12, "0"));
          loc2_degree = ccall_CxW(Clos.fromValue(Globals
              .getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos
              .fromValue(Globals.getGlobal("rtDelayedGetExport!")),
              param1, 567171042, constant1));
          loc3_polyDegree = ccall_WxW(loc2_degree, p).toBInt();
          loc2_gen = c26_lazyFnGetter(Clos.fromValue(outerLevel
              .getField(4, "qvalue")).getEnv().nthParent(2),
              ccall_WxWII(Clos.fromValue(Globals
                  .getGlobal("rtDelayedGetExport!")), param1,
                  113320568, constant2));
          MultiRecord iter = ccall_CCCCx((Clos)ccall_WxW(loc2_gen, p));
          loc5_doneClos = Clos.fromValue(iter.getField(0, "done?"));
          loc4_stepClos = Clos.fromValue(iter.getField(1, "step!"));
          loc7_valueClos = Clos.fromValue(iter.getField(2, "value"));
          loc9_boundClos = Clos.fromValue(iter.getField(3, "bound"));
        }
      // Case 0 has no break, so once the setup is done control falls into this loop.
      case 2:
        ccall_Xx(loc4_stepClos);
        if (ccall_Wx(loc5_doneClos).toBool()) {
          sw = 3;
          continue;
        }
        rval1 = (Record)ccall_Wx(loc7_valueClos);
        loc8_coefficient = Word.U.fromValue(rval1.getField(0, ""));
        loc6_index = Word.U.fromValue(rval1.getField(1, "")).toBInt();
        loc12 = ccall_WxW(
            Clos.fromValue(Clos.fromValue(
                outerLevel.getField(4, "qvalue")).getEnv()
                .level().getField(10, "zero?")),
            loc8_coefficient).toBool();
        if (loc12) {
          sw = 2;
          continue;
        }
        // qvalue += n^i * d^(degree - i) * coefficient
        loc1_qvalue = ccall_WxWW(
            Clos.fromValue(Clos.fromValue(
                outerLevel.getField(4, "qvalue")).getEnv()
                .level().getField(11, "add!")), loc1_qvalue,
            ccall_WxWW(Clos.fromValue(Clos.fromValue(
                outerLevel.getField(4, "qvalue")).getEnv()
                .level().getField(9, "*")),
                ccall_WxWW(Clos.fromValue(Clos.fromValue(
                    outerLevel.getField(4, "qvalue")).getEnv()
                    .nthParent(2).level().getField(14, "*")),
                    ccall_WxWW(Clos.fromValue(Clos.fromValue(
                        outerLevel.getField(4, "qvalue")).getEnv()
                        .nthParent(2).level().getField(15, "^")), n,
                        Word.U.fromBInt(loc6_index)),
                    ccall_WxWW(Clos.fromValue(Clos.fromValue(
                        outerLevel.getField(4, "qvalue")).getEnv()
                        .nthParent(2).level().getField(15, "^")), d,
                        Word.U.fromBInt(foamj.Math.minus(
                            loc3_polyDegree, loc6_index)))),
                loc8_coefficient));
        sw = 2;
        continue;
      case 1:
        break;
      // The result is kept in ret, and case 1 leaves the switch to return it.
      case 3:
        ret = loc1_qvalue;
        sw = 1;
        continue;
      default:
        continue;
      }
      return ret;
    }
  }

  /**
   * Reads the coefficient indices of lift(x) as base-r digits, most significant first, and the
   * zero element maps to 0. For example, with r = 3 and indices 2, 1, 0 from degree 2 down, v goes
   * 2, then 2*3+1 = 7, then 7*3+0 = 21.
   */
  private Word c7_index(Env env, Word x) {
    BigInteger prod = null;
    BigInteger coeffIndex = null;
    BigInteger degree = null;
    BigInteger i = null;
    BigInteger low = null;
    BigInteger step = null;
    Word v = null;
    Word r = null;
    Word ret = null;
    Env env2 = env.parent();
    Env env3 = env2.parent();
    EnvRecord level1 = env.level();
    EnvRecord level3 = env3.level();
    Word p = ccall_WxW(Clos.fromValue(level1.getField(2, "lift")), x);
    int sw = -1;
    while (true) {
      switch (sw) {
      case -1:
        if (ccall_WxW(Clos.fromValue(level1.getField(13, "zero?")), p)
            .toBool()) {
          sw = 0;
          continue;
        }
        r = ccall_WxW(Clos.fromValue(Globals
            .getGlobal("lazyForceImport")), Word.U.fromValue(level1
            .getField(26, "#")));
        v = ccall_WxW(Clos.fromValue(level1.getField(27, "index")),
            ccall_WxW(Clos.fromValue(level1
                .getField(14, "leadingCoefficient")), p));
        degree = ccall_WxW(Clos.fromValue(level1
            .getField(18, "degree")), p).toBInt();
        // i runs from degree-1 down to 0. For degree 0 it starts at -1, so v stays the index of
        // the leading coefficient.
        low = foamj.Math.prev(degree);
        // step is always -1, so only the case 4 loop ever runs.
        step = BigInteger.valueOf(-1L);
        i = low;
        if (foamj.Math.eq(step, BigInteger.ONE)) {
          sw = 5;
          continue;
        }
        if (foamj.Math.isNeg(step)) {
          sw = 4;
          continue;
        }
        break;
      case 0:
        ret = Word.U.fromBInt(BigInteger.ZERO);
        sw = 1;
        continue;
      case 2:
        // Falls through into case 1, which returns v.
        ret = v;
      case 1:
        return ret;
      case 3:
        break;
      case 4:
        // Horner scheme over the coefficient indices, base r
        if (foamj.Math.isNeg(i)) {
          sw = 2;
          continue;
        }
        prod = ccall_WxWW(Clos.fromValue(level3.getField(14, "*")), r, v)
            .toBInt();
        coeffIndex = ccall_WxW(Clos.fromValue(level1
            .getField(27, "index")), ccall_WxWW(Clos.fromValue(level1
            .getField(16, "coefficient")), p, Word.U.fromBInt(i)))
            .toBInt();
        v = Word.U.fromBInt(foamj.Math.plus(prod, coeffIndex));
        i = foamj.Math.plus(i, step);
        sw = 4;
        continue;
      case 5:
        if (foamj.Math.isPos(i)) {
          sw = 2;
          continue;
        }
        prod = ccall_WxWW(Clos.fromValue(level3.getField(14, "*")), r, v)
            .toBInt();
        coeffIndex = ccall_WxW(Clos.fromValue(level1
            .getField(27, "index")), ccall_WxWW(Clos.fromValue(level1
            .getField(16, "coefficient")), p, Word.U.fromBInt(i)))
            .toBInt();
        v = Word.U.fromBInt(foamj.Math.plus(prod, coeffIndex));
        i = foamj.Math.next(i);
        sw = 5;
        continue;
      default:
        continue;
      }
      if (foamj.Math.isPos(i)) {
        sw = 2;
        continue;
      }
      prod = ccall_WxWW(Clos.fromValue(level3.getField(14, "*")), r, v)
          .toBInt();
      coeffIndex = ccall_WxW(Clos.fromValue(level1.getField(27, "index")),
          ccall_WxWW(Clos.fromValue(level1.getField(16, "coefficient")),
              p, Word.U.fromBInt(i))).toBInt();
      v = Word.U.fromBInt(foamj.Math.plus(prod, coeffIndex));
      i = foamj.Math.plus(i, step);
      sw = 3;
    }
  }

  /**
   * Does the reverse of c7_index. n is brought into [0, |c|), and its base-r digits become
   * coefficients at degrees 0, 1, 2 and on up. The result is passed through reduce. For example, n
   * = -2 with c = 9 gives 7, and with r = 3 that is 1 + 2*3, so lookup(1) goes at degree 0 and
   * lookup(2) at degree 1.
   */
  private Word c8_lookup(Env env, Word n) {
    BigInteger i = null;
    BigInteger r = null;
    BigInteger m = null;
    BigInteger q = null;
    BigInteger digit = null;
    BigInteger nonNegRem = null;
    BigInteger absCount = null;
    boolean loc7 = false;
    Word p = null;
    Word d = null;
    EnvRecord level1 = env.level();
    BigInteger c = Word.U.fromValue(level1.getField(7, "#")).toBInt();
    // rem keeps the sign of n. A negative rem is shifted by |c| in cases 2, 4 and 5 before it is
    // used.
    BigInteger rem = foamj.Math.rem(n.toBInt(), c);
    int sw = -1;
    while (true) {
      switch (sw) {
      case -1:
        if (foamj.Math.isNeg(rem)) {
          sw = 2;
          continue;
        }
        nonNegRem = rem;
      // Reached by falling through from case -1, or from case 5 once rem is nonnegative.
      case 3:
        m = nonNegRem;
        r = ccall_WxW(Clos.fromValue(Globals
            .getGlobal("lazyForceImport")), Word.U.fromValue(level1
            .getField(26, "#"))).toBInt();
        d = ccall_WxW(Clos.fromValue(level1.getField(18, "degree")),
            Word.U.fromValue(level1.getField(1, "definingPolynomial")));
        // p is seeded with monomial(d), where d is the degree of definingPolynomial. Case 1 adds
        // -1 at degree d before reduce, so the seed term is taken back out.
        p = ccall_WxW(Clos.fromValue(level1.getField(17, "monomial")), d);
        i = BigInteger.ZERO;
        break;
      case 0:
        break;
      case 1:
        p = ccall_WxWWW(Clos.fromValue(level1.getField(15, "add!")), p,
            ccall_WxW(Clos.fromValue(level1.getField(21, "-")),
                ccall_WxW(Clos.fromValue(Globals
                    .getGlobal("lazyForceImport")), Word.U
                    .fromValue(level1.getField(23, "1")))), d);
        return ccall_WxW(Clos.fromValue(level1.getField(3, "reduce")), p);
      case 2:
        if (foamj.Math.isNeg(c)) {
          sw = 4;
          continue;
        }
        absCount = c;
      case 5:
        nonNegRem = foamj.Math.plus(rem, absCount);
        sw = 3;
        continue;
      case 4:
        absCount = c.negate();
        sw = 5;
        continue;
      default:
        continue;
      }
      // take the base-r digits of m as coefficients
      loc7 = !foamj.Math.isPos(m);
      if (loc7) {
        sw = 1;
        continue;
      }
      // Slot 0 holds the quotient and slot 1 the remainder, and the remainder becomes the
      // coefficient at degree i.
      MultiRecord qr = foamj.Math.divide(m, r);
      q = qr.getField(0, "").toBInt();
      digit = qr.getField(1, "").toBInt();
      m = q;
      p = ccall_WxWWW(Clos.fromValue(level1.getField(15, "add!")), p,
          ccall_WxW(Clos.fromValue(level1.getField(28, "lookup")),
              Word.U.fromBInt(digit)), Word.U.fromBInt(i));
      i = foamj.Math.next(i);
      sw = 0;
    }
  }

  private Word c9_addNameFn(Env outerEnv) {
    EnvRecord outerLevel = outerEnv.level();
    Word[] loc2 = new Word[3];
    // The char array ends with a NUL character.
    loc2[0] = ccall_WxA(
        Clos.fromValue(Globals.getGlobal("namePartFrString")),
        "UnivariatePolynomialQuotient\0".toCharArray());
    loc2[1] = ccall_WxW(
        Clos.fromValue(Globals.getGlobal("domainName")),
        Word.U.fromValue(outerLevel.getField(0, "R")));
    loc2[2] = ccall_WxW(
        Clos.fromValue(Globals.getGlobal("domainName")),
        Word.U.fromValue(outerLevel.getField(1, "Rx")));
    // "size" must match the three entries in loc2.
    Record loc1 = new Record(FORMAT_5);
    loc1.setField(0, "size", Value.U.fromSInt(3));
    loc1.setField(1, "values", Value.U.fromArray(loc2));
    return ccall_WxBR(
        Clos.fromValue(Globals.getGlobal("namePartConcat")),
        false, loc1);
  }

  private Fn C10_UnivariatePolynomialQuotientSqfr = new Fn(
      "C10_UnivariatePolynomialQuotientSqfr") {
    @Override
    public Value ocall(Env env, Value... vals) {
      Word ret = c10_UnivariatePolynomialQuotientSqfr(env, Word
          .U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return (Value)ret;
    }};

    private Fn C24_addNameFn = new Fn("C24_addNameFn") {
        @Override
        public Value ocall(Env env, Value... vals){
            Word ret = c24_addNameFn(env);
            return (Value)ret;
        }
    };

    private Word c10_UnivariatePolynomialQuotientSqfr(Env outerEnv, Word R, Word Rx) {
        boolean hit = false;
        Word result = null;
        Word hitWord = null;
        // The inner environment holds R and Rx in the two fields of FORMAT_25, so the closures
        // given to categoryMake can read them.
        Env innerEnv = new Env(new EnvRecord(FORMAT_25), outerEnv);
        EnvRecord innerRec = innerEnv.level();
        EnvRecord outerRec = outerEnv.level();
        innerRec.setField(0, "R", (Value)R);
        innerRec.setField(1, "Rx", (Value)Rx);
        Word[] values = new Word[2];

        /* Set up the cache check structure */
        Record cacheKey = new Record(FORMAT_5);
        cacheKey.setField(0, "size", Value.U.fromSInt(2));
        cacheKey.setField(1, "values", Value.U.fromArray(values));
        int target = -1;
        while (true) {
            switch (target) {
            case -1:
                // The cache table is kept in field 17 of the outer record and is made on first
                // use. When it already exists, control falls through into case 1.
                if (Word.U.fromValue(outerRec.getField(17, "")) == null) {
                    target = 3;
                    continue;
                }
            case 1:
                {
                    // The key's values array is filled from the inner record just before the
                    // check, so the key is this call's (R, Rx) pair.
                    values[0] =
                        Word.U.fromValue(innerRec.getField(0, "R"));
                    values[1] =
                        Word.U.fromValue(innerRec.getField(1, "Rx"));
                    MultiRecord lookup = ccall_WWxWW
                        (Clos.fromValue(Globals.getGlobal("rtCacheCheck")),
                         Word.U.fromValue(outerRec.getField(17, "")),
                         Word.U.fromRec(cacheKey));
                    result = Word.U.fromValue(lookup.getField(0, "value"));
                    hitWord = Word.U.fromValue(lookup.getField(1, "found"));
                    hit = hitWord.toBool();
                    // On a hit, the value already held in result is returned and the category is
                    // not made again.
                    if (hit) {
                        /* Cache hit: return the cached result */
                        target = 0;
                        continue;
                    }
                    /* (1) Make the category */
                    result = ccall_WxCCC(Clos.fromValue(Globals.getGlobal("categoryMake")),
                                         new Clos(innerEnv, C12_UnivariatePolynomialQuotientSqfr),
                                         new Clos(innerEnv, C11_defhash0),
                                         new Clos(innerEnv, C24_addNameFn));
                    /* (2) Add the result to the cache */
                    result = ccall_WxWWW
                        (Clos.fromValue(Globals.getGlobal("rtCacheAdd")),
                         Word.U.fromValue(outerRec.getField(17, "")),
                         Word.U.fromRec(cacheKey),
                         result);
                    // Leaving the switch returns the value given back by rtCacheAdd.
                    break;
                }
            case 0:
                break;
            // Makes the table with argument 15 and stores it in field 17. It then goes to case 1,
            // so the first call also checks and fills the table.
            case 3:
                /* Set up the cache table */
                outerRec.setField(17, "",
                                  (Value)ccall_WxI
                                  (Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")),
                                   15));
                target = 1;
                continue;
            default:
                continue;
            }
            return result;
        }
    }

    private Fn C11_defhash0 = new Fn("C11_defhash0"){
        @Override
        public Value ocall(Env env, Value... vals){
            int ret = c11_defhash0(env);
            return Value.U.fromSInt(ret);
        }
    };

    private int c11_defhash0(Env outerEnv){
        EnvRecord outerRec = outerEnv.level();
        int hashRx = ccall_IxW
            (Clos.fromValue(Globals.getGlobal("domainHash!")),
             Word.U.fromValue(outerRec.getField(1,"Rx")));
        int hashR = ccall_IxW
            (Clos.fromValue(Globals.getGlobal("domainHash!")),
             Word.U.fromValue(outerRec.getField(0,"R")));
        // The hash of R is combined with the constant first and the hash of Rx last, so swapping R
        // and Rx changes the hash.
        return foamj.Math.hashCombine(hashRx, foamj.Math.hashCombine(hashR, 1040664657));
    }

    private Fn C12_UnivariatePolynomialQuotientSqfr =
        new Fn("C12_UnivariatePolynomialQuotientSqfr") {
            @Override
            public Value ocall(Env env2, Value... vals) {
                // Only the first two arguments are passed on, and this wrapper always returns
                // null.
                c12_UnivariatePolynomialQuotientSqfr
                    (env2,
                     Word.U.fromValue(vals[0]),
                     Word.U.fromValue(vals[1]));
                return null;
            }
        };

    /**
     * This adapter goes from the generic ocall entry to c15_rationalRoots: it turns the single
     * argument into a Word and returns the resulting closure.
     */
    private Fn C15_rationalRoots = new Fn("C15_rationalRoots")
    {
        @Override
        public Value ocall(Env env1, Value ... args)
        {
            Clos clos;
            clos = c15_rationalRoots(env1, Word.U.fromValue(args[0]));
            return clos;
        }
    };

    /**
     * This adapter turns the three arguments into Words, in order, for c17_roots.
     */
    private Fn C17_roots = new Fn("C17_roots")
    {
        @Override
        public Value ocall(Env env1, Value ... args)
        {
            Clos clos;
            clos = c17_roots(env1, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]), Word.U.fromValue(args[2]));
            return clos;
        }
    };

    /**
     * This adapter turns the three arguments into Words, in order, for c18_checkroots.
     */
    private Fn C18_checkroots = new Fn("C18_checkroots")
    {
        @Override
        public Value ocall(Env env1, Value ... args)
        {
            Clos clos;
            clos = c18_checkroots(env1, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]), Word.U.fromValue(args[2]));
            return clos;
        }
    };

    /**
     * c42_putc_BANG_ returns nothing, so this adapter always returns null.
     */
    private Fn C42_putc_BANG_ = new Fn("C42_putc_BANG_")
    {
        @Override
        public Value ocall(Env env1, Value ... args)
        {
            c42_putc_BANG_(env1, Word.U.fromValue(args[0]));
            return null;
        }
    };

    // Builds the domain instance: registers exports and parents, then binds the lazily imported operations.
    private void c12_UnivariatePolynomialQuotientSqfr(Env env1, Word p0_self, Word p1_dom)
    {
        BigInteger t46 = null;
        BigInteger t47 = null;
        Record t14 = null;
        Record t55 = null;
        Record t58 = null;
        Record t61 = null;
        Record t111 = null;
        Record t112 = null;
        Record t113 = null;
        Record t114 = null;
        Record t120 = null;
        Record t125 = null;
        Record t127 = null;
        Record t129 = null;
        Record t135 = null;
        Record t140 = null;
        Record t150 = null;
        char t66 = '\0';
        char t79 = '\0';
        char t81 = '\0';
        char t88 = '\0';
        char t89 = '\0';
        boolean t62 = false;
        boolean t82 = false;
        boolean t85 = false;
        boolean t115 = false;
        boolean t119 = false;
        boolean t123 = false;
        Word t12 = null;
        Word t13 = null;
        Word t15 = null;
        Word t16 = null;
        Word t25 = null;
        Word t26 = null;
        Word t27 = null;
        Word t30 = null;
        Word t37 = null;
        Word t53 = null;
        Word t56 = null;
        Word t57 = null;
        Word t59 = null;
        Word t60 = null;
        Word t63 = null;
        Word t67 = null;
        Word t70 = null;
        Word t71 = null;
        Word t98 = null;
        Word t106 = null;
        Word t107 = null;
        Word t108 = null;
        Word t110 = null;
        Word t116 = null;
        Word t117 = null;
        Word t126 = null;
        Word t130 = null;
        Word t132 = null;
        Word t133 = null;
        Word t136 = null;
        Word t139 = null;
        Word t149 = null;
        Word t151 = null;
        int t6 = 0;
        int t7 = 0;
        int t9 = 0;
        int t11 = 0;
        int t17 = 0;
        int t18 = 0;
        int t19 = 0;
        int t21 = 0;
        int t23 = 0;
        int t24 = 0;
        int t28 = 0;
        int t29 = 0;
        int t31 = 0;
        int t32 = 0;
        int t33 = 0;
        int t34 = 0;
        int t35 = 0;
        int t36 = 0;
        int t38 = 0;
        int t39 = 0;
        int t40 = 0;
        int t41 = 0;
        int t42 = 0;
        int t45 = 0;
        int t64 = 0;
        int t65 = 0;
        int t68 = 0;
        int t69 = 0;
        int t72 = 0;
        int t74 = 0;
        int t75 = 0;
        int t76 = 0;
        int t77 = 0;
        int t78 = 0;
        int t80 = 0;
        int t83 = 0;
        int t84 = 0;
        int t86 = 0;
        int t87 = 0;
        int t90 = 0;
        int t91 = 0;
        int t92 = 0;
        int t93 = 0;
        int t94 = 0;
        int t95 = 0;
        int t99 = 0;
        int t100 = 0;
        int t101 = 0;
        int t104 = 0;
        int t118 = 0;
        int t122 = 0;
        int t124 = 0;
        int t131 = 0;
        int t138 = 0;
        int t153 = 0;
        int t155 = 0;
        int t157 = 0;
        int t159 = 0;
        int t161 = 0;
        int t163 = 0;
        Object t44 = null;
        Object t48 = null;
        Object t73 = null;
        Object t96 = null;
        Object t97 = null;
        Object t121 = null;
        Object t128 = null;
        Object t134 = null;
        Object t137 = null;
        Clos t20 = null;
        Clos t22 = null;
        Clos t102 = null;
        Clos t103 = null;
        Clos t109 = null;
        Clos t141 = null;
        Clos t142 = null;
        Clos t143 = null;
        Clos t144 = null;
        Clos t145 = null;
        Clos t146 = null;
        Clos t147 = null;
        Clos t148 = null;
        Object t154 = null;
        Object t158 = null;
        Env t49 = null;
        Env t50 = null;
        Env t51 = null;
        Env t52 = null;
        Env t54 = null;
        Env t105 = null;
        Env t152 = null;
        Env t156 = null;
        Env t160 = null;
        Object t162 = null;
        // env1 holds R in field 0 and Rx in field 1. env2, its parent, holds constructors such as
        // FractionalRoot, Product, DenseUnivariateTaylorSeries and new.
        Env env2 = env1.parent();
        // env0 is this instance's own level with 36 slots. Closures made below capture it, so they
        // see fields written into it later.
        Env env0 = new Env(new EnvRecord(FORMAT_24), env1);
        EnvRecord lvl0 = env0.level();
        EnvRecord lvl1 = env1.level();
        EnvRecord lvl2 = env2.level();
        // These are parallel arrays for the three exports: t0 holds the name codes, t1 the type
        // codes and t2 the values. Index k of each describes the same export.
        Word[] t0 = new Word[3];
        Word[] t1 = new Word[3];
        Word[] t2 = new Word[3];
        // % is stored first because the hash in field 19 and many lookups read it back.
        lvl0.setField(0, "%", (Value) p1_dom);
        // Field 19 caches the hash of %, so the type codes below reuse it without calling
        // domainHash! again.
        lvl0.setField(19, "",
                Value.U.fromSInt(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")),
                Word.U.fromValue(lvl0.getField(0, "%")))));
        Word[] t8 = new Word[3];
        // These two closures are only published if case 9 runs. roots and checkroots are stored
        // right away.
        t20 = new Clos(env0, C13_integerRoots);
        t22 = new Clos(env0, C15_rationalRoots);
        lvl0.setField(5, "roots", new Clos(env0, C17_roots));
        lvl0.setField(4, "checkroots", new Clos(env0, C18_checkroots));
        // t42 is the hash of R and t41 the hash of Rx. Field 19 holds the hash of %. The values
        // below combine these with fixed constants and are passed as the type argument of the
        // export lookups, so each has to be built with exactly this nesting and argument order.
        t42 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(0, "R")));
        t41 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(1, "Rx")));
        t7 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(1, "Rx")));
        t6 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(0, "R")));
        // t170 and t164 are shared parts of several codes: t164 feeds t18, t23 and t28, and t170
        // feeds t17 and t164.
        int t170 = foamj.Math.hashCombine(t41, 51489085);
        t17 = foamj.Math.hashCombine(t41,
                foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, foamj.Math.hashCombine(t42, t170))));
        int t164 = foamj.Math.hashCombine(32236, t170);
        t18 = foamj.Math.hashCombine(740244383, t164);
        int t165 = foamj.Math.hashCombine(t42, 161835414);
        // ensure() is applied to this constructor's environment before the export lookups that
        // follow.
        Clos.fromValue(lvl2.getField(9, "FractionalRoot")).getEnv().ensure();
        int t171 = foamj.Math.hashCombine(t165, 51489085);
        int t172 = foamj.Math.hashCombine(32236, t171);
        t19 = foamj.Math.hashCombine(454252076, t172);
        int t166 = foamj.Math.hashCombine(lvl0.getField(19, "").toSInt(), 161835414);
        Clos.fromValue(lvl2.getField(9, "FractionalRoot")).getEnv().ensure();
        int t173 = foamj.Math.hashCombine(t166, 51489085);
        int t174 = foamj.Math.hashCombine(32236, t173);
        t21 = foamj.Math.hashCombine(454252076, t174);
        t23 = foamj.Math.hashCombine(foamj.Math.hashCombine(t41, t164), t164);
        int t168 = foamj.Math.hashCombine(lvl0.getField(19, "").toSInt(), 704555436);
        int t167 = foamj.Math.hashCombine(lvl0.getField(19, "").toSInt(), 51489085);
        t24 = foamj.Math.hashCombine(t168,
                foamj.Math.hashCombine(32236, foamj.Math.hashCombine(lvl0.getField(19, "").toSInt(), t167)));
        t28 = foamj.Math.hashCombine(857429164, t164);
        t29 = foamj.Math.hashCombine(t41, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t41, t170)));
        Clos.fromValue(lvl2.getField(8, "Product")).getEnv().ensure();
        t31 = foamj.Math.hashCombine(foamj.Math.hashCombine(121588353, foamj.Math.hashCombine(t42, 606866838)), t172);
        Clos.fromValue(lvl2.getField(8, "Product")).getEnv().ensure();
        Clos.fromValue(lvl2.getField(8, "Product")).getEnv().ensure();
        int t43 = foamj.Math.hashCombine(t41, 162325184);
        t32 = foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(857429164,
                foamj.Math.hashCombine(t41, 697326103)), 83976792),
                foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t43, 51489085)));
        t33 = foamj.Math.hashCombine(t41,
                foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t41, foamj.Math.hashCombine(t42, 51489085))));
        Clos.fromValue(lvl2.getField(12, "DenseUnivariateTaylorSeries")).getEnv().ensure();
        t34 = foamj.Math.hashCombine(foamj.Math.hashCombine(t41, 606866838), t174);
        t35 = foamj.Math.hashCombine(lvl0.getField(19, "").toSInt(), t164);
        int t169 = foamj.Math.hashCombine(32236, t167);
        t36 = foamj.Math.hashCombine(t41, t169);
        t38 = foamj.Math.hashCombine(t42, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, t167)));
        t39 = foamj.Math.hashCombine(t168, t169);
        t40 = foamj.Math.hashCombine(lvl0.getField(19, "").toSInt(), 512110924);
        // Each array is wrapped in a FORMAT_7 record with size and nsize both set to 3, matching
        // the arrays' length.
        Record t3 = new Record(FORMAT_7);
        t3.setField(0, "size", Value.U.fromSInt(3));
        t3.setField(1, "nsize", Value.U.fromSInt(3));
        t3.setField(2, "values", (Value) Word.U.fromArray(t0));
        Record t4 = new Record(FORMAT_7);
        t4.setField(0, "size", Value.U.fromSInt(3));
        t4.setField(1, "nsize", Value.U.fromSInt(3));
        t4.setField(2, "values", (Value) Word.U.fromArray(t1));
        Record t5 = new Record(FORMAT_7);
        t5.setField(0, "size", Value.U.fromSInt(3));
        t5.setField(1, "nsize", Value.U.fromSInt(3));
        t5.setField(2, "values", (Value) Word.U.fromArray(t2));
        // Exports are registered before their slots are filled. Slot 0 is written just below.
        // Slots 1 and 2 are written only in case 9 and stay null when case 9 is not reached.
        ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), p0_self, t3, t4, t5);
        // Slot 0 always exports % itself.
        t0[0] = Word.U.fromSInt(51482908);
        t1[0] = Word.U.fromSInt(foamj.Math.hashCombine(t7, foamj.Math.hashCombine(t6, 1040664657)));
        t2[0] = Word.U.fromValue(lvl0.getField(0, "%"));
        // Parent slot 0 is always UnivariatePolynomialQuotient(R, Rx). Slots 1 and 2 depend on R's
        // exports.
        t8[0] = ccall_WxWW(Clos.fromValue(Globals.getGlobal("sit_algext_UnivariatePolynomialQuotient_613115017")),
                Word.U.fromValue(lvl1.getField(0, "R")), Word.U.fromValue(lvl1.getField(1, "Rx")));
        Word t10 = Word.U.fromValue(lvl1.getField(0, "R"));
        // State machine: "target" selects the next block to run.
        int target = -1;
        // Each label lN marks an exit point: break lN resumes just after block lN's closing brace,
        // and continue re-enters the switch with the target that was just set.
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
                                                        l13: {
                                                            l14: {
                                                                l15: {
                                                                    l16: {
                                                                        l17: {
                                                                            l18: {
                                                                                l19: {
                                                                                    l20: {
                                                                                        l21: {
                                                                                            l22: {
                                                                                                l23: {
                                                                                                l24: {
                                                                                                l25: {
                                                                                                l26: {
                                                                                                l27: {
                                                                                                switch (target) {
                                                                                                // Entry point: the first test decides whether parent
                                                                                                // slot 1 gets RationalRootRing.
                                                                                                case -1:
                                                                                                if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                                                                                        t10, 51482908, 43250174)) {
                                                                                                target = 0;
                                                                                                continue;
                                                                                                }
                                                                                                // R failed the check, so parent slot 1 is left for
                                                                                                // the filler loop to set to null.
                                                                                                t9 = 1;
                                                                                                break l2;
                                                                                                case 0:
                                                                                                t8[1] = Word.U.fromValue(lvl2.getField(10,
                                                                                                        "RationalRootRing"));
                                                                                                // Slot 1 is filled, so parent filling goes on at
                                                                                                // slot 2.
                                                                                                t9 = 2;
                                                                                                target = 1;
                                                                                                continue;
                                                                                                case 1:
                                                                                                break l2;
                                                                                                case 2:
                                                                                                // Slot 2 gets DifferentialExtension(R) only if R
                                                                                                // passes this check and the second one in case 82.
                                                                                                // If either fails, slot 2 becomes null.
                                                                                                t12 = Word.U.fromValue(lvl1.getField(0, "R"));
                                                                                                if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                                                                                        t12, 51482908, 658618027)) {
                                                                                                target = 82;
                                                                                                continue;
                                                                                                }
                                                                                                break l4;
                                                                                                case 3:
                                                                                                t8[2] = ccall_WxW(Clos.fromValue(lvl2.getField(7,
                                                                                                        "DifferentialExtension")),
                                                                                                        Word.U.fromValue(lvl1.getField(0, "R")));
                                                                                                // All three parent slots are now set, so control
                                                                                                // goes straight on to register them.
                                                                                                t11 = 3;
                                                                                                target = 4;
                                                                                                continue;
                                                                                                case 4:
                                                                                                break l3;
                                                                                                case 5:
                                                                                                {
                                                                                                // All three parent slots are written by now, some
                                                                                                // possibly null. They are registered against %. This
                                                                                                // step runs before the fresh name search that
                                                                                                // follows.
                                                                                                t14 = new Record(FORMAT_7);
                                                                                                t14.setField(0, "size", Value.U.fromSInt(3));
                                                                                                t14.setField(1, "nsize", Value.U.fromSInt(3));
                                                                                                t14.setField(2, "values",
                                                                                                        (Value) Word.U.fromArray(t8));
                                                                                                ccall_WxWRW(Clos.fromValue(Globals.getGlobal("categoryAddParents!")),
                                                                                                        p0_self, t14,
                                                                                                        Word.U.fromValue(lvl0.getField(0, "%")));
                                                                                                // The counter's environment is ensured before its
                                                                                                // counter record is read. The next closure comes
                                                                                                // from the environment two levels above it.
                                                                                                Clos.fromValue(lvl2.getField(18, "new"))
                                                                                                        .getEnv().ensure();
                                                                                                t49 = Clos.fromValue(lvl2.getField(18, "new"))
                                                                                                        .getEnv();
                                                                                                t104 = ccall_WxW(Clos.fromValue(t49.nthParent(2)
                                                                                                        .level().getField(20, "next")),
                                                                                                        Word.U.fromValue(Value.U.toRecord(t49.level()
                                                                                                        .getField(9, "counter"))
                                                                                                        .getField(0, "cnt"))).toSInt();
                                                                                                break l9;
                                                                                                }
                                                                                                case 6:
                                                                                                break l4;
                                                                                                case 7:
                                                                                                t15 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(0, "%")),
                                                                                                        478267850, t41));
                                                                                                target = 8;
                                                                                                continue;
                                                                                                case 8:
                                                                                                break l12;
                                                                                                case 9:
                                                                                                // This is reached only when R passes the check
                                                                                                // above. It publishes the local integerRoots and
                                                                                                // rationalRoots closures as export slots 1 and 2
                                                                                                // with type code t21.
                                                                                                lvl0.setField(7, "integerRoots", t20);
                                                                                                t0[1] = Word.U.fromSInt(886852337);
                                                                                                t1[1] = Word.U.fromSInt(t21);
                                                                                                t2[1] = Word.U.fromClos(Clos.fromValue(lvl0.getField(7,
                                                                                                        "integerRoots")));
                                                                                                lvl0.setField(6, "rationalRoots", t22);
                                                                                                t0[2] = Word.U.fromSInt(42472646);
                                                                                                t1[2] = Word.U.fromSInt(t21);
                                                                                                t2[2] = Word.U.fromClos(Clos.fromValue(lvl0.getField(6,
                                                                                                        "rationalRoots")));
                                                                                                t25 = Word.U.fromValue(lvl1.getField(0, "R"));
                                                                                                lvl0.setField(11, "intdom?",
                                                                                                        (Value) Word.U.fromBool(ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                                                                                        t25, 51482908, 222734156)));
                                                                                                t26 = Word.U.fromValue(lvl1.getField(0, "R"));
                                                                                                lvl0.setField(10, "gcddom?",
                                                                                                        (Value) Word.U.fromBool(ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                                                                                        t26, 51482908, 108886295)));
                                                                                                t27 = Word.U.fromValue(lvl1.getField(0, "R"));
                                                                                                lvl0.setField(9, "fring?",
                                                                                                        (Value) Word.U.fromBool(ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                                                                                        t27, 51482908, 1006224102)));
                                                                                                // degree and definingPolynomial are read here, so
                                                                                                // fields 24 and 15 must already be set. Both are
                                                                                                // written before the check that leads to this case.
                                                                                                t46 = ccall_WxW(Clos.fromValue(lvl0.getField(24,
                                                                                                        "degree")),
                                                                                                        Word.U.fromValue(lvl0.getField(15,
                                                                                                        "definingPolynomial"))).toBInt();
                                                                                                // The degree arrives as a BigInteger and is narrowed
                                                                                                // with intValue(). A degree of 3 gives N1 = 2.
                                                                                                lvl0.setField(8, "N1",
                                                                                                        (Value) Word.U.fromSInt(t46.intValue()
                                                                                                        - 1));
                                                                                                t30 = Word.U.fromValue(lvl1.getField(0, "R"));
                                                                                                // If fring? holds, case 11 builds NFactors and
                                                                                                // factModulus. Otherwise control goes straight to
                                                                                                // the shared exports.
                                                                                                if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                                                                                        t30, 51482908, 1006224102)) {
                                                                                                target = 11;
                                                                                                continue;
                                                                                                }
                                                                                                target = 10;
                                                                                                continue;
                                                                                                case 10:
                                                                                                break l11;
                                                                                                case 11:
                                                                                                // NFactors is a one-slot array. The loop below
                                                                                                // writes 0 into slot 0 once and then moves on to
                                                                                                // case 83.
                                                                                                t44 = new Word[1];
                                                                                                t45 = 0;
                                                                                                break l13;
                                                                                                case 12:
                                                                                                t37 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(0, "%")),
                                                                                                        585662159, 740244383));
                                                                                                target = 13;
                                                                                                continue;
                                                                                                case 13:
                                                                                                break l10;
                                                                                                case 14:
                                                                                                break l13;
                                                                                                case 15:
                                                                                                {
                                                                                                // The accepted number is stored back into cnt, and
                                                                                                // the name is entered into the stable table with
                                                                                                // itself as the value. Both happen before the name
                                                                                                // is used below.
                                                                                                Value.U.toRecord(t49.level()
                                                                                                        .getField(9, "counter"))
                                                                                                        .setField(0, "cnt", (Value) t98);
                                                                                                t49.ensure();
                                                                                                ccall_WxWWW(Clos.fromValue(t49.nthParent(2)
                                                                                                        .level().getField(9, "set!")),
                                                                                                        Word.U.fromValue(t49.level()
                                                                                                        .getField(12, "stable")),
                                                                                                        Word.U.fromArray(t73),
                                                                                                        Word.U.fromArray(t73));
                                                                                                ccall_WxWWW(Clos.fromValue(lvl2.getField(11,
                                                                                                        "UnivariateTaylorSeriesType2Poly")),
                                                                                                        Word.U.fromValue(lvl1.getField(0, "R")),
                                                                                                        ccall_WxWW(Clos.fromValue(lvl2.getField(12,
                                                                                                        "DenseUnivariateTaylorSeries")),
                                                                                                        Word.U.fromValue(lvl1.getField(0, "R")),
                                                                                                        Word.U.fromArray(t73)),
                                                                                                        Word.U.fromValue(lvl1.getField(1, "Rx")));
                                                                                                // definingPolynomial is imported only when % exports
                                                                                                // it with type t41. Otherwise t15 is null.
                                                                                                if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(0, "%")),
                                                                                                        478267850, t41)) {
                                                                                                target = 7;
                                                                                                continue;
                                                                                                }
                                                                                                t15 = null;
                                                                                                break l12;
                                                                                                }
                                                                                                case 16:
                                                                                                // This writes '0' at s[i] and advances i, the same
                                                                                                // layout the putc closure uses.
                                                                                                t102.getEnv().ensure();
                                                                                                t156 = t102.getEnv();
                                                                                                t158 = Word.U.toArray(Word.U.fromValue(t156.level()
                                                                                                        .getField(0, "s")));
                                                                                                t159 = Word.U.fromValue(t156.level()
                                                                                                        .getField(1, "i")).toSInt();
                                                                                                ((char[]) t158)[t159] = '0';
                                                                                                t157 = Word.U.fromValue(t156.level()
                                                                                                        .getField(1, "i")).toSInt();
                                                                                                t156.level()
                                                                                                        .setField(1, "i",
                                                                                                        (Value) Word.U.fromSInt(t157 + 1));
                                                                                                t103 = t102;
                                                                                                target = 17;
                                                                                                continue;
                                                                                                case 17:
                                                                                                break l15;
                                                                                                case 18:
                                                                                                {
                                                                                                // The minus character is written straight into s at
                                                                                                // i, before any digit. The first division is done on
                                                                                                // the signed value, and then the remainder and the
                                                                                                // quotient are negated. The loop below continues
                                                                                                // with the negated quotient, so only the first digit
                                                                                                // comes from the signed remainder.
                                                                                                t66 = Word.U.fromValue(t54.level()
                                                                                                        .getField(4, "minus")).toChar();
                                                                                                t102.getEnv().ensure();
                                                                                                t160 = t102.getEnv();
                                                                                                t162 = Word.U.toArray(Word.U.fromValue(t160.level()
                                                                                                        .getField(0, "s")));
                                                                                                t163 = Word.U.fromValue(t160.level()
                                                                                                        .getField(1, "i")).toSInt();
                                                                                                ((char[]) t162)[t163] = t66;
                                                                                                t161 = Word.U.fromValue(t160.level()
                                                                                                        .getField(1, "i")).toSInt();
                                                                                                t160.level()
                                                                                                        .setField(1, "i",
                                                                                                        (Value) Word.U.fromSInt(t161 + 1));
                                                                                                // Under truncating division, -305 divided by 10
                                                                                                // gives quotient -30 and remainder -5. Negating them
                                                                                                // gives digit 5 and leaves 30 for the loop.
                                                                                                MultiRecord negQuotRem = ccall_WWxWW(Clos.fromValue(t54.level()
                                                                                                        .getField(19, "divide")), t98,
                                                                                                        Word.U.fromSInt(10));
                                                                                                t56 = Word.U.fromValue(negQuotRem.getField(0, ""));
                                                                                                t57 = Word.U.fromValue(negQuotRem.getField(1, ""));
                                                                                                t58 = new Record(FORMAT_34);
                                                                                                t70 = ccall_WxW(Clos.fromValue(t54.level()
                                                                                                        .getField(8, "-")), t57);
                                                                                                // A digit below 10 adds 48, so 7 becomes 55, the
                                                                                                // character '7'. Any other value adds 87, so 11
                                                                                                // would become 98, the character 'b'.
                                                                                                if (ccall_WxWW(Clos.fromValue(t54.level()
                                                                                                        .getField(15, "<")), t70,
                                                                                                        ccall_WxW(Clos.fromValue(t54.level()
                                                                                                        .getField(17, "coerce")),
                                                                                                        Word.U.fromSInt(10))).toBool()) {
                                                                                                target = 24;
                                                                                                continue;
                                                                                                }
                                                                                                t68 = ccall_WxW(Clos.fromValue(t54.level()
                                                                                                        .getField(18, "machine")),
                                                                                                        ccall_WxWW(Clos.fromValue(t54.level()
                                                                                                        .getField(7, "+")), t70,
                                                                                                        ccall_WxW(Clos.fromValue(t54.level()
                                                                                                        .getField(17, "coerce")),
                                                                                                        Word.U.fromSInt(87)))).toSInt();
                                                                                                t67 = Word.U.fromChar((char) t68);
                                                                                                break l16;
                                                                                                }
                                                                                                case 19:
                                                                                                break l6;
                                                                                                case 20:
                                                                                                // The list is emitted in order, one character at
                                                                                                // s[i], advancing i each time. An empty list means
                                                                                                // nothing is written here.
                                                                                                t62 = t55 == null;
                                                                                                if (t62) {
                                                                                                target = 21;
                                                                                                continue;
                                                                                                }
                                                                                                t102.getEnv().ensure();
                                                                                                t152 = t102.getEnv();
                                                                                                t154 = Word.U.toArray(Word.U.fromValue(t152.level()
                                                                                                        .getField(0, "s")));
                                                                                                t155 = Word.U.fromValue(t152.level()
                                                                                                        .getField(1, "i")).toSInt();
                                                                                                ((char[]) t154)[t155] = Word.U.fromValue(t55.getField(0,
                                                                                                        "digit")).toChar();
                                                                                                t153 = Word.U.fromValue(t152.level()
                                                                                                        .getField(1, "i")).toSInt();
                                                                                                t152.level()
                                                                                                        .setField(1, "i",
                                                                                                        (Value) Word.U.fromSInt(t153 + 1));
                                                                                                // The next cell is the next, less significant digit.
                                                                                                // A null cell ends the walk.
                                                                                                t55 = (Record) Word.U.fromValue(t55.getField(1,
                                                                                                        "next"));
                                                                                                target = 20;
                                                                                                continue;
                                                                                                case 21:
                                                                                                t103 = t102;
                                                                                                break l15;
                                                                                                case 22:
                                                                                                t65 = ccall_WxW(Clos.fromValue(t54.level()
                                                                                                        .getField(18, "machine")),
                                                                                                        ccall_WxWW(Clos.fromValue(t54.level()
                                                                                                        .getField(7, "+")), t60,
                                                                                                        ccall_WxW(Clos.fromValue(t54.level()
                                                                                                        .getField(17, "coerce")),
                                                                                                        Word.U.fromSInt(48)))).toSInt();
                                                                                                t63 = Word.U.fromChar((char) t65);
                                                                                                target = 23;
                                                                                                continue;
                                                                                                case 23:
                                                                                                break l5;
                                                                                                case 24:
                                                                                                t69 = ccall_WxW(Clos.fromValue(t54.level()
                                                                                                        .getField(18, "machine")),
                                                                                                        ccall_WxWW(Clos.fromValue(t54.level()
                                                                                                        .getField(7, "+")), t70,
                                                                                                        ccall_WxW(Clos.fromValue(t54.level()
                                                                                                        .getField(17, "coerce")),
                                                                                                        Word.U.fromSInt(48)))).toSInt();
                                                                                                t67 = Word.U.fromChar((char) t69);
                                                                                                target = 25;
                                                                                                continue;
                                                                                                case 25:
                                                                                                break l16;
                                                                                                case 26:
                                                                                                break l20;
                                                                                                case 27:
                                                                                                ((char[]) t73)[t74] = '\0';
                                                                                                t74++;
                                                                                                target = 26;
                                                                                                continue;
                                                                                                case 28:
                                                                                                break l21;
                                                                                                case 29:
                                                                                                // The array size is prefix length + buffer length +
                                                                                                // 1 for the terminator. For "%v" and "305", t77 = 5
                                                                                                // and the array holds 6 chars.
                                                                                                t77 = t80 + t78;
                                                                                                t76 = t77 + 1;
                                                                                                t73 = new char[t76];
                                                                                                t75 = t76 - 1;
                                                                                                t74 = 0;
                                                                                                break l20;
                                                                                                case 30:
                                                                                                break l14;
                                                                                                case 31:
                                                                                                // Before the second scan, the buffer's length
                                                                                                // counter starts at 0.
                                                                                                t78 = 0;
                                                                                                break l21;
                                                                                                case 32:
                                                                                                break l23;
                                                                                                case 33:
                                                                                                break l26;
                                                                                                case 34:
                                                                                                break l24;
                                                                                                case 35:
                                                                                                if (++t94 <= t93) {
                                                                                                target = 41;
                                                                                                continue;
                                                                                                }
                                                                                                break l23;
                                                                                                case 36:
                                                                                                if (t93 <= ++t94) {
                                                                                                target = 42;
                                                                                                continue;
                                                                                                }
                                                                                                target = 32;
                                                                                                continue;
                                                                                                case 37:
                                                                                                t94++;
                                                                                                t95 = 3;
                                                                                                t84 = t94;
                                                                                                target = 34;
                                                                                                continue;
                                                                                                case 38:
                                                                                                if (++t94 <= t93) {
                                                                                                target = 43;
                                                                                                continue;
                                                                                                }
                                                                                                target = 32;
                                                                                                continue;
                                                                                                case 39:
                                                                                                break l25;
                                                                                                case 40:
                                                                                                t94++;
                                                                                                target = 39;
                                                                                                continue;
                                                                                                case 41:
                                                                                                t95 = 1;
                                                                                                t84 = t94;
                                                                                                target = 34;
                                                                                                continue;
                                                                                                case 42:
                                                                                                t95 = 2;
                                                                                                t84 = t94;
                                                                                                target = 34;
                                                                                                continue;
                                                                                                case 43:
                                                                                                t95 = 4;
                                                                                                t84 = t94;
                                                                                                target = 34;
                                                                                                continue;
                                                                                                case 44:
                                                                                                break l19;
                                                                                                case 45:
                                                                                                break l17;
                                                                                                case 46:
                                                                                                if (++t91 <= t90) {
                                                                                                target = 52;
                                                                                                continue;
                                                                                                }
                                                                                                break l26;
                                                                                                case 47:
                                                                                                if (t90 <= ++t91) {
                                                                                                target = 53;
                                                                                                continue;
                                                                                                }
                                                                                                target = 33;
                                                                                                continue;
                                                                                                case 48:
                                                                                                t91++;
                                                                                                t92 = 3;
                                                                                                t87 = t91;
                                                                                                target = 45;
                                                                                                continue;
                                                                                                case 49:
                                                                                                if (++t91 <= t90) {
                                                                                                target = 54;
                                                                                                continue;
                                                                                                }
                                                                                                target = 33;
                                                                                                continue;
                                                                                                case 50:
                                                                                                break l18;
                                                                                                case 51:
                                                                                                t91++;
                                                                                                target = 50;
                                                                                                continue;
                                                                                                case 52:
                                                                                                t92 = 1;
                                                                                                t87 = t91;
                                                                                                target = 45;
                                                                                                continue;
                                                                                                case 53:
                                                                                                t92 = 2;
                                                                                                t87 = t91;
                                                                                                target = 45;
                                                                                                continue;
                                                                                                case 54:
                                                                                                t92 = 4;
                                                                                                t87 = t91;
                                                                                                target = 45;
                                                                                                continue;
                                                                                                case 55:
                                                                                                break l9;
                                                                                                case 56:
                                                                                                break l7;
                                                                                                case 57:
                                                                                                break l27;
                                                                                                case 58:
                                                                                                if (++t100 <= t99) {
                                                                                                target = 64;
                                                                                                continue;
                                                                                                }
                                                                                                break l27;
                                                                                                case 59:
                                                                                                if (t99 <= ++t100) {
                                                                                                target = 65;
                                                                                                continue;
                                                                                                }
                                                                                                target = 57;
                                                                                                continue;
                                                                                                case 60:
                                                                                                t100++;
                                                                                                t101 = 3;
                                                                                                t98 = Word.U.fromSInt(t100);
                                                                                                target = 56;
                                                                                                continue;
                                                                                                case 61:
                                                                                                if (++t100 <= t99) {
                                                                                                target = 66;
                                                                                                continue;
                                                                                                }
                                                                                                target = 57;
                                                                                                continue;
                                                                                                case 62:
                                                                                                break l8;
                                                                                                case 63:
                                                                                                // This moves to the next candidate number. Case 62
                                                                                                // re-enters where t100 is turned back into t98 and
                                                                                                // printed again.
                                                                                                t100++;
                                                                                                target = 62;
                                                                                                continue;
                                                                                                case 64:
                                                                                                t101 = 1;
                                                                                                t98 = Word.U.fromSInt(t100);
                                                                                                target = 56;
                                                                                                continue;
                                                                                                case 65:
                                                                                                t101 = 2;
                                                                                                t98 = Word.U.fromSInt(t100);
                                                                                                target = 56;
                                                                                                continue;
                                                                                                case 66:
                                                                                                t101 = 4;
                                                                                                t98 = Word.U.fromSInt(t100);
                                                                                                target = 56;
                                                                                                continue;
                                                                                                case 67:
                                                                                                break;
                                                                                                case 68:
                                                                                                // Only this path, a missing key with defType 0,
                                                                                                // produces a null result. Only a null result lets
                                                                                                // the candidate name be accepted.
                                                                                                t108 = null;
                                                                                                target = 69;
                                                                                                continue;
                                                                                                case 69:
                                                                                                t107 = t108;
                                                                                                target = 67;
                                                                                                continue;
                                                                                                case 70:
                                                                                                t108 = t110;
                                                                                                t107 = t108;
                                                                                                target = 67;
                                                                                                continue;
                                                                                                case 71:
                                                                                                break l22;
                                                                                                case 72:
                                                                                                {
                                                                                                // The key is not in the table, and defType decides
                                                                                                // what happens next. A defType of 0 gives a null
                                                                                                // result, meaning the key is absent. A negative
                                                                                                // defType computes defFun(key) and returns it
                                                                                                // without storing it. A positive defType computes
                                                                                                // it, stores the pair and then returns it.
                                                                                                if (Word.U.fromValue(((Record) t151)
                                                                                                        .getField(2, "defType")).toSInt() == 0) {
                                                                                                target = 68;
                                                                                                continue;
                                                                                                }
                                                                                                t109 = Clos.fromValue(((Record) t151)
                                                                                                        .getField(3, "defFun"));
                                                                                                t106 = ccall_WxW(t109, Word.U.fromArray(t73));
                                                                                                t115 = Word.U.fromValue(((Record) t151)
                                                                                                        .getField(2, "defType")).toSInt() <= 0;
                                                                                                if (t115) {
                                                                                                target = 81;
                                                                                                continue;
                                                                                                }
                                                                                                t127 = new Record(FORMAT_44);
                                                                                                t127.setField(0, "lft",
                                                                                                        (Value) Word.U.fromArray(t73));
                                                                                                t127.setField(1, "rgt", (Value) t106);
                                                                                                // A null t116 means there is no cell to append
                                                                                                // after, so case 74 starts a new bucket at index
                                                                                                // t118. Otherwise the pair goes after the last cell
                                                                                                // the chain walk visited.
                                                                                                if (t116 == null) {
                                                                                                target = 74;
                                                                                                continue;
                                                                                                }
                                                                                                // There is no break here, so control falls into case
                                                                                                // 75, which counts the entry just added.
                                                                                                ccall_WxWW(Clos.fromValue(t105.level()
                                                                                                        .getField(24, "append!")), t116,
                                                                                                        Word.U.fromRec(t127));
                                                                                                }
                                                                                                case 75:
                                                                                                {
                                                                                                // nentr grows by one for each insertion. The table
                                                                                                // is kept as long as nentr <= 2 * size. With 16
                                                                                                // buckets, the 33rd entry triggers a rebuild with 32
                                                                                                // buckets.
                                                                                                t129 = (Record) Word.U.fromValue(((Record) t151)
                                                                                                        .getField(1, "tbl"));
                                                                                                t122 = Word.U.fromValue(t129.getField(0, "size"))
                                                                                                        .toSInt();
                                                                                                ((Record) t151)
                                                                                                        .setField(0, "nentr",
                                                                                                        (Value) Word.U.fromSInt(Word.U.fromValue(((Record) t151)
                                                                                                        .getField(0, "nentr")).toSInt() + 1));
                                                                                                t124 = Word.U.fromValue(((Record) t151)
                                                                                                        .getField(0, "nentr")).toSInt();
                                                                                                // This is a left shift by one, so the limit is twice
                                                                                                // the bucket count: 2 * 16 = 32 for a 16-bucket
                                                                                                // table.
                                                                                                t123 = t124 <= t122 << 1;
                                                                                                if (t123) {
                                                                                                target = 76;
                                                                                                continue;
                                                                                                }
                                                                                                t140 = (Record) Word.U.fromValue(((Record) t151)
                                                                                                        .getField(1, "tbl"));
                                                                                                t138 = Word.U.fromValue(t140.getField(0, "size"))
                                                                                                        .toSInt();
                                                                                                // The new table has double the buckets. t133 is both
                                                                                                // the size passed to new and the modulus used when
                                                                                                // entries are rehashed below.
                                                                                                t133 = Word.U.fromSInt(t138 << 1);
                                                                                                t132 = ccall_WxWW(Clos.fromValue(t105.level()
                                                                                                        .getField(19, "new")), t133,
                                                                                                        ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                                                                                        Word.U.fromValue(t105.level()
                                                                                                        .getField(23, "empty"))));
                                                                                                // The outer generator walks the old table's buckets.
                                                                                                // Its four closures are done?, step!, value and
                                                                                                // bound, read by field index 0 to 3.
                                                                                                MultiRecord tableGen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(Clos.fromValue(t105.level()
                                                                                                        .getField(3, "allEntries")).getEnv()
                                                                                                        .level().getField(18, "generator")),
                                                                                                        Word.U.fromValue(((Record) t151)
                                                                                                        .getField(1, "tbl"))));
                                                                                                t141 = Clos.fromValue(tableGen.getField(0, "done?"));
                                                                                                t142 = Clos.fromValue(tableGen.getField(1, "step!"));
                                                                                                t143 = Clos.fromValue(tableGen.getField(2, "value"));
                                                                                                t144 = Clos.fromValue(tableGen.getField(3, "bound"));
                                                                                                }
                                                                                                case 78:
                                                                                                {
                                                                                                // step! runs before done? on every turn, so the
                                                                                                // first bucket is reached only after one step. The
                                                                                                // inner loop at case 80 follows the same order.
                                                                                                ccall_Xx(t142);
                                                                                                if (ccall_Wx(t141).toBool()) {
                                                                                                target = 79;
                                                                                                continue;
                                                                                                }
                                                                                                t149 = ccall_Wx(t143);
                                                                                                // The inner generator walks the entries of one
                                                                                                // bucket. When it is done, control returns to case
                                                                                                // 78 for the next bucket.
                                                                                                MultiRecord bucketGen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(Clos.fromValue(t105.level()
                                                                                                        .getField(3, "allEntries")).getEnv()
                                                                                                        .level().getField(22, "generator")),
                                                                                                        t149));
                                                                                                t145 = Clos.fromValue(bucketGen.getField(0, "done?"));
                                                                                                t146 = Clos.fromValue(bucketGen.getField(1, "step!"));
                                                                                                t147 = Clos.fromValue(bucketGen.getField(2, "value"));
                                                                                                t148 = Clos.fromValue(bucketGen.getField(3, "bound"));
                                                                                                }
                                                                                                case 80:
                                                                                                {
                                                                                                ccall_Xx(t146);
                                                                                                if (ccall_Wx(t145).toBool()) {
                                                                                                target = 78;
                                                                                                continue;
                                                                                                }
                                                                                                t150 = (Record) ccall_Wx(t147);
                                                                                                // Each entry is rehashed with the new size t133, not
                                                                                                // the old one. Its bucket therefore usually changes:
                                                                                                // a hash of 37 goes to bucket 5 with 16 buckets and
                                                                                                // to bucket 5 with 32, while a hash of 21 moves from
                                                                                                // 5 to 21.
                                                                                                t131 = ccall_WxWW(Clos.fromValue(t105.nthParent(3)
                                                                                                        .level().getField(11, "mod")),
                                                                                                        ccall_WxW(Clos.fromValue(t105.nthParent(2)
                                                                                                        .level().getField(2, "hash")),
                                                                                                        Word.U.fromValue(t150.getField(0, "lft"))),
                                                                                                        t133).toSInt();
                                                                                                t134 = Word.U.toArray(Word.U.fromValue(((Record) t132)
                                                                                                        .getField(1, "arr")));
                                                                                                // A null slot in the new table gets a fresh cell
                                                                                                // (case 77). Otherwise the entry is appended to the
                                                                                                // cell already there.
                                                                                                t130 = ((Word[]) t134)[t131];
                                                                                                if (t130 == null) {
                                                                                                target = 77;
                                                                                                continue;
                                                                                                }
                                                                                                ccall_WxWW(Clos.fromValue(t105.level()
                                                                                                        .getField(24, "append!")), t130,
                                                                                                        Word.U.fromRec(t150));
                                                                                                target = 80;
                                                                                                continue;
                                                                                                }
                                                                                                case 73:
                                                                                                // The key was found. Its stored rgt is wrapped in a
                                                                                                // one-field record, so the result is non-null even
                                                                                                // when the stored value is null. Any non-null result
                                                                                                // marks the candidate name as taken.
                                                                                                t111 = (Record) Word.U.fromValue(((Record) t117)
                                                                                                        .getField(0, "elt"));
                                                                                                t112 = new Record(FORMAT_28);
                                                                                                t112.setField(0, "val",
                                                                                                        (Value) Word.U.fromValue(t111.getField(1,
                                                                                                        "rgt")));
                                                                                                t107 = Word.U.fromRec(t112);
                                                                                                break;
                                                                                                case 74:
                                                                                                // This starts a new bucket. The cell holds the pair
                                                                                                // and its next field is the table's empty value. It
                                                                                                // is written to the slot chosen by hashing the key.
                                                                                                t126 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                                                                                        Word.U.fromValue(t105.level()
                                                                                                        .getField(23, "empty")));
                                                                                                t125 = new Record(FORMAT_46);
                                                                                                t125.setField(0, "elt",
                                                                                                        (Value) Word.U.fromRec(t127));
                                                                                                t125.setField(1, "next", (Value) t126);
                                                                                                t128 = Word.U.toArray(Word.U.fromValue(((Record) Word.U.fromValue(((Record) t151)
                                                                                                        .getField(1, "tbl"))).getField(1, "arr")));
                                                                                                ((Word[]) t128)[t118] = Word.U.fromRec(t125);
                                                                                                target = 75;
                                                                                                continue;
                                                                                                case 79:
                                                                                                // The old table is read into t139 before tbl is
                                                                                                // replaced, so free! receives the old table and not
                                                                                                // the new one. There is no break, so control falls
                                                                                                // into case 76 and returns the value after the
                                                                                                // rebuild.
                                                                                                t139 = Word.U.fromValue(((Record) t151)
                                                                                                        .getField(1, "tbl"));
                                                                                                ((Record) t151).setField(1, "tbl", (Value) t132);
                                                                                                ccall_XxW(Clos.fromValue(t105.level()
                                                                                                        .getField(17, "free!")), t139);
                                                                                                case 76:
                                                                                                // This returns the newly stored value wrapped in a
                                                                                                // val record. A name defined just now therefore also
                                                                                                // counts as taken.
                                                                                                t114 = new Record(FORMAT_28);
                                                                                                t114.setField(0, "val", (Value) t106);
                                                                                                t110 = Word.U.fromRec(t114);
                                                                                                t108 = t110;
                                                                                                t107 = t108;
                                                                                                target = 67;
                                                                                                continue;
                                                                                                case 77:
                                                                                                // This is the same kind of new cell, but placed in
                                                                                                // the rebuilt table at the rehashed index t131.
                                                                                                t136 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                                                                                        Word.U.fromValue(t105.level()
                                                                                                        .getField(23, "empty")));
                                                                                                t135 = new Record(FORMAT_46);
                                                                                                t135.setField(0, "elt",
                                                                                                        (Value) Word.U.fromRec(t150));
                                                                                                t135.setField(1, "next", (Value) t136);
                                                                                                t137 = Word.U.toArray(Word.U.fromValue(((Record) t132)
                                                                                                        .getField(1, "arr")));
                                                                                                ((Word[]) t137)[t131] = Word.U.fromRec(t135);
                                                                                                target = 80;
                                                                                                continue;
                                                                                                case 81:
                                                                                                // With a negative defType, the computed value is
                                                                                                // returned without being stored, and the table is
                                                                                                // left unchanged.
                                                                                                t113 = new Record(FORMAT_28);
                                                                                                t113.setField(0, "val", (Value) t106);
                                                                                                t110 = Word.U.fromRec(t113);
                                                                                                target = 70;
                                                                                                continue;
                                                                                                case 82:
                                                                                                t13 = Word.U.fromValue(lvl1.getField(0, "R"));
                                                                                                if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                                                                                        t13, 51482908, 685991921)) {
                                                                                                target = 3;
                                                                                                continue;
                                                                                                }
                                                                                                target = 6;
                                                                                                continue;
                                                                                                case 83:
                                                                                                lvl0.setField(3, "NFactors",
                                                                                                        (Value) Word.U.fromArray(t44));
                                                                                                t47 = ccall_WxW(Clos.fromValue(lvl0.getField(24,
                                                                                                        "degree")),
                                                                                                        Word.U.fromValue(lvl0.getField(15,
                                                                                                        "definingPolynomial"))).toBInt();
                                                                                                // factModulus has one slot per degree, so degree 3
                                                                                                // gives 3 slots, one more than N1.
                                                                                                t48 = new Word[t47.intValue()];
                                                                                                lvl0.setField(2, "factModulus",
                                                                                                        (Value) Word.U.fromArray(t48));
                                                                                                target = 10;
                                                                                                continue;
                                                                                                default:
                                                                                                continue;
                                                                                                }
                                                                                                // A null t107 means the candidate name is free, so
                                                                                                // case 15 claims it. A non-null result means it is
                                                                                                // taken, and t101 decides how to go on.
                                                                                                if (t107 == null) {
                                                                                                target = 15;
                                                                                                continue;
                                                                                                }
                                                                                                // t101 is 5 on the path from case 5, which leads to
                                                                                                // case 63: the number goes up by one and the name is
                                                                                                // built and looked up again.
                                                                                                switch (t101) {
                                                                                                case 0:
                                                                                                target = 55;
                                                                                                continue;
                                                                                                case 1:
                                                                                                target = 58;
                                                                                                continue;
                                                                                                case 2:
                                                                                                target = 59;
                                                                                                continue;
                                                                                                case 3:
                                                                                                target = 60;
                                                                                                continue;
                                                                                                case 4:
                                                                                                target = 61;
                                                                                                continue;
                                                                                                case 5:
                                                                                                target = 63;
                                                                                                continue;
                                                                                                default:
                                                                                                continue;
                                                                                                }
                                                                                                }
                                                                                                // Leaving block l27 ends construction with
                                                                                                // FoamException code 102.
                                                                                                throw new FoamException(102);
                                                                                                }
                                                                                                t94 = 0;
                                                                                                }
                                                                                                t95 = 5;
                                                                                                t84 = t94;
                                                                                                }
                                                                                                // The buffer is copied the same way, continuing at
                                                                                                // t72 after the prefix.
                                                                                                t89 = ((char[]) t97)[t84];
                                                                                                t83 = t89;
                                                                                                t82 = t83 == 0;
                                                                                                // The end of the buffer leads to case 32 and then to
                                                                                                // the table lookup, with t73 complete, for example
                                                                                                // "%v305".
                                                                                                if (t82) {
                                                                                                target = 32;
                                                                                                continue;
                                                                                                }
                                                                                                ((char[]) t73)[t72] = t89;
                                                                                                t72++;
                                                                                                // t95 selects how the buffer index moves on. On this
                                                                                                // path it is 5, and case 40 steps it by one.
                                                                                                switch (t95) {
                                                                                                case 0:
                                                                                                target = 33;
                                                                                                continue;
                                                                                                case 1:
                                                                                                target = 35;
                                                                                                continue;
                                                                                                case 2:
                                                                                                target = 36;
                                                                                                continue;
                                                                                                case 3:
                                                                                                target = 37;
                                                                                                continue;
                                                                                                case 4:
                                                                                                target = 38;
                                                                                                continue;
                                                                                                case 5:
                                                                                                target = 40;
                                                                                                continue;
                                                                                                default:
                                                                                                continue;
                                                                                                }
                                                                                                }
                                                                                                // The candidate name t73 is looked up in the table
                                                                                                // held in field "stable" of the counter's
                                                                                                // environment. The find closure's environment
                                                                                                // supplies append!, new, empty, =, free! and
                                                                                                // allEntries. Its second and third parents supply
                                                                                                // hash and mod.
                                                                                                Clos.fromValue(t49.nthParent(2).level()
                                                                                                        .getField(8, "find")).getEnv().ensure();
                                                                                                t105 = Clos.fromValue(t49.nthParent(2).level()
                                                                                                        .getField(8, "find")).getEnv();
                                                                                                t151 = Word.U.fromValue(t49.level()
                                                                                                        .getField(12, "stable"));
                                                                                                t120 = (Record) Word.U.fromValue(((Record) t151)
                                                                                                        .getField(1, "tbl"));
                                                                                                // The bucket index is hash(t73) mod the current
                                                                                                // table size. For example, a hash of 37 with 16
                                                                                                // buckets gives index 5.
                                                                                                t118 = ccall_WxWW(Clos.fromValue(t105.nthParent(3)
                                                                                                        .level().getField(11, "mod")),
                                                                                                        ccall_WxW(Clos.fromValue(t105.nthParent(2)
                                                                                                        .level().getField(2, "hash")),
                                                                                                        Word.U.fromArray(t73)),
                                                                                                        Word.U.fromValue(t120.getField(0,
                                                                                                        "size"))).toSInt();
                                                                                                t121 = Word.U.toArray(Word.U.fromValue(((Record) Word.U.fromValue(((Record) t151)
                                                                                                        .getField(1, "tbl"))).getField(1, "arr")));
                                                                                                t117 = ((Word[]) t121)[t118];
                                                                                                // t116 starts as the table's empty value. During the
                                                                                                // chain walk it then holds the last cell visited.
                                                                                                t116 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                                                                                        Word.U.fromValue(t105.level()
                                                                                                        .getField(23, "empty")));
                                                                                            }
                                                                                            // Reaching the end of the chain without a match
                                                                                            // sends control to case 72, the not-found path.
                                                                                            t119 = t117 == null;
                                                                                            if (t119) {
                                                                                                target = 72;
                                                                                                continue;
                                                                                            }
                                                                                            // Keys are compared with the table's "=" on the
                                                                                            // whole character array, not by reference.
                                                                                            if (ccall_WxWW(Clos.fromValue(t105.level()
                                                                                                    .getField(21, "=")),
                                                                                                    Word.U.fromArray(t73),
                                                                                                    Word.U.fromValue(((Record) Word.U.fromValue(((Record) t117)
                                                                                                    .getField(0, "elt"))).getField(0, "lft")))
                                                                                                    .toBool()) {
                                                                                                target = 73;
                                                                                                continue;
                                                                                            }
                                                                                            // The current cell is remembered before advancing,
                                                                                            // so an insertion can be appended after the last
                                                                                            // cell of the chain.
                                                                                            t116 = t117;
                                                                                            t117 = Word.U.fromValue(((Record) t117)
                                                                                                    .getField(1, "next"));
                                                                                            target = 71;
                                                                                            continue;
                                                                                        }
                                                                                        // This counts the buffer's characters up to the
                                                                                        // first '\0'. For "305" that is 3.
                                                                                        t79 = ((char[]) t97)[t78];
                                                                                        if (t79 == '\0') {
                                                                                            target = 29;
                                                                                            continue;
                                                                                        }
                                                                                        t78++;
                                                                                        target = 28;
                                                                                        continue;
                                                                                    }
                                                                                    // Every slot from 0 to t75 inclusive is set to '\0'
                                                                                    // before copying, so the name is always terminated.
                                                                                    if (t74 <= t75) {
                                                                                        target = 27;
                                                                                        continue;
                                                                                    }
                                                                                    ((char[]) t73)[t77] = '\0';
                                                                                    // t72 is the write index shared by both copies. The
                                                                                    // buffer's characters follow straight after the
                                                                                    // prefix's.
                                                                                    t72 = 0;
                                                                                }
                                                                                t91 = 0;
                                                                            }
                                                                            t92 = 5;
                                                                            t87 = t91;
                                                                        }
                                                                        // The prefix is copied one character at a time until
                                                                        // its '\0'. The terminator itself is not copied.
                                                                        t88 = ((char[]) t96)[t87];
                                                                        t86 = t88;
                                                                        t85 = t86 == 0;
                                                                        // At the end of the prefix, control moves to case
                                                                        // 33, which starts copying the buffer at index 0.
                                                                        if (t85) {
                                                                            target = 33;
                                                                            continue;
                                                                        }
                                                                        ((char[]) t73)[t72] = t88;
                                                                        t72++;
                                                                        // t92 selects how the prefix index moves on. On this
                                                                        // path it is 5, and case 51 steps it by one.
                                                                        switch (t92) {
                                                                            case 0:
                                                                                target = 44;
                                                                                continue;
                                                                            case 1:
                                                                                target = 46;
                                                                                continue;
                                                                            case 2:
                                                                                target = 47;
                                                                                continue;
                                                                            case 3:
                                                                                target = 48;
                                                                                continue;
                                                                            case 4:
                                                                                target = 49;
                                                                                continue;
                                                                            case 5:
                                                                                target = 51;
                                                                                continue;
                                                                            default:
                                                                                continue;
                                                                        }
                                                                    }
                                                                    // This first digit cell ends the list because its
                                                                    // next field is null. Later digits are put in front
                                                                    // of it.
                                                                    t58.setField(0, "digit", (Value) t67);
                                                                    t58.setField(1, "next", (Value) null);
                                                                    t55 = t58;
                                                                    // The loop goes on with the negated quotient from
                                                                    // the first division.
                                                                    t71 = ccall_WxW(Clos.fromValue(t54.level()
                                                                            .getField(8, "-")), t56);
                                                                    target = 19;
                                                                    continue;
                                                                }
                                                                // The digits end with a '\0' written through the
                                                                // putc closure, so the buffer holds, for example,
                                                                // "305\0". The scans below stop at this terminator.
                                                                ccall_XxW(t103, Word.U.fromChar('\0'));
                                                                // The prefix carries its own terminator so the
                                                                // length scan below can stop on it.
                                                                t96 = "%v\0".toCharArray();
                                                                t97 = Word.U.toArray(Word.U.fromValue(t49.level()
                                                                        .getField(11, "buffer")));
                                                                t80 = 0;
                                                            }
                                                            // This scan counts the prefix length into t80. For
                                                            // "%v" it stops at 2.
                                                            t81 = ((char[]) t96)[t80];
                                                            if (t81 == '\0') {
                                                                target = 31;
                                                                continue;
                                                            }
                                                            t80++;
                                                            target = 30;
                                                            continue;
                                                        }
                                                        // The loop stops once one slot is written: t45 goes
                                                        // from 0 to 1 and then case 83 runs.
                                                        if (t45 > 0) {
                                                            target = 83;
                                                            continue;
                                                        }
                                                        ((Word[]) t44)[t45] = Word.U.fromSInt(0);
                                                        t45++;
                                                        target = 14;
                                                        continue;
                                                    }
                                                    // The definingPolynomial field may be null when %
                                                    // lacks that export (see case 15). It must be set
                                                    // before case 9 reads it.
                                                    lvl0.setField(15, "definingPolynomial", (Value) t15);
                                                    // Each "dom" slot is written just before the lookups
                                                    // that read it back. Moving a lookup above its
                                                    // slot's assignment would make it use whatever that
                                                    // slot held before. Fields 27, 29, 33 and 35 hold
                                                    // Rx, R, % and Product(Rx).
                                                    lvl0.setField(27, "dom",
                                                            (Value) Word.U.fromValue(lvl1.getField(1, "Rx")));
                                                    lvl0.setField(20, "0",
                                                            (Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                                                            Word.U.fromValue(lvl0.getField(27, "dom")), 200089, t41));
                                                    lvl0.setField(23, "add!",
                                                            ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0")),
                                                            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                            Word.U.fromValue(lvl0.getField(27, "dom")), 362430958, t17)));
                                                    lvl0.setField(21, "zero?",
                                                            ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                            Word.U.fromValue(lvl0.getField(27, "dom")), 206475020, t18)));
                                                    // Field 29 switches the lookups that follow to R:
                                                    // integerRoots, rationalRoots and factor.
                                                    lvl0.setField(29, "dom",
                                                            (Value) Word.U.fromValue(lvl1.getField(0, "R")));
                                                    lvl0.setField(28, "integerRoots",
                                                            c26_lazyFnGetter(env2,
                                                            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                            Word.U.fromValue(lvl0.getField(29, "dom")), 886852337, t19)));
                                                    lvl0.setField(30, "rationalRoots",
                                                            c26_lazyFnGetter(env2,
                                                            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                            Word.U.fromValue(lvl0.getField(29, "dom")), 42472646, t19)));
                                                    lvl0.setField(25, "monicRemainderBy!",
                                                            c26_lazyFnGetter(env2,
                                                            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                            Word.U.fromValue(lvl0.getField(27, "dom")), 732835202, t23)));
                                                    // exactQuotient is looked up on % itself through
                                                    // field 33.
                                                    lvl0.setField(33, "dom",
                                                            (Value) Word.U.fromValue(lvl0.getField(0, "%")));
                                                    lvl0.setField(32, "exactQuotient",
                                                            ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                            Word.U.fromValue(lvl0.getField(33, "dom")), 930169283, t24)));
                                                    lvl0.setField(24, "degree",
                                                            ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                            Word.U.fromValue(lvl0.getField(27, "dom")), 567171042, t28)));
                                                    lvl0.setField(26, "gcd",
                                                            ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                            Word.U.fromValue(lvl0.getField(27, "dom")), 318604649, t29)));
                                                    lvl0.setField(31, "factor",
                                                            c26_lazyFnGetter(env2,
                                                            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                            Word.U.fromValue(lvl0.getField(29, "dom")), 432805877, t31)));
                                                    // Product(Rx) is built here, and its generator is
                                                    // looked up right after.
                                                    lvl0.setField(35, "dom",
                                                            (Value) ccall_WxW(Clos.fromValue(lvl2.getField(8, "Product")),
                                                            Word.U.fromValue(lvl1.getField(1, "Rx"))));
                                                    lvl0.setField(34, "generator",
                                                            c26_lazyFnGetter(env2,
                                                            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                            Word.U.fromValue(lvl0.getField(35, "dom")), 113320568, t32)));
                                                    lvl0.setField(22, "*",
                                                            ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                            Word.U.fromValue(lvl0.getField(27, "dom")), 200083, t33)));
                                                    // This is the same check as at the start of the
                                                    // parent list. Passing it leads to case 9. Failing
                                                    // it skips straight to the shared exports below.
                                                    t16 = Word.U.fromValue(lvl1.getField(0, "R"));
                                                    if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                                            t16, 51482908, 43250174)) {
                                                        target = 9;
                                                        continue;
                                                    }
                                                }
                                                // Both branches meet here, and the exports that
                                                // follow are looked up on % itself.
                                                lvl0.setField(1, "norm",
                                                        c26_lazyFnGetter(env2,
                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                        Word.U.fromValue(lvl0.getField(0, "%")), 783084896, t34)));
                                                // Fields 6 and 7 are assigned here on every path.
                                                // From this point on they hold the lazy getters, and
                                                // the closures from case 9 remain only in t2.
                                                lvl0.setField(6, "rationalRoots",
                                                        c26_lazyFnGetter(env2,
                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                        Word.U.fromValue(lvl0.getField(0, "%")), 42472646, t21)));
                                                lvl0.setField(7, "integerRoots",
                                                        c26_lazyFnGetter(env2,
                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                        Word.U.fromValue(lvl0.getField(0, "%")), 886852337, t21)));
                                                lvl0.setField(12, "reduce",
                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                        Word.U.fromValue(lvl0.getField(0, "%")), 752904942, t35)));
                                                lvl0.setField(13, "lift",
                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                        Word.U.fromValue(lvl0.getField(0, "%")), 683165523, t36)));
                                                // knownIrreducible? is filled only if % has that
                                                // export. Otherwise the field holds null.
                                                if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                                        Word.U.fromValue(lvl0.getField(0, "%")), 585662159, 740244383)) {
                                                    target = 12;
                                                    continue;
                                                }
                                                t37 = null;
                                            }
                                            lvl0.setField(14, "knownIrreducible?", (Value) t37);
                                            lvl0.setField(16, "coefficient",
                                                    ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                    ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                    Word.U.fromValue(lvl0.getField(0, "%")), 968626690, t38)));
                                            lvl0.setField(17, "reciprocal",
                                                    ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                    ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                    Word.U.fromValue(lvl0.getField(0, "%")), 914590782, t39)));
                                            lvl0.setField(18, "coerce",
                                                    ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                    ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                    Word.U.fromValue(lvl0.getField(0, "%")), 770345191, t40)));
                                            // This is the only normal exit, reached after every
                                            // field of env0 that this method fills has been
                                            // written.
                                            return;
                                        }
                                        // The first candidate number is next applied to the stored
                                        // cnt. Case 15 writes the accepted number back into cnt,
                                        // so the next instance starts from next of the number
                                        // accepted here.
                                        t100 = t104;
                                    }
                                    // Each round converts the candidate into t98, prints it,
                                    // builds "%v" followed by its digits, and looks that name up.
                                    t101 = 5;
                                    t98 = Word.U.fromSInt(t100);
                                }
                                Clos.fromValue(t49.nthParent(2).level().getField(19, "<<")).getEnv().ensure();
                                t50 = Clos.fromValue(t49.nthParent(2).level().getField(19, "<<")).getEnv();
                                Clos.fromValue(t49.nthParent(2).level().getField(18, "coerce")).getEnv().ensure();
                                t51 = Clos.fromValue(t49.nthParent(2).level().getField(18, "coerce")).getEnv();
                                t53 = Word.U.fromValue(t49.level().getField(11, "buffer"));
                                // A fresh putc environment is built for every candidate, with s
                                // set to the shared buffer and i set to 0. Each attempt therefore
                                // writes its digits from the start of the buffer again.
                                t52 = new Env(new EnvRecord(FORMAT_39),
                                        Clos.fromValue(t51.level().getField(5, "putc!")).getEnv());
                                t52.level().setField(0, "s", (Value) t53);
                                t52.level().setField(1, "i", (Value) Word.U.fromSInt(0));
                                // The digit writers below update the same s and i fields that this
                                // closure's environment holds, so direct writes and putc calls
                                // stay in step.
                                t102 = new Clos(t52, C42_putc_BANG_);
                                Clos.fromValue(t50.level().getField(62, "print")).getEnv().ensure();
                                // The printer's environment supplies zero?, <, divide, -, +,
                                // coerce, machine and the minus character used for the digits.
                                t54 = Clos.fromValue(t50.level().getField(62, "print")).getEnv();
                                t71 = t98;
                                // Zero is handled on its own because the digit loop stops as soon
                                // as the value is zero, so it would write no digit at all for 0.
                                // Case 16 writes a single '0'.
                                if (ccall_WxW(Clos.fromValue(t54.level().getField(10, "zero?")), t98).toBool()) {
                                    target = 16;
                                    continue;
                                }
                                t55 = null;
                                // Negative values go to case 18, which writes the minus sign first
                                // and handles the first division separately.
                                if (ccall_WxWW(Clos.fromValue(t54.level().getField(15, "<")), t98,
                                        ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                        Word.U.fromValue(t54.level().getField(6, "0")))).toBool()) {
                                    target = 18;
                                    continue;
                                }
                            }
                            // The loop runs until the working value reaches zero, collecting one
                            // digit per division by 10.
                            if (ccall_WxW(Clos.fromValue(t54.level().getField(10, "zero?")), t71).toBool()) {
                                target = 20;
                                continue;
                            }
                            // divide returns the quotient and remainder together. The quotient
                            // becomes the new working value.
                            MultiRecord quotRem = ccall_WWxWW(Clos.fromValue(t54.level().getField(19, "divide")), t71,
                                    Word.U.fromSInt(10));
                            t59 = Word.U.fromValue(quotRem.getField(0, ""));
                            t60 = Word.U.fromValue(quotRem.getField(1, ""));
                            t71 = t59;
                            t61 = new Record(FORMAT_34);
                            // Below 10 the digit is remainder + 48 (case 22). Otherwise it is
                            // remainder + 87, the same mapping as for the first negative digit.
                            if (ccall_WxWW(Clos.fromValue(t54.level().getField(15, "<")), t60,
                                    ccall_WxW(Clos.fromValue(t54.level().getField(17, "coerce")), Word.U.fromSInt(10)))
                                    .toBool()) {
                                target = 22;
                                continue;
                            }
                            t64 = ccall_WxW(Clos.fromValue(t54.level().getField(18, "machine")),
                                    ccall_WxWW(Clos.fromValue(t54.level().getField(7, "+")), t60,
                                    ccall_WxW(Clos.fromValue(t54.level().getField(17, "coerce")), Word.U.fromSInt(87))))
                                    .toSInt();
                            t63 = Word.U.fromChar((char) t64);
                        }
                        // Each new digit is put in front, so the list reads most significant digit
                        // first. For 305 the list grows [5], then [0,5], then [3,0,5].
                        t61.setField(0, "digit", (Value) t63);
                        t61.setField(1, "next", (Value) Word.U.fromRec(t55));
                        t55 = t61;
                        target = 19;
                        continue;
                    }
                    t11 = 2;
                }
                // Slot 2 follows the same pattern with a limit of 3. With t11 = 2, slot 2 is set
                // to null, t11 reaches 3, and case 5 registers the parent list.
                if (3 == t11) {
                    target = 5;
                    continue;
                }
                t8[t11] = null;
                t11++;
                target = 4;
                continue;
            }
            // t9 is the next parent slot. Slots the checks skipped are set to null until slot 2 is
            // reached, so slot 1 is always written. For example, with t9 = 1, slot 1 becomes null,
            // t9 becomes 2, and case 1 routes back here to case 2.
            if (2 == t9) {
                target = 2;
                continue;
            }
            t8[t9] = null;
            t9++;
            target = 1;
        }
    }

    /**
     * This adapter turns the single argument into a Word for c13_integerRoots and returns the
     * closure it builds.
     */
    private Fn C13_integerRoots = new Fn("C13_integerRoots")
    {
        @Override
        public Value ocall(Env env1, Value ... args)
        {
            Clos clos;
            clos = c13_integerRoots(env1, Word.U.fromValue(args[0]));
            return clos;
        }
    };

    /**
     * P is captured in its own one-slot level and a closure over it is returned. Each call makes a
     * fresh level, so closures from different calls never share P.
     */
    private Clos c13_integerRoots(Env env1, Word p0_P)
    {
        Env env0 = new Env(new EnvRecord(FORMAT_17), env1);
        EnvRecord lvl0 = env0.level();
        lvl0.setField(0, "P", (Value) p0_P);
        return new Clos(env0, C14_integerRoots);
    }

    private Fn C14_integerRoots = new Fn("C14_integerRoots")
    {
        @Override
        public Value ocall(Env env1, Value ... args)
        {
            Clos clos;
            clos = c14_integerRoots(env1, Word.U.fromValue(args[0]));
            return clos;
        }
    };

    /**
     * integerRoots(P)(p): a generator over the integer roots of p, a polynomial of P over this
     * quotient ring. env1 is the level built by c13_integerRoots and holds P; its parent is the
     * domain level. The search is the one of c17_roots (the closure in field 5, "roots"), run
     * with R's integerRoots for Rx (field 28) as the root finder. c16_rationalRoots is the same
     * search inlined with R's rationalRoots (field 30), so both exports return generators of
     * FractionalRoot values with merged multiplicities.
     */
    private Clos c14_integerRoots(Env env1, Word p0_p)
    {
        Env env2 = env1.parent();
        Env env3 = env2.parent();
        EnvRecord lvl1 = env1.level();
        EnvRecord lvl2 = env2.level();
        EnvRecord lvl3 = env3.level();
        // The roots closure's environment is initialised before the closure is called.
        Clos.fromValue(lvl2.getField(5, "roots")).getEnv().ensure();
        Word t1 = Word.U.fromValue(lvl1.getField(0, "P"));
        // This is integerRoots specialised to Rx; c17_roots calls it on every polynomial it
        // searches: a slice or the gcd of the slices of p, or the norm of p.
        Clos t0 = (Clos) ccall_WxW(Clos.fromValue(lvl2.getField(28, "integerRoots")),
                Word.U.fromValue(lvl3.getField(1, "Rx")));
        Clos t2 = (Clos) ccall_WxWWW(Clos.fromValue(lvl2.getField(5, "roots")), t1, p0_p,
                Word.U.fromClos(t0));
        return t2;
    }

    /**
     * P is captured in its own one-slot level, as in c13_integerRoots, and a closure over it is
     * returned. c16_rationalRoots reads P back from field 0 of that level.
     */
    private Clos c15_rationalRoots(Env env1, Word p0_P)
    {
        Env env0 = new Env(new EnvRecord(FORMAT_18), env1);
        EnvRecord lvl0 = env0.level();
        lvl0.setField(0, "P", (Value) p0_P);
        return new Clos(env0, C16_rationalRoots);
    }

    /**
     * This adapter turns the single argument, the polynomial p, into a Word for
     * c16_rationalRoots and returns the generator closure it builds.
     */
    private Fn C16_rationalRoots = new Fn("C16_rationalRoots")
    {
        @Override
        public Value ocall(Env env1, Value ... args)
        {
            Clos clos;
            clos = c16_rationalRoots(env1, Word.U.fromValue(args[0]));
            return clos;
        }
    };

/**
 * Runs c19_generBaseFn on the environment the closure was built with; the call arguments are
 * ignored.
 */
private	Fn C19_generBaseFn=new Fn("C19_generBaseFn"){
		@Override
		public Value ocall(Env env,Value... vals){
			MultiRecord ret=sit_algext.this.c19_generBaseFn(env);
			return ret;
		}
	};

/**
 * Runs c43_generBaseFn on the closure's environment, which holds a root list in field "l"; the
 * call arguments are ignored.
 */
private	Fn C43_generBaseFn=new Fn("C43_generBaseFn"){
		@Override
		public Value ocall(Env env,Value... vals){
			MultiRecord ret=sit_algext.this.c43_generBaseFn(env);
			return ret;
		}
	};

	// Basic blocks are dispatched through 'target'; labelled blocks carry the fall-through edges.
private	Clos c16_rationalRoots(Env env1,Word p0_p)
	{
		BigInteger t76=null;
		BigInteger t86=null;
		Record t35=null;
		Record t40=null;
		Record t52=null;
		Record t63=null;
		Record t77=null;
		Record t85=null;
		Record t94=null;
		Record t106=null;
		Record t109=null;
		Record t118=null;
		Record t135=null;
		Record t146=null;
		boolean t50=false;
		boolean t88=false;
		boolean t105=false;
		boolean t129=false;
		boolean t130=false;
		boolean t133=false;
		Word t19=null;
		Word t28=null;
		Word t29=null;
		Word t34=null;
		Word t36=null;
		Word t37=null;
		Word t46=null;
		Word t47=null;
		Word t49=null;
		Word t51=null;
		Word t58=null;
		Word t59=null;
		Word t61=null;
		Word t62=null;
		Word t69=null;
		Word t70=null;
		Word t74=null;
		Word t78=null;
		Word t79=null;
		Word t80=null;
		Word t87=null;
		Word t89=null;
		Word t92=null;
		Word t93=null;
		Word t99=null;
		Word t108=null;
		Word t110=null;
		Word t111=null;
		Word t114=null;
		Word t115=null;
		Word t125=null;
		Word t126=null;
		Word t131=null;
		Word t134=null;
		Word t141=null;
		Word t142=null;
		Word t144=null;
		Word t145=null;
		Word t152=null;
		Word t153=null;
		Word t157=null;
		Word t162_0=null;
		Word t171_l=null;
		Word t191=null;
		int t4=0;
		int t10=0;
		int t11=0;
		int t12=0;
		int t13=0;
		int t15=0;
		int t16=0;
		int t17=0;
		int t18=0;
		int t20=0;
		int t39=0;
		int t45=0;
		int t48=0;
		int t57=0;
		int t60=0;
		int t68=0;
		int t71=0;
		int t72=0;
		int t73=0;
		int t75=0;
		int t90=0;
		int t104=0;
		int t107=0;
		int t112=0;
		int t113=0;
		int t116=0;
		int t117=0;
		int t123=0;
		int t124=0;
		int t127=0;
		int t128=0;
		int t140=0;
		int t143=0;
		int t151=0;
		int t154=0;
		int t155=0;
		int t156=0;
		int t160_a=0;
		int t161=0;
		int t165_a=0;
		int t166=0;
		int t168_a=0;
		int t169=0;
		int t172_b=0;
		int t173_c=0;
		int t174_a=0;
		int t175=0;
		int t184_a=0;
		int t185=0;
		int t187_a=0;
		int t188=0;
		int t190_high=0;
		Object t22=null;
		Object t23=null;
		Env t8=null;
		Env t9=null;
		Env t14=null;
		Env t24=null;
		Env t26=null;
		Object t100=null;
		Object t101=null;
		Object t102=null;
		Object t103=null;
		Clos t1=null;
		Clos t2=null;
		Clos t3=null;
		Clos t5=null;
		Clos t6=null;
		Clos t7=null;
		Clos t21=null;
		Clos t25=null;
		Clos t27=null;
		Clos t30=null;
		Clos t31=null;
		Clos t32=null;
		Clos t33=null;
		Clos t38=null;
		Clos t41=null;
		Clos t42=null;
		Clos t43=null;
		Clos t44=null;
		Clos t53=null;
		Clos t54=null;
		Clos t55=null;
		Clos t56=null;
		Clos t64=null;
		Clos t65=null;
		Clos t66=null;
		Clos t67=null;
		Clos t81=null;
		Clos t82=null;
		Clos t83=null;
		Clos t84=null;
		Clos t91=null;
		Clos t95=null;
		Clos t96=null;
		Clos t97=null;
		Clos t98=null;
		Clos t119=null;
		Clos t120=null;
		Clos t121=null;
		Clos t122=null;
		Clos t136=null;
		Clos t137=null;
		Clos t138=null;
		Clos t139=null;
		Clos t147=null;
		Clos t148=null;
		Clos t149=null;
		Clos t150=null;
		Clos t159_degree=null;
		Clos t163_add_BANG_=null;
		Clos t164_generator=null;
		Clos t167_generator=null;
		Clos t170_generator=null;
		Clos t176_zero_QMARK_=null;
		Clos t177__STAR_=null;
		Clos t178_leadingCoefficient=null;
		Clos t179_reductum=null;
		Clos t180_add_BANG_=null;
		Clos t181_monomial=null;
		Clos t182_degree=null;
		Clos t183_generator=null;
		Clos t186_generator=null;
		Clos t189_generator=null;
		// Returns a closure for p. It is one of three things: a rationalRoots generator, a
		// checkroots generator built over one, or a list generator whose roots carry merged
		// multiplicities. env1 holds P, env2 holds roots and rationalRoots, and env3 holds Rx.
		Env env2=env1.parent();
		Env env3=env2.parent();
		EnvRecord lvl1=env1.level();
		EnvRecord lvl2=env2.level();
		EnvRecord lvl3=env3.level();
		// The roots closure's environment is initialised before any of its fields are read below.
		Clos.fromValue(lvl2.getField(5,"roots")).getEnv().ensure();
		Word t158=Word.U.fromValue(lvl1.getField(0,"P"));
		// This is rationalRoots specialised to Rx; every root search in this method calls this
		// closure.
		Clos t0=(Clos)ccall_WxW(Clos.fromValue(lvl2.getField(30,"rationalRoots")), Word.U.fromValue(lvl3.getField(1,"Rx")));
		t4=foamj.Math.hashCombine(857429164,foamj.Math.hashCombine(32236,foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), t158),51489085)));
		Word t132=Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().nthParent(1).level().getField(0,"R"));
		int target=-1;
		// break lN resumes after the closing brace of block lN, and continue re-enters the switch
		// with the new target.
		l1: while(true){l2: {l3: {l4: {l5: {l6: {l7: {l8: {l9: {l10: {l11: {l12: {l13: {l14: {l15: {l16: {l17: {l18: {l19: {l20: {l21: {l22: {l23: {l24: {l25: {l26: {l27: {l28: {l29: {l30: {l31: {l32: {l33: {l34: {l35: { switch(target) {
		case -1:
			 // When R passes this export test, the polynomial searched is the gcd of all slices
			 // 0..N1 of p (case 90). Otherwise it is the first non-zero slice (cases 119 and 109).
			 if(ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t132, 51482908,108886295)){
			target=90;
			continue;}
			t143=Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(8,"N1")).toSInt();
			break l3;
		case 0:
			 // With gcddom? set, the roots of t157 are returned directly. Otherwise they are
			 // wrapped in a checkroots generator over P, p and gen.
			 if(Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(10,"gcddom?")).toBool()){
			target=6;
			continue;}
			t9=new Env(new EnvRecord(FORMAT_20),Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(4,"checkroots")).getEnv());
			t9.level().setField(0,"P",(Value)t158);
			t9.level().setField(1,"p",(Value)p0_p);
			t9.level().setField(2,"gen",t1);
			t10=foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t9.level().getField(0,"P"))),foamj.Math.hashCombine(32236,foamj.Math.hashCombine(857429164,foamj.Math.hashCombine(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(19,"").toSInt(),51489085))));
			t11=foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t9.level().getField(0,"P"))),512110924);
			t12=foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t9.level().getField(0,"P"))),foamj.Math.hashCombine(32236,foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t9.level().getField(0,"P"))),foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t9.level().getField(0,"P"))),51489085))));
			t13=foamj.Math.hashCombine(foamj.Math.hashCombine(857429164,foamj.Math.hashCombine(32236,foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t9.level().getField(0,"P"))),51489085))),foamj.Math.hashCombine(32236,foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t9.level().getField(0,"P"))),51489085)));
			// dom must be set before the lookups below, because they read it back from field 18.
			t9.level().setField(18,"dom",(Value)Word.U.fromValue(t9.level().getField(0,"P")));
			t9.level().setField(9,"term",ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(t9.level().getField(18,"dom")),5509980,t10)));
			t9.level().setField(8,"coerce",ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(t9.level().getField(18,"dom")),770345191,t11)));
			t9.level().setField(7,"-",ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(t9.level().getField(18,"dom")),200086,t12)));
			t9.level().setField(10,"order",c26_lazyFnGetter(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().nthParent(2),ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(t9.level().getField(18,"dom")),155562025,t13)));
			t9.level().setField(12,"",Value.U.fromSInt(0));
			t7=new Clos(t9,C19_generBaseFn);
			t2=t7;
			target=1;
			continue;
		case 1:
			return(t2);
		case 2:
			// All roots were found, so a generator over the list t79 is returned.
			Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().nthParent(2).level().getField(21,"generator")).getEnv().ensure();
			t8=new Env(new EnvRecord(FORMAT_52),Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().nthParent(2).level().getField(21,"generator")).getEnv());
			t8.level().setField(0,"l",(Value)t79);
			t8.level().setField(2,"",Value.U.fromSInt(0));
			t3=new Clos(t8,C43_generBaseFn);
			target=3;
			continue;
		case 3:
			t2=t3;
			return(t2);
		case 4:
			t23=Word.U.toArray(Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(3,"NFactors")));
			t20=((Word[])t23)[0].toSInt();
			 // NFactors[0] doubles as a cache flag. Zero means factModulus has not been filled,
			 // and case 8 then factors definingPolynomial and stores the count. If the factor list
			 // is empty, the count stays zero and the next call factors again.
			 if(t20==0){
			target=8;
			continue;}
			break l8;
		case 5:
			t3=t5;
			t2=t3;
			return(t2);
		case 6:
			t7=t1;
			target=7;
			continue;
		case 7:
			t2=t7;
			target=1;
			continue;
		case 8:
			 {	t91=(Clos)ccall_WxW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(31,"factor")), Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().nthParent(1).level().getField(1,"Rx")));
				MultiRecord factorResult=ccall_WWxW(t91, Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(15,"definingPolynomial")));
				t92=Word.U.fromValue(factorResult.getField(0,""));
				t93=Word.U.fromValue(factorResult.getField(1,""));
				t103=Word.U.toArray(Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(3,"NFactors")));
				t106=(Record)t93;
				t104=0;
				break l9;}
		case 9:
			break l8;
		case 10:
			Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().nthParent(2).level().getField(21,"generator")).getEnv().ensure();
			t26=new Env(new EnvRecord(FORMAT_52),Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().nthParent(2).level().getField(21,"generator")).getEnv());
			t26.level().setField(0,"l",(Value)t79);
			t26.level().setField(2,"",Value.U.fromSInt(0));
			t21=new Clos(t26,C43_generBaseFn);
			target=11;
			continue;
		case 11:
			break l4;
		case 12:
			break l10;
		case 13:
			t19=t36;
		switch(t161){
		case 0:
			target=48;
			continue;
		case 1:
			target=51;
			continue;
		case 2:
			target=52;
			continue;
		case 3:
			target=53;
			continue;
		case 4:
			target=55;
			continue;
		case 5:
			target=56;
			continue;
		default:
			continue;
		}
		case 14:
			t35=new Record(FORMAT_46);
			t35.setField(0,"elt",(Value)t29);
			t35.setField(1,"next",(Value)t36);
			t36=Word.U.fromRec(t35);
			target=12;
			continue;
		case 15:
			break l11;
		case 16:
			t49=Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().nthParent(1).level().getField(0,"R"));
			 if(ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t49, 51482908,108886295)){
			target=17;
			continue;}
			t60=Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(8,"N1")).toSInt();
			break l14;
		case 17:
			t61=ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(20,"0")));
			t71=Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(8,"N1")).toSInt();
			break l17;
		case 18:
		switch(t166){
		case 0:
			target=35;
			continue;
		case 1:
			target=38;
			continue;
		case 2:
			target=39;
			continue;
		case 3:
			target=40;
			continue;
		case 4:
			target=42;
			continue;
		case 5:
			target=43;
			continue;
		default:
			continue;
		}
		case 19:
			break l18;
		case 20:
			t50=ccall_WxW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(21,"zero?")), t51).toBool();
			 if(t50){
			target=18;
			continue;}
			t74=t51;
			break l19;
		case 21:
			break l20;
		case 22:
			t61=ccall_WxWW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(26,"gcd")), t61, t62);
		switch(t169){
		case 0:
			target=23;
			continue;
		case 1:
			target=26;
			continue;
		case 2:
			target=27;
			continue;
		case 3:
			target=28;
			continue;
		case 4:
			target=30;
			continue;
		case 5:
			target=31;
			continue;
		default:
			continue;
		}
		case 23:
			break l17;
		case 24:
			break l21;
		case 25:
			break l15;
		case 26:
			t168_a=t168_a+1;
			 if(t168_a<=t71){
			target=32;
			continue;}
			target=25;
			continue;
		case 27:
			t168_a=t168_a+1;
			 if(t71<=t168_a){
			target=33;
			continue;}
			target=25;
			continue;
		case 28:
			t168_a=t168_a+1;
			t169=3;
			t72=t168_a;
			target=24;
			continue;
		case 29:
			break l16;
		case 30:
			t168_a=t168_a+1;
			target=29;
			continue;
		case 31:
			t168_a=t168_a+1;
			t169=5;
			t72=t168_a;
			target=24;
			continue;
		case 32:
			t169=1;
			t72=t168_a;
			target=24;
			continue;
		case 33:
			t169=2;
			t72=t168_a;
			target=24;
			continue;
		case 34:
			t169=4;
			t72=t168_a;
			break l21;
		case 35:
			break l14;
		case 36:
			break l22;
		case 37:
			break l12;
		case 38:
			t165_a=t165_a+1;
			 if(t165_a<=t60){
			target=44;
			continue;}
			target=37;
			continue;
		case 39:
			t165_a=t165_a+1;
			 if(t60<=t165_a){
			target=45;
			continue;}
			target=37;
			continue;
		case 40:
			t165_a=t165_a+1;
			t166=3;
			t73=t165_a;
			target=36;
			continue;
		case 41:
			break l13;
		case 42:
			t165_a=t165_a+1;
			target=41;
			continue;
		case 43:
			t165_a=t165_a+1;
			t166=5;
			t73=t165_a;
			target=36;
			continue;
		case 44:
			t166=1;
			t73=t165_a;
			target=36;
			continue;
		case 45:
			t166=2;
			t73=t165_a;
			target=36;
			continue;
		case 46:
			t166=4;
			t73=t165_a;
			break l22;
		case 47:
			break l19;
		case 48:
			break l7;
		case 49:
			break l23;
		case 50:
			break l5;
		case 51:
			t160_a=t160_a+1;
			 if(t160_a<=t190_high){
			target=57;
			continue;}
			target=50;
			continue;
		case 52:
			t160_a=t160_a+1;
			 if(t190_high<=t160_a){
			target=58;
			continue;}
			target=50;
			continue;
		case 53:
			t160_a=t160_a+1;
			t161=3;
			t75=t160_a;
			target=49;
			continue;
		case 54:
			break l6;
		case 55:
			t160_a=t160_a+1;
			target=54;
			continue;
		case 56:
			t160_a=t160_a+1;
			t161=5;
			t75=t160_a;
			target=49;
			continue;
		case 57:
			t161=1;
			t75=t160_a;
			target=49;
			continue;
		case 58:
			t161=2;
			t75=t160_a;
			target=49;
			continue;
		case 59:
			t161=4;
			t75=t160_a;
			break l23;
		case 60:
			break l24;
		case 61:
			t86=BigInteger.ZERO;
			Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().nthParent(2).level().getField(21,"generator")).getEnv().ensure();
			t171_l=t79;
			break l25;
		case 62:
			t79=Word.U.fromRec(t85);
			target=60;
			continue;
		case 63:
			break l25;
		case 64:
			t76=ccall_WxW(t159_degree, p0_p).toBInt();
			 // All roots are accounted for when the total multiplicity equals the degree. For
			 // degree 3, roots of multiplicity 2 and 1 sum to 3, and the collected list is
			 // returned as is.
			 if(foamj.Math.eq(t86,t76)){
			target=2;
			continue;}
			 if(Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(9,"fring?")).toBool()){
			target=4;
			continue;}
			// Without fring?, the roots come from the norm of p (t6), after p is made monic where
			// that is possible.
			t6=(Clos)ccall_WxW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(1,"norm")), t158);
			t112=foamj.Math.hashCombine(740244383,foamj.Math.hashCombine(32236,foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), t158),51489085)));
			t113=foamj.Math.hashCombine(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(19,"").toSInt(),foamj.Math.hashCombine(32236,foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), t158),51489085)));
			t116=foamj.Math.hashCombine(857429164,foamj.Math.hashCombine(32236,foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), t158),51489085)));
			t117=foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), t158),512110924);
			t123=foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(857429164,foamj.Math.hashCombine(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(19,"").toSInt(),697326103)),83976792),foamj.Math.hashCombine(32236,foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), t158),51489085)));
			t124=foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), t158),foamj.Math.hashCombine(32236,foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), t158),51489085)));
			t127=foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), t158),foamj.Math.hashCombine(32236,foamj.Math.hashCombine(857429164,foamj.Math.hashCombine(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(19,"").toSInt(),foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), t158),51489085)))));
			t128=foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), t158),foamj.Math.hashCombine(32236,foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), t158),foamj.Math.hashCombine(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(19,"").toSInt(),51489085))));
			t176_zero_QMARK_=ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t158,206475020,t112));
			t178_leadingCoefficient=ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t158,116128661,t113));
			t182_degree=ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t158,567171042,t116));
			t181_monomial=ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t158,362683300,t117));
			t183_generator=c26_lazyFnGetter(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().nthParent(2),ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t158,113320568,t123));
			t179_reductum=ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t158,19631281,t124));
			t180_add_BANG_=ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t158,362430958,t127));
			t177__STAR_=ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t158,200083,t128));
			 // A zero p goes to the norm unchanged.
			 if(ccall_WxW(t176_zero_QMARK_, p0_p).toBool()){
			target=82;
			continue;}
			t110=ccall_WxW(t178_leadingCoefficient, p0_p);
			t109=(Record)ccall_WxW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(17,"reciprocal")), t110);
			// reciprocal gives null when the leading coefficient has no inverse. In that case p is
			// either divided term by term (when intdom? is set) or passed on unchanged.
			t129=t109==null;
			 if(t129){
			target=121;
			continue;}
			// Multiplying by the reciprocal of the leading coefficient makes p monic before the
			// norm is taken.
			t114=ccall_WxWW(t177__STAR_, Word.U.fromValue(t109.getField(0,"val")), p0_p);
			break l27;
		case 65:
			break l28;
		case 66:
			break l29;
		case 67:
			t89=ccall_WxWW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(22,"*")), t92, t99);
			target=68;
			continue;
		case 68:
			t102=Word.U.toArray(Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(2,"factModulus")));
			((Word[])t102)[t107]=t89;
			target=65;
			continue;
		case 69:
			break l9;
		case 70:
			 {	((Word[])t103)[0]=Word.U.fromSInt(t104);
				t100=Word.U.toArray(Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(3,"NFactors")));
				t90=((Word[])t100)[0].toSInt()-1;
				// Each factor yielded by the generator over t93 is stored into factModulus at
				// index t107, counting from 0.
				MultiRecord factorIter=ccall_CCCCx((Clos)ccall_WxW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(34,"generator")), t93));
				t95=Clos.fromValue(factorIter.getField(0,"done?"));
				t96=Clos.fromValue(factorIter.getField(1,"step!"));
				t97=Clos.fromValue(factorIter.getField(2,"value"));
				t98=Clos.fromValue(factorIter.getField(3,"bound"));
				t175=0;
				break l28;}
		case 71:
			t174_a=0;
			t173_c=1;
			t172_b=t90;
			break l30;
		case 72:
			break l31;
		case 73:
			t174_a=t174_a+t173_c;
			 if(t174_a<=t172_b){
			target=79;
			continue;}
			target=66;
			continue;
		case 74:
			t174_a=t174_a+t173_c;
			 if(t172_b<=t174_a){
			target=80;
			continue;}
			target=66;
			continue;
		case 75:
			t174_a=t174_a+t173_c;
			t175=3;
			t107=t174_a;
			target=72;
			continue;
		case 76:
			break l30;
		case 77:
			t174_a=t174_a+1;
			target=76;
			continue;
		case 78:
			t174_a=t174_a+1;
			t175=5;
			t107=t174_a;
			target=72;
			continue;
		case 79:
			t175=1;
			t107=t174_a;
			target=72;
			continue;
		case 80:
			t175=2;
			t107=t174_a;
			target=72;
			continue;
		case 81:
			t175=4;
			t107=t174_a;
			break l31;
		case 82:
			t111=p0_p;
			target=83;
			continue;
		case 83:
			break l26;
		case 84:
			break l27;
		case 85:
			t114=t115;
			target=84;
			continue;
		case 86:
			break l32;
		case 87:
			t115=t108;
			target=85;
			continue;
		case 88:
			t131=p0_p;
			target=89;
			continue;
		case 89:
			t5=(Clos)ccall_WxW(t0, ccall_WxW(t6, t131));
			t3=t5;
			t2=t3;
			return(t2);
		case 90:
			t144=ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(20,"0")));
			t154=Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(8,"N1")).toSInt();
			break l35;
		case 91:
		switch(t185){
		case 0:
			target=108;
			continue;
		case 1:
			target=111;
			continue;
		case 2:
			target=112;
			continue;
		case 3:
			target=113;
			continue;
		case 4:
			target=115;
			continue;
		case 5:
			target=116;
			continue;
		default:
			continue;
		}
		case 92:
			break;
		case 93:
			t133=ccall_WxW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(21,"zero?")), t134).toBool();
			 if(t133){
			target=91;
			continue;}
			// Falls through into case 120 with the first non-zero slice in t157.
			t157=t134;
		case 120:
			 {	t1=(Clos)ccall_WxW(t0, t157);
				t159_degree=ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t158,567171042,t4));
				 // When knownIrreducible? is set, the roots of t157 are used without the
				 // collection and multiplicity check below.
				 if(Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(14,"knownIrreducible?")).toBool()){
				target=0;
				continue;}
				// This builds the same checkroots environment as case 0, but here its generator is
				// drained into a list instead of being returned.
				t14=new Env(new EnvRecord(FORMAT_20),Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(4,"checkroots")).getEnv());
				t14.level().setField(0,"P",(Value)t158);
				t14.level().setField(1,"p",(Value)p0_p);
				t14.level().setField(2,"gen",t1);
				t15=foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t14.level().getField(0,"P"))),foamj.Math.hashCombine(32236,foamj.Math.hashCombine(857429164,foamj.Math.hashCombine(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(19,"").toSInt(),51489085))));
				t16=foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t14.level().getField(0,"P"))),512110924);
				t17=foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t14.level().getField(0,"P"))),foamj.Math.hashCombine(32236,foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t14.level().getField(0,"P"))),foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t14.level().getField(0,"P"))),51489085))));
				t18=foamj.Math.hashCombine(foamj.Math.hashCombine(857429164,foamj.Math.hashCombine(32236,foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t14.level().getField(0,"P"))),51489085))),foamj.Math.hashCombine(32236,foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t14.level().getField(0,"P"))),51489085)));
				t14.level().setField(18,"dom",(Value)Word.U.fromValue(t14.level().getField(0,"P")));
				t14.level().setField(9,"term",ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(t14.level().getField(18,"dom")),5509980,t15)));
				t14.level().setField(8,"coerce",ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(t14.level().getField(18,"dom")),770345191,t16)));
				t14.level().setField(7,"-",ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(t14.level().getField(18,"dom")),200086,t17)));
				t14.level().setField(10,"order",c26_lazyFnGetter(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().nthParent(2),ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(t14.level().getField(18,"dom")),155562025,t18)));
				t14.level().setField(12,"",Value.U.fromSInt(0));
				// t78 is the list tail and t79 its head; both start empty for this collection.
				t78=null;
				t79=null;
				MultiRecord checkIter=ccall_CCCCx(new Clos(t14,C19_generBaseFn));
				t81=Clos.fromValue(checkIter.getField(0,"done?"));
				t82=Clos.fromValue(checkIter.getField(1,"step!"));
				t83=Clos.fromValue(checkIter.getField(2,"value"));
				t84=Clos.fromValue(checkIter.getField(3,"bound"));
				break l24;}
		case 107:
			t188=4;
			t155=t187_a;
		// Entered from case 107 with the slice index in t155. It falls through to case 94, so the
		// first step is taken at once.
		case 97:
			 {	t151=foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(857429164,foamj.Math.hashCombine(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(19,"").toSInt(),697326103)),83976792),foamj.Math.hashCombine(32236,foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), t158),51489085)));
				t145=ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(20,"0")));
				t189_generator=c26_lazyFnGetter(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().nthParent(2),ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t158,113320568,t151));
				MultiRecord coeffIter2=ccall_CCCCx((Clos)ccall_WxW(t189_generator, p0_p));
				t147=Clos.fromValue(coeffIter2.getField(0,"done?"));
				t148=Clos.fromValue(coeffIter2.getField(1,"step!"));
				t149=Clos.fromValue(coeffIter2.getField(2,"value"));
				t150=Clos.fromValue(coeffIter2.getField(3,"bound"));}
		case 94:
			ccall_Xx(t148);
			 if(ccall_Wx(t147).toBool()){
			target=95;
			continue;}
			t146=(Record)ccall_Wx(t149);
			t152=Word.U.fromValue(t146.getField(0,""));
			t153=Word.U.fromValue(t146.getField(1,""));
			t145=ccall_WxWWW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(23,"add!")), t145, ccall_WxWW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(16,"coefficient")), t152, Word.U.fromBInt(BigInteger.valueOf(t155))), t153);
			target=94;
			continue;
		case 95:
			// t144 keeps the running gcd of the slices seen so far.
			t144=ccall_WxWW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(26,"gcd")), t144, t145);
		switch(t188){
		case 0:
			target=96;
			continue;
		case 1:
			target=99;
			continue;
		case 2:
			target=100;
			continue;
		case 3:
			target=101;
			continue;
		case 4:
			target=103;
			continue;
		case 5:
			target=104;
			continue;
		default:
			continue;
		}
		case 96:
			break l35;
		case 98:
			break l33;
		case 99:
			t187_a=t187_a+1;
			 if(t187_a<=t154){
			target=105;
			continue;}
			target=98;
			continue;
		case 100:
			t187_a=t187_a+1;
			 if(t154<=t187_a){
			target=106;
			continue;}
			target=98;
			continue;
		case 101:
			t187_a=t187_a+1;
			t188=3;
			t155=t187_a;
			target=97;
			continue;
		case 102:
			break l34;
		case 103:
			t187_a=t187_a+1;
			target=102;
			continue;
		case 104:
			t187_a=t187_a+1;
			t188=5;
			t155=t187_a;
			target=97;
			continue;
		case 105:
			t188=1;
			t155=t187_a;
			target=97;
			continue;
		case 106:
			t188=2;
			t155=t187_a;
			target=97;
			continue;
		case 108:
			break l3;
		case 119:
			t185=4;
			t156=t184_a;
		// Entered from case 119 with the slice index in t156. The bare break leaves the switch,
		// and the generator is stepped right after it.
		case 109:
			 {	t140=foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(857429164,foamj.Math.hashCombine(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(19,"").toSInt(),697326103)),83976792),foamj.Math.hashCombine(32236,foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), t158),51489085)));
				t134=ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(20,"0")));
				t186_generator=c26_lazyFnGetter(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().nthParent(2),ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t158,113320568,t140));
				MultiRecord coeffIter1=ccall_CCCCx((Clos)ccall_WxW(t186_generator, p0_p));
				t136=Clos.fromValue(coeffIter1.getField(0,"done?"));
				t137=Clos.fromValue(coeffIter1.getField(1,"step!"));
				t138=Clos.fromValue(coeffIter1.getField(2,"value"));
				t139=Clos.fromValue(coeffIter1.getField(3,"bound"));
				break;}
		case 110:
			break l1;
		case 111:
			t184_a=t184_a+1;
			 if(t184_a<=t143){
			target=117;
			continue;}
			target=110;
			continue;
		case 112:
			t184_a=t184_a+1;
			 if(t143<=t184_a){
			target=118;
			continue;}
			target=110;
			continue;
		case 113:
			t184_a=t184_a+1;
			t185=3;
			t156=t184_a;
			target=109;
			continue;
		case 114:
			break l2;
		case 115:
			t184_a=t184_a+1;
			target=114;
			continue;
		case 116:
			t184_a=t184_a+1;
			t185=5;
			t156=t184_a;
			target=109;
			continue;
		case 117:
			t185=1;
			t156=t184_a;
			target=109;
			continue;
		case 118:
			t185=2;
			t156=t184_a;
			target=109;
			continue;
		case 121:
			t130=Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(11,"intdom?")).toBool();
			 if(t130){
			target=122;
			continue;}
			t115=p0_p;
			t114=t115;
			target=84;
			continue;
		case 122:
			 {	t108=ccall_WxW(t181_monomial, ccall_WxW(t182_degree, p0_p));
				MultiRecord reductumIter=ccall_CCCCx((Clos)ccall_WxW(t183_generator, ccall_WxW(t179_reductum, p0_p)));
				t119=Clos.fromValue(reductumIter.getField(0,"done?"));
				t120=Clos.fromValue(reductumIter.getField(1,"step!"));
				t121=Clos.fromValue(reductumIter.getField(2,"value"));
				t122=Clos.fromValue(reductumIter.getField(3,"bound"));
				break l32;}
		default:
			continue;
		}
			ccall_Xx(t137);
			 if(ccall_Wx(t136).toBool()){
			target=93;
			continue;}
			t135=(Record)ccall_Wx(t138);
			t141=Word.U.fromValue(t135.getField(0,""));
			t142=Word.U.fromValue(t135.getField(1,""));
			// Builds slice t156. coefficient picks entry t156 of each coefficient of p, and add!
			// places it at that term's exponent, starting from the value in field "0".
			t134=ccall_WxWWW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(23,"add!")), t134, ccall_WxWW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(16,"coefficient")), t141, Word.U.fromBInt(BigInteger.valueOf(t156))), t142);
			target=92;
			continue;
		}
			t187_a=0;
		}
			 if(t187_a<=t154){
			target=107;
			continue;}
		}
			// Every slice has been folded into t144 by gcd, and that gcd becomes the polynomial
			// handed to rationalRoots.
			t157=t144;
			target=120;
			continue;
		}
			ccall_Xx(t120);
			 if(ccall_Wx(t119).toBool()){
			target=87;
			continue;}
			t118=(Record)ccall_Wx(t121);
			t125=Word.U.fromValue(t118.getField(0,""));
			t126=Word.U.fromValue(t118.getField(1,""));
			t109=(Record)ccall_WxWW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(32,"exactQuotient")), t125, t110);
			 // If any reductum coefficient is not an exact multiple of the leading coefficient,
			 // the partial t108 is dropped and p itself is used (case 88).
			 if(t109==null){
			target=88;
			continue;}
			t108=ccall_WxWWW(t180_add_BANG_, t108, Word.U.fromValue(t109.getField(0,"val")), t126);
			target=86;
			continue;
		}
			t99=Word.U.fromValue(t94.getField(0,""));
			t89=t99;
			 // Only the factor at index 0 is multiplied by t92, the first part of the factor
			 // result. The others are stored exactly as the generator yields them.
			 if(t107==0){
			target=67;
			continue;}
			t102=Word.U.toArray(Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(2,"factModulus")));
			((Word[])t102)[t107]=t89;
			target=65;
			continue;
		}
			 if(t174_a<=t172_b){
			target=81;
			continue;}
		}
			// The count is read back so that the test at the single-factor branch sees the value
			// just cached.
			t101=Word.U.toArray(Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(3,"NFactors")));
			t20=((Word[])t101)[0].toSInt();
			target=9;
			continue;
		}
			ccall_Xx(t96);
			 if(ccall_Wx(t95).toBool()){
			target=66;
			continue;}
			t94=(Record)ccall_Wx(t97);
		switch(t175){
		case 0:
			target=71;
			continue;
		case 1:
			target=73;
			continue;
		case 2:
			target=74;
			continue;
		case 3:
			target=75;
			continue;
		case 4:
			target=77;
			continue;
		case 5:
			target=78;
			continue;
		default:
			continue;
		}
		}
			t111=t114;
		}
			t131=t111;
			// Searches for roots of the norm of the chosen polynomial, using rationalRoots over
			// Rx.
			t5=(Clos)ccall_WxW(t0, ccall_WxW(t6, t131));
			t3=t5;
			t2=t3;
			return(t2);
		}
			t88=t171_l==null;
			 if(t88){
			target=64;
			continue;}
			t87=Word.U.fromValue(((Record)t171_l).getField(0,"elt"));
			// t86 is the total multiplicity of the roots collected so far, kept as a BigInteger so
			// the comparison with degree(p) at case 64 cannot overflow.
			t86=foamj.Math.plus(t86,Word.U.fromValue(((Record)t87).getField(2,"mult")).toBInt());
			t171_l=Word.U.fromValue(((Record)t171_l).getField(1,"next"));
			target=63;
			continue;
		}
			ccall_Xx(t82);
			 if(ccall_Wx(t81).toBool()){
			target=61;
			continue;}
			t80=ccall_Wx(t83);
			t77=(Record)t78;
			t85=new Record(FORMAT_46);
			t85.setField(0,"elt",(Value)t80);
			// Cells are appended at the tail (t78) while t79 keeps the head, so the list keeps the
			// order the checkroots generator produced.
			t85.setField(1,"next",(Value)null);
			t78=Word.U.fromRec(t85);
			 if(t77==null){
			target=62;
			continue;}
			t77.setField(1,"next",(Value)Word.U.fromRec(t85));
			target=60;
			continue;
		}
			t22=Word.U.toArray(Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(2,"factModulus")));
			// Starts from the list built for earlier factors so that matching roots are merged.
			t36=t19;
			t39=ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), t158);
			t45=foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(857429164,foamj.Math.hashCombine(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(19,"").toSInt(),697326103)),83976792),foamj.Math.hashCombine(32236,foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), t158),51489085)));
			t48=foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), t158),foamj.Math.hashCombine(32236,foamj.Math.hashCombine(857429164,foamj.Math.hashCombine(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(19,"").toSInt(),foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), t158),51489085)))));
			t38=(Clos)ccall_WxW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(25,"monicRemainderBy!")), ((Word[])t22)[t75]);
			t162_0=ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), t158,200089,t39);
			t37=ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), t162_0);
			t164_generator=c26_lazyFnGetter(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().nthParent(2),ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t158,113320568,t45));
			t163_add_BANG_=ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t158,362430958,t48));
			MultiRecord termIter=ccall_CCCCx((Clos)ccall_WxW(t164_generator, p0_p));
			t41=Clos.fromValue(termIter.getField(0,"done?"));
			t42=Clos.fromValue(termIter.getField(1,"step!"));
			t43=Clos.fromValue(termIter.getField(2,"value"));
			t44=Clos.fromValue(termIter.getField(3,"bound"));
			break l11;
		}
			// This is the same slicing as for p, but applied to t37, the polynomial reduced modulo
			// the current factor.
			t57=foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(857429164,foamj.Math.hashCombine(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(19,"").toSInt(),697326103)),83976792),foamj.Math.hashCombine(32236,foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), t158),51489085)));
			t51=ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(20,"0")));
			t167_generator=c26_lazyFnGetter(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().nthParent(2),ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t158,113320568,t57));
			MultiRecord termIter2=ccall_CCCCx((Clos)ccall_WxW(t167_generator, t37));
			t53=Clos.fromValue(termIter2.getField(0,"done?"));
			t54=Clos.fromValue(termIter2.getField(1,"step!"));
			t55=Clos.fromValue(termIter2.getField(2,"value"));
			t56=Clos.fromValue(termIter2.getField(3,"bound"));
			break l18;
		}
			// This is the gcd variant of the slicing above, used when R passes the export test in
			// case 16.
			t68=foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(857429164,foamj.Math.hashCombine(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(19,"").toSInt(),697326103)),83976792),foamj.Math.hashCombine(32236,foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), t158),51489085)));
			t62=ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(20,"0")));
			t170_generator=c26_lazyFnGetter(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().nthParent(2),ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t158,113320568,t68));
			MultiRecord termIter3=ccall_CCCCx((Clos)ccall_WxW(t170_generator, t37));
			t64=Clos.fromValue(termIter3.getField(0,"done?"));
			t65=Clos.fromValue(termIter3.getField(1,"step!"));
			t66=Clos.fromValue(termIter3.getField(2,"value"));
			t67=Clos.fromValue(termIter3.getField(3,"bound"));
		}
			ccall_Xx(t65);
			 if(ccall_Wx(t64).toBool()){
			target=22;
			continue;}
			t63=(Record)ccall_Wx(t66);
			t69=Word.U.fromValue(t63.getField(0,""));
			t70=Word.U.fromValue(t63.getField(1,""));
			t62=ccall_WxWWW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(23,"add!")), t62, ccall_WxWW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(16,"coefficient")), t69, Word.U.fromBInt(BigInteger.valueOf(t72))), t70);
			target=21;
			continue;
		}
			t27=(Clos)ccall_WxW(t0, t74);
			// Searches for roots of the chosen slice; each root found is merged into t36 through
			// find.
			MultiRecord rootIter=ccall_CCCCx(t27);
			t30=Clos.fromValue(rootIter.getField(0,"done?"));
			t31=Clos.fromValue(rootIter.getField(1,"step!"));
			t32=Clos.fromValue(rootIter.getField(2,"value"));
			t33=Clos.fromValue(rootIter.getField(3,"bound"));
			break l10;
		}
			ccall_Xx(t54);
			 if(ccall_Wx(t53).toBool()){
			target=20;
			continue;}
			t52=(Record)ccall_Wx(t55);
			t58=Word.U.fromValue(t52.getField(0,""));
			t59=Word.U.fromValue(t52.getField(1,""));
			t51=ccall_WxWWW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(23,"add!")), t51, ccall_WxWW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(16,"coefficient")), t58, Word.U.fromBInt(BigInteger.valueOf(t73))), t59);
			target=19;
			continue;
		}
			t168_a=0;
		}
			 if(t168_a<=t71){
			target=34;
			continue;}
		}
			// The gcd of all slices takes the place of the first non-zero slice as the polynomial
			// to search.
			t74=t61;
			target=47;
			continue;
		}
			t165_a=0;
		}
			 if(t165_a<=t60){
			target=46;
			continue;}
		}
			// Reached once every slice 0..N1 of the reduced polynomial t37 tested zero. There is
			// no polynomial left to search, so this throws.
			throw new FoamException(102);
		}
			ccall_Xx(t42);
			 if(ccall_Wx(t41).toBool()){
			target=16;
			continue;}
			t40=(Record)ccall_Wx(t43);
			t46=Word.U.fromValue(t40.getField(0,""));
			t47=Word.U.fromValue(t40.getField(1,""));
			// Each coefficient of p is lifted, passed through the monicRemainderBy! closure for
			// factModulus[t75], and reduced back. add! then places it at exponent t47 in t37.
			t37=ccall_WxWWW(t163_add_BANG_, t37, ccall_WxW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(12,"reduce")), ccall_WxW(t38, ccall_WxW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(13,"lift")), t46))), t47);
			target=15;
			continue;
		}
			ccall_Xx(t31);
			 if(ccall_Wx(t30).toBool()){
			target=13;
			continue;}
			t29=ccall_Wx(t32);
			MultiRecord findResult=ccall_WWxWW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().nthParent(2).level().getField(22,"find")), t29, t36);
			t191=Word.U.fromValue(findResult.getField(0,""));
			t34=Word.U.fromValue(findResult.getField(1,""));
			 // find returned no cell, so the root is prepended as a new cell.
			 if(t191==null){
			target=14;
			continue;}
			// The root is already in the list, so its multiplicity is merged in place rather than
			// adding a second cell. A root with mult 1 found twice ends with mult 2.
			t28=Word.U.fromValue(((Record)t191).getField(0,"elt"));
			((Record)t28).setField(2,"mult",(Value)Word.U.fromBInt(foamj.Math.plus(Word.U.fromValue(((Record)t28).getField(2,"mult")).toBInt(),Word.U.fromValue(((Record)t29).getField(2,"mult")).toBInt())));
			target=12;
			continue;
		}
			t105=t106==null;
			 if(t105){
			target=70;
			continue;}
			// Counts the list cells; three cells leave t104 at 3.
			t106=(Record)Word.U.fromValue(t106.getField(1,"next"));
			t104=1+t104;
			target=69;
			continue;
		}
			 // With exactly one factor no reduction is needed, and the roots already gathered in
			 // t79 are returned (case 10).
			 if(t20==1){
			target=10;
			continue;}
			// t19 collects roots across all factors. It is cleared once here and handed to each
			// pass through t36, so a root found under several factors ends with the summed
			// multiplicity.
			t19=null;
			// Factor indices run from 0 to t20-1 inclusive; with 3 factors, t190_high is 2. With
			// t20 of 0 the loop never runs and a generator over an empty list is returned.
			t190_high=t20-1;
		}
			t160_a=0;
		}
			 if(t160_a<=t190_high){
			target=59;
			continue;}
		}
			// All factors have been processed, and the merged list t19 is returned through the
			// list generator.
			Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().nthParent(2).level().getField(21,"generator")).getEnv().ensure();
			t24=new Env(new EnvRecord(FORMAT_52),Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().nthParent(2).level().getField(21,"generator")).getEnv());
			t24.level().setField(0,"l",(Value)t19);
			t24.level().setField(2,"",Value.U.fromSInt(0));
			t25=new Clos(t24,C43_generBaseFn);
			t21=t25;
		}
			t5=t21;
			target=5;
			continue;
		}
			t184_a=0;
		}
			 // Leaving the loop here means every index from 0 to N1 gave a zero slice of p, so the
			 // method ends in FoamException(102). With N1 = 2 that happens after indices 0, 1 and
			 // 2 are tried.
			 if(t184_a>t143){
			break;}
			target=119;
		}
		throw new FoamException(102);
	}

   /**
    * Returns a generator over the roots of p, where P is p's polynomial domain and f turns a P
    * value into a generator. Roots are records whose slot 2 holds a BigInteger multiplicity.
    * Throws FoamException(102) when every coefficient slice of p is zero.
    */
   private Clos c17_roots(Env env1, Word p0_P, Word p1_p, Word p2_f) {
      BigInteger t75 = null;
      BigInteger t85 = null;
      Record t34 = null;
      Record t39 = null;
      Record t51 = null;
      Record t62 = null;
      Record t76 = null;
      Record t84 = null;
      Record t93 = null;
      Record t105 = null;
      Record t108 = null;
      Record t117 = null;
      Record t134 = null;
      Record t145 = null;
      boolean t49 = false;
      boolean t87 = false;
      boolean t104 = false;
      boolean t128 = false;
      boolean t129 = false;
      boolean t132 = false;
      Word t18 = null;
      Word t27 = null;
      Word t28 = null;
      Word t33 = null;
      Word t35 = null;
      Word t36 = null;
      Word t45 = null;
      Word t46 = null;
      Word t48 = null;
      Word t50 = null;
      Word t57 = null;
      Word t58 = null;
      Word t60 = null;
      Word t61 = null;
      Word t68 = null;
      Word t69 = null;
      Word t73 = null;
      Word t77 = null;
      Word t78 = null;
      Word t79 = null;
      Word t86 = null;
      Word t88 = null;
      Word t91 = null;
      Word t92 = null;
      Word t98 = null;
      Word t107 = null;
      Word t109 = null;
      Word t110 = null;
      Word t113 = null;
      Word t114 = null;
      Word t124 = null;
      Word t125 = null;
      Word t130 = null;
      Word t133 = null;
      Word t140 = null;
      Word t141 = null;
      Word t143 = null;
      Word t144 = null;
      Word t151 = null;
      Word t152 = null;
      Word t156 = null;
      Word t160_0 = null;
      Word t169_l = null;
      Word t189 = null;
      int t3 = 0;
      int t9 = 0;
      int t10 = 0;
      int t11 = 0;
      int t12 = 0;
      int t14 = 0;
      int t15 = 0;
      int t16 = 0;
      int t17 = 0;
      int t19 = 0;
      int t38 = 0;
      int t44 = 0;
      int t47 = 0;
      int t56 = 0;
      int t59 = 0;
      int t67 = 0;
      int t70 = 0;
      int t71 = 0;
      int t72 = 0;
      int t74 = 0;
      int t89 = 0;
      int t103 = 0;
      int t106 = 0;
      int t111 = 0;
      int t112 = 0;
      int t115 = 0;
      int t116 = 0;
      int t122 = 0;
      int t123 = 0;
      int t126 = 0;
      int t127 = 0;
      int t139 = 0;
      int t142 = 0;
      int t150 = 0;
      int t153 = 0;
      int t154 = 0;
      int t155 = 0;
      int t158_a = 0;
      int t159 = 0;
      int t163_a = 0;
      int t164 = 0;
      int t166_a = 0;
      int t167 = 0;
      int t170_b = 0;
      int t171_c = 0;
      int t172_a = 0;
      int t173 = 0;
      int t182_a = 0;
      int t183 = 0;
      int t185_a = 0;
      int t186 = 0;
      int t188_high = 0;
      Object t21 = null;
      Object t22 = null;
      Env t7 = null;
      Env t8 = null;
      Env t13 = null;
      Env t23 = null;
      Env t25 = null;
      Object t99 = null;
      Object t100 = null;
      Object t101 = null;
      Object t102 = null;
      Clos t0_gen = null;
      Clos t1 = null;
      Clos t2 = null;
      Clos t4 = null;
      Clos t5 = null;
      Clos t6 = null;
      Clos t20 = null;
      Clos t24 = null;
      Clos t26 = null;
      Clos t29 = null;
      Clos t30 = null;
      Clos t31 = null;
      Clos t32 = null;
      Clos t37 = null;
      Clos t40 = null;
      Clos t41 = null;
      Clos t42 = null;
      Clos t43 = null;
      Clos t52 = null;
      Clos t53 = null;
      Clos t54 = null;
      Clos t55 = null;
      Clos t63 = null;
      Clos t64 = null;
      Clos t65 = null;
      Clos t66 = null;
      Clos t80 = null;
      Clos t81 = null;
      Clos t82 = null;
      Clos t83 = null;
      Clos t90 = null;
      Clos t94 = null;
      Clos t95 = null;
      Clos t96 = null;
      Clos t97 = null;
      Clos t118 = null;
      Clos t119 = null;
      Clos t120 = null;
      Clos t121 = null;
      Clos t135 = null;
      Clos t136 = null;
      Clos t137 = null;
      Clos t138 = null;
      Clos t146 = null;
      Clos t147 = null;
      Clos t148 = null;
      Clos t149 = null;
      Clos t157_degree = null;
      Clos t161_add_BANG_ = null;
      Clos t162_generator = null;
      Clos t165_generator = null;
      Clos t168_generator = null;
      Clos t174_zero_QMARK_ = null;
      Clos t175__STAR_ = null;
      Clos t176_leadingCoefficient = null;
      Clos t177_reductum = null;
      Clos t178_add_BANG_ = null;
      Clos t179_monomial = null;
      Clos t180_degree = null;
      Clos t181_generator = null;
      Clos t184_generator = null;
      Clos t187_generator = null;
      // lvl1 holds this domain's operations and flags, lvl2 the base ring R and Rx, lvl3 the
      // shared list generator and find.
      Env env2 = env1.parent();
      Env env3 = env2.parent();
      EnvRecord lvl1 = env1.level();
      EnvRecord lvl2 = env2.level();
      EnvRecord lvl3 = env3.level();
      // P never changes, so this lookup hash for P's degree export is computed once before the
      // loop and reused at case 120.
      t3 = foamj.Math.hashCombine(857429164,
            foamj.Math.hashCombine(32236,
            foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), p0_P), 51489085)));
      Word t131 = Word.U.fromValue(lvl2.getField(0, "R"));
      /* 'target' selects the block to resume at; a labelled break runs the code after that block */
      int target = -1;
      // Each labelled block closes below the switch in reverse order: the tail of l35 comes first
      // and the tail of l2 last, so "break lN" runs the tail that follows block lN's closing
      // brace.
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
      l11: {
      l12: {
      l13: {
      l14: {
      l15: {
      l16: {
      l17: {
      l18: {
      l19: {
      l20: {
      l21: {
      l22: {
      l23: {
      l24: {
      l25: {
      l26: {
      l27: {
      l28: {
      l29: {
      l30: {
      l31: {
      l32: {
      l33: {
      l34: {
      l35: {
         switch (target) {
         case -1:
            // If R passes this export test, the polynomial handed to f is the gcd of all
            // coefficient slices (case 90). Otherwise it is the first nonzero slice (the tail of
            // l3).
            if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t131, 51482908, 108886295)) {
               target = 90;
               continue;
            }
            // N1 is the inclusive upper bound of the slice index. A negative N1 makes the check
            // after l2 fail at once, which leads to the throw.
            t142 = Word.U.fromValue(lvl1.getField(8, "N1")).toSInt();
            break l3;
         case 0:
            // Reached only when knownIrreducible? holds. With gcddom? the generator from f is
            // returned as is; otherwise the checkroots generator is returned without running it.
            if (Word.U.fromValue(lvl1.getField(10, "gcddom?")).toBool()) {
               target = 6;
               continue;
            }
            // checkroots environment: slot 0 is P, 1 is p, 2 is gen, and slots 7 to 10 receive P's
            // exports, all looked up through slot 18 ("dom").
            t8 = new Env(new EnvRecord(FORMAT_20), Clos.fromValue(lvl1.getField(4, "checkroots")).getEnv());
            t8.level().setField(0, "P", (Value) p0_P);
            t8.level().setField(1, "p", (Value) p1_p);
            t8.level().setField(2, "gen", t0_gen);
            // t9..t12 are read back from slot 0, so slot 0 must be written before them.
            t9 = foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t8.level().getField(0, "P"))),
                  foamj.Math.hashCombine(32236,
                  foamj.Math.hashCombine(857429164,
                  foamj.Math.hashCombine(lvl1.getField(19, "").toSInt(), 51489085))));
            t10 = foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t8.level().getField(0, "P"))), 512110924);
            t11 = foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t8.level().getField(0, "P"))),
                  foamj.Math.hashCombine(32236,
                  foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t8.level().getField(0, "P"))),
                  foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t8.level().getField(0, "P"))), 51489085))));
            t12 = foamj.Math.hashCombine(foamj.Math.hashCombine(857429164,
                  foamj.Math.hashCombine(32236,
                  foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t8.level().getField(0, "P"))), 51489085))),
                  foamj.Math.hashCombine(32236,
                  foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t8.level().getField(0, "P"))), 51489085)));
            t8.level().setField(18, "dom", (Value) Word.U.fromValue(t8.level().getField(0, "P")));
            t8.level().setField(9, "term",
                  ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                  ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                  Word.U.fromValue(t8.level().getField(18, "dom")), 5509980, t9)));
            t8.level().setField(8, "coerce",
                  ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                  ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                  Word.U.fromValue(t8.level().getField(18, "dom")), 770345191, t10)));
            t8.level().setField(7, "-",
                  ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                  ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                  Word.U.fromValue(t8.level().getField(18, "dom")), 200086, t11)));
            t8.level().setField(10, "order",
                  c26_lazyFnGetter(env3,
                  ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                  Word.U.fromValue(t8.level().getField(18, "dom")), 155562025, t12)));
            // Slot 12 starts at 0 for the generator body.
            t8.level().setField(12, "", Value.U.fromSInt(0));
            t6 = new Clos(t8, C19_generBaseFn);
            t1 = t6;
            target = 1;
            continue;
         case 1:
            return t1;
         case 2:
            // The generator's environment is ensured before it becomes the parent of a new
            // environment.
            Clos.fromValue(lvl3.getField(21, "generator")).getEnv().ensure();
            t7 = new Env(new EnvRecord(FORMAT_52), Clos.fromValue(lvl3.getField(21, "generator")).getEnv());
            t7.level().setField(0, "l", (Value) t78);
            t7.level().setField(2, "", Value.U.fromSInt(0));
            t2 = new Clos(t7, C43_generBaseFn);
            target = 3;
            continue;
         case 3:
            t1 = t2;
            return t1;
         case 4:
            // NFactors is a one-cell array; 0 in cell 0 means the factor table has not been filled
            // yet, and case 8 fills it.
            t22 = Word.U.toArray(Word.U.fromValue(lvl1.getField(3, "NFactors")));
            t19 = ((Word[]) t22)[0].toSInt();
            if (t19 == 0) {
               target = 8;
               continue;
            }
            break l8;
         case 5:
            t2 = t4;
            t1 = t2;
            return t1;
         case 6:
            t6 = t0_gen;
            target = 7;
            continue;
         case 7:
            t1 = t6;
            target = 1;
            continue;
         case 8:
         {
            // definingPolynomial is factored over Rx. Component 0 of the result is kept in t91 and
            // component 1, the factor list, in t92.
            t90 = (Clos) ccall_WxW(Clos.fromValue(lvl1.getField(31, "factor")), Word.U.fromValue(lvl2.getField(1, "Rx")));
            MultiRecord factorResult = ccall_WWxW(t90, Word.U.fromValue(lvl1.getField(15, "definingPolynomial")));
            t91 = Word.U.fromValue(factorResult.getField(0, ""));
            t92 = Word.U.fromValue(factorResult.getField(1, ""));
            t102 = Word.U.toArray(Word.U.fromValue(lvl1.getField(3, "NFactors")));
            t105 = (Record) t92;
            t103 = 0;
            break l9;
         }
         case 9:
            break l8;
         case 10:
            Clos.fromValue(lvl3.getField(21, "generator")).getEnv().ensure();
            t25 = new Env(new EnvRecord(FORMAT_52), Clos.fromValue(lvl3.getField(21, "generator")).getEnv());
            t25.level().setField(0, "l", (Value) t78);
            t25.level().setField(2, "", Value.U.fromSInt(0));
            t20 = new Clos(t25, C43_generBaseFn);
            target = 11;
            continue;
         case 11:
            break l4;
         case 12:
            break l10;
         case 13:
            // Stores the root list that has grown while processing this factor, so the next factor
            // continues from it.
            t18 = t35;
            // Dispatches on the loop kind. The entry at case 59 sets kind 4, so stepping goes
            // through case 55.
            switch (t159) {
            case 0:
               target = 48;
               continue;
            case 1:
               target = 51;
               continue;
            case 2:
               target = 52;
               continue;
            case 3:
               target = 53;
               continue;
            case 4:
               target = 55;
               continue;
            case 5:
               target = 56;
               continue;
            default:
               continue;
            }
         case 14:
            // A root not yet in the list is prepended as a new cell.
            t34 = new Record(FORMAT_46);
            t34.setField(0, "elt", (Value) t28);
            t34.setField(1, "next", (Value) t35);
            t35 = Word.U.fromRec(t34);
            target = 12;
            continue;
         case 15:
            break l11;
         case 16:
            // Per-factor version of the R test at case -1: it chooses between the gcd of all
            // slices (case 17) and the first nonzero slice.
            t48 = Word.U.fromValue(lvl2.getField(0, "R"));
            if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t48, 51482908, 108886295)) {
               target = 17;
               continue;
            }
            t59 = Word.U.fromValue(lvl1.getField(8, "N1")).toSInt();
            break l14;
         case 17:
            // The gcd accumulates from the zero taken from lvl1 slot 20 and runs over slices
            // 0..N1.
            t60 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(lvl1.getField(20, "0")));
            t70 = Word.U.fromValue(lvl1.getField(8, "N1")).toSInt();
            break l17;
         case 18:
            switch (t164) {
            case 0:
               target = 35;
               continue;
            case 1:
               target = 38;
               continue;
            case 2:
               target = 39;
               continue;
            case 3:
               target = 40;
               continue;
            case 4:
               target = 42;
               continue;
            case 5:
               target = 43;
               continue;
            default:
               continue;
            }
         case 19:
            break l18;
         case 20:
            // Zero slices are skipped. The first nonzero one becomes the input to f for this
            // factor.
            t49 = ccall_WxW(Clos.fromValue(lvl1.getField(21, "zero?")), t50).toBool();
            if (t49) {
               target = 18;
               continue;
            }
            t73 = t50;
            break l19;
         case 21:
            break l20;
         case 22:
            // Folds slice t61 into the running gcd, then dispatches on the loop kind in t167.
            t60 = ccall_WxWW(Clos.fromValue(lvl1.getField(26, "gcd")), t60, t61);
            switch (t167) {
            case 0:
               target = 23;
               continue;
            case 1:
               target = 26;
               continue;
            case 2:
               target = 27;
               continue;
            case 3:
               target = 28;
               continue;
            case 4:
               target = 30;
               continue;
            case 5:
               target = 31;
               continue;
            default:
               continue;
            }
         case 23:
            break l17;
         case 24:
            break l21;
         case 25:
            break l15;
         // Cases 26 to 34 step t166_a. Kind 4 is set on entry, so only 30 and 34 run.
         case 26:
            if (++t166_a <= t70) {
               target = 32;
               continue;
            }
            target = 25;
            continue;
         case 27:
            if (t70 <= ++t166_a) {
               target = 33;
               continue;
            }
            target = 25;
            continue;
         case 28:
            t166_a++;
            t167 = 3;
            t71 = t166_a;
            target = 24;
            continue;
         case 29:
            break l16;
         case 30:
            t166_a++;
            target = 29;
            continue;
         case 31:
            t166_a++;
            t167 = 5;
            t71 = t166_a;
            target = 24;
            continue;
         case 32:
            t167 = 1;
            t71 = t166_a;
            target = 24;
            continue;
         case 33:
            t167 = 2;
            t71 = t166_a;
            target = 24;
            continue;
         case 34:
            t167 = 4;
            t71 = t166_a;
            break l21;
         case 35:
            break l14;
         case 36:
            break l22;
         case 37:
            break l12;
         case 38:
            if (++t163_a <= t59) {
               target = 44;
               continue;
            }
            target = 37;
            continue;
         case 39:
            if (t59 <= ++t163_a) {
               target = 45;
               continue;
            }
            target = 37;
            continue;
         case 40:
            t163_a++;
            t164 = 3;
            t72 = t163_a;
            target = 36;
            continue;
         case 41:
            break l13;
         case 42:
            t163_a++;
            target = 41;
            continue;
         case 43:
            t163_a++;
            t164 = 5;
            t72 = t163_a;
            target = 36;
            continue;
         case 44:
            t164 = 1;
            t72 = t163_a;
            target = 36;
            continue;
         case 45:
            t164 = 2;
            t72 = t163_a;
            target = 36;
            continue;
         case 46:
            t164 = 4;
            t72 = t163_a;
            break l22;
         case 47:
            break l19;
         case 48:
            break l7;
         case 49:
            break l23;
         case 50:
            break l5;
         case 51:
            if (++t158_a <= t188_high) {
               target = 57;
               continue;
            }
            target = 50;
            continue;
         case 52:
            if (t188_high <= ++t158_a) {
               target = 58;
               continue;
            }
            target = 50;
            continue;
         case 53:
            t158_a++;
            t159 = 3;
            t74 = t158_a;
            target = 49;
            continue;
         case 54:
            break l6;
         case 55:
            t158_a++;
            target = 54;
            continue;
         case 56:
            t158_a++;
            t159 = 5;
            t74 = t158_a;
            target = 49;
            continue;
         case 57:
            t159 = 1;
            t74 = t158_a;
            target = 49;
            continue;
         case 58:
            t159 = 2;
            t74 = t158_a;
            target = 49;
            continue;
         case 59:
            t159 = 4;
            t74 = t158_a;
            break l23;
         case 60:
            break l24;
         case 61:
            // Adds up the multiplicities of the roots that checkroots found.
            t85 = BigInteger.ZERO;
            Clos.fromValue(lvl3.getField(21, "generator")).getEnv().ensure();
            t169_l = t78;
            break l25;
         case 62:
            // The first cell appended becomes the head, t78.
            t78 = Word.U.fromRec(t84);
            target = 60;
            continue;
         case 63:
            break l25;
         case 64:
            // If the multiplicities add up to degree(p), every root is accounted for. Example:
            // roots with multiplicities 1 and 2 for a degree-3 p give 3 = 3, and the list is
            // returned as is.
            t75 = ccall_WxW(t157_degree, p1_p).toBInt();
            if (foamj.Math.eq(t85, t75)) {
               target = 2;
               continue;
            }
            // A ring that is fring? goes through the factor table. Any other ring goes on to the
            // norm path.
            if (Word.U.fromValue(lvl1.getField(9, "fring?")).toBool()) {
               target = 4;
               continue;
            }
            // Otherwise the result is f(norm(P)(q)), where q is p made monic when possible, or p
            // itself.
            t5 = (Clos) ccall_WxW(Clos.fromValue(lvl1.getField(1, "norm")), p0_P);
            // These hashes select the matching overload of each of P's exports fetched just below.
            t111 = foamj.Math.hashCombine(740244383,
                  foamj.Math.hashCombine(32236,
                  foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), p0_P), 51489085)));
            t112 = foamj.Math.hashCombine(lvl1.getField(19, "").toSInt(),
                  foamj.Math.hashCombine(32236,
                  foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), p0_P), 51489085)));
            t115 = foamj.Math.hashCombine(857429164,
                  foamj.Math.hashCombine(32236,
                  foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), p0_P), 51489085)));
            t116 = foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), p0_P), 512110924);
            t122 = foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(857429164,
                  foamj.Math.hashCombine(lvl1.getField(19, "").toSInt(), 697326103)), 83976792),
                  foamj.Math.hashCombine(32236,
                  foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), p0_P), 51489085)));
            t123 = foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), p0_P),
                  foamj.Math.hashCombine(32236,
                  foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), p0_P), 51489085)));
            t126 = foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), p0_P),
                  foamj.Math.hashCombine(32236,
                  foamj.Math.hashCombine(857429164,
                  foamj.Math.hashCombine(lvl1.getField(19, "").toSInt(),
                  foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), p0_P), 51489085)))));
            t127 = foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), p0_P),
                  foamj.Math.hashCombine(32236,
                  foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), p0_P),
                  foamj.Math.hashCombine(lvl1.getField(19, "").toSInt(), 51489085))));
            t174_zero_QMARK_ = ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                  ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), p0_P, 206475020, t111));
            t176_leadingCoefficient = ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                  ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), p0_P, 116128661, t112));
            t180_degree = ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                  ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), p0_P, 567171042, t115));
            t179_monomial = ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                  ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), p0_P, 362683300, t116));
            t181_generator = c26_lazyFnGetter(env3,
                  ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), p0_P, 113320568, t122));
            t177_reductum = ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                  ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), p0_P, 19631281, t123));
            t178_add_BANG_ = ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0")),
                  ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), p0_P, 362430958, t126));
            t175__STAR_ = ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                  ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), p0_P, 200083, t127));
            // A zero p is passed to norm unchanged.
            if (ccall_WxW(t174_zero_QMARK_, p1_p).toBool()) {
               target = 82;
               continue;
            }
            t109 = ccall_WxW(t176_leadingCoefficient, p1_p);
            // reciprocal returns null when the leading coefficient has no inverse. That case goes
            // to 121.
            t108 = (Record) ccall_WxW(Clos.fromValue(lvl1.getField(17, "reciprocal")), t109);
            t128 = t108 == null;
            if (t128) {
               target = 121;
               continue;
            }
            // Multiplying by the inverse of the leading coefficient makes p monic.
            t113 = ccall_WxWW(t175__STAR_, Word.U.fromValue(t108.getField(0, "val")), p1_p);
            break l27;
         case 65:
            break l28;
         case 66:
            break l29;
         case 67:
            // Factor index 0 is multiplied by component 0 of the factor result. The other factors
            // are stored unscaled.
            t88 = ccall_WxWW(Clos.fromValue(lvl1.getField(22, "*")), t91, t98);
            target = 68;
            continue;
         case 68:
            // factModulus[t106] holds the modulus for factor t106. It is indexed 0..NFactors[0]-1.
            t101 = Word.U.toArray(Word.U.fromValue(lvl1.getField(2, "factModulus")));
            ((Word[]) t101)[t106] = t88;
            target = 65;
            continue;
         case 69:
            break l9;
         // Stores the factor count, so later calls skip the factorisation. Example: three factors
         // give NFactors[0] = 3 and t89 = 2, the last index.
         case 70:
         {
            ((Word[]) t102)[0] = Word.U.fromSInt(t103);
            t99 = Word.U.toArray(Word.U.fromValue(lvl1.getField(3, "NFactors")));
            t89 = ((Word[]) t99)[0].toSInt() - 1;
            MultiRecord factorIter = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(34, "generator")), t92));
            t94 = Clos.fromValue(factorIter.getField(0, "done?"));
            t95 = Clos.fromValue(factorIter.getField(1, "step!"));
            t96 = Clos.fromValue(factorIter.getField(2, "value"));
            t97 = Clos.fromValue(factorIter.getField(3, "bound"));
            // Kind 0 means the first element sets up the counter: start 0, step 1, bound t89.
            t173 = 0;
            break l28;
         }
         case 71:
            t172_a = 0;
            t171_c = 1;
            t170_b = t89;
            break l30;
         case 72:
            break l31;
         case 73:
            t172_a += t171_c;
            if (t172_a <= t170_b) {
               target = 79;
               continue;
            }
            target = 66;
            continue;
         case 74:
            t172_a += t171_c;
            if (t170_b <= t172_a) {
               target = 80;
               continue;
            }
            target = 66;
            continue;
         case 75:
            t172_a += t171_c;
            t173 = 3;
            t106 = t172_a;
            target = 72;
            continue;
         case 76:
            break l30;
         case 77:
            t172_a++;
            target = 76;
            continue;
         case 78:
            t172_a++;
            t173 = 5;
            t106 = t172_a;
            target = 72;
            continue;
         case 79:
            t173 = 1;
            t106 = t172_a;
            target = 72;
            continue;
         case 80:
            t173 = 2;
            t106 = t172_a;
            target = 72;
            continue;
         case 81:
            t173 = 4;
            t106 = t172_a;
            break l31;
         case 82:
            // A zero p goes straight to norm.
            t110 = p1_p;
            target = 83;
            continue;
         case 83:
            break l26;
         case 84:
            break l27;
         case 85:
            t113 = t114;
            target = 84;
            continue;
         case 86:
            break l32;
         case 87:
            t114 = t107;
            target = 85;
            continue;
         case 88:
            t130 = p1_p;
            target = 89;
            continue;
         case 89:
            // Used when an exact division fails: norm is applied to the original p.
            t4 = (Clos) ccall_WxW((Clos) p2_f, ccall_WxW(t5, t130));
            t2 = t4;
            t1 = t2;
            return t1;
         case 90:
            // The gcd starts from the zero taken from lvl1 slot 20. Slice loop 0..N1 begins in the
            // tail of l35.
            t143 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(lvl1.getField(20, "0")));
            t153 = Word.U.fromValue(lvl1.getField(8, "N1")).toSInt();
            break l35;
         case 91:
            switch (t183) {
            case 0:
               target = 108;
               continue;
            case 1:
               target = 111;
               continue;
            case 2:
               target = 112;
               continue;
            case 3:
               target = 113;
               continue;
            case 4:
               target = 115;
               continue;
            case 5:
               target = 116;
               continue;
            default:
               continue;
            }
         case 92:
            // An unlabelled break leaves only the switch, so control runs the coefficient-loop
            // step just below it.
            break;
         case 93:
            t132 = ccall_WxW(Clos.fromValue(lvl1.getField(21, "zero?")), t133).toBool();
            if (t132) {
               target = 91;
               continue;
            }
            t156 = t133;
         // Reached from both slice paths (gcd or first nonzero). Each path sets t156 before
         // arriving here.
         case 120:
         {
            // t0_gen is both the direct result for known-irreducible polynomials and the gen slot
            // of checkroots.
            t0_gen = (Clos) ccall_WxW((Clos) p2_f, t156);
            t157_degree = ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                  ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), p0_P, 567171042, t3));
            // For a known-irreducible polynomial the roots are not collected into a list.
            if (Word.U.fromValue(lvl1.getField(14, "knownIrreducible?")).toBool()) {
               target = 0;
               continue;
            }
            t13 = new Env(new EnvRecord(FORMAT_20), Clos.fromValue(lvl1.getField(4, "checkroots")).getEnv());
            t13.level().setField(0, "P", (Value) p0_P);
            t13.level().setField(1, "p", (Value) p1_p);
            t13.level().setField(2, "gen", t0_gen);
            t14 = foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t13.level().getField(0, "P"))),
                  foamj.Math.hashCombine(32236,
                  foamj.Math.hashCombine(857429164,
                  foamj.Math.hashCombine(lvl1.getField(19, "").toSInt(), 51489085))));
            t15 = foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t13.level().getField(0, "P"))), 512110924);
            t16 = foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t13.level().getField(0, "P"))),
                  foamj.Math.hashCombine(32236,
                  foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t13.level().getField(0, "P"))),
                  foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t13.level().getField(0, "P"))), 51489085))));
            t17 = foamj.Math.hashCombine(foamj.Math.hashCombine(857429164,
                  foamj.Math.hashCombine(32236,
                  foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t13.level().getField(0, "P"))), 51489085))),
                  foamj.Math.hashCombine(32236,
                  foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t13.level().getField(0, "P"))), 51489085)));
            t13.level().setField(18, "dom", (Value) Word.U.fromValue(t13.level().getField(0, "P")));
            t13.level().setField(9, "term",
                  ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                  ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                  Word.U.fromValue(t13.level().getField(18, "dom")), 5509980, t14)));
            t13.level().setField(8, "coerce",
                  ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                  ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                  Word.U.fromValue(t13.level().getField(18, "dom")), 770345191, t15)));
            t13.level().setField(7, "-",
                  ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                  ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                  Word.U.fromValue(t13.level().getField(18, "dom")), 200086, t16)));
            t13.level().setField(10, "order",
                  c26_lazyFnGetter(env3,
                  ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                  Word.U.fromValue(t13.level().getField(18, "dom")), 155562025, t17)));
            t13.level().setField(12, "", Value.U.fromSInt(0));
            // The root list is rebuilt on every call. t78 is the head, t77 the tail.
            t77 = null;
            t78 = null;
            // Runs checkroots to completion here, appending each root it yields (the tail of l24).
            MultiRecord rootIter = ccall_CCCCx(new Clos(t13, C19_generBaseFn));
            t80 = Clos.fromValue(rootIter.getField(0, "done?"));
            t81 = Clos.fromValue(rootIter.getField(1, "step!"));
            t82 = Clos.fromValue(rootIter.getField(2, "value"));
            t83 = Clos.fromValue(rootIter.getField(3, "bound"));
            break l24;
         }
         case 107:
            // Kind 4 counts up by one to the inclusive bound N1. Falls through into case 97 with
            // the slice index in t154.
            t186 = 4;
            t154 = t185_a;
         case 97:
         {
            t150 = foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(857429164,
                  foamj.Math.hashCombine(lvl1.getField(19, "").toSInt(), 697326103)), 83976792),
                  foamj.Math.hashCombine(32236,
                  foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), p0_P), 51489085)));
            t144 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(lvl1.getField(20, "0")));
            t187_generator = c26_lazyFnGetter(env3,
                  ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), p0_P, 113320568, t150));
            MultiRecord termIter = ccall_CCCCx((Clos) ccall_WxW(t187_generator, p1_p));
            t146 = Clos.fromValue(termIter.getField(0, "done?"));
            t147 = Clos.fromValue(termIter.getField(1, "step!"));
            t148 = Clos.fromValue(termIter.getField(2, "value"));
            t149 = Clos.fromValue(termIter.getField(3, "bound"));
         }
         case 94:
            ccall_Xx(t147);
            if (ccall_Wx(t146).toBool()) {
               target = 95;
               continue;
            }
            t145 = (Record) ccall_Wx(t148);
            t151 = Word.U.fromValue(t145.getField(0, ""));
            t152 = Word.U.fromValue(t145.getField(1, ""));
            // Builds slice t154 of p: each term's coefficient is replaced by coefficient(c, t154)
            // at the same exponent.
            t144 = ccall_WxWWW(Clos.fromValue(lvl1.getField(23, "add!")), t144,
                  ccall_WxWW(Clos.fromValue(lvl1.getField(16, "coefficient")), t151,
                  Word.U.fromBInt(BigInteger.valueOf(t154))),
                  t152);
            target = 94;
            continue;
         case 95:
            // Folds the slice into the gcd. With kind 4, control then goes to case 103 for the
            // next index.
            t143 = ccall_WxWW(Clos.fromValue(lvl1.getField(26, "gcd")), t143, t144);
            switch (t186) {
            case 0:
               target = 96;
               continue;
            case 1:
               target = 99;
               continue;
            case 2:
               target = 100;
               continue;
            case 3:
               target = 101;
               continue;
            case 4:
               target = 103;
               continue;
            case 5:
               target = 104;
               continue;
            default:
               continue;
            }
         case 96:
            break l35;
         case 98:
            break l33;
         case 99:
            if (++t185_a <= t153) {
               target = 105;
               continue;
            }
            target = 98;
            continue;
         case 100:
            if (t153 <= ++t185_a) {
               target = 106;
               continue;
            }
            target = 98;
            continue;
         case 101:
            t185_a++;
            t186 = 3;
            t154 = t185_a;
            target = 97;
            continue;
         case 102:
            break l34;
         case 103:
            t185_a++;
            target = 102;
            continue;
         case 104:
            t185_a++;
            t186 = 5;
            t154 = t185_a;
            target = 97;
            continue;
         case 105:
            t186 = 1;
            t154 = t185_a;
            target = 97;
            continue;
         case 106:
            t186 = 2;
            t154 = t185_a;
            target = 97;
            continue;
         case 108:
            break l3;
         case 119:
            t183 = 4;
            t155 = t182_a;
         case 109:
         {
            t139 = foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(857429164,
                  foamj.Math.hashCombine(lvl1.getField(19, "").toSInt(), 697326103)), 83976792),
                  foamj.Math.hashCombine(32236,
                  foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), p0_P), 51489085)));
            t133 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(lvl1.getField(20, "0")));
            t184_generator = c26_lazyFnGetter(env3,
                  ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), p0_P, 113320568, t139));
            MultiRecord coeffIter = ccall_CCCCx((Clos) ccall_WxW(t184_generator, p1_p));
            t135 = Clos.fromValue(coeffIter.getField(0, "done?"));
            t136 = Clos.fromValue(coeffIter.getField(1, "step!"));
            t137 = Clos.fromValue(coeffIter.getField(2, "value"));
            t138 = Clos.fromValue(coeffIter.getField(3, "bound"));
            break;
         }
         case 110:
            break l1;
         case 111:
            if (++t182_a <= t142) {
               target = 117;
               continue;
            }
            target = 110;
            continue;
         case 112:
            if (t142 <= ++t182_a) {
               target = 118;
               continue;
            }
            target = 110;
            continue;
         case 113:
            t182_a++;
            t183 = 3;
            t155 = t182_a;
            target = 109;
            continue;
         case 114:
            break l2;
         case 115:
            t182_a++;
            target = 114;
            continue;
         case 116:
            t182_a++;
            t183 = 5;
            t155 = t182_a;
            target = 109;
            continue;
         case 117:
            t183 = 1;
            t155 = t182_a;
            target = 109;
            continue;
         case 118:
            t183 = 2;
            t155 = t182_a;
            target = 109;
            continue;
         case 121:
            // Without an inverse, only an integral domain attempts exact division by the leading
            // coefficient. Otherwise p is used unchanged.
            t129 = Word.U.fromValue(lvl1.getField(11, "intdom?")).toBool();
            if (t129) {
               target = 122;
               continue;
            }
            t114 = p1_p;
            t113 = t114;
            target = 84;
            continue;
         case 122:
         {
            // Starts from the monomial of p's degree, then adds each term of the reductum divided
            // exactly by the leading coefficient.
            t107 = ccall_WxW(t179_monomial, ccall_WxW(t180_degree, p1_p));
            MultiRecord reductumIter = ccall_CCCCx((Clos) ccall_WxW(t181_generator, ccall_WxW(t177_reductum, p1_p)));
            t118 = Clos.fromValue(reductumIter.getField(0, "done?"));
            t119 = Clos.fromValue(reductumIter.getField(1, "step!"));
            t120 = Clos.fromValue(reductumIter.getField(2, "value"));
            t121 = Clos.fromValue(reductumIter.getField(3, "bound"));
            break l32;
         }
         default:
            continue;
         }
         // Step of the first-nonzero-slice search: builds slice t155 term by term. When the slice
         // is done, case 93 checks it.
         ccall_Xx(t136);
         if (ccall_Wx(t135).toBool()) {
            target = 93;
            continue;
         }
         t134 = (Record) ccall_Wx(t137);
         t140 = Word.U.fromValue(t134.getField(0, ""));
         t141 = Word.U.fromValue(t134.getField(1, ""));
         t133 = ccall_WxWWW(Clos.fromValue(lvl1.getField(23, "add!")), t133,
               ccall_WxWW(Clos.fromValue(lvl1.getField(16, "coefficient")), t140,
               Word.U.fromBInt(BigInteger.valueOf(t155))),
               t141);
         target = 92;
         continue;
      }
         // Slice counter for the gcd path. Case 107 runs while it is at most N1.
         t185_a = 0;
      }
         if (t185_a <= t153) {
            target = 107;
            continue;
         }
      }
         // When all slices are done (or N1 < 0), the gcd, still zero in that case, goes to case
         // 120.
         t156 = t143;
         target = 120;
         continue;
      }
         // Exact-division loop over the reductum terms.
         ccall_Xx(t119);
         if (ccall_Wx(t118).toBool()) {
            target = 87;
            continue;
         }
         t117 = (Record) ccall_Wx(t120);
         t124 = Word.U.fromValue(t117.getField(0, ""));
         t125 = Word.U.fromValue(t117.getField(1, ""));
         // If any coefficient is not exactly divisible, the partial result is dropped and p is
         // used (case 88).
         t108 = (Record) ccall_WxWW(Clos.fromValue(lvl1.getField(32, "exactQuotient")), t124, t109);
         if (t108 == null) {
            target = 88;
            continue;
         }
         t107 = ccall_WxWWW(t178_add_BANG_, t107, Word.U.fromValue(t108.getField(0, "val")), t125);
         target = 86;
         continue;
      }
         t98 = Word.U.fromValue(t93.getField(0, ""));
         t88 = t98;
         // Only factor index 0 is scaled by t91 (case 67).
         if (t106 == 0) {
            target = 67;
            continue;
         }
         // Stores the factor's component 0 as the modulus for index t106.
         t101 = Word.U.toArray(Word.U.fromValue(lvl1.getField(2, "factModulus")));
         ((Word[]) t101)[t106] = t88;
         target = 65;
         continue;
      }
         // Continues while the counter is within the last factor index.
         if (t172_a <= t170_b) {
            target = 81;
            continue;
         }
      }
         // Count is reloaded from the table, then control goes on to the per-factor root search.
         t100 = Word.U.toArray(Word.U.fromValue(lvl1.getField(3, "NFactors")));
         t19 = ((Word[]) t100)[0].toSInt();
         target = 9;
         continue;
      }
         ccall_Xx(t95);
         if (ccall_Wx(t94).toBool()) {
            target = 66;
            continue;
         }
         t93 = (Record) ccall_Wx(t96);
         // Dispatch on t173: 0 sets up the counter, 4 steps it.
         switch (t173) {
         case 0:
            target = 71;
            continue;
         case 1:
            target = 73;
            continue;
         case 2:
            target = 74;
            continue;
         case 3:
            target = 75;
            continue;
         case 4:
            target = 77;
            continue;
         case 5:
            target = 78;
            continue;
         default:
            continue;
         }
      }
         // The monic or exactly-divided p goes to norm.
         t110 = t113;
      }
         t130 = t110;
         t4 = (Clos) ccall_WxW((Clos) p2_f, ccall_WxW(t5, t130));
         t2 = t4;
         t1 = t2;
         return t1;
      }
         // Walks the root list. Null ends the walk and moves on to the degree check (case 64).
         t87 = t169_l == null;
         if (t87) {
            target = 64;
            continue;
         }
         t86 = Word.U.fromValue(((Record) t169_l).getField(0, "elt"));
         // Multiplicities are BigIntegers, so the sum cannot overflow.
         t85 = foamj.Math.plus(t85, Word.U.fromValue(((Record) t86).getField(2, "mult")).toBInt());
         t169_l = Word.U.fromValue(((Record) t169_l).getField(1, "next"));
         target = 63;
         continue;
      }
         ccall_Xx(t81);
         if (ccall_Wx(t80).toBool()) {
            target = 61;
            continue;
         }
         t79 = ccall_Wx(t82);
         // Appends to the tail. The head is set only when there was no tail yet.
         t76 = (Record) t77;
         t84 = new Record(FORMAT_46);
         t84.setField(0, "elt", (Value) t79);
         t84.setField(1, "next", (Value) null);
         t77 = Word.U.fromRec(t84);
         if (t76 == null) {
            target = 62;
            continue;
         }
         t76.setField(1, "next", (Value) Word.U.fromRec(t84));
         target = 60;
         continue;
      }
         // Per factor t74: each coefficient of p is reduced modulo factModulus[t74], then roots
         // are sought slice by slice.
         t21 = Word.U.toArray(Word.U.fromValue(lvl1.getField(2, "factModulus")));
         t35 = t18;
         t38 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), p0_P);
         t44 = foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(857429164,
               foamj.Math.hashCombine(lvl1.getField(19, "").toSInt(), 697326103)), 83976792),
               foamj.Math.hashCombine(32236,
               foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), p0_P), 51489085)));
         t47 = foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), p0_P),
               foamj.Math.hashCombine(32236,
               foamj.Math.hashCombine(857429164,
               foamj.Math.hashCombine(lvl1.getField(19, "").toSInt(),
               foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), p0_P), 51489085)))));
         // The remainder function is bound to this factor's modulus, so it must be rebuilt for
         // each factor.
         t37 = (Clos) ccall_WxW(Clos.fromValue(lvl1.getField(25, "monicRemainderBy!")), ((Word[]) t21)[t74]);
         t160_0 = ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), p0_P, 200089, t38);
         t36 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), t160_0);
         t162_generator = c26_lazyFnGetter(env3,
               ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), p0_P, 113320568, t44));
         t161_add_BANG_ = ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0")),
               ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), p0_P, 362430958, t47));
         MultiRecord liftIter = ccall_CCCCx((Clos) ccall_WxW(t162_generator, p1_p));
         t40 = Clos.fromValue(liftIter.getField(0, "done?"));
         t41 = Clos.fromValue(liftIter.getField(1, "step!"));
         t42 = Clos.fromValue(liftIter.getField(2, "value"));
         t43 = Clos.fromValue(liftIter.getField(3, "bound"));
         break l11;
      }
         // First nonzero slice of the reduced polynomial, over indices 0..N1.
         t56 = foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(857429164,
               foamj.Math.hashCombine(lvl1.getField(19, "").toSInt(), 697326103)), 83976792),
               foamj.Math.hashCombine(32236,
               foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), p0_P), 51489085)));
         t50 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(lvl1.getField(20, "0")));
         t165_generator = c26_lazyFnGetter(env3,
               ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), p0_P, 113320568, t56));
         MultiRecord reducedIter = ccall_CCCCx((Clos) ccall_WxW(t165_generator, t36));
         t52 = Clos.fromValue(reducedIter.getField(0, "done?"));
         t53 = Clos.fromValue(reducedIter.getField(1, "step!"));
         t54 = Clos.fromValue(reducedIter.getField(2, "value"));
         t55 = Clos.fromValue(reducedIter.getField(3, "bound"));
         break l18;
      }
         // Runs for each slice on the gcd path. It has no break, so it falls into the accumulation
         // loop below.
         t67 = foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(857429164,
               foamj.Math.hashCombine(lvl1.getField(19, "").toSInt(), 697326103)), 83976792),
               foamj.Math.hashCombine(32236,
               foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), p0_P), 51489085)));
         t61 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(lvl1.getField(20, "0")));
         t168_generator = c26_lazyFnGetter(env3,
               ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), p0_P, 113320568, t67));
         MultiRecord gcdIter = ccall_CCCCx((Clos) ccall_WxW(t168_generator, t36));
         t63 = Clos.fromValue(gcdIter.getField(0, "done?"));
         t64 = Clos.fromValue(gcdIter.getField(1, "step!"));
         t65 = Clos.fromValue(gcdIter.getField(2, "value"));
         t66 = Clos.fromValue(gcdIter.getField(3, "bound"));
      }
         ccall_Xx(t64);
         if (ccall_Wx(t63).toBool()) {
            target = 22;
            continue;
         }
         t62 = (Record) ccall_Wx(t65);
         t68 = Word.U.fromValue(t62.getField(0, ""));
         t69 = Word.U.fromValue(t62.getField(1, ""));
         t61 = ccall_WxWWW(Clos.fromValue(lvl1.getField(23, "add!")), t61,
               ccall_WxWW(Clos.fromValue(lvl1.getField(16, "coefficient")), t68,
               Word.U.fromBInt(BigInteger.valueOf(t71))),
               t69);
         target = 21;
         continue;
      }
         // f's generator yields the roots for this factor. They are merged into the running list.
         t26 = (Clos) ccall_WxW((Clos) p2_f, t73);
         MultiRecord factorRootIter = ccall_CCCCx(t26);
         t29 = Clos.fromValue(factorRootIter.getField(0, "done?"));
         t30 = Clos.fromValue(factorRootIter.getField(1, "step!"));
         t31 = Clos.fromValue(factorRootIter.getField(2, "value"));
         t32 = Clos.fromValue(factorRootIter.getField(3, "bound"));
         break l10;
      }
         ccall_Xx(t53);
         if (ccall_Wx(t52).toBool()) {
            target = 20;
            continue;
         }
         t51 = (Record) ccall_Wx(t54);
         t57 = Word.U.fromValue(t51.getField(0, ""));
         t58 = Word.U.fromValue(t51.getField(1, ""));
         t50 = ccall_WxWWW(Clos.fromValue(lvl1.getField(23, "add!")), t50,
               ccall_WxWW(Clos.fromValue(lvl1.getField(16, "coefficient")), t57,
               Word.U.fromBInt(BigInteger.valueOf(t72))),
               t58);
         target = 19;
         continue;
      }
         t166_a = 0;
      }
         if (t166_a <= t70) {
            target = 34;
            continue;
         }
      }
         // After the last slice, the gcd becomes this factor's input to f.
         t73 = t60;
         target = 47;
         continue;
      }
         t163_a = 0;
      }
         if (t163_a <= t59) {
            target = 46;
            continue;
         }
      }
         // Every slice of the reduced polynomial was zero.
         throw new FoamException(102);
      }
         ccall_Xx(t41);
         if (ccall_Wx(t40).toBool()) {
            target = 16;
            continue;
         }
         t39 = (Record) ccall_Wx(t42);
         t45 = Word.U.fromValue(t39.getField(0, ""));
         t46 = Word.U.fromValue(t39.getField(1, ""));
         // Lift, take the remainder modulo the factor, then reduce, keeping the term's exponent.
         t36 = ccall_WxWWW(t161_add_BANG_, t36,
               ccall_WxW(Clos.fromValue(lvl1.getField(12, "reduce")),
               ccall_WxW(t37,
               ccall_WxW(Clos.fromValue(lvl1.getField(13, "lift")), t45))),
               t46);
         target = 15;
         continue;
      }
         ccall_Xx(t30);
         if (ccall_Wx(t29).toBool()) {
            target = 13;
            continue;
         }
         t28 = ccall_Wx(t31);
         // find looks for an equal root already in the list and returns its cell, or null.
         MultiRecord findResult = ccall_WWxWW(Clos.fromValue(lvl3.getField(22, "find")), t28, t35);
         t189 = Word.U.fromValue(findResult.getField(0, ""));
         t33 = Word.U.fromValue(findResult.getField(1, ""));
         if (t189 == null) {
            target = 14;
            continue;
         }
         // Duplicate roots are merged by adding multiplicities. Example: a root found with 1 under
         // one factor and 2 under another ends with 3.
         t27 = Word.U.fromValue(((Record) t189).getField(0, "elt"));
         ((Record) t27).setField(2, "mult",
               (Value) Word.U.fromBInt(foamj.Math.plus(Word.U.fromValue(((Record) t27).getField(2, "mult")).toBInt(),
               Word.U.fromValue(((Record) t28).getField(2, "mult")).toBInt())));
         target = 12;
         continue;
      }
         // Counts the cells of the factor list.
         t104 = t105 == null;
         if (t104) {
            target = 70;
            continue;
         }
         t105 = (Record) Word.U.fromValue(t105.getField(1, "next"));
         t103++;
         target = 69;
         continue;
      }
         // With a single factor, the roots from checkroots are already complete and are returned
         // (case 10).
         if (t19 == 1) {
            target = 10;
            continue;
         }
         t18 = null;
         // Factors are processed in order 0..t19-1, and the root list starts empty.
         t188_high = t19 - 1;
      }
         t158_a = 0;
      }
         if (t158_a <= t188_high) {
            target = 59;
            continue;
         }
      }
         // Returns a generator over the merged root list.
         Clos.fromValue(lvl3.getField(21, "generator")).getEnv().ensure();
         t23 = new Env(new EnvRecord(FORMAT_52), Clos.fromValue(lvl3.getField(21, "generator")).getEnv());
         t23.level().setField(0, "l", (Value) t18);
         t23.level().setField(2, "", Value.U.fromSInt(0));
         t24 = new Clos(t23, C43_generBaseFn);
         t20 = t24;
      }
         t4 = t20;
         target = 5;
         continue;
      }
         t182_a = 0;
      }
         // The search has gone past N1 without a nonzero slice (or N1 < 0). Leaving the loop
         // throws.
         if (t182_a > t142) {
            break;
         }
         target = 119;
      }
      // Reached only by leaving the dispatch loop: no nonzero coefficient slice was found.
      throw new FoamException(102);
   }

    /**
     * Sets up the frame for a root-checking generator over gen and resolves the operations it
     * needs from P's exports. Layout: 0 P, 1 p, 2 gen, 3 m, 4 q, 5 d, 6 n, 7 -, 8 coerce, 9 term,
     * 10 order, 11 done, 12 started, 13 current value, 14 r, 15 to 17 inner done?/step!/value, 18
     * dom.
     */
    @SuppressWarnings({"SpellCheckingInspection"})
    private Clos c18_checkroots(final Env env, final Word P, final Word p, final Word gen) {
        int hash0 = 0;
        int hash1 = 0;
        int hash2 = 0;
        int hash3 = 0;
        final Env env2 = env.parent();
        final Env env3 = env2.parent();
        final Env frameEnv = new Env(new EnvRecord(FORMAT_20), env);
        final EnvRecord frame = frameEnv.level();
        final EnvRecord parentFrame = env.level();
        frame.setField(0, "P", (Value) P);
        frame.setField(1, "p", (Value) p);
        frame.setField(2, "gen", (Clos) gen);
        // The four hashes go with the export lookups below and must be computed first. Only hash0
        // also mixes in field 19 of the caller's frame, so the lookup of term depends on the
        // enclosing frame as well as on P.
        hash0 = 
            foamj.Math.hashCombine(
                ccall_IxW(                   
                    Clos.fromValue(Globals.getGlobal("domainHash!")),
                    Word.U.fromValue(frame.getField(0, "P"))
                 ),
                 foamj.Math.hashCombine(32236, 
                    foamj.Math.hashCombine(857429164, foamj.Math.hashCombine(parentFrame.getField(19, "").toSInt(), 51489085))));
        hash1 = 
            foamj.Math.hashCombine(
               ccall_IxW(
                   Clos.fromValue(Globals.getGlobal("domainHash!")),
                   Word.U.fromValue(frame.getField(0, "P"))
               ),
               512110924);
        hash2 = foamj.Math.hashCombine(
            ccall_IxW(
                Clos.fromValue(Globals.getGlobal("domainHash!")),
                Word.U.fromValue(frame.getField(0, "P"))),
                foamj.Math.hashCombine(32236,
                        foamj.Math.hashCombine(
                            ccall_IxW(
                                Clos.fromValue(Globals.getGlobal("domainHash!")),
                                Word.U.fromValue(frame.getField(0, "P"))),
                                foamj.Math.hashCombine(
                                    ccall_IxW(
                                        Clos.fromValue(Globals.getGlobal("domainHash!")),
                                        Word.U.fromValue(frame.getField(0, "P"))),
                                        51489085))
           )
        );
        hash3 = 
            foamj.Math.hashCombine(
                foamj.Math.hashCombine(
                   857429164,
                       foamj.Math.hashCombine(32236,
                          foamj.Math.hashCombine(
                              ccall_IxW(
                                  Clos.fromValue(Globals.getGlobal("domainHash!")),
                                  Word.U.fromValue(frame.getField(0, "P"))
                              ),
                              51489085)
                       )
                ),
                foamj.Math.hashCombine(32236,
                        foamj.Math.hashCombine(
                        ccall_IxW(
                            Clos.fromValue(Globals.getGlobal("domainHash!")),
                            Word.U.fromValue(frame.getField(0, "P"))),
                            51489085)
                )
            );
        // dom is P itself; every export below is looked up through this field.
        frame.setField(18, "dom", (Value) Word.U.fromValue(frame.getField(0, "P")));
        frame.setField(9, "term",
                ccall_CxW(
                    Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                    
                        ccall_WxWII(
                            Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                            Word.U.fromValue(frame.getField(18, "dom")),
                            5509980,
                            hash0
                        )
                 )
        );
       
        frame.setField(8, "coerce", 
                ccall_CxW(
                    Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                    ccall_WxWII(
                        Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                        Word.U.fromValue(frame.getField(18, "dom")), 770345191, hash1))
                    );
       
        frame.setField(7, "-", 
                ccall_CxW(                 
                    Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                    ccall_WxWII(
                        Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                        Word.U.fromValue(frame.getField(18, "dom")), 200086, hash2)
                    )
        );
       
        // Only order is wrapped by the lazy getter, anchored at env3. Its getter is called with no
        // arguments the first time order is used and must return a closure.
        frame.setField(10, "order",
                        c26_lazyFnGetter(env3,

                                ccall_WxWII(Clos.fromValue(
                                       Globals.getGlobal("rtDelayedGetExport!")),
                                       Word.U.fromValue(frame.getField(18, "dom")),
                                       155562025,
                                       hash3
                ) )); 
        // Zero marks the generator as not yet started; the stepper checks this to decide whether
        // to call gen.
        frame.setField(12, "", Value.U.fromSInt(0));
        // Every generator built from this closure reads and writes fields of this one frame, so
        // two generators obtained from the same closure share their progress and current value.
        return new Clos(frameEnv, C19_generBaseFn);
    }

    /**
     * Builds the four-closure generator record. The closures share a fresh env with no level whose
     * parent is the checkroots frame, which is why each of them reaches its state through
     * env.parent().level().
     */
    @SuppressWarnings({"SpellCheckingInspection"})
    private MultiRecord c19_generBaseFn(final Env env) {
        final Env frameEnv = new Env(null, env);

        final MultiRecord record = new MultiRecord(FORMAT_8);
        record.setField(0, "done?", new Clos(frameEnv, C21_generDone_QMARK_));
        record.setField(1, "step!", new Clos(frameEnv, C20_generStepper));
        record.setField(2, "value", new Clos(frameEnv, C22_generValue));
        record.setField(3, "bound", new Clos(frameEnv, C23_generBound));

        return record;
    }

    private Fn C20_generStepper = new Fn("C20_generStepper") {
        public Value ocall(final Env env, final Value... rest) {
            sit_algext.this.c20_generStepper(env);
            return null;
        }
    };

    private void c20_generStepper(final Env env) {
        BigInteger mValue = null;
        Record resultRecord = null;
        Record rRecord = null;
        boolean notPositive = false;
        Word mWord = null;
        Word num = null;
        Word den = null;
        Clos doneFn = null;
        Clos stepFn = null;
        Clos valueFn = null;
        Clos boundFn = null;
        Clos orderFn = null;

        final Env parentEnv = env.parent();
        final Env grandEnv = parentEnv.parent();
        final EnvRecord stepFrame = parentEnv.level();
        final EnvRecord grandFrame = grandEnv.level();

        // target drives a jump table: -1 is entry, 0 first start, 1 resume, 2 finished. A break in
        // case 0 or 1 falls into the stepping code below the switch.
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    // first call starts the inner generator, later calls resume it
                    target = stepFrame.getField(12, "").toSInt() == 0 ? 0 : 1;
                    continue;
                case 0:
                    {
                        // done? reads field 11, so its answer is only meaningful once step! has
                        // run at least once.
                        stepFrame.setField(11, "", Value.U.fromBool(false));

                        // Calling gen yields a fresh inner generator. Its done?, step! and value
                        // closures are kept in fields 15 to 17 so that resumed calls reuse the
                        // same one.
                        final MultiRecord gen = ccall_CCCCx(Clos.fromValue(stepFrame.getField(2, "gen")));
                        doneFn = Clos.fromValue(gen.getField(0, "done?"));
                        stepFn = Clos.fromValue(gen.getField(1, "step!"));
                        valueFn = Clos.fromValue(gen.getField(2, "value"));
                        boundFn = Clos.fromValue(gen.getField(3, "bound"));

                        stepFrame.setField(15, "", doneFn);
                        stepFrame.setField(16, "", stepFn);
                        stepFrame.setField(17, "", valueFn);
                        break;
                    }
                case 1:
                    break;
                case 2:
                    stepFrame.setField(11, "", Value.U.fromBool(true));
                    return;
                default:
                    continue;
            }
            // The inner generator is stepped before done? is asked, and its value is read only
            // when it is not done.
            ccall_Xx(Clos.fromValue(stepFrame.getField(16, "")));
            if (ccall_Wx(Clos.fromValue(stepFrame.getField(15, ""))).toBool()) {
                // When the inner generator ends, case 2 sets done and returns without touching
                // field 13, so value keeps returning the last root yielded.
                target = 2;
                continue;
            }
            // r stays in field 14 because the code after the loop reads it back to attach the
            // multiplicity.
            stepFrame.setField(14, "r", (Value) ccall_Wx(Clos.fromValue(stepFrame.getField(17, ""))));
            rRecord = (Record) Word.U.fromValue(stepFrame.getField(14, "r"));
            num = Word.U.fromValue(rRecord.getField(0, "num"));
            den = Word.U.fromValue(rRecord.getField(1, "den"));
            stepFrame.setField(6, "n", (Value) num);
            stepFrame.setField(5, "d", (Value) den);
            // The denominator goes through the coerce at field 18 of the enclosing frame, the
            // numerator through the coerce at field 8 of this frame. q is term applied to the
            // converted d and the integer 1, minus the converted n.
            stepFrame.setField(4, "q",
                    (Value) ccall_WxWW(Clos.fromValue(stepFrame.getField(7, "-")),
                        ccall_WxWW(Clos.fromValue(stepFrame.getField(9, "term")),
                            ccall_WxW(Clos.fromValue(grandFrame.getField(18, "coerce")), Word.U.fromValue(stepFrame.getField(5, "d"))),
                            Word.U.fromBInt(BigInteger.ONE)),
                        ccall_WxW(Clos.fromValue(stepFrame.getField(8, "coerce")), Word.U.fromValue(stepFrame.getField(6, "n")))));
            // order applied to q gives a closure, which is then applied to p; the result m is read
            // as a big integer.
            orderFn = (Clos) ccall_WxW(Clos.fromValue(stepFrame.getField(10, "order")), Word.U.fromValue(stepFrame.getField(4, "q")));
            stepFrame.setField(3, "m", (Value) ccall_WxW(orderFn, Word.U.fromValue(stepFrame.getField(1, "p"))));
            mValue = Word.U.fromValue(stepFrame.getField(3, "m")).toBInt();
            // Only a strictly positive m ends the search; zero and negative counts loop back to
            // step the inner generator again.
            notPositive = !foamj.Math.isPos(mValue);
            if (!notPositive) {
                break;
            }
            // skip values that are not roots
            target = 1;
        }
        // Marks the generator as started, so the next step! takes case 1 and advances the same
        // inner generator instead of calling gen again.
        stepFrame.setField(12, "", Value.U.fromSInt(1));
        resultRecord = (Record) Word.U.fromValue(stepFrame.getField(14, "r"));
        mWord = Word.U.fromValue(stepFrame.getField(3, "m"));
        // The multiplicity is written into slot 2 of the inner generator's own record, so that
        // record is changed in place and must have a third field. The same object is then
        // published as the current value.
        resultRecord.setField(2, "mult", (Value) mWord);
        stepFrame.setField(13, "", (Value) Word.U.fromRec(resultRecord));
    }

    private Fn C21_generDone_QMARK_ = new Fn("C21_generDone_QMARK_") {
        public Value ocall(final Env env, final Value... rest) {
            final boolean ret = sit_algext.this.c21_generDone_QMARK_(env);
            return Value.U.fromBool(ret);
        }
    };

    /**
     * False after the first step!, true once the inner generator is exhausted.
     */
    private boolean c21_generDone_QMARK_(final Env env) {
        final Env parentEnv = env.parent();
        final EnvRecord stepFrame = parentEnv.level();
        return stepFrame.getField(11, "").toBool();
    }

    private Fn C22_generValue = new Fn("C22_generValue") {
        public Value ocall(final Env env, final Value... rest) {
            final Word ret = sit_algext.this.c22_generValue(env);
            return (Value) ret;
        }
    };

    /**
     * Returns what the last successful step! stored in field 13.
     */
    private Word c22_generValue(final Env env) {
        final Env parentEnv = env.parent();
        final EnvRecord stepFrame = parentEnv.level();
        return Word.U.fromValue(stepFrame.getField(13, ""));
    }

    private Fn C23_generBound = new Fn("C23_generBound") {
        public Value ocall(final Env env, final Value... rest) {
            final int ret = sit_algext.this.c23_generBound(env);
            return Value.U.fromSInt(ret);
        }
    };

    /**
     * Always -1, whatever the inner generator's bound is.
     */
    private int c23_generBound(final Env env) {
        return -1;
    }

    /**
     * Builds the display name from three parts: the literal, then the names of R and Rx taken from
     * fields 0 and 1.
     */
    private Word c24_addNameFn(final Env env) {
        final EnvRecord frame = env.level();
        Word[] parts = new Word[3];
       
        // The literal ends with an explicit NUL character, which stays in the char array passed
        // on.
        parts[0] = ccall_WxA(
                Clos.fromValue(
                Globals.getGlobal("namePartFrString")),
            "UnivariatePolynomialQuotientSqfr\0".toCharArray()
           
        );
        parts[1] = ccall_WxW(Clos.fromValue( Globals.getGlobal("domainName")), Word.U.fromValue(frame.getField(0, "R")));
        parts[2] = ccall_WxW(Clos.fromValue( Globals.getGlobal("domainName")), Word.U.fromValue(frame.getField(1, "Rx")));
        Record argsRecord = new Record(FORMAT_5);
        // size must equal the length of parts, which is 3.
        argsRecord.setField(0, "size", Value.U.fromSInt(3));
        argsRecord.setField(1, "values", Value.U.fromArray(parts));
        return ccall_WxBR(Clos.fromValue(Globals.getGlobal("namePartConcat")), false, argsRecord);
    }

    private Fn C25_lazyGetter2 = new Fn("C25_lazyGetter2") {
        public Value ocall(final Env env, final Value... rest) {
            sit_algext.this.c25_lazyGetter2(env);
            return null;
        }
    };

    /**
     * Forces the lazy value without applying it. It does the same copy into self as c27, but sets
     * the flag before the copy and calls nothing. Clearing the env's info removes the forcing hook
     * registered by c26.
     */
    private void c25_lazyGetter2(final Env env) {
        Clos getterResult = null;

        final EnvRecord frame = env.level();

        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    target = 0;
                    if (!frame.getField(1, "flag").toBool()) {
                        getterResult = (Clos) ccall_Wx(Clos.fromValue(frame.getField(0, "getter")));
                        frame.setField(1, "flag", Value.U.fromBool(true));

                        // this does the 'copy clos
                        Clos.fromValue(frame.getField(2, "self")).setEnv(getterResult.getEnv());
                        Clos.fromValue(frame.getField(2, "self")).setProg(getterResult.getProg());

                        env.setInfo(null);

                        // Fall through
                    }
                case 0:
                    return;
                default:
                    continue;
            }
        }
    }

    private Fn C26_lazyFnGetter = new Fn("C26_lazyFnGetter") {
        public Value ocall(final Env env, final Value... rest) {
            final Clos ret = sit_algext.this.c26_lazyFnGetter(env, Word.U.fromValue(rest[0]));
            return ret;
        }
    };

    private Clos c26_lazyFnGetter(final Env env, final Word init) {
        final Env lazyEnv = new Env(new EnvRecord(FORMAT_26), env);
        final EnvRecord frame = lazyEnv.level();

        frame.setField(0, "getter", (Clos)init);
        frame.setField(1, "flag", Value.U.fromBool(false));
        frame.setField(2, "self", new Clos(lazyEnv, C27_lazyGetter));

        // Registering this closure as the env's info lets the value be forced without being
        // called.
        lazyEnv.setInfo(Word.U.fromClos(new Clos(lazyEnv, C25_lazyGetter2)));
        // The frame's own self closure is returned, not a new one, because forcing rewrites that
        // object's env and prog in place; only holders of this exact reference see the swap.
        return Clos.fromValue(frame.getField(2, "self"));
    }

    /**
     * Runs on the first call through self. It fetches the real closure once, copies its env and
     * prog into self so later calls through self go straight to it, sets the flag, then applies
     * self to the argument. The flag is set only after the getter returns, so a getter that throws
     * leaves it false and the next call tries again.
     */
    private Fn C27_lazyGetter = new Fn("C27_lazyGetter") {
        public Value ocall(final Env env, final Value... rest) {
            final Clos ret = sit_algext.this.c27_lazyGetter(env, Word.U.fromValue(rest[0]));
            return ret;
        }
    };

    // a lazy function
    @SuppressWarnings({"SpellCheckingInspection"})
    private Clos c27_lazyGetter(final Env env, final Word a) {
        Clos getterResult = null;

        final EnvRecord frame = env.level();

        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    target = 0;
                    if (!frame.getField(1, "flag").toBool()) {
                        // got the getter
                        getterResult = (Clos)ccall_Wx(Clos.fromValue(frame.getField(0, "getter")));

                        // this does the 'copy clos
                        Clos.fromValue(frame.getField(2, "self")).setEnv(getterResult.getEnv());
                        Clos.fromValue(frame.getField(2, "self")).setProg(getterResult.getProg());

                        // set the flag so that the getter code is not evaluated again
                        frame.setField(1, "flag", Value.U.fromBool(true));

                        // Fall through
                    }
                case 0:
                    return ccall_CxW(Clos.fromValue(frame.getField(2, "self")), a);
                default:
                    continue;
            }
        }
    }

    /**
     * Runs the product initialiser at most once, guarded by field 24, then returns the global
     * closure. The flag is set before the call, so a re-entrant call during initialisation skips
     * it, and a failing initialiser is not retried. idx is not read.
     */
    private Word c28_sit__product_MINUS_init(final Env env, final int idx) {
        final EnvRecord frame = env.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    target = 0; // already initialized?
                    if (!frame.getField(24, "").toBool()) {
                        frame.setField(24, "", Value.U.fromBool(true));
                        ccall_Xx(sit_product_init);
                        // Fall through
                    }
                case 0:
                    return Word.U.fromClos(
                            Clos.fromValue(Globals.getGlobal("sit_product_Product_913957682")));
                default:
                    continue;
            }
        }
    }

    /**
     * Same once-only pattern, guarded by field 25.
     */
    private Word c29_sal__list_MINUS_init(final Env env, final int idx) {
        final EnvRecord frame = env.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    target = 0; // already initialized?
                    if (!frame.getField(25, "").toBool()) {
                        frame.setField(25, "", Value.U.fromBool(true));
                        ccall_Xx(sal_list_init);
                        // Fall through
                    }
                case 0:
                    return Word.U.fromClos(
                            Clos.fromValue(Globals.getGlobal("sal_list_List_345107918")));
                default:
                    continue;
            }
        }
    }

    /**
     * Same once-only pattern, guarded by field 26.
     */
    private Word c30_sit__sercat_MINUS_init(final Env env, final int idx) {
        final EnvRecord frame = env.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    target = 0; // already initialized?
                    if (!frame.getField(26, "").toBool()) {
                        frame.setField(26, "", Value.U.fromBool(true));
                        ccall_Xx(sit_sercat_init);
                        // Fall through
                    }
                case 0:
                    return Word.U.fromClos(
                            Clos.fromValue(Globals.getGlobal("sit_sercat_UnivariateTaylorSeriesType2Poly_249339431")));
                default:
                    continue;
            }
        }
    }

    /**
     * Guarded by field 27. Unlike c28 and c29, the global is returned as a plain word rather than
     * through Clos.fromValue.
     */
    private Word c31_sit__integer_MINUS_init(final Env env, final int idx) {
        final EnvRecord frame = env.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    target = 0; // already initialized?
                    if (!frame.getField(27, "").toBool()) {
                        frame.setField(27, "", Value.U.fromBool(true));
                        ccall_Xx(sit_integer_init);
                        // Fall through
                    }
                case 0:
                    return Word.U.fromValue(Globals.getGlobal("sit_integer_AldorInteger_479056792"));
                default:
                    continue;
            }
        }
    }

    /**
     * Same once-only pattern, guarded by field 28.
     */
    private Word c32_sit__comring_MINUS_init(final Env env, final int idx) {
        final EnvRecord frame = env.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    target = 0; // already initialized?
                    if (!frame.getField(28, "").toBool()) {
                        frame.setField(28, "", Value.U.fromBool(true));
                        ccall_Xx(sit_comring_init);
                        // Fall through
                    }
                case 0:
                    return Word.U.fromValue(Globals.getGlobal("sit_comring_CommutativeRing_255775175"));
                default:
                    continue;
            }
        }
    }

    /**
     * Same once-only pattern, guarded by field 29.
     */
    private Word c33_sit__fset_MINUS_init(final Env env, final int idx) {
        final EnvRecord frame = env.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    target = 0; // already initialized?
                    if (!frame.getField(29, "").toBool()) {
                        frame.setField(29, "", Value.U.fromBool(true));
                        ccall_Xx(sit_fset_init);
                        // Fall through
                    }
                case 0:
                    return Word.U.fromValue(Globals.getGlobal("sit_fset_FiniteSet_389695039"));
                default:
                    continue;
            }
        }
    }

	/**
	 * Runs the module initializer only on the first call, guarded by flag field 30, then returns
	 * the module's global closure. Later calls go straight to the return.
	 */
	private Word c34_sit__duts_MINUS_init(Env env, final int which)
	{
		EnvRecord env3 = env.level();
		int state = -1;
		mainloop:
		while (true) {
		switch (state) {
		case -1:
			// the module initializer runs only once
			if (env3.getField(30, "").toBool()) {
				state = 0;
				continue mainloop;
			} else {
				// The flag is set before the initializer runs. A nested call made during
				// initialization therefore skips it and reads the global as it stands at that
				// moment.
				env3.setField(30, "", Value.U.fromBool(true));
			}

			ccall_Xx(sit_duts_init);
			break;
		case 0:
			break;
		default:
			continue mainloop;
		}

		// linear code resumes here
		return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_duts_DenseUnivariateTaylorSeries_254412327")));
		}
	}

	/**
	 * which == 1 returns the Symbol global. Any other value returns the Boolean global through
	 * state 1 on the next loop turn. Flag field 31 guards the initializer as in the other init
	 * functions.
	 */
	private Word c35_sit__basic_MINUS_init(Env env, int which)
	{
		EnvRecord env2 = env.level();
		int state = -1;
		mainloop:
		while (true) {
		switch (state) {
		case -1:
			if (env2.getField( 31, "").toBool()) {
				state = 0;
				continue mainloop;
			} else {
				env2.setField( 31, "", Value.U.fromBool(true));
			}

			ccall_Xx(sit_basic_init);
			break;
		case 0:
			break;
		case 1:
			return Word.U.fromValue(Globals.getGlobal("sit_basic_Boolean_780090634"));
		default:
			continue mainloop;

		}

		// linear code resumes here
		if (((which == 1))) {
			return Word.U.fromValue(Globals.getGlobal("sit_basic_Symbol_099987610"));
		}
		// Loops back so that case 1 returns Boolean.
		state = 1;
		}
	}

	/**
	 * Same once-only pattern, guarded by flag field 32. The charp, algebra, froot, zring and
	 * diffext functions below use fields 33 to 37 in turn, so each module needs its own field.
	 */
	private Word c36_sit__char0_MINUS_init(Env env, int which)
	{
		EnvRecord env2 = env.level();
		int state = -1;
		mainloop:
		while (true) {
		switch (state) {
		case -1:
			if (env2.getField(32, "").toBool()) {
				state = 0;
				continue mainloop;
			} else {
				env2.setField(32, "", Value.U.fromBool(true));
			}

			ccall_Xx(sit_char0_init);
			break;
		case 0:
			break;
		default:
			continue mainloop;

		}

		// linear code resumes here
		return Word.U.fromValue(Globals.getGlobal("sit_char0_CharacteristicZero_378884371"));
		}
	}

	private Word c37_sit__charp_MINUS_init(Env env, int which)
	{
		EnvRecord env2 = env.level();
		int state = -1;
		mainloop:
		while (true) {
		switch (state) {
		case -1:
			if (env2.getField(33, "").toBool()) {
				state = 0;
				continue mainloop;
			} else {
				env2.setField(33, "", Value.U.fromBool(true));
			}

			ccall_Xx(sit_charp_init);
			break;
		case 0:
			break;
		default:
			continue mainloop;

		}

		// linear code resumes here
		return Word.U.fromValue(Globals.getGlobal("sit_charp_FiniteCharacteristic_610127353"));
		}
	}

	private Word c38_sit__algebra_MINUS_init(Env env, int which)
	{
		EnvRecord env3 = env.level();
		int state = -1;
		mainloop:
		while (true) {
		switch (state) {
		case -1:
			if (env3.getField(34, "").toBool()) {
				state = 0;
				continue mainloop;
			} else {
				env3.setField(34, "", Value.U.fromBool(true));
			}

			ccall_Xx(sit_algebra_init);
			break;
		case 0:
			break;
		default:
			continue mainloop;

		}

		// linear code resumes here
		return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_algebra_Algebra_424619454")));
		}
	}

	private Word c39_sit__froot_MINUS_init(Env env, int which)
	{
		EnvRecord env2 = env.level();
		int state = -1;
		mainloop:
		while (true) {
		switch (state) {
		case -1:
			if (env2.getField(35, "").toBool()) {
				state = 0;
				continue mainloop;
			} else {
				env2.setField(35, "", Value.U.fromBool(true));
			}

			ccall_Xx(sit_froot_init);
			break;
		case 0:
			break;
		default:
			continue mainloop;

		}

		// linear code resumes here
		return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_froot_FractionalRoot_361277380")));
		}
	}

	private Word c40_sit__zring_MINUS_init(Env env, int which)
	{
		EnvRecord env2 = env.level();
		int state = -1;
		mainloop:
		while (true) {
		switch (state) {
		case -1:
			if (env2.getField( 36, "").toBool()) {
				state = 0;
				continue mainloop;
			} else {
				env2.setField( 36, "", Value.U.fromBool(true));
			}

			ccall_Xx(sit_zring_init);
			break;
		case 0:
			break;
		default:
			continue mainloop;

		}

		// linear code resumes here
		return Word.U.fromValue(Globals.getGlobal("sit_zring_RationalRootRing_503803413"));
		}
	}

	private Word c41_sit__diffext_MINUS_init(Env env, int which)
	{
		EnvRecord env2 = env.level();
		int state = -1;
		mainloop:
		while (true) {
		switch (state) {
		case -1:
			if (env2.getField(37, "").toBool()) {
				state = 0;
				continue mainloop;
			} else {
				env2.setField(37, "", Value.U.fromBool(true));
			}

			ccall_Xx(sit_diffext_init);
			break;
		case 0:
			break;
		default:
			continue mainloop;

		}

		// linear code resumes here
		return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_diffext_DifferentialExtension_956761793")));
		}
	}

	/**
	 * Writes one char into buffer s at index i and increments i, so successive calls fill s left
	 * to right. For example, with i = 3, s[3] becomes c and i becomes 4. An i at or past the array
	 * length throws ArrayIndexOutOfBoundsException.
	 */
	private void c42_putc_BANG_(Env env, Word c)
	{
		EnvRecord env2 = env.level();

		char[] array = (char[]) Word.U.toArray(Word.U.fromValue(env2.getField(0, "s")));
		int j = Word.U.fromValue(env2.getField(1, "i")).toSInt();
		array[j]= c.toChar();
		int k = Word.U.fromValue(env2.getField(1, "i")).toSInt();
		env2.setField(1, "i", (Value) Word.U.fromSInt(k + 1));
	}

	/**
	 * env2 is a new level whose parent is clos, and all four closures are created over it. Each
	 * entry function reaches the shared list, flags and value through env.parent().
	 */
	private MultiRecord c43_generBaseFn(Env clos)
	{
		Env env2 = new Env(null,clos);
		MultiRecord basrec = new MultiRecord(FORMAT_32);
		basrec.setField(0, "done?", new Clos(env2,C44_generDone_QMARK_));
		basrec.setField(1, "step!", new Clos(env2,C45_generStepper));
		basrec.setField(2, "value", new Clos(env2,C46_generValue));
		basrec.setField(3, "bound", new Clos(env2,C47_generBound));
		return basrec;
	}

	private Fn C44_generDone_QMARK_ = new Fn("C44_generDone_QMARK_") {
		@Override
		public Value ocall(Env env2, Value... args) {
			boolean retval = c44_generDone_QMARK_(env2);
			return Value.U.fromBool(retval);
		}
	};

	private boolean c44_generDone_QMARK_(Env env2)
	{
		Env env3 = env2.parent();
		EnvRecord rib2 = env3.level();
		return rib2.getField(1, "").toBool();
	}

	private Fn C45_generStepper = new Fn("C45_generStepper") {
		@Override
		public Value ocall(Env env, Value... args) {
			c45_generStepper(env);
			return null;
		}
	};

	/**
	 * Advances the generator over the linked list in field 0 "l" of the parent level. Field 2 is 0
	 * before the first step, so the first call reads the current head without moving. Later calls
	 * first move l to l.next. Field 1 is the done flag and field 3 holds the current value.
	 */
	private void c45_generStepper(Env env)
	{
		EnvRecord rib4 = null;
		Record con7 = null;
		Record cell = null;
		boolean test2 = false;
		Word y6 = null;
		Env env3 = env.parent();
		rib4 = env3.level();
		int state = -1;
		mainloop:
		while (true) {
		switch (state) {
		case -1:
			// For a two-element list, step 1 yields the first elt, step 2 advances and yields the
			// second, and step 3 reaches null and sets done.
			if (rib4.getField(2, "").toSInt() == 0) {
				state = 0; continue mainloop;
			} else {
				state = 3; continue mainloop;
			}
		case 0:
			// Done is cleared only on the first step. Later steps leave it alone until the end of
			// the list is reached.
			rib4.setField(1, "", Value.U.fromBool(false ));
			break;
		case 1:
			break;
		case 2:
			rib4.setField(1, "", Value.U.fromBool(true ));
			return;
		case 3:
			// Precondition: no step after done? reports true, because l is null by then and this
			// read would dereference it.
			cell = (Record) Word.U.fromValue(rib4.getField(0, "l"));
			rib4.setField(0, "l", (Value) Word.U.fromValue(cell.getField(1, "next")));
			state = 1; continue mainloop;
		default:
			continue mainloop;
		}

		// linear code resumes here
		y6 = Word.U.fromValue(rib4.getField(0, "l"));
		// A null l marks the end of the list, including an empty list on the first step.
		test2= (y6 == null);
		if (!(test2)) {
			// Marks the generator as started so the next step advances before reading.
			rib4.setField(2, "",Value.U.fromSInt(1 ));
			con7 = (Record) Word.U.fromValue(rib4.getField( 0, "l"));
			y6 = Word.U.fromValue(con7.getField( 0, "elt"));
			rib4.setField(3, "", (Value) y6);
			return;
		} else {
			// State 2 sets done and returns without touching field 3, so value keeps the last
			// element.
			state = 2; continue mainloop;
		}

		}
	}

	private Fn C46_generValue = new Fn("C46_generValue") {
		@Override
		public Value ocall(Env env, Value... args) {
			Word v = c46_generValue(env);
			return (Value) v;
		}
	};

	/**
	 * Returns field 3, which the most recent successful step wrote.
	 */
	private Word c46_generValue(Env env)
	{
		Env env4 = env.parent();
		EnvRecord rib5 = env4.level();
		return Word.U.fromValue(rib5.getField(3, ""));
	}

	private Fn C47_generBound = new Fn("C47_generBound") {
		@Override
		public Value ocall(Env env, Value... args) {
			int retval=c47_generBound(env);
			return Value.U.fromSInt(retval);
		}
	};

	private int c47_generBound(Env env)
	{
		// Always -1, whatever the list holds.
		return -1;
	}

	/**
	 * Each ccall helper packs its arguments into a fresh Value array for Clos.call and converts
	 * the result. This one reads the result as a multi-valued record.
	 */
	private static MultiRecord ccall_WWxW(Clos m, Word o) {
		Value ret = m.call(new Value[]{(Value) o});
		return ret.toMulti();
	}

	private static void ccall_XxW(Clos m, Word o) {
		m.call(new Value[]{(Value) o});
	}

	private static Word ccall_WxA(Clos m, char[] a) {
		Value ret = m.call(new Value[]{Value.U.fromArray(a)});
		return Word.U.fromValue(ret);
	}

	private static Word ccall_WxBR(Clos func, boolean b, Record r) {
		Value ret = func.call(new Value[]{Value.U.fromBool(b), r});
		return Word.U.fromValue(ret);
	}

	private static MultiRecord ccall_CCCCx(Clos func) {
		Value ret = func.call(new Value[0]);
		return ret.toMulti();
	}

	private static Word ccall_Wx(Clos func) {
		Value ret = func.call(new Value[0]);
		return Word.U.fromValue(ret);
	}

	private static void ccall_XxWRRR(Clos func, Word w, Record r1, Record r2, Record r3) {
		func.call(new Value[]{(Value) w, r1, r2, r3});
	}

	private static boolean ccall_BxWII(Clos func, Word w, int i1, int i2) {
		Value ret = func.call(new Value[]{(Value) w, Value.U.fromSInt(i1), Value.U.fromSInt(i2)});
		return ret.toBool();
	}

	private static Word ccall_WxWRW(Clos func, Word w1, Record r, Word w2) {
		Value ret = func.call(new Value[]{(Value) w1, r, (Value) w2});
		return Word.U.fromValue(ret);
	}

	private static Word ccall_WxWW(Clos func, Word w1, Word w2) {
		Value ret = func.call(new Value[]{(Value) w1, (Value) w2});
		return Word.U.fromValue(ret);
	}

	private static int ccall_IxW(Clos func, Word w) {
		Value ret = func.call(new Value[]{(Value) w});
		return ret.toSInt();
	}

	private static MultiRecord ccall_WWxWW(Clos func, Word w1, Word w2) {
		Value ret = func.call(new Value[]{(Value) w1, (Value) w2});
		return ret.toMulti();
	}

	private static Word ccall_WxCCC(Clos func, Clos c1, Clos c2, Clos c3) {
		Value ret = func.call(new Value[]{c1, c2, c3});
		return Word.U.fromValue(ret);
	}

	private static Word ccall_WxWWW(Clos func, Word w1, Word w2, Word w3) {
		Value ret = func.call(new Value[]{(Value) w1, (Value) w2, (Value) w3});
		return Word.U.fromValue(ret);
	}

	private static Word ccall_WxI(Clos func, int i) {
		Value ret = func.call(new Value[]{Value.U.fromSInt(i)});
		return Word.U.fromValue(ret);
	}

	/**
	 * Used by every init function to run a module initializer with no arguments and no result.
	 */
	private static void ccall_Xx(Clos f) {
		f.call(new Value[0]);
	}

	private static void ccall_XxWW(Clos f, Word w1, Word w2) {
		f.call(new Value[]{(Value) w1, (Value) w2});
	}

	private static Word ccall_WxCI(Clos f, Clos c, int i) {
		Value ret = f.call(new Value[]{c, Value.U.fromSInt(i)});
		return Word.U.fromValue(ret);
	}

	private static Clos ccall_CxW(Clos f, Word w) {
		Value ret = f.call(new Value[]{(Value) w});
		return Clos.fromValue(ret);
	}

	private static Word ccall_WxWII(Clos f, Word w, int i1, int i2) {
		Value ret = f.call(new Value[]{(Value) w, Value.U.fromSInt(i1), Value.U.fromSInt(i2)});
		return Word.U.fromValue(ret);
	}

	private static Word ccall_WxW(Clos f, Word w) {
		Value ret = f.call(new Value[]{(Value) w});
		return Word.U.fromValue(ret);
	}

}
