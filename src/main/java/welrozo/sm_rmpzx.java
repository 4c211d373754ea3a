/*
 * Registers a runtime-built domain constructor that maps a variable V to a multivariate polynomial
 * domain over AldorInteger, and loads the modules it depends on lazily. run invokes moduleInit,
 * which fills a nine-slot module record, publishes the constructor as a global, and wraps each
 * dependency in a loader closure guarded by its own flag. Each constructor call looks V up in a
 * cache held in module slot 4 and builds a new domain on a miss. A domain is filled in two stages:
 * addLevel0 records its name and hash, then addLevel1 attaches exports, defaults and parent.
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
 * Holds the loader closures for this module and its dependencies; every other piece of state lives
 * in the environment records built at run time.
 */
public class sm_rmpzx implements FoamClass {

	/**
	 * Layout of the cache key: slot 0 size, slot 1 values.
	 */
	private static Format tableFormat  = new Format(2);
	/**
	 * Layout of the export, default and parent tables passed to the runtime: size, nsize and
	 * values.
	 */
	private static Format recordFormat = new Format(3);
	/**
	 * Layout of the per-call domain level, whose only slot holds V.
	 */
	private static Format keyFormat    = new Format(1);
	/**
	 * Layout of a lazy getter level: slot 0 getter, slot 1 flag, slot 2 self.
	 */
	private static Format lazyFormat   = new Format(3);
	/**
	 * Module level slots: 0 AldorInteger, 1 SparseUnivariatePolynomial, 2
	 * RecursiveMultivariatePolynomialCategory0, 3 RecursiveMultivariatePolynomial0, 4 domain
	 * cache, and 5 to 8 the loaded flags for sm_rmpcat0, sit_integer, alg_sup and sm_rmp.
	 */
	private static Format moduleFormat = new Format(9);

	private Clos    sm_rmpzx_init;
	private Clos    runtime_init;
	private Clos    sm_rmpcat0_init;
	private Clos    sit_integer_init;
	private Clos    alg_sup_init;
	private Clos    sm_rmp_init;

	private FoamContext ctxt;

	/**
	 * Only creates closures here; no dependency is loaded until run starts moduleInit.
	 */
	public sm_rmpzx(final FoamContext ctxt) {
		this.ctxt     = ctxt;
		sm_rmpzx_init = new Clos(null, moduleInitFn);
		runtime_init = ctxt.createLoadFn("runtime");
		sm_rmpcat0_init = ctxt.createLoadFn("sm_rmpcat0");
		sit_integer_init = ctxt.createLoadFn("sit_integer");
		alg_sup_init = ctxt.createLoadFn("alg_sup");
		sm_rmp_init = ctxt.createLoadFn("sm_rmp");
	}

	/**
	 * Start execution of the module.
	 */
	public void run() {
		// The init closure was built with a null environment, so moduleInit receives null as its
		// parent.
		sm_rmpzx_init.getProg().ocall(sm_rmpzx_init.getEnv());
	}

	private Fn moduleInitFn = new Fn("C0_sm__rmpzx") {
		public Value ocall(Env env, Value ... args) {
			moduleInit(env);
			return null;
		}
	};

	private void moduleInit(final Env parentEnv) {
		// Every closure created below captures moduleEnv, which is how the loaders and the
		// constructor reach the shared slots.
		final Env moduleEnv = new Env(new EnvRecord(moduleFormat), parentEnv);
		final EnvRecord moduleLevel = moduleEnv.level();

		// The runtime module is loaded before any global is read.
		ccall_Xx(runtime_init);
		Globals.setGlobal("sm_rmpzx",Clos.fromValue(Globals.getGlobal("noOperation")));
		// The constructor closure captures moduleEnv, so each call sees the same cache in slot 4
		// and the same dependency slots.
		Globals.setGlobal("sm_rmpzx_SparseIntegerMultivariatePolynomial_683740174",new Clos(moduleEnv, sparseIntegerFn));
        // A null slot 4 tells sparseIntegerMultivariatePolynomial that the cache still has to be
        // created.
        moduleLevel.setField(4,"",(Value)null);
        // The same constant is combined with V's hash in addLevel0.
        Clos.fromValue(Globals.getGlobal("sm_rmpzx_SparseIntegerMultivariatePolynomial_683740174")).getProg().setInfo(0,120266674);
        // Slots 5 to 8 start false, so each dependency module is loaded at most once, by the first
        // loader call that finds its flag unset.
        moduleLevel.setField(5,"",Value.U.fromBool(false));
        moduleLevel.setField(6,"",Value.U.fromBool(false));
        moduleLevel.setField(7,"",Value.U.fromBool(false));
        moduleLevel.setField(8,"",Value.U.fromBool(false));
        // Each loader pairs one dependency with the flag slot it checks: sit_integer uses 6,
        // sm_rmpcat0 5, alg_sup 7 and sm_rmp 8.
        Clos sitIntegerLoader = new Clos(moduleEnv, sitIntegerInitFn);
        Clos rmpcat0Loader = new Clos(moduleEnv, sm_rmpcat0InitFn);
        Clos algSupLoader = new Clos(moduleEnv, algSupInitFn);
        Clos rmpLoader = new Clos(moduleEnv, rmpInitFn);
        // AldorInteger is a lazy domain; its loader, whose flag is slot 6, runs only when the domain
        // is first used.
        moduleLevel.setField(0,"AldorInteger",(Value)ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")),sitIntegerLoader,0));
        // Slots 2 and 1 hold the closure that stdGetWordWordRetWord0 returns for the delayed
        // loader, not the loaded domain itself.
        moduleLevel.setField(2,"RecursiveMultivariatePolynomialCategory0",ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),rmpcat0Loader,0)));
        moduleLevel.setField(1,"SparseUnivariatePolynomial",ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),algSupLoader,0)));
        // Slot 3 holds the self closure of a lazy getter, which replaces itself with the real
        // constructor on its first call.
        moduleLevel.setField(3,"RecursiveMultivariatePolynomial0",(Value)lazyFnGetter(moduleEnv,ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),rmpLoader,0)));
	}

	/**
	 * Adapts the runtime calling convention: args[0] is V.
	 */
	private Fn sparseIntegerFn = new Fn("C1_SparseIntegerMultivariatePolynomial") {
		public Value ocall(Env env, Value ... args) {
			return (Value)sparseIntegerMultivariatePolynomial(env, Word.U.fromValue(args[0]));
		}
	};

	/**
	 * Returns the cached domain for V, or makes, caches and returns a new one; the switch on
	 * target runs the steps in order. First call with any V: target -1 finds slot 4 null, case 3
	 * creates the cache, case 1 misses and adds a new domain. A later call with the same V falls
	 * from -1 into case 1, hits, and returns through case 0.
	 */
	private Word sparseIntegerMultivariatePolynomial(final Env parentEnv,final Word var) {
	        Word result = null;
	        boolean cached = false;
	        Word hitFlag = null;
	        // Each call gets its own domain level holding V, which the level closures of the new
	        // domain read later.
	        final Env domainEnv = new Env(new EnvRecord(keyFormat), parentEnv);
	        final EnvRecord domainLevel = domainEnv.level();
	        final EnvRecord moduleLevel = parentEnv.level();
	        
	        domainLevel.setField(0,"V",(Value)var);
	        final Word[] keyValues = 
	                new Word[1];
	        final Record key = 
	                new Record(tableFormat);
	        // The cache key is a one-element table whose only value is V, stored in keyValues
	        // just before each lookup.
	        key.setField(0,"size",Value.U.fromSInt(1));
	        key.setField(1,"values",Value.U.fromArray(keyValues));

	        int target = -1;
	        while (true) {
	        	switch (target) {
	        	case -1:
	        		// The domain cache is created on first use
	        		if (Word.U.fromValue(moduleLevel.getField(4,"")) == null) {
	        			target = 3;
	        			continue;
	        		}
	        	case 1:
	        		keyValues[0] = Word.U.fromValue(domainLevel.getField(0,"V"));
	        		// rtCacheCheck returns two results, the stored value and a found flag.
	        		final MultiRecord multiRecord = ccall_WWxWW(Clos.fromValue(Globals.getGlobal("rtCacheCheck")),Word.U.fromValue(moduleLevel.getField(4,"")),Word.U.fromRec(key));
	        		result = Word.U.fromValue(multiRecord.getField(0,"value"));
	        		hitFlag = Word.U.fromValue(multiRecord.getField(1,"found"));
	        		cached = hitFlag.toBool();
	        		if (cached) {
	        			target = 0;
	        			continue;
	        		} else {
	        			// The domain is made from a closure over domainEnv, so its later stages
	        			// see this call's V.
	        			result = ccall_WxC(Clos.fromValue(Globals.getGlobal("domainMake")),new Clos(domainEnv, addLevel0Fn));
	        			// The result of rtCacheAdd becomes the returned domain.
	        			result = ccall_WxWWW(Clos.fromValue(Globals.getGlobal("rtCacheAdd")),Word.U.fromValue(moduleLevel.getField(4,"")),Word.U.fromRec(key),result);
	        		}
	        		break;
	        	case 0:
	        		break;
	        	case 3:
	        		// The cache is made on demand with argument 15, and control jumps straight to
	        		// the lookup in case 1.
	        		moduleLevel.setField(4,"",(Value)ccall_WxI(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")),15));
	        		target = 1;
	        		continue;
	        	default:
	        		continue;
	        	}
	        	// Reached only by a break out of the switch, after either a hit or an add.
	        	return result;
	        }
	}

	/**
	 * Adapts the runtime convention: args[0] is the domain being built.
	 */
	private Fn addLevel0Fn = new Fn("C2_addLevel0") {
		public Value ocall(Env env, Value ... args) {
			return (Value)addLevel0(env, Word.U.fromValue(args[0]));
		}
	};

	/**
	 * First stage of building a domain: it records the name function and the hash, then returns
	 * the closure for the second stage. The new level has no record of its own and only links to
	 * domainEnv, so addLevel1 reaches V and the module slots through its parents.
	 */
	private Clos addLevel0(final Env domainEnv,final Word domain) {
		final Env levelEnv = new Env(null, domainEnv);
		final EnvRecord domainLevel = domainEnv.level();

		// The name passed is the constructor name as a null-terminated char array together with V.
		ccall_WxWW(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")),domain,ccall_WxAW(Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn")),"SparseIntegerMultivariatePolynomial\0".toCharArray(),Word.U.fromValue(domainLevel.getField(0,"V"))));
		// The domain hash is domainHash! of V combined with the module constant, so equal V values
		// give equal hashes.
		ccall_WxWI(Clos.fromValue(Globals.getGlobal("domainAddHash!")),domain,foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")),Word.U.fromValue(domainLevel.getField(0,"V"))),120266674));
		return new Clos(levelEnv, addLevel1Fn);
	}

	/**
	 * Adapts the runtime convention: args[0] is the domain and args[1] the hash.
	 */
	private Fn addLevel1Fn = new Fn("C3_addLevel1") {
		public Value ocall(Env env, Value ... args) {
			return (Value)addLevel1(env, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
		}
	};

	/**
	 * Second stage of building a domain: it attaches empty exports, a default package and one
	 * parent, all sharing one dispatch value, then returns the same domain.
	 */
	private Word addLevel1(final Env levelEnv,final Word domain,final Word hash) {
		// The environment chain is level, then domain, then module, as built by addLevel0 and
		// moduleInit.
		final Env domainEnv = levelEnv.parent();
		final Env moduleEnv = domainEnv.parent();
		final EnvRecord domainLevel = domainEnv.level();
		final EnvRecord moduleLevel = moduleEnv.level();    
		// The domain has no exports of its own: its name, type and value tables are empty, and
		// everything comes from its defaults and its parent.
		final Word[] exportNames = 
				new Word[0];
		final Word[] exportTypes = 
				new Word[0];
		final Word[] exportValues = 
				new Word[0];
		// One dispatch value is made per domain and handed to both domainAddDefaults! and
		// domainAddParents!.
		final Word dispatch = ccall_WxW(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")),domain);
		final Record namesRec = 
				new Record(recordFormat);
		namesRec.setField(0,"size",Value.U.fromSInt(0));
		namesRec.setField(1,"nsize",Value.U.fromSInt(0));
		namesRec.setField(2,"values",(Value)Word.U.fromArray(exportNames));
		final Record typesRec = 
				new Record(recordFormat);
		typesRec.setField(0,"size",Value.U.fromSInt(0));
		typesRec.setField(1,"nsize",Value.U.fromSInt(0));
		typesRec.setField(2,"values",(Value)Word.U.fromArray(exportTypes));
		final Record valuesRec = 
				new Record(recordFormat);
		valuesRec.setField(0,"size",Value.U.fromSInt(0));
		valuesRec.setField(1,"nsize",Value.U.fromSInt(0));
		valuesRec.setField(2,"values",(Value)Word.U.fromArray(exportValues));
		ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("domainAddExports!")),domain,namesRec,typesRec,valuesRec);
		// Defaults come from applying the category in slot 2 to AldorInteger and V.
		ccall_WxWWW(Clos.fromValue(Globals.getGlobal("domainAddDefaults!")),
				domain,
				ccall_WxWW(Clos.fromValue(moduleLevel.getField(2,"RecursiveMultivariatePolynomialCategory0")),Word.U.fromValue(moduleLevel.getField(0,"AldorInteger")),Word.U.fromValue(domainLevel.getField(0,"V"))),
				dispatch);
		       
		final Word[] parents = 
				new Word[1];
		// The single parent is RecursiveMultivariatePolynomial0 applied to
		// SparseUnivariatePolynomial, AldorInteger and V; calling slot 3 here can trigger the
		// sm_rmp load through the lazy getter.
		parents[0]=ccall_WxWWW(Clos.fromValue(moduleLevel.getField(3,"RecursiveMultivariatePolynomial0")),Word.U.fromClos(Clos.fromValue(moduleLevel.getField(1,"SparseUnivariatePolynomial"))),Word.U.fromValue(moduleLevel.getField(0,"AldorInteger")),Word.U.fromValue(domainLevel.getField(0,"V")));		                
		final Record parentsRec = 
				new Record(recordFormat);
		// size and nsize are both 1, matching the one-element parents array.
		parentsRec.setField(0,"size",Value.U.fromSInt(1));
		parentsRec.setField(1,"nsize",Value.U.fromSInt(1));
		parentsRec.setField(2,"values",(Value)Word.U.fromArray(parents));
		ccall_WxWRW(Clos.fromValue(Globals.getGlobal("domainAddParents!")),domain,parentsRec,dispatch);
		return domain;
	}
	
	// Unused
	private Fn lazyFnGetterFn = new Fn("C4_lazyFnGetter") {
	    public Value ocall(Env env, Value ... args) {
	        return (Value)lazyFnGetter(env, Word.U.fromValue(args[0]));
	    }
	    };
	    
	/**
	 * Builds a self-replacing closure around getter_init, which is expected to be a closure. The
	 * returned self closure starts as lazyGetter; a second closure running lazyGetter2 is stored
	 * as the environment's info, so the value can be resolved without a call.
	 */
	private Clos lazyFnGetter(final Env parentEnv,final Word getter_init) {
	        final Env lazyEnv = new Env(new EnvRecord(lazyFormat), parentEnv);
	        final EnvRecord lazyLevel = lazyEnv.level();
	        lazyLevel.setField(0,"getter",(Clos)getter_init);
	        // Flag false means the getter has not run yet.
	        lazyLevel.setField(1,"flag",Value.U.fromBool(false));
	        lazyLevel.setField(2,"self",new Clos(lazyEnv, lazyGetterFn));
	        final Clos getter2 = new Clos(lazyEnv, lazyGetter2Fn);
	        // getter2 is reachable only through the environment info.
	        lazyEnv.setInfo(Word.U.fromClos(getter2));
	        return Clos.fromValue(lazyLevel.getField(2,"self"));
	    }
	    
	 private Fn lazyGetterFn = new Fn("C5_lazyGetter") {
	        public Value ocall(Env env, Value ... args) {
	            return (Value)lazyGetter(env,Clos.fromValue(args[0]), Word.U.fromValue(args[1]), Word.U.fromValue(args[2]));
	        }
	    };
	    
	/**
	 * Entry point of the self closure before resolution. Later calls to self go straight to the
	 * resolved function, so this body runs only until resolution; if flag is already set it just
	 * forwards the three arguments.
	 */
	private Word lazyGetter(final Env env,final Clos c, final Word arg1, final Word arg2) {
	    Clos resolved = null;
	    final EnvRecord level = env.level();
	    
	    RetBlock0:
	    {
	        int target = -1;
	        while (true) {
	            switch (target) {
	            case -1:
	                if (level.getField(1,"flag").toBool()) {
	                    target = 0;
	                    break;
	                } else {
	                    // The getter returns the real closure; its environment and program are
	                    // copied into self below.
	                    resolved = (Clos)ccall_Wx(Clos.fromValue(level.getField(0,"getter")));
	                    // Overwriting self in place means every holder of the self closure, such
	                    // as module slot 3, calls the real function from now on.
	                    Clos.fromValue(level.getField(2,"self")).setEnv(resolved.getEnv());
	                    Clos.fromValue(level.getField(2,"self")).setProg(resolved.getProg());
	                    level.setField(1,"flag",Value.U.fromBool(true));
	                }
	            case 0:
	                // Forwards the original arguments to self, which now runs the resolved
	                // program.
	                return ccall_WxCWW(Clos.fromValue(level.getField(2,"self")),c, arg1, arg2);
	            default:
	                throw new RuntimeException("Missed a case in the switchlabel");
	            }
	        }
	    }  
	}
	 private Fn lazyGetter2Fn = new Fn("C6_lazyGetter2") {
	        public Value ocall(Env env, Value ... args) {
	            lazyGetter2(env);
	            return null;
	        }
	    };
	    
	/**
	 * Resolves the lazy closure without calling it, using the same getter, flag and self slots as
	 * lazyGetter.
	 */
	private void lazyGetter2(final Env env) {
	        Clos resolved = null;
	        final EnvRecord level = env.level();
	        
	        RetBlock0:
	        {
	            int target = -1;
	            while (true) {
	                switch (target) {
	                case -1:
	                    if (level.getField(1,"flag").toBool()) {
	                        target = 0;
	                        break;
	                    } else {
	                        resolved = (Clos)ccall_Wx(Clos.fromValue(level.getField(0,"getter")));
	                        level.setField(1,"flag",Value.U.fromBool(true));
	                        Clos.fromValue(level.getField(2,"self")).setEnv(resolved.getEnv());
	                        Clos.fromValue(level.getField(2,"self")).setProg(resolved.getProg());
	                        // Clearing the info removes getter2 from the environment once the
	                        // value is resolved.
	                        env.setInfo(null);                   
	                    }
	                case 0:
	                    break RetBlock0;
	                default:
	                    throw new RuntimeException("Missed a case in the switchlabel");
	                }
	            }
	        }      
	    }
	
	private Fn sm_rmpcat0InitFn = new Fn("C7_sm__rmpcat0_MINUS_init") {
		public Value ocall(Env env, Value ... args) {
			return (Value)sm_rmpcat0Init(env, args[0].toSInt());
		}
	};

	/**
	 * Loads sm_rmpcat0 once and returns its category constructor global; the index argument is not
	 * read.
	 */
	private Word sm_rmpcat0Init(final Env env,final int index) {
		final EnvRecord level = env.level();

		RetBlock0:
		{
			int target = -1;
			while (true) {
				switch (target) {
				case -1:
					if (level.getField(5,"").toBool()) {
						target = 0;
						break;
					} else {
						// The flag is set before the load call, so a nested request during loading
						// returns the global directly rather than loading again.
						level.setField(5,"",Value.U.fromBool(true));
						ccall_Xx(sm_rmpcat0_init);
					}
				case 0:
					return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sm_rmpcat0_RecursiveMultivariatePolynomialCategory0_466821842")));
				default:
					throw new RuntimeException("Missed a case in the switchlabel");
				}
			}
		}
	}

	private Fn sitIntegerInitFn = new Fn("C8_sit__integer_MINUS_init") {
		public Value ocall(Env env, Value ... args) {
			return (Value)sitIntegerInit(env, args[0].toSInt());
		}
	};

	/**
	 * Same pattern as sm_rmpcat0Init, guarded by slot 6, returning the AldorInteger global.
	 */
	private Word sitIntegerInit(final Env env,final int index) {
		final EnvRecord level = env.level();

		RetBlock0:
		{
			int target = -1;
			while (true) {
				switch (target) {
				case -1:
					if (level.getField(6,"").toBool()) {
						target = 0;
						break;
					} else {
						level.setField(6,"",Value.U.fromBool(true));
						ccall_Xx(sit_integer_init);
					}
				case 0:
					return Word.U.fromValue(Globals.getGlobal("sit_integer_AldorInteger_479056792"));
				default:
					throw new RuntimeException("Missed a case in the switchlabel");
				}
			}
		}
	}

	private Fn algSupInitFn = new Fn("C9_alg__sup_MINUS_init") {
		public Value ocall(Env env, Value ... args) {
			return (Value)algSupInit(env, args[0].toSInt());
		}
	};

	/**
	 * Same pattern, guarded by slot 7, returning the SparseUnivariatePolynomial constructor
	 * global.
	 */
	private Word algSupInit(final Env env,final int index) {
		final EnvRecord level = env.level();

		RetBlock0:
		{
			int target = -1;
			while (true) {
				switch (target) {
				case -1:
					if (level.getField(7,"").toBool()) {
						target = 0;
						break;
					} else {
						level.setField(7,"",Value.U.fromBool(true));
						ccall_Xx(alg_sup_init);
					}
				case 0:
					return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("alg_sup_SparseUnivariatePolynomial_902457371")));
				default:
					throw new RuntimeException("Missed a case in the switchlabel");
				}
			}
		}
	}

	private Fn rmpInitFn = new Fn("C10_sm__rmp_MINUS_init") {
		public Value ocall(Env env, Value ... args) {
			return (Value)rmpInit(env, args[0].toSInt());
		}
	};

	/**
	 * Same pattern, guarded by slot 8, returning the RecursiveMultivariatePolynomial0 constructor
	 * global.
	 */
	private Word rmpInit(final Env env,final int index) {
		final EnvRecord level = env.level();

		RetBlock0:
		{
			int target = -1;
			while (true) {
				switch (target) {
				case -1:
					if (level.getField(8,"").toBool()) {
						target = 0;
						break;
					} else {
						level.setField(8,"",Value.U.fromBool(true));
						ccall_Xx(sm_rmp_init);
					}
				case 0:
					return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sm_rmp_RecursiveMultivariatePolynomial0_982228396")));
				default:
					throw new RuntimeException("Missed a case in the switchlabel");
				}
			}
		}
	}


private static Word ccall_Wx(final Clos _0) {
    final Value result = _0.call();
    return Word.U.fromValue(result);
}

private static Word ccall_WxCWW(final Clos _0, final Clos _1, final Word _2, final Word _3) {
    final Value result = _0.call((Value)_1,(Value)_2,(Value)_3);
    return Word.U.fromValue(result);
}

private static Word ccall_WxW(final Clos _0,final Word _2) {
    final Value result = _0.call((Value)_2);
    return Word.U.fromValue(result);
}

private static void ccall_XxWRRR(final Clos _0,final Word _1, final Record _2, final Record _3, final Record _4) {
    _0.call((Value)_1,_2,_3,_4);
}

private static Word ccall_WxWRW(final Clos _0,final Word _1, final Record _2, final Word _3) {
    final Value result = _0.call((Value)_1,_2,(Value)_3);
    return Word.U.fromValue(result);
}

private static Word ccall_WxAW(final Clos _0, final char[] _1,final Word _2) {
    final Value result = _0.call(Value.U.fromArray(_1),(Value)_2);
    return Word.U.fromValue(result);
}

private static Word ccall_WxWW(final Clos _0,final Word _2, final Word _3) {
    final Value result = _0.call((Value)_2,(Value)_3);
    return Word.U.fromValue(result);
}

private static int ccall_IxW(final  Clos _0, final Word _2) {
    final Value result = _0.call((Value)_2);
    return result.toSInt();
}

private static Word ccall_WxWI(final Clos _0,final Word _2,final int _3) {
    final Value result = _0.call((Value)_2,Value.U.fromSInt(_3));
    return Word.U.fromValue(result);
}

/**
 * Used for rtCacheCheck, whose two results come back as one multi-value record.
 */
private static MultiRecord ccall_WWxWW(final Clos _0,final Word _2, final Word _3) {
    final Value result = _0.call((Value)_2,(Value)_3);
    return result.toMulti();
}

private static Word ccall_WxC(final Clos _0,final Clos _1) {
    final Value result = _0.call(_1);
    return Word.U.fromValue(result);
}

private static Word ccall_WxWWW(final Clos _0,final Word _2, final Word _3, final Word _4) {
    final Value result = _0.call((Value)_2,(Value)_3,(Value)_4);
    return Word.U.fromValue(result);
}

private static Word ccall_WxI(final Clos _0, final int _1) {
    final Value result = _0.call(Value.U.fromSInt(_1));
    return Word.U.fromValue(result);
}

private static void ccall_Xx(final Clos _0) {
    _0.call();
}

private static Word ccall_WxCI(final Clos _0,final Clos _1, final int _2){
    final Value result = _0.call(_1, Value.U.fromSInt(_2));
    return Word.U.fromValue(result);
}

/**
 * Returns a closure rather than a word; its result is stored in module slots 1 and 2.
 */
private static Clos ccall_CxW(final Clos _0,final Word _1) {
    final Value result = _0.call((Value)_1);
    return Clos.fromValue(result);
}
	
}
