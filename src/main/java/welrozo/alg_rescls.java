/*
 * Registers a global ResidueClassRing constructor that maps a domain R and a value p to a category
 * object, cached per (R, p) key. Calling run() leads to runInit. runInit loads the runtime unit,
 * builds a five-slot unit record and publishes the constructor. Every closure created here reaches
 * that record as its parent environment. On a cache miss, categoryMake gets three closures over a
 * fresh (R, p) record: one adds exports and parent categories, one computes a hash, and one builds
 * the name. The sit_comring and sit_field units are loaded through sitComringInit and
 * sitFieldInit, which the lazy parent values wrap, and a flag per unit blocks a second load.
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

public class alg_rescls implements FoamClass {

	private Clos alg_rescls_init;
	/**
	 * Load closures for the units this code depends on; each is invoked with no arguments through
	 * ccall_Xx.
	 */
	private Clos runtime_init;
	private Clos sit_comring_init;
	private Clos sit_field_init;

	private FoamContext ctxt;
	public alg_rescls(FoamContext ctxt) {
		this.ctxt = ctxt;
		// The init closure is created with a null environment, and run passes that environment to
		// runInit as the parent of the unit record.
		this.alg_rescls_init = new Clos(null, initFn);
		this.runtime_init = ctxt.createLoadFn("runtime");
		this.sit_comring_init = ctxt.createLoadFn("sit_comring");
		this.sit_field_init = ctxt.createLoadFn("sit_field");
	}

	/**
	 * Runs the initializer of this unit.
	 */
	public void run() {
		alg_rescls_init.getProg().ocall(alg_rescls_init.getEnv());
	}

	private Fn initFn = new Fn("C0_alg__rescls") {
		public Value ocall(Env env, Value args[]) {
			runInit(env);
			return null;
		}
	};

	private void runInit(Env env) {
		Clos tmp2 = null;
		Clos tmp9 = null;
		
		// Unit record slots: 0 is the lazy CommutativeRing, 1 the lazy Field, 2 the instance
		// cache, and 3 and 4 the loaded flags for sit_comring and sit_field. Closures created
		// below capture env, so they see this record through parent().
		env = new Env(new EnvRecord(FORMAT_10), env);

		EnvRecord env0 = env.level();

		// runtime
		ccall_Xx(runtime_init);

		// Binds the unit's own global name to the closure currently stored under noOperation.
		setGlobal("alg_rescls", Clos.fromValue(getGlobal("noOperation")));

		tmp2 = new Clos(env, sitComringInitFn);
		tmp9 = new Clos(env, sitFieldInitFn);
		// The cache starts as null; makeResidueClassRing creates it on its first call.
		env0.setField(2, "", (Value) null);
		setGlobal("alg_rescls_ResidueClassRing_503291156", new Clos(env,
				residueClassRingFn));
		// Stores 47604199 as info slot 0 of the constructor; the same constant is mixed into
		// defHash and into an export value in initResidueClassRingCategory.
		Clos.fromValue(getGlobal("alg_rescls_ResidueClassRing_503291156"))
				.getProg().setInfo(0, 47604199);
		// flags: lazy category initializers not yet run
		env0.setField(3, "", Value.U.fromBool(false));
		env0.setField(4, "", Value.U.fromBool(false));
		// Both lazy values are built by rtLazyCatFrInit from the loader closures with argument 0.
		env0.setField(0, "CommutativeRing", (Value) ccall_WxCI(Clos
				.fromValue(getGlobal("rtLazyCatFrInit")), tmp2, 0));
		env0.setField(1, "Field", (Value) ccall_WxCI(Clos.fromValue(getGlobal("rtLazyCatFrInit")), tmp9, 0));
	}

	private Fn residueClassRingFn = new Fn("C1_ResidueClassRing") {
		public Value ocall(Env env, Value args[]) {
			Word ret = makeResidueClassRing(env, Word.U.fromValue(args[0]),
					Word.U.fromValue(args[1]));
			return (Value) ret;
		}
	};

	/**
	 * Returns the category for (R, p) and creates and caches it on a miss. env0 is a fresh record
	 * holding R and p for the closures given to categoryMake, and env1 is the unit record whose
	 * slot 2 holds the cache.
	 */
	private Word makeResidueClassRing(Env env8, Word R, Word p) {
		Word x6 = null;
		Word found = null;
		boolean jminus4 = false;

		env8 = new Env(new EnvRecord(FORMAT_9), env8);

		EnvRecord env0 = env8.level();
		EnvRecord env1 = env8.parent().level();

		env0.setField(0, "R", (Value) R);
		env0.setField(1, "p", (Value) p);


		Word tmp11[] = new Word[2];

		// Cache key: a size/values record over tmp11, which case 1 fills with R and p before the
		// lookup.
		Record tmp3 = new Record(FORMAT_5);
		tmp3.setField(0, "size", Value.U.fromSInt(2));
		tmp3
				.setField(1, "values", Value.U.fromArray(tmp11));


		// State machine: -1 checks for the cache, 3 creates it with rtCacheExplicitMake(15) and
		// jumps to 1, 1 looks up the key, and 0 ends the loop. On the first call the cache is
		// null, so the path is -1, 3, 1, and the lookup misses and builds a new category.
		int jminus = -1;
		while (true) {
			switch ( jminus ) {
			case -1:
				// create the instance cache on first use
				if (Word.U.fromValue(env1.getField(2, "")) == null) {
					jminus = 3;
					continue;
				}
			case 1:
				tmp11[0] = Word.U.fromValue(env0.getField(0, "R"));
				tmp11[1] = Word.U.fromValue(env0.getField(1, "p"));
				// rtCacheCheck returns a multi-value whose slot 0 is the cached value and slot 1
				// the found flag; a hit returns that value unchanged.
				MultiRecord tmp12 = ccall_WWxWW(Clos.fromValue(getGlobal("rtCacheCheck")), Word.U.fromValue(env1.getField(2, "")), Word.U
						.fromRec(tmp3));
				x6 = Word.U.fromValue(tmp12.getField(0, "value"));
				found = Word.U.fromValue(tmp12.getField(1, "found"));
				jminus4 = found.toBool();
				if (jminus4) {
					jminus = 0;
					continue;
				} else {
					// On a miss the category is made from three closures over env8, and the caller
					// gets whatever rtCacheAdd returns after storing it under the key.
					x6 = ccall_WxCCC(Clos.fromValue(getGlobal("categoryMake")), new Clos(env8,
							residueClassRingCategoryFn), new Clos(env8,
							defHashFn), new Clos(env8, addNameFn));
					x6 = ccall_WxWWW(Clos.fromValue(getGlobal("rtCacheAdd")),
							Word.U.fromValue(env1.getField(2, "")), Word
									.U.fromRec(tmp3), x6);
					break;
				}
			case 3:
				env1.setField(2, "",
						(Value) ccall_WxI(Clos.fromValue(getGlobal("rtCacheExplicitMake")), 15));
				jminus = 1;
				continue;
			case 0:
			default:
				break;
			}
			break;
		}


		return x6;
	}

	private Fn defHashFn = new Fn("C2_defhash0") {
		public Value ocall(Env env, Value args[]) {
			int ret = defHash(env);
			return Value.U.fromSInt(ret);
		}
	};

	/**
	 * Hash is hashCombine(7, hashCombine(domainHash!(R), 47604199)); p is never read here.
	 */
	private int defHash(Env env8) {
		EnvRecord env0 = env8.level();

		int x28 = foamj.Math.hashCombine(7,	foamj.Math.hashCombine(
						ccall_IxW(Clos.fromValue(getGlobal("domainHash!")), Word
								.U.fromValue(env0.getField(0, "R"))),
						47604199));

		return x28;
	}

	private Fn residueClassRingCategoryFn = new Fn("C3_ResidueClassRing") {
		public Value ocall(Env env, Value args[]) {
			initResidueClassRingCategory(env, Word.U.fromValue(args[0]),
					Word.U.fromValue(args[1]));
			return null;
		}
	};

	/**
	 * Adds one export and a two-entry parent list to self. env0 is the (R, p) record from
	 * makeResidueClassRing, and env1 is the unit record holding the lazy parents.
	 */
	private void initResidueClassRingCategory(Env env5, Word self, Word dom) {
		Record tmp7 = null;
		int x6 = 0;
		int jminus = 0;
		int jminus11 = 0;
		int jminus14 = 0;
		int tmp17 = 0;
		int x19 = 0;
		Word x24 = null;
		Word x30 = null;
		Clos x33 = null;

		Env env6 = env5.parent();
		EnvRecord env0 = env5.level();
		EnvRecord env1 = env6.level();
		Word tmp18[] = new Word[1];
		Word tmp19[] = new Word[1];
		Word tmp20[] = new Word[1];
		Word tmp21[] = new Word[2];

		// x19 and x6 both hold domainHash!(R). x19 feeds tmp17, the hash passed to
		// rtDelayedGetExport!, and x6 feeds the same combination that defHash computes.
		x19 = ccall_IxW(Clos.fromValue(getGlobal("domainHash!")),
				Word.U.fromValue(env0.getField(0, "R")));
		x6 = ccall_IxW(Clos.fromValue(getGlobal("domainHash!")),
				Word.U.fromValue(env0.getField(0, "R")));
		tmp17 = foamj.Math.hashCombine(740244383, foamj.Math.hashCombine(
				32236, foamj.Math.hashCombine(x19, 51489085)));

		// The three one-element records (size and nsize 1) wrap tmp18, tmp19 and tmp20, which hold
		// the constant 51482908, the defHash value and dom.
		Record tmp9 = new Record(FORMAT_7);
		tmp9.setField(0, "size", Value.U.fromSInt(1));
		tmp9.setField(1, "nsize", Value.U.fromSInt(1));
		tmp9
				.setField(2, "values", (Value) Word.U.fromArray(tmp18));

		Record tmp11 = new Record(FORMAT_7);
		tmp11.setField(0, "size", Value.U.fromSInt(1));
		tmp11.setField(1, "nsize", Value.U.fromSInt(1));
		tmp11.setField(2, "values", (Value) Word
				.U.fromArray(tmp19));

		Record tmp13 = new Record(FORMAT_7);
		tmp13.setField(0, "size", Value.U.fromSInt(1));
		tmp13.setField(1, "nsize", Value.U.fromSInt(1));
		tmp13.setField(2, "values", (Value) Word
				.U.fromArray(tmp20));

		ccall_XxWRRR(Clos.fromValue(getGlobal("categoryAddExports!")), self, tmp9, tmp11,
				tmp13);

		tmp18[0] = Word.U.fromSInt(51482908);
		tmp19[0] = Word.U.fromSInt(foamj.Math.hashCombine(7,
				foamj.Math.hashCombine(x6, 47604199)));
		tmp20[0] = dom;

		// Slot 0 of the parent list is the lazy CommutativeRing on every path; the loop below
		// decides slot 1.
		tmp21[0] = Word.U.fromValue(env1.getField(0, "CommutativeRing"));

		x24 = Word.U.fromValue(env0.getField(0, "R"));
		// x33 is a closure fetched from R's exports by rtDelayedGetExport! with tmp17; case 3
		// applies it to p.
		x33 = ccall_CxW(Clos.fromValue(getGlobal("stdGetWordRetWord0")), ccall_WxWII(
				Clos.fromValue(getGlobal("rtDelayedGetExport!")), x24, 433429970, tmp17));
		x30 = Word.U.fromValue(env0.getField(0, "R"));

		// parent categories: CommutativeRing always, Field only if p is prime
		int jminus29 = -1;
		// Slot 1 becomes null in three cases: R fails the export test in case -1, R fails it in
		// case 0, or x33(p) is false in case 3. Only when all three pass does case 6 store the
		// lazy Field. Every path ends in case 2, which hands the two-entry list to
		// categoryAddParents!.
		while (true) {
			switch ( jminus29 ) {
			case -1:
				boolean jminus31 = ccall_BxWII(Clos.fromValue(getGlobal("domainTestExport!")),
						x30, 51482908, 137520649);
				if (jminus31) {
					jminus29 = 0;
					continue;
				}
				jminus14 = 1;
				break;

			case 0:
				Word x34 = Word.U.fromValue(env0
						.getField(0, "R"));
				jminus31 = ccall_BxWII(Clos.fromValue(getGlobal("domainTestExport!")), x34,
						51482908, 349185108);
				if (jminus31) {
					jminus29 = 3;
					continue;
				}
				jminus11 = 1;

			case 4:
				// Counting loop that clears tmp21 from index jminus11 up to 1, then leaves through
				// case 5, which sets jminus14 to 2.
				if (2 == jminus11) {
					jminus29 = 5;
					continue;
				}
				tmp21[jminus11] = null;
				jminus11++;
				jminus29 = 4;
				continue;

			case 1:
				break;

			case 2:
				tmp7 = new Record(FORMAT_7);
				tmp7.setField(0, "size", Value.U
						.fromSInt(2));
				tmp7.setField(1, "nsize", Value.U.fromSInt(2));
				tmp7.setField(2, "values", (Value) Word
						.U.fromArray(tmp21));
				ccall_WxWRW(Clos.fromValue(getGlobal("categoryAddParents!")), self, tmp7, dom);
				return;

			case 3:
				jminus31 = ccall_WxW(x33, Word.U.fromValue(env0.getField(1, "p")))
						.toBool();
				if (jminus31) {
					jminus29 = 6;
					continue;
				}
				jminus = 1;

			case 7:
				// Same counting loop over jminus; case 6 presets it to 2 so the stored Field is
				// kept.
				if (2 == jminus) {
					jminus29 = 8;
					continue;
				}
				tmp21[jminus] = null;
				jminus++;
				jminus29 = 7;
				continue;

			case 5:
				jminus14 = 2;
				jminus29 = 1;
				continue;

			case 6:
				tmp21[1] = Word.U.fromValue(env1.getField(1, "Field"));
				jminus = 2;
				jminus29 = 7;
				continue;

			case 8:
				jminus11 = 2;
				jminus29 = 4;
				continue;

			default:
				continue;
			}
			// Reached after a break; jminus14 counts to 2, clearing tmp21[1] when it starts at 1,
			// and at 2 control moves to case 2.
			if (2 == jminus14) {
				jminus29 = 2;
				continue;
			}
			tmp21[jminus14] = null;
			jminus14++;
			jminus29 = 1;
		}

	}

	private Fn addNameFn = new Fn("C4_addNameFn") {
		public Value ocall(Env env, Value args[]) {
			Word ret = addName(env);
			return (Value) ret;
		}
	};

	/**
	 * Builds the category name from three parts joined by namePartConcat with false as its flag:
	 * the literal ResidueClassRing, the name of R, and a name part made from p.
	 */
	private Word addName(Env env8) {
		Word x12 = null;

		EnvRecord env0 = env8.level();

		Word tmp14[] = new Word[3];

		// The literal is passed as a char array ending in a NUL character.
		tmp14[0] = ccall_WxA(Clos.fromValue(getGlobal("namePartFrString")), "ResidueClassRing\0"
				.toCharArray());
		tmp14[1] = ccall_WxW(Clos.fromValue(getGlobal("domainName")), Word.U.fromValue(env0
				.getField(0, "R")));
		tmp14[2] = ccall_WxW(Clos.fromValue(getGlobal("namePartFrOther")), Word.U.fromValue(env0
				.getField(1, "p")));

		Record tmp6 = new Record(FORMAT_5);
		tmp6.setField(0, "size", Value.U.fromSInt(3));
		tmp6.setField(1, "values",
				Value.U.fromArray(tmp14));

		x12 = ccall_WxBR(Clos.fromValue(getGlobal("namePartConcat")), false, tmp6);


		return x12;
	}

	private Fn sitComringInitFn = new Fn("C5_sit__comring_MINUS_init") {
		public Value ocall(Env env, Value args[]) {
			Word ret = sitComringInit(env, args[0].toSInt());
			return (Value) ret;
		}
	};

	/**
	 * Loader behind the lazy CommutativeRing. Slot 3 is set to true before sit_comring is loaded,
	 * so a call that reenters during that load does not load it again. The global is returned
	 * whether or not a load happened.
	 */
	private Word sitComringInit(Env env7, int i) {
		EnvRecord env0 = env7.level();

		int jminus = -1;
		while (true) {
			switch ( jminus) {
			case -1:
				if ( ! env0.getField(3, "").toBool() ) {
					env0.setField(3, "", Value.U.fromBool(true));
					ccall_Xx(sit_comring_init);
					break;
				}
			case 0:
			default:
				break;
			}
			break;
		}

		return Word.U.fromValue(getGlobal("sit_comring_CommutativeRing_255775175"));
	}

	private Fn sitFieldInitFn = new Fn("C6_sit__field_MINUS_init") {
		public Value ocall(Env env, Value args[]) {
			Word ret = sitFieldInit(env, args[0].toSInt());
			return (Value) ret;
		}
	};

	/**
	 * Same pattern for Field, guarded by slot 4 and loading sit_field.
	 */
	private Word sitFieldInit( Env env7, int i)
	{
		EnvRecord env0 = env7.level();

		int jminus = -1;
		while( true ) {
			switch( jminus ) {
			case -1:
				if (! env0.getField(4, "").toBool() ) {
					env0.setField(4, "", Value.U.fromBool(true));
					ccall_Xx(sit_field_init);
					break;
				}
			case 0:
			default:
				break;
			}
			break;
		}
		
		return Word.U.fromValue(getGlobal("sit_field_Field_630038057"));
	}

	/**
	 * Each ccall helper packs its arguments into a Value array, calls the closure, and converts
	 * the result to the declared Java type.
	 */
	private static Word ccall_WxA(Clos clos, char[] a0) {
        Value ret = clos.call(new Value[]{Value.U.fromArray(a0)});
        return Word.U.fromValue(ret);
}

	private static Word ccall_WxBR(Clos clos, boolean a0, Record a1) {
		Value ret = clos.call(new Value[]{Value.U.fromBool(a0), a1});
		return Word.U.fromValue(ret);
	}

	private static void ccall_XxWRRR(Clos clos, Word a0, Record a1, Record a2,
			Record a3) {
		clos.call(new Value[]{(Value) a0, a1, a2, a3});
	}

	private static Word ccall_WxWII(Clos clos, Word a0, int a1, int a2) {
		Value ret = clos.call(new Value[]{(Value) a0, Value.U
				.fromSInt(a1), Value.U.fromSInt(a2)});
		return Word.U.fromValue(ret);
	}

	private static Clos ccall_CxW(Clos clos, Word a0) {
		Value ret = clos.call(new Value[] { (Value) a0 });
		return Clos.fromValue(ret);
	}

	private static boolean ccall_BxWII(Clos clos, Word a0, int a1, int a2) {
		Value ret = clos.call(new Value[]{(Value) a0, Value.U
				.fromSInt(a1), Value.U.fromSInt(a2)});
		return ret.toBool();
	}

	private static Word ccall_WxWRW(Clos clos, Word a0, Record a1, Word a2) {
		Value ret = clos.call(new Value[]{(Value) a0, a1,
				(Value) a2});
		return Word.U.fromValue(ret);
	}

	private static Word ccall_WxW(Clos clos, Word a0) {
		Value ret = clos.call(new Value[] { (Value) a0 });
		return Word.U.fromValue(ret);
	}

	private static int ccall_IxW(Clos clos, Word a0) {
		Value ret = clos.call(new Value[] { (Value) a0 });
		return ret.toSInt();
	}

	/**
	 * Returns the result as a MultiRecord so the caller can read its value and found fields.
	 */
	private static MultiRecord ccall_WWxWW(Clos clos, Word a0, Word a1) {
		Value ret = clos.call(new Value[]{(Value) a0, (Value) a1});
		return ret.toMulti();
	}

	private static Word ccall_WxCCC(Clos clos, Clos a0, Clos a1, Clos a2) {
		Value ret = clos.call(new Value[]{a0, a1, a2});
		return Word.U.fromValue(ret);
	}

	private static Word ccall_WxWWW(Clos clos, Word a0, Word a1,
			Word a2) {
		Value ret = clos.call(new Value[]{(Value) a0, (Value) a1, (Value) a2});
		return Word.U.fromValue(ret);
	}

	private static Word ccall_WxI(Clos clos, int a0) {
		Value ret = clos.call(new Value[]{Value.U.fromSInt(a0)});
		return Word.U.fromValue(ret);
	}

	private static void ccall_Xx(Clos clos) {
		clos.call(new Value[] {});
	}

	private static Word ccall_WxCI(Clos clos, Clos a0, int a1) {
		Value ret = clos.call(new Value[]{a0, Value.U.fromSInt(a1)});
		return Word.U.fromValue(ret);
	}

	/**
	 * Reads the shared Globals table, so values set by other units, such as noOperation or the rt
	 * helpers, are visible here.
	 */
	private static Value getGlobal(String global) {
		return Globals.getGlobal(global);
	}

	private static void setGlobal(String global, Value val) {
		Globals.setGlobal(global, val);
	}

	/**
	 * Two-slot layout for size/values records.
	 */
	private static Format FORMAT_5 = new Format(2);

	/**
	 * Three-slot layout for size/nsize/values records.
	 */
	private static Format FORMAT_7 = new Format(3);

	/**
	 * Two-slot layout for the per-call R and p record.
	 */
	private static Format FORMAT_9 = new Format(2);

	/**
	 * Five-slot layout for the unit record built in runInit.
	 */
	private static Format FORMAT_10 = new Format(5);

}
