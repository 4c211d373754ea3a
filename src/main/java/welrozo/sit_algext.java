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
	// These load functions are created here but not called in this file; only runtime_init is
	// called, during initialisation.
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

}
