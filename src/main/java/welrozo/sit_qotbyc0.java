/*
 * Defines a lazily loaded FractionByCategory0 category constructor on the Aldor runtime. Running
 * the unit runs the runtime unit, publishes the constructor closure as a global and stores in a
 * shared environment record three slots: the FractionCategory closure, a cache and a loaded flag.
 * Each call of the constructor looks its argument R up in that cache and builds a new category
 * with categoryMake only on a miss. The category's init closure fills in exports and parents,
 * reaching FractionCategory through the shared record, whose first call runs the sit_quotcat unit
 * once and returns its exported closure.
 */
package welrozo;

public class sit_qotbyc0 implements foamj.FoamClass
{
    // Local formats.
    private static foamj.Format FORMAT_5 = new foamj.Format(2);
    private static foamj.Format FORMAT_7 = new foamj.Format(3);
    private static foamj.Format FORMAT_9 = new foamj.Format(1);
    private static foamj.Format FORMAT_10 = new foamj.Format(3);
    
    // Dependencies.
    private foamj.Clos sit_qotbyc0_init;
    private foamj.Clos runtime_init;
    private foamj.Clos sit_quotcat_init;
    
    private foamj.FoamContext ctxt;		// Aldor runtime.
    
    public sit_qotbyc0(foamj.FoamContext ctxt)
    {
        this.ctxt = ctxt;
        sit_qotbyc0_init = new foamj.Clos(null, sitQotbyc0Fn);
        // Loaders for other units, created here but only invoked when needed: runtime on every
        // initialise, sit_quotcat at most once through quotcatInit.
        runtime_init = ctxt.createLoadFn("runtime");
        sit_quotcat_init = ctxt.createLoadFn("sit_quotcat");
    }
    
    public void run()
    {
        sit_qotbyc0_init.getProg().ocall(sit_qotbyc0_init.getEnv());
    }
    
    private foamj.Fn sitQotbyc0Fn = 
		new foamj.Fn("C0_sit__qotbyc0")
    {
        public foamj.Value ocall(foamj.Env env, foamj.Value... vals)
        {
            initialise(env);
            return null;
        }
    };
    
    private void initialise(foamj.Env outerEnv)
    {
        foamj.Clos initClos = null;
        
        // Shared record with three slots: 0 holds the FractionCategory closure, 1 the constructor
        // cache and 2 the sit_quotcat loaded flag.
        foamj.Env localEnv = new foamj.Env(new foamj.EnvRecord(FORMAT_10), outerEnv);
        foamj.EnvRecord localRec = localEnv.level();
        
        // Runs the runtime unit before any global below is read.
        callVoid(runtime_init);
        
        foamj.Globals.setGlobal("sit_qotbyc0", foamj.Clos.fromValue((foamj.Globals.getGlobal("noOperation"))));
        
        // Bound to localEnv so quotcatInit can read and set the loaded flag in slot 2.
        initClos = new foamj.Clos(localEnv, this.quotcatInitFn);
        // A null cache here makes the first FractionByCategory call create it in case 3.
        localRec.setField(1, "", (foamj.Value) null);
        foamj.Globals.setGlobal("sit_qotbyc0_FractionByCategory0_440403866", 
            new foamj.Clos(localEnv, this.fractionByCategoryFn));
        // Uses the same constant that defHash and addCategoryExports combine into their hashes.
        foamj.Clos.fromValue(foamj.Globals.getGlobal("sit_qotbyc0_FractionByCategory0_440403866")).getProg().
		setInfo(0, 769900074);
        localRec.setField(2, "", foamj.Value.U.fromBool(false));
        
        // Slot 0 gets the closure made from initClos with index 0; sit_quotcat is not loaded here
        // but only when that closure ends up calling quotcatInit.
        localRec.setField(0, "FractionCategory", 
            callClosWord(foamj.Clos.fromValue(foamj.Globals.getGlobal("stdGetWordRetWord0")), 
			callWordClosInt(foamj.Clos.fromValue(foamj.Globals.getGlobal("rtDelayedInit!")), 
							initClos, 
							0)
				)
			);
    }
    
    private foamj.Fn fractionByCategoryFn = 
		new foamj.Fn("C1_FractionByCategory0")
    {
        public foamj.Value ocall(foamj.Env env, foamj.Value... vals)
        {
            foamj.Word ret = 
				fractionByCategory(env, foamj.Word.U.fromValue(vals[0]));
            return (foamj.Value)ret;
        }
    };
    
    /**
     * Returns the category for domain R, memoised per R in the cache held in slot 1 of the outer
     * record. First call with some R: the cache is null, so target 3 creates it with
     * rtCacheExplicitMake(15), then case 1 misses, builds the category and stores it with
     * rtCacheAdd. A later call with the same R falls from case -1 into case 1, gets found true and
     * returns the cached value through case 0.
     */
    private foamj.Word fractionByCategory(foamj.Env outerEnv, foamj.Word r)
    {
        foamj.Word result = null;
        foamj.Word hitFlag = null;
        boolean found = false;
        
        // One-slot record holding R; the defHash and init closures made below read it as field 0
        // of their own env.
        foamj.Env localEnv = new foamj.Env(new foamj.EnvRecord(FORMAT_9), outerEnv);
        foamj.EnvRecord localRec = localEnv.level();
        foamj.EnvRecord outerRec = outerEnv.level();
        
        localRec.setField(0, "R", (foamj.Value)r);
        foamj.Word[] rArray = new foamj.Word[1];
        // Key record for the cache, with size 1 and a values array whose only entry is filled with
        // R before each check.
        foamj.Record sizeRec = new foamj.Record(FORMAT_5);
        sizeRec.setField(0, "size", foamj.Value.U.fromSInt(1));
        sizeRec.setField(1, "values", foamj.Value.U.fromArray(rArray));
        
		int target = -1;
		while(true) 
		{
			switch(target) 
			{
				case -1:
				{
					// Create the cache on first use.
					if (foamj.Word.U.fromValue(outerRec.getField(1, "")) == null)
					{
						target = 3;
						continue;
					}
				}
				
				case 1:
				{
                    rArray[0] = foamj.Word.U.fromValue(localRec.getField(0, "R"));
                    foamj.MultiRecord cacheResult =
						callMultiWordWord(foamj.Clos.fromValue(foamj.Globals.getGlobal("rtCacheCheck")), 
										foamj.Word.U.fromValue(outerRec.getField(1, "")), 
										foamj.Word.U.fromRec(sizeRec));
                    result = foamj.Word.U.fromValue(cacheResult.getField(0, "value"));
                    hitFlag = foamj.Word.U.fromValue(cacheResult.getField(1, "found"));
                    found = hitFlag.toBool();
					if (found)
					{
						target = 0;
						continue;
					}
						
                    // The name passed to categoryMake comes from rtSingleParamNameFn applied to
                    // the null-terminated char array and R.
                    result = callWordClosClosWord(foamj.Clos.fromValue(foamj.Globals.getGlobal("categoryMake")), 
                        new foamj.Clos(localEnv, this.fractionByCategoryInitFn), 
						new foamj.Clos(localEnv, this.defHashFn), 
                        callWordChars(foamj.Clos.fromValue(foamj.Globals.getGlobal("rtSingleParamNameFn")), 
                        "FractionByCategory0\0".toCharArray(), 
						foamj.Word.U.fromValue(localRec.getField(0, "R"))));
                    
					// rtCacheAdd's return value becomes the result, not the value from
					// categoryMake.
					result = callWordWordWordWord(foamj.Clos.fromValue(foamj.Globals.getGlobal("rtCacheAdd")), 
									foamj.Word.U.fromValue(outerRec.getField(1, "")), 
									foamj.Word.U.fromRec(sizeRec), 
									result);
					break;
				}
					
				case 0:
					break;
					
				case 3:
				{
                    // Stores the new cache in the shared record so every later call reuses it.
                    outerRec.setField(1, "", (foamj.Value)callWordInt(foamj.Clos.fromValue(foamj.Globals.getGlobal("rtCacheExplicitMake")), 15));
					target = 1;
					continue;
				}
					
				default:
					continue;
			}
			return result;
		}
    }
    
    private foamj.Fn defHashFn = 
		new foamj.Fn("C2_defhash0")
    {
        public foamj.Value ocall(foamj.Env env, foamj.Value... vals)
        {
            int ret = defHash(env);
            return foamj.Value.U.fromSInt(ret);
        }
    };
    
    /**
     * Hash of the category: the domain hash of R from the current env, combined with the same
     * fixed constant used at registration.
     */
    private int defHash(foamj.Env outerEnv)
    {
        foamj.EnvRecord outerRec = outerEnv.level();
        return foamj.Math.hashCombine(callIntWord(foamj.Clos.fromValue(foamj.Globals.
			getGlobal("domainHash!")), 
			foamj.Word.U.fromValue(outerRec.getField(0, "R"))), 
			769900074);
    }
    
    private foamj.Fn fractionByCategoryInitFn = 
		new foamj.Fn("C3_FractionByCategory0")
    {
        public foamj.Value ocall(foamj.Env env, foamj.Value... vals)
        {
            addCategoryExports(env, 
                foamj.Word.U.fromValue(vals[0]), foamj.Word.U.fromValue(vals[1]));
            return null;
        }
    };
    
    /**
     * Category init closure, given the category being built (self) and the domain. It registers
     * one export and one parent with the runtime. The env's own record holds R and its parent is
     * the shared record from initialise.
     */
    private void addCategoryExports(foamj.Env outerEnv, foamj.Word self, foamj.Word dom)
    {
        int hash = 0;
        
        foamj.Env parentEnv = outerEnv.parent();
        foamj.EnvRecord outerRec = outerEnv.level();
        foamj.EnvRecord parentRec = parentEnv.level();
        
        foamj.Word[] rValues = new foamj.Word[1];
        foamj.Word[] hashValues = new foamj.Word[1];
        foamj.Word[] domValues = new foamj.Word[1];
        
		// Same domain hash as defHash computes, reused below for the export hash.
		hash = callIntWord(foamj.Clos.fromValue(foamj.Globals.getGlobal("domainHash!")), 
			foamj.Word.U.fromValue(outerRec.getField(0, "R")));

        foamj.Word[] parentValues = new foamj.Word[1];
        
		// The export, hash and domain records share one layout (size, nsize, values), each with
		// one entry.
		foamj.Record exportsRec = new foamj.Record(FORMAT_7);
        exportsRec.setField(0, "size", foamj.Value.U.fromSInt(1));
        exportsRec.setField(1, "nsize", foamj.Value.U.fromSInt(1));
        exportsRec.setField(2, "values", (foamj.Value)foamj.Word.U.fromArray(rValues));
        
		foamj.Record hashesRec = new foamj.Record(FORMAT_7);
        hashesRec.setField(0, "size", foamj.Value.U.fromSInt(1));
        hashesRec.setField(1, "nsize", foamj.Value.U.fromSInt(1));
        hashesRec.setField(2, "values", (foamj.Value)foamj.Word.U.fromArray(hashValues));
        
		foamj.Record domainsRec = new foamj.Record(FORMAT_7);
        domainsRec.setField(0, "size", foamj.Value.U.fromSInt(1));
        domainsRec.setField(1, "nsize", foamj.Value.U.fromSInt(1));
        domainsRec.setField(2, "values", (foamj.Value)foamj.Word.U.fromArray(domValues));
        
		callVoidWordRecords(foamj.Clos.fromValue(foamj.Globals.getGlobal("categoryAddExports!")), 
					self, exportsRec, hashesRec, domainsRec);
					
		// The export slots are set only after categoryAddExports! has been called with the records
		// that reference these arrays.
		rValues[0] = foamj.Word.U.fromSInt(51482908);
		hashValues[0] = foamj.Word.U.fromSInt(foamj.Math.hashCombine(hash, 769900074));
		domValues[0] = dom;
		// Calls the FractionCategory closure from slot 0 of the shared record; its first use loads
		// sit_quotcat.
		parentValues[0] = callWordWord(foamj.Clos.fromValue(parentRec.getField(0, "FractionCategory")), 
							foamj.Word.U.fromValue(outerRec.getField(0, "R")));
        
		foamj.Record parentsRec = new foamj.Record(FORMAT_7);
        parentsRec.setField(0, "size", foamj.Value.U.fromSInt(1));
        parentsRec.setField(1, "nsize", foamj.Value.U.fromSInt(1));
        parentsRec.setField(2, "values", (foamj.Value)foamj.Word.U.fromArray(parentValues));
        
		// Parents are registered with dom, and the result of categoryAddParents! is discarded.
		callWordWordRecordWord(foamj.Clos.fromValue(foamj.Globals.getGlobal("categoryAddParents!")), 
			self, parentsRec, dom);
    }
    
    private foamj.Fn quotcatInitFn = 
		new foamj.Fn("C4_sit__quotcat_MINUS_init")
    {
        public foamj.Value ocall(foamj.Env env, foamj.Value... vals)
        {
            foamj.Word ret = 
				quotcatInit(env, vals[0].toSInt());
            return (foamj.Value)ret;
        }
    };
    
    /**
     * Loads sit_quotcat at most once, then returns the FractionCategory closure that unit
     * publishes as a global. On the first call flag slot 2 is false, so it is set to true before
     * the load and control falls through to case 0. Later calls jump straight to case 0.
     */
    private foamj.Word quotcatInit(foamj.Env outerEnv, int idx)
    {
        foamj.EnvRecord outerRec = outerEnv.level();
		
		int target = -1;
		while(true) 
		{
			switch(target) 
			{
				case -1:
				{
					if (outerRec.getField(2, "").toBool())
					{
						target = 0;
						continue;
					}
					
					// The flag is set before the load, so a call that comes back in during the
					// load goes straight to case 0.
					outerRec.setField(2, "", foamj.Value.U.fromBool(true));
					callVoid(sit_quotcat_init);
				}
					
				case 0:
				{
					return foamj.Word.U.fromClos(foamj.Clos.fromValue(foamj.Globals.getGlobal("sit_quotcat_FractionCategory_758447228")));
				}
					
				default:
				{
					target = 0;
				}
			}
		}
    }
    
	// Generic function calls for arg lists.
	  
	private static void callVoidWordRecords(foamj.Clos f, foamj.Word a, foamj.Record b, foamj.Record c, foamj.Record d)
	{
		f.call(new foamj.Value[]{(foamj.Value)a, b, c, d});
	}
	
	private static foamj.Word callWordWord(foamj.Clos f, foamj.Word a)
	{
		foamj.Value result = f.call(new foamj.Value[]{(foamj.Value)a});
		return foamj.Word.U.fromValue(result);
	}
	  
	private static foamj.Word callWordWordRecordWord(foamj.Clos f, foamj.Word a, foamj.Record b, foamj.Word c)
	{
		foamj.Value result = f.call(new foamj.Value[]{(foamj.Value)a, b, (foamj.Value)c});
		return foamj.Word.U.fromValue(result);
	}
	  
	/**
	 * Converts the callee's result with toSInt; used for the domainHash! calls.
	 */
	private static int callIntWord(foamj.Clos f, foamj.Word a)
	{
		foamj.Value result = f.call(new foamj.Value[]{(foamj.Value)a});
		return result.toSInt();
	}
	
	/**
	 * The result is a multi-value record; fractionByCategory reads "value" and "found" from it.
	 */
	private static foamj.MultiRecord callMultiWordWord(foamj.Clos f, foamj.Word a, foamj.Word b)
	{
		foamj.Value result = f.call(new foamj.Value[]{(foamj.Value)a, (foamj.Value)b});
		return result.toMulti();
	}
	  
	private static foamj.Word callWordChars(foamj.Clos f, char[] a, foamj.Word b)
	{
		foamj.Value result = f.call(new foamj.Value[]{foamj.Value.U.fromArray(a), 
													(foamj.Value)b});
		return foamj.Word.U.fromValue(result);
	}
	
	private static foamj.Word callWordClosClosWord(foamj.Clos f, foamj.Clos a, foamj.Clos b, foamj.Word c)
	{
		foamj.Value result = f.call(new foamj.Value[]{a, b, (foamj.Value)c});
		return foamj.Word.U.fromValue(result);
	}
		
	private static foamj.Word callWordWordWordWord(foamj.Clos f, foamj.Word a, foamj.Word b, foamj.Word c)
	{
		foamj.Value result = f.call(new foamj.Value[]{(foamj.Value)a, (foamj.Value)b, (foamj.Value)c});
		return foamj.Word.U.fromValue(result);
	}
	
	private static foamj.Word callWordInt(foamj.Clos f, int a)
	{
		foamj.Value result = f.call(new foamj.Value[]{foamj.Value.U.fromSInt(a)});
		return foamj.Word.U.fromValue(result);
	}
	
	private static void callVoid(foamj.Clos f)
	{
		f.call(new foamj.Value[]{});
	}
	
    private static foamj.Word callWordClosInt(foamj.Clos f, foamj.Clos a, int b)
    {
        foamj.Value result = f.call(new foamj.Value[]{a, foamj.Value.U.fromSInt(b)});
        return foamj.Word.U.fromValue(result);
    }
    
    /**
     * Used once, to turn the word from stdGetWordRetWord0 into the closure kept in slot 0.
     */
    private static foamj.Clos callClosWord(foamj.Clos f, foamj.Word a)
    {
        foamj.Value result = f.call(new foamj.Value[]{(foamj.Value)a});
        return foamj.Clos.fromValue(result);
    }
}
