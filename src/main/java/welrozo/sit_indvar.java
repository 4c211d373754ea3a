/*
 * Builds, at module load, the frame for a module that defines the IndexedVariable(S, x) domain
 * constructor, and publishes the constructor as a global. run() executes the init body, which
 * loads the runtime, registers export names and stores lazy loaders for four imported types in an
 * 11-slot module frame. Calling the constructor looks up (S, x) in a cache kept in that frame. On
 * a miss, domainMake builds the domain in two steps: addlevel0 sets its name and hash, and
 * addLevel1 fills in exports, defaults, parents and Rep. The closures made in these steps reach S,
 * x and the imported types by walking parent environments, so the nesting of environments built
 * here must not change.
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
 * Implements FoamClass; one instance per FoamContext, holding the loader closures that the init
 * body and the lazy init functions call.
 */
public class sit_indvar implements FoamClass {
	
	// Field format definitions for records and closure environments.
	private static Format PAIR_FORMAT = new Format(2);
	/**
	 * Each Format gives a record's field count. The ARRAY_FORMAT records below carry size, nsize
	 * and values; PAIR_FORMAT records carry size and values; the two-field TAGGED, OPER and LIST
	 * formats carry tag/value, oper/argum and elt/next.
	 */
	private static Format ARRAY_FORMAT = new Format(3);
	private static Format FRAME_FORMAT_9 = new Format(9);
	private static Format ARGS_FORMAT = new Format(2);
	private static Format FRAME_FORMAT_11 = new Format(11);
	private static Format TAGGED_FORMAT = new Format(2);
	private static Format OPER_FORMAT = new Format(2);
	private static Format LIST_FORMAT = new Format(2);
	
	// Closures that load this module and the modules it depends on.
	private Clos sit_indvar_init;
	/**
	 * The four module loaders after runtime_init are called only from the lazy init functions,
	 * each behind its own flag in the module frame.
	 */
	private Clos runtime_init;
	private Clos sal_torder_init;
	private Clos sit_basic_init;
	private Clos sit_OPsubsc_init;
	private Clos sit_extree_init;
	
	private FoamContext ctxt;

	/**
	 * Stores the context and creates the load closures; sit_indvar_init gets a null environment,
	 * so the module frame built by the init body has that null as its outer.
	 */
	public sit_indvar(FoamContext ctxt) {
		this.ctxt = ctxt; 
		sit_indvar_init = new Clos(null, sitIndvarFn); 
		this.runtime_init = ctxt.createLoadFn("runtime"); 
		this.sal_torder_init = ctxt.createLoadFn("sal_torder"); 
		this.sit_basic_init = ctxt.createLoadFn("sit_basic"); 
		this.sit_OPsubsc_init = ctxt.createLoadFn("sit_OPsubsc"); 
		this.sit_extree_init = ctxt.createLoadFn("sit_extree");
		}

	/**
	 * Run initialisation function of this module. 
	 */
	public void run() {
		// Calls the init function directly with no arguments, passing the closure's own
		// environment.
		sit_indvar_init.getProg().ocall(sit_indvar_init.getEnv(), new Value[0]); 

	}

	/**
	 * Initialisation function of this module.
	 */
	private Fn sitIndvarFn = new Fn("C0_sit__indvar") {
		@Override
		public Value ocall (Env env, Value... vals) {
			sit_indvar.this.sitIndvarBody(env);
			return null;
		}
	};

	/**
	 * Builds and fills the 11-slot module frame. Slot layout: 0 TotallyOrderedType, 1
	 * ExpressionTree, 2 ExpressionTreeSubscript, 3 ExpressionType, 4 domain cache, 5 tex, 6 dom,
	 * and 7 to 10 the loaded flags for sal_torder, sit_basic, sit_OPsubsc and sit_extree. Later
	 * closures read these slots by number, so the numbering must stay fixed.
	 */
	private void sitIndvarBody(Env outer) { 

		Clos basicInitClos = null;
		Clos torderInitClos = null;
		Clos extreeInitClos = null;
		Clos opsubscInitClos = null;
		// Construction of the environment for the frame of this procedure.
		Env  env = new Env(new EnvRecord(FRAME_FORMAT_11), outer);
		// Every closure created below captures env, so all of them share this one frame.
		EnvRecord frame = env.level(); 

		// The runtime loader runs before any global, such as rtAddStrings, is read.
		ccall_Xx(runtime_init);  
		// The module's own global is bound to the noOperation closure.
		Globals.setGlobal("sit_indvar",  Clos.fromValue(Globals.getGlobal("noOperation")) );
		// The lazy loaders are bound to env so that each can test and set its flag in slots 7 to
		// 10.
		basicInitClos = new Clos(env, basicInitFn); 
		torderInitClos = new Clos(env, torderInitFn); 
		extreeInitClos = new Clos(env, extreeInitFn); 
		opsubscInitClos = new Clos(env, opsubscInitFn); 
		// Domain cache, created on first use
		frame.setField(4, "", (Value) null);
		// Publishes the constructor. Its closure env is the module env, so each call's argument
		// frame has the module frame as its parent. Info slot 0 gets 1029851406, the same constant
		// that addlevel0 and defhash0 mix into the domain hash.
		Globals.setGlobal("sit_indvar_IndexedVariable_788580738", new Clos(env, indexedVariableFn)); 
		Clos.fromValue(Globals.getGlobal("sit_indvar_IndexedVariable_788580738")).getProg(). 
			setInfo(0, 1029851406); 
		// Flags telling whether the imported modules have been loaded
		frame.setField(7, "", Value.U.fromBool(false));
		// The flags start false. Each lazy init function sets its flag to true before running its
		// loader, so each loader runs at most once per module frame.
		frame.setField(8, "", Value.U.fromBool(false));
		frame.setField(9, "", Value.U.fromBool(false));
		frame.setField(10, "", Value.U.fromBool(false));
		// Register the export names with their hash codes
		Word[] localWordArray1 = new Word[5]; 
		// These are parallel arrays: entry i of the first holds the hash code paired with the
		// null-terminated name at entry i of the second, for example 994571662 with variable.
		// addLevel1 uses these same codes as its export names.
		Word[] localWordArray2 = new Word[5]; 
		localWordArray1[0] = Word.U.fromSInt(994571662); 
		localWordArray2[0] = Word.U.fromArray("variable\0".toCharArray());
		localWordArray1[1] = Word.U.fromSInt(316169058); 
		localWordArray2[1] = Word.U.fromArray("Rep\0".toCharArray());
		localWordArray1[2] = Word.U.fromSInt(472600579); 
		localWordArray2[2] = Word.U.fromArray("extree\0".toCharArray());
		localWordArray1[3] = Word.U.fromSInt(51492426); 
		localWordArray2[3] = Word.U.fromArray("<<\0".toCharArray());
		localWordArray1[4] = Word.U.fromSInt(495289381); 
		localWordArray2[4] = Word.U.fromArray("index\0".toCharArray());
		// Both arrays are wrapped in size/nsize/values records, here 5 and 5, before rtAddStrings
		// receives them.
		Record hashRecord = new Record(ARRAY_FORMAT); 
		hashRecord.setField(0, "size", Value.U.fromSInt(5)); 
		hashRecord.setField(1, "nsize", Value.U.fromSInt(5)); 
		hashRecord.setField(2, "values", (Value) Word.U.fromArray(localWordArray1)); 
		Record nameRecord = new Record(ARRAY_FORMAT); 
		nameRecord.setField(0, "size", Value.U.fromSInt(5)); 
		nameRecord.setField(1, "nsize", Value.U.fromSInt(5)); 
		nameRecord.setField(2, "values", (Value) Word.U.fromArray(localWordArray2)); 
		ccall_XxWW(Clos.fromValue(Globals.getGlobal("rtAddStrings")), 
				Word.U.fromRec(hashRecord), Word.U.fromRec(nameRecord)); 

		// Slots 3, 0, 1 and 2 take the results of rtLazyCatFrInit or rtLazyDomFrInit, each called
		// with a loader closure and 0. The loader closure, not this body, is what runs the
		// imported module's load.
		frame.setField(3, "ExpressionType",
				(Value) invokeWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), 
					basicInitClos, 
					0));
		frame.setField(0, "TotallyOrderedType",
				(Value) invokeWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), 
					torderInitClos, 
					0));
		frame.setField(1, "ExpressionTree",
				(Value) invokeWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), 
					extreeInitClos, 
					0));
		// dom copies ExpressionTree from slot 1, so slot 1 must be set first; dom is the value
		// from which tex is fetched below.
		frame.setField(6, "dom", (Value) Word.U.fromValue(frame.getField(1, "ExpressionTree")));
		frame.setField(2, "ExpressionTreeSubscript",
				(Value) invokeWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), 
					opsubscInitClos, 
					0));

		// tex is the export that rtDelayedGetExport! returns for dom with the codes 315786124 and
		// 360696050, turned into a closure by stdGetWordWordRetWord0. shift runs ensure() on tex's
		// environment before reading from it.
		frame.setField(5, "tex",
				invokeClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), 
					getExportWord(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
						Word.U.fromValue(frame.getField(6, "dom")), 315786124, 360696050)));
	}

	/**
	 * The IndexedVariable domain constructor.
	 */
	private Fn indexedVariableFn = new Fn("C1_IndexedVariable") {
		@Override
		public Value ocall (Env env, Value... vals) {
			// vals[0] is S and vals[1] is x.
			Word ret = sit_indvar.this.indexedVariable(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
			return (Value) ret;
		}
	};

	/**
	 * Returns the domain for (S, x), reusing a cached one when rtCacheCheck reports a hit. Control
	 * is a small state machine over next: -1 tests whether the cache exists, 3 creates it, 1
	 * checks the cache or adds to it, and 0 returns a hit.
	 */
	private Word indexedVariable(Env outer, Word S, Word x) {

		boolean found = false;
		Word res = null;
		Word hitFlag = null;
		// The argument frame holds S in slot 0 and x in slot 1. addlevel0, addLevel1 and the name
		// and hash functions read both from here through parent links.
		Env env = new Env(new EnvRecord(ARGS_FORMAT), outer); 
		EnvRecord frame = env.level(); 
		EnvRecord parentFrame = outer.level(); 

		// Argument binding 
		frame.setField(0, "S", (Value) S); 
		frame.setField(1, "x", (Value) x); 
		// localArray is the cache key; it is filled from the frame only in state 1, after the
		// cache is sure to exist.
		Word[] localArray = new Word[2]; 
		Record record2 = new Record(PAIR_FORMAT); 
		record2.setField(0, "size", Value.U.fromSInt(2)); 
		record2.setField(1, "values", Value.U.fromArray(localArray)); 

		int next = -1; 
		while(true) {
			switch (next) {
			case -1:
				// The cache in module slot 4 starts null, so the first call goes to state 3; later
				// calls fall through directly into state 1.
				if (Word.U.fromValue(parentFrame.getField(4, "")) == null) { 
					next = 3; 
					continue; 
				}

			case 1:
				{
					localArray[0] = Word.U.fromValue(frame.getField(0, "S"));
					localArray[1] = Word.U.fromValue(frame.getField(1, "x"));
					// rtCacheCheck returns a two-field record: value, and found as a boolean.
					MultiRecord multi1 = ccall_WWxWW(Clos.fromValue(Globals.getGlobal("rtCacheCheck")), 
							Word.U.fromValue(parentFrame.getField(4, "")), Word.U.fromRec(record2)); 
					res = Word.U.fromValue(multi1.getField(0, "value")); 
					hitFlag = Word.U.fromValue(multi1.getField(1, "found")); 
					found = hitFlag.toBool();
					// On a hit, state 0 returns the cached domain already held in res.
					if (found) { 
						next = 0; 
						continue; 
					}
					// On a miss, domainMake receives the addLevel0 closure, bound to this call's
					// env so the later levels can see S and x. res is then replaced by the result
					// of rtCacheAdd, which is what the caller gets.
					res = invokeWordOfClos(Clos.fromValue(Globals.getGlobal("domainMake")), new Clos(env, addLevel0Fn)); 
					res = invoke3Word(Clos.fromValue(Globals.getGlobal("rtCacheAdd")),
							Word.U.fromValue(parentFrame.getField(4, "")),  
							Word.U.fromRec(record2), res);
					// break leaves the switch and reaches the return below.
					break;
				}

			case 0:
				break; 

			case 3:
				// Creates the cache once, with argument 15, and stores it in the module frame so
				// every later call to the constructor shares it; control then moves to state 1.
				parentFrame.setField(4, "", 
						(Value) invokeWordInt(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));
				next = 1; 
				continue; 

			default:
				continue;
			} // switch 

			return res; 
		} // while

	}

	/**
	 * The addLevel0 function of the domain constructor.
	 */
	private Fn addLevel0Fn = new Fn("C2_addLevel0") {
		@Override
		public Value ocall (Env env, Value... vals) {
			Clos ret = sit_indvar.this.addlevel0(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};

	/**
	 * First level of domain building: sets the name function and the hash on D, then returns the
	 * second-level closure. Its env has no record of its own, only a link to the argument frame.
	 * Hash example: if domainHash! gives hS for S, D gets hashCombine(7, hashCombine(hS,
	 * 1029851406)), which matches defhash0.
	 */
	private Clos addlevel0(Env outer, Word D) {

		Clos ret = null; 

		Env env = new Env(null, outer); 
		EnvRecord parentFrame = outer.level(); 

		invokeClosWordClos(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), D,
				new Clos(env, addNameFnInLevel0Fn));
		invokeClosWordInt(Clos.fromValue(Globals.getGlobal("domainAddHash!")), D, 
				foamj.Math.hashCombine(7, 
					foamj.Math.hashCombine(invokeIntClosWord(Clos.fromValue(Globals.getGlobal("domainHash!")), 
							Word.U.fromValue(parentFrame.getField(0, "S"))), 
						1029851406)));
		// addLevel1's closure shares this env, so its frame sits one level below the argument
		// frame.
		ret = new Clos(env, addLevel1Fn);
		return ret; 
	}

	/**
	 * The addNameFn function within the addLevel0 function.
	 */
	private Fn addNameFnInLevel0Fn = new Fn("C3_addNameFn") {
		@Override
		public Value ocall (Env env, Value... vals) {
			Word ret = sit_indvar.this.addNameFnInLevel0(env);
			return (Value) ret;
		}
	};

	/**
	 * The name concatenates three parts: the string IndexedVariable, the name of S, and a part
	 * made from x. S and x are read from the argument frame one parent up. namePartConcat receives
	 * false and the 3-element record.
	 */
	private Word addNameFnInLevel0(Env current) {

		Word ret = null; 

		Env parent  = current.parent();
		EnvRecord parentFrame = parent.level();

		Word[] wordArray9 = new Word[3]; 
		wordArray9[0] = invokeWordChars(Clos.fromValue(Globals.getGlobal("namePartFrString")), 
				"IndexedVariable\0".toCharArray());
		wordArray9[1] = invokeWordClos(Clos.fromValue(Globals.getGlobal("domainName")), 
				Word.U.fromValue(parentFrame.getField(0, "S"))); 
		wordArray9[2] = invokeWordClos(Clos.fromValue(Globals.getGlobal("namePartFrOther")), 
				Word.U.fromValue(parentFrame.getField(1, "x")));
		Record r12 = new Record(PAIR_FORMAT); 
		r12.setField(0, "size", Value.U.fromSInt(3)); 
		r12.setField(1, "values", Value.U.fromArray(wordArray9)); 
		ret = invokeBoolRecordClos(Clos.fromValue(Globals.getGlobal("namePartConcat")), 
				false,
				r12);

		return ret; 
	}

	/**
	 * The addLevel1 function, which fills in the domain.
	 */
	private Fn addLevel1Fn = new Fn("C4_addLevel1") {
		@Override
		public Value ocall (Env env, Value... vals) {
			Word ret = sit_indvar.this.addLevel1(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
			return (Value) ret;
		}
	};

	/**
	 * Second level: fills D, given h. Its 9-slot frame holds 0 <<, 1 extree, 2 xtree, 3 variable,
	 * 4 index, 5 Rep, 6 h, 7 the extree imported from S, and 8 dom (S). Its parents, in order, are
	 * the addlevel0 env, the argument frame and the module frame; the exported closures climb that
	 * chain.
	 */
	private Word addLevel1(Env outer, Word D, Word h) {

		Word ret = null; 

		Env parent = outer.parent(); 
		Env env = new Env(new EnvRecord(FRAME_FORMAT_9), outer); 
		EnvRecord frame = env.level();
		EnvRecord parentFrame = parent.level();

		// Export names, export type hashes and export values
		Word[] wordArray21 = new Word[5]; 
		Word[] wordArray34 = new Word[5];
		Word[] wordArray13 = new Word[5]; 
		// Dispatch value for D, passed later to domainAddDefaults! and domainAddParents!.
		Word w1 = invokeWordClos(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")), D); 
		// h is kept as an int in slot 6 for the hash mixes below.
		frame.setField(6, "", Value.U.fromSInt(h.toSInt()));
		frame.setField(4, "index", new Clos(env, indexFn));
		frame.setField(3, "variable", new Clos(env, variableFn));
		frame.setField(1, "extree", new Clos(env, extreeFn));
		frame.setField(0, "<<", new Clos(env, shiftFn));

		// Type codes for the exports. index and variable mix h and hashS in swapped roles:
		// indexHash = combine(hashS, combine(32236, combine(h, 51489085))), and variableHash =
		// combine(h, combine(32236, combine(hashS, 51489085))). extreeHash and extreeImportHash
		// both start from 608805758; the first then uses the h-based selfMap and the second the
		// hashS-based sMap.
		int hashS = invokeIntClosWord(Clos.fromValue(Globals.getGlobal("domainHash!")), 
				Word.U.fromValue(parentFrame.getField(0, "S")));
		int selfTree = foamj.Math.hashCombine(frame.getField(6, "").toSInt(), 51489085);
		int selfMap = foamj.Math.hashCombine(32236, selfTree);
		int indexHash = foamj.Math.hashCombine(hashS, selfMap);
		int sTree = foamj.Math.hashCombine(hashS, 51489085);
		int sMap = foamj.Math.hashCombine(32236, sTree);
		int variableHash = foamj.Math.hashCombine(frame.getField(6, "").toSInt(), sMap);
		int extreeImportHash = foamj.Math.hashCombine(608805758, sMap);
		int extreeHash = foamj.Math.hashCombine(608805758, selfMap);
		int shiftHash = foamj.Math.hashCombine(182752316,
				foamj.Math.hashCombine(32236, foamj.Math.hashCombine(frame.getField(6, "").toSInt(), 102896482)));

		// The three records wrap the name, type and value arrays. They are passed to
		// domainAddExports! while still empty, and the arrays are filled further down, slot by
		// slot.
		Record r14 = new Record(ARRAY_FORMAT);
		r14.setField(0, "size", Value.U.fromSInt(5)); 
		r14.setField(1, "nsize", Value.U.fromSInt(5));
		r14.setField(2, "values", (Value) Word.U.fromArray(wordArray21));
		Record r15 = new Record(ARRAY_FORMAT);
		r15.setField(0, "size", Value.U.fromSInt(5));
		r15.setField(1, "nsize", Value.U.fromSInt(5));
		r15.setField(2, "values", (Value) Word.U.fromArray(wordArray34));
		Record r16 = new Record(ARRAY_FORMAT);
		r16.setField(0, "size", Value.U.fromSInt(5));
		r16.setField(1, "nsize", Value.U.fromSInt(5));
		r16.setField(2, "values", (Value) Word.U.fromArray(wordArray13));
		ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("domainAddExports!")), 
				D, r14, r15, r16);
		// The defaults come from a category made of three closures bound to this env: its init,
		// hash and name functions.
		invoke3Word(Clos.fromValue(Globals.getGlobal("domainAddDefaults!")), 
				D, 
				invokeWordClosClos3(Clos.fromValue(Globals.getGlobal("categoryMake")),
					new Clos(env, categoryInitFn), new Clos(env, defhash0Fn), new Clos(env, addNameFnOfFn)),
				w1);

		// D's parent list holds S alone.
		Word[] wordArray48 = new Word[1]; 
		wordArray48[0] = Word.U.fromValue(parentFrame.getField(0, "S"));
		Record r49 = new Record(ARRAY_FORMAT);
		r49.setField(0, "size", Value.U.fromSInt(1));
		r49.setField(1, "nsize", Value.U.fromSInt(1));
		r49.setField(2, "values", (Value) Word.U.fromArray(wordArray48));
		invokeWordRecordClos(Clos.fromValue(Globals.getGlobal("domainAddParents!")), 
				D, r49, w1);

		// Rep is created as a dummy and then filled from S
		frame.setField(5, "Rep", (Value) invokeClos(Clos.fromValue(Globals.getGlobal("domainMakeDummy"))));
		Word w38 = Word.U.fromValue(frame.getField(5, "Rep"));
		frame.setField(5, "Rep", (Value) Word.U.fromValue(parentFrame.getField(0, "S")));
		ccall_XxWW(Clos.fromValue(Globals.getGlobal("domainFill!")), w38, Word.U.fromValue(frame.getField(5, "Rep")));
		frame.setField(5, "Rep", (Value) w38); 

		// Exports in slot order: Rep, index, variable, extree, <<. Each name code matches a name
		// registered in the init body, for example 495289381 with index.
		wordArray21[0] = Word.U.fromSInt(316169058);
		wordArray34[0] = Word.U.fromSInt(850925108);
		wordArray13[0] = Word.U.fromValue(frame.getField(5, "Rep"));
		wordArray21[1] = Word.U.fromSInt(495289381);
		wordArray34[1] = Word.U.fromSInt(indexHash);
		wordArray13[1] = Word.U.fromClos(Clos.fromValue(frame.getField(4, "index")));
		wordArray21[2] = Word.U.fromSInt(994571662);
		wordArray34[2] = Word.U.fromSInt(variableHash);
		wordArray13[2] = Word.U.fromClos(Clos.fromValue(frame.getField(3, "variable")));
		// Slot 7 holds S's own extree export, looked up with extreeImportHash and turned into a
		// closure; the exported extree in slot 1 calls it.
		frame.setField(8, "dom", (Value) Word.U.fromValue(parentFrame.getField(0, "S"))); 
		frame.setField(7, "extree",
				invokeClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
					getExportWord(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
						Word.U.fromValue(frame.getField(8, "dom")), 472600579, extreeImportHash)));
		wordArray21[3] = Word.U.fromSInt(472600579);
		wordArray34[3] = Word.U.fromSInt(extreeHash);
		wordArray13[3] = Word.U.fromClos(Clos.fromValue(frame.getField(1, "extree")));
		wordArray21[4] = Word.U.fromSInt(51492426);
		wordArray34[4] = Word.U.fromSInt(shiftHash);
		wordArray13[4] = Word.U.fromClos(Clos.fromValue(frame.getField(0, "<<")));

		// Expression tree for x
		Word w17 = Word.U.fromValue(parentFrame.getField(1, "x"));
		Record r53 = new Record(TAGGED_FORMAT);
		r53.setField(0, "tag", Value.U.fromSInt(6));
		r53.setField(1, "value", (Value) w17); 
		Record r54 = new Record(TAGGED_FORMAT);
		r54.setField(0, "tag", Value.U.fromSInt(0));
		r54.setField(1, "value", (Value) Word.U.fromRec(r53)); 
		frame.setField(2, "xtree", (Value) Word.U.fromRec(r54));
		// Returns D itself, now filled.
		ret = D;
		return ret; 

	}

	/**
	 * Default hash of the IndexedVariable category.
 	 */
	private Fn defhash0Fn = new Fn("C5_defhash0") {
		@Override
		public Value ocall (Env env, Value... vals) {
			int ret = sit_indvar.this.defhash0( env);
			return Value.U.fromSInt(ret);
		}
	};

	/**
	 * Recomputes the hash that addlevel0 set on D; two parents up from the addLevel1 frame is the
	 * argument frame holding S.
	 */
	private int defhash0(Env current) {
		int ret = 0; 
		Env parent = current.parent(); 
		// Second parent
		Env current2 = parent.parent(); 
		EnvRecord currentFrame2 = current2.level(); 

		ret = foamj.Math.hashCombine(7,
				foamj.Math.hashCombine(invokeIntClosWord(Clos.fromValue(Globals.getGlobal("domainHash!")), 
						Word.U.fromValue(currentFrame2.getField(0, "S"))),
					1029851406));
		return ret;
	}

	/**
	 * Category initialisation function.
	 */
	private Fn categoryInitFn = new Fn("C6_IndexedVariable") {
		@Override
		public Value ocall (Env env, Value... vals) {
			sit_indvar.this.categoryInit(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
			return null; 
		}
	};

	/**
	 * Category init: the category has no exports of its own (three empty arrays of size 0) and two
	 * parents, ExpressionType and TotallyOrderedType, read from the module frame three levels up.
	 */
	private void categoryInit(Env current, Word self, Word dom) {
		Env parent  = current.parent(); 
		Env grandParent = parent.parent(); 
		Env greatGrandp = grandParent.parent();
		EnvRecord greatGrandpFrame = greatGrandp.level();

		Word[] exportNames = new Word[0]; 
		Word[] exportTypes = new Word[0]; 
		Word[] exportValues = new Word[0]; 
		Word[] parents = new Word[2];
		Record r45 = new Record(ARRAY_FORMAT);
		r45.setField(0, "size", Value.U.fromSInt(0));
		r45.setField(1, "nsize", Value.U.fromSInt(0));
		r45.setField(2, "values", (Value) Word.U.fromArray(exportNames));
		Record r49 = new Record(ARRAY_FORMAT); 
		r49.setField(0, "size", Value.U.fromSInt(0));
		r49.setField(1, "nsize", Value.U.fromSInt(0));
		r49.setField(2, "values", (Value) Word.U.fromArray(exportTypes));
		Record r53 = new Record(ARRAY_FORMAT);
		r53.setField(0, "size", Value.U.fromSInt(0));
		r53.setField(1, "nsize", Value.U.fromSInt(0));
		r53.setField(2, "values", (Value) Word.U.fromArray(exportValues));
		ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), 
				self,
				r45, 
				r49, 
				r53);
		parents[0] = Word.U.fromValue(greatGrandpFrame.getField(3, "ExpressionType"));
		parents[1] = Word.U.fromValue(greatGrandpFrame.getField(0, "TotallyOrderedType"));
		Record r13 = new Record(ARRAY_FORMAT);
		r13.setField(0, "size", Value.U.fromSInt(2));
		r13.setField(1, "nsize", Value.U.fromSInt(2));
		r13.setField(2, "values", (Value) Word.U.fromArray(parents));
		invokeWordRecordClos(Clos.fromValue(Globals.getGlobal("categoryAddParents!")), 
				self, r13, dom);
	}

	/**
	 * The addNameFn function of the category.
	 */
	private Fn addNameFnOfFn  = new Fn("C7_addNameFn") {
		@Override
		public Value ocall (Env env, Value... vals) {
			Word ret = sit_indvar.this.addNameFnOf(env);
			return (Value) ret;
		}
	};

	/**
	 * Builds the same name as addNameFnInLevel0 but is reached from the addLevel1 frame, so S and
	 * x are two parents up.
	 */
	private Word addNameFnOf(Env current) {

		Word ret = null; 

		// Child and parent frames 
		Env parent  = current.parent(); 
		Env grandParent = parent.parent(); 
		EnvRecord grandParentFrame = grandParent.level();

		Word[] localWordArray = new Word[3];
		localWordArray[0] = invokeWordChars(Clos.fromValue(Globals.getGlobal("namePartFrString")), 
				"IndexedVariable\0".toCharArray());
		localWordArray[1] = invokeWordClos(Clos.fromValue(Globals.getGlobal("domainName")), 
				Word.U.fromValue(grandParentFrame.getField(0, "S")));
		localWordArray[2] = invokeWordClos(Clos.fromValue(Globals.getGlobal("namePartFrOther")), 
				Word.U.fromValue(grandParentFrame.getField(1, "x")));
		Record nameParts = new Record(PAIR_FORMAT);
		nameParts.setField(0, "size", Value.U.fromSInt(3));
		nameParts.setField(1, "values", Value.U.fromArray(localWordArray));
		ret = invokeBoolRecordClos(Clos.fromValue(Globals.getGlobal("namePartConcat")), 
				false, 
				nameParts);
		return ret;
	}

	/**
	 * The index function.
	 */
	private Fn indexFn = new Fn("C8_index") {
		@Override
		public Value ocall (Env env, Value... vals) {
			Word ret = sit_indvar.this.index(env, Word.U.fromValue(vals[0]));
			return (Value) ret;
		}
	};

	/**
	 * index, like variable below, returns its argument unchanged and builds no new record.
	 */
	private Word index(Env current, Word v) {
		return v;
	}

	/**
	 * The variable function.
	 */
	private Fn variableFn = new Fn("C9_variable") {
		@Override
		public Value ocall (Env env, Value... vals) {
			Word ret = sit_indvar.this.variable(env, Word.U.fromValue(vals[0]));
			return (Value) ret;
		}
	};

	private Word variable(Env current, Word s) {
		return s;
	}

	/**
	 * The extree function.
	 */
	private Fn extreeFn = new Fn("C10_extree") {
		@Override
		public Value ocall (Env env, Value... vals) {
			Word ret = sit_indvar.this.extree(env, Word.U.fromValue(vals[0]));
			return (Value) ret;
		}
	};

	/**
	 * Builds the tree for a subscript: ExpressionTreeSubscript applied to (xtree, S's extree of
	 * v). The list is built from the back: starting with remaining 2, state 1 adds args[1], then
	 * args[0], giving args[0] -> args[1] -> null. At remaining 0, the operator record is wrapped
	 * in a record tagged 1.
	 */
	private Word extree(Env current, Word v) {

		Record operRecord = null;
		Record treeRecord = null;
		Record cell = null;
		int previous = 0;

		// Child and parent frames
		Env parent  = current.parent(); 
		Env grandParent = parent.parent(); 
		Env greatGrandp = grandParent.parent();
		EnvRecord currentFrame = current.level();
		EnvRecord greatGrandpFrame = greatGrandp.level();

		Word[] args = new Word[2];
		args[0] = Word.U.fromValue(currentFrame.getField(2, "xtree"));
		args[1] = invokeWordClos(Clos.fromValue(currentFrame.getField(7, "extree")), v);
		Word operator = Word.U.fromValue(greatGrandpFrame.getField(2, "ExpressionTreeSubscript"));
		Word list = null;
		int remaining = 2;
		// Builds the argument list from the back
		int next = -1;
		while (true) {
			switch (next) {
			case -1: 
			case 0: 	
				// The test 1 <= remaining keeps adding cells until both arguments are in the list.
				if (1 <= remaining) {
					next = 1;
					continue;
				}
				operRecord = new Record(OPER_FORMAT);
				operRecord.setField(0, "oper", (Value) operator);
				operRecord.setField(1, "argum", (Value) list);
				treeRecord = new Record(TAGGED_FORMAT);
				treeRecord.setField(0, "tag", Value.U.fromSInt(1));
				treeRecord.setField(1, "value", (Value) Word.U.fromRec(operRecord));
				return Word.U.fromRec(treeRecord);

			case 1: 
				cell = new Record(LIST_FORMAT);
				previous = remaining - 1;
				cell.setField(0, "elt", (Value) args[previous]);
				cell.setField(1, "next", (Value) list);
				list = Word.U.fromRec(cell);
				remaining = previous;
				next = 0;
				continue;

			default:
				continue;
			}
		}

	}

	/**
	 * The << function.
	 */
	private Fn shiftFn = new Fn("C11__LT__LT_") {
		@Override
		public Value ocall (Env env, Value... vals) {
			Word ret = sit_indvar.this.shift(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
			return (Value) ret;
		}
	};

	/**
	 * Builds the same tree as extree, here from a. It then passes port, the tree and two closures
	 * from tex's environment to the switchon closure found there, and returns that result.
	 */
	private Word shift(Env current, Word port, Word a) {

		Record operRecord = null;
		Record treeRecord = null;
		Record cell = null;
		int previous = 0;
		Env localEnv1 = null;

		// Child and parent frames
		Env parent  = current.parent();
		Env grandParent = parent.parent();
		Env greatGrandp = grandParent.parent();
		EnvRecord currentFrame = current.level();
		EnvRecord greatGrandpRecord = greatGrandp.level();

		// ensure() is called on tex's environment first. That environment and its second parent
		// then supply switchon at slot 0 and the two tex closures at slots 21 and 37.
		Clos.fromValue(greatGrandpRecord.getField(5, "tex")).getEnv().ensure();
		localEnv1 = Clos.fromValue(greatGrandpRecord.getField(5, "tex")).getEnv();
		Word[] localWordArray = new Word[2];
		localWordArray[0] = Word.U.fromValue(currentFrame.getField(2, "xtree")); 
		localWordArray[1] = invokeWordClos(Clos.fromValue(currentFrame.getField(7, "extree")), a);
		Word operator = Word.U.fromValue(greatGrandpRecord.getField(2, "ExpressionTreeSubscript"));
		Word list = null;
		int remaining = 2;
		// Builds the argument list from the back
		int next = -1;
		while (true) {
			switch (next) {
			case -1:
			case 0:
				if (1 <= remaining) {
					next = 1;
					continue;
				}
				operRecord = new Record(OPER_FORMAT);
				operRecord.setField(0, "oper", (Value) operator);
				operRecord.setField(1, "argum", (Value) list);
				treeRecord = new Record(TAGGED_FORMAT);
				treeRecord.setField(0, "tag", Value.U.fromSInt(1));
				treeRecord.setField(1, "value", (Value) Word.U.fromRec(operRecord));
				return invoke4Word(Clos.fromValue(localEnv1.level().getField(0, "switchon")), 
						port, Word.U.fromRec(treeRecord),
						Word.U.fromClos(Clos.fromValue(localEnv1.nthParent(2).level().getField(37, "tex"))),
						Word.U.fromClos(Clos.fromValue(localEnv1.level().getField(21, "tex"))));

			case 1:
				cell = new Record(LIST_FORMAT);
				previous = remaining - 1;
				cell.setField(0, "elt", (Value) localWordArray[previous]);
				cell.setField(1, "next", (Value) list);
				list = Word.U.fromRec(cell);
				remaining = previous;
				next = 0;
				continue;

			default:
				continue;
			}
		}
	}

	/**
	 * Loads sal_torder once and returns TotallyOrderedType.
	 */
	private Fn torderInitFn = new Fn("C12_sal__torder_MINUS_init") {
		@Override
		public Value ocall (Env env, Value... vals) {
			Word ret = sit_indvar.this.torderInit(env, vals[0].toSInt());
			return (Value) ret;
		}
	};

	/**
	 * Sets flag 7 before loading, so a nested call made during the load sees true and skips a
	 * second load. idx is not used, and the global is read again on every call.
	 */
	private Word torderInit(Env current, int idx) {

		EnvRecord currentFrame = current.level();

		if (!currentFrame.getField(7, "").toBool()) {
			currentFrame.setField(7, "", Value.U.fromBool(true));
			ccall_Xx(sal_torder_init);
		}
		return Word.U.fromValue(Globals.getGlobal("sal_torder_TotallyOrderedType_789626613"));
	}

	/**
	 * Loads sit_basic once and returns Symbol for index 1,
	 * ExpressionType otherwise.
	 */
	private Fn basicInitFn = new Fn("C13_sit__basic_MINUS_init") {
		@Override
		public Value ocall (Env env, Value... vals) {
			Word ret = sit_indvar.this.basicInit(env, vals[0].toSInt());
			return (Value) ret;
		}
	};

	/**
	 * Flag 8 guards sit_basic's load in the same way. idx 1 selects Symbol; any other value, such
	 * as 0, selects ExpressionType.
	 */
	private Word basicInit(Env current, int idx) {

		Word ret = null; 

		EnvRecord currentFrame = current.level();

		if (!currentFrame.getField(8, "").toBool()) {
			currentFrame.setField(8, "", Value.U.fromBool(true));
			ccall_Xx(sit_basic_init);
		}

		if (idx == 1) {
			ret = Word.U.fromValue(Globals.getGlobal("sit_basic_Symbol_099987610"));
		} else {
			ret = Word.U.fromValue(Globals.getGlobal("sit_basic_ExpressionType_329132579"));
		}
		return ret; 
	}

	/**
	 * Loads sit_OPsubsc once and returns ExpressionTreeSubscript.
	 */
	private Fn opsubscInitFn = new Fn("C14_sit__OPsubsc_MINUS_init") {
		@Override
		public Value ocall (Env env, Value... vals) {
			Word ret = sit_indvar.this.opsubscInit(env, vals[0].toSInt());
			return (Value) ret;
		}
	};

	/**
	 * Flag 9 guards sit_OPsubsc's load; idx is not used.
	 */
	private Word opsubscInit(Env current, int idx) {

		EnvRecord innerFrame = current.level();
		if (!innerFrame.getField(9, "").toBool()) { 
			innerFrame.setField(9, "", Value.U.fromBool(true));
			ccall_Xx(sit_OPsubsc_init);
		}
		return Word.U.fromValue(Globals.getGlobal("sit_OPsubsc_ExpressionTreeSubscript_171219395"));
	}

	/**
	 * Loads sit_extree once and returns ExpressionTreeOperator for
	 * index 1, ExpressionTree otherwise.
	 */
	private Fn extreeInitFn = new Fn("C15_sit__extree_MINUS_init") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = sit_indvar.this.extreeInit(env, vals[0].toSInt());
			return (Value) ret;
		}
	};

	/**
	 * Flag 10 guards sit_extree's load; idx 1 gives ExpressionTreeOperator and any other value
	 * gives ExpressionTree.
	 */
	private Word extreeInit(Env current, int idx) {

		Word ret = null; 

		EnvRecord currentFrame = current.level();

		if (!currentFrame.getField(10, "").toBool()) { 
			currentFrame.setField(10, "", Value.U.fromBool(true)); 
			ccall_Xx(sit_extree_init);
		}
		if (idx == 1) { 
			ret = Word.U.fromValue(Globals.getGlobal("sit_extree_ExpressionTreeOperator_662819091"));
		} else {
			ret = Word.U.fromValue(Globals.getGlobal("sit_extree_ExpressionTree_1068049137"));
		}
		return ret;
	}

	/**
	 * Call helpers: each packs its arguments, in the order given, into a Value array for Clos.call
	 * and converts the result to a Word, Clos, int or MultiRecord as its return type states.
	 */
	private static Word invoke4Word(Clos fn, Word a, Word b, Word c, Word d) {
		Value res = fn.call(new Value[] { (Value) a, (Value) b, (Value) c, (Value) d } ); 
		return Word.U.fromValue(res); 
	}

	private static void ccall_XxWRRR(Clos clos, Word arg1, Record r2, Record r3, Record r4 ) {
		clos.call(new Value[] { (Value) arg1, r2, r3, r4 });
	}

	private static Word invokeWordClosClos3(Clos fn, Clos a, Clos b, Clos c) {
		Value res = fn.call(new Value[] { a, b, c }); 
		return Word.U.fromValue(res); 
	}

	private static Word invokeWordRecordClos(Clos fn, Word w, Record r, Word w2) {
		Value res = fn.call(new Value[] { (Value) w, r, (Value) w2 }); 
		return Word.U.fromValue(res); 

	}

	private static Word invokeClos(Clos fn) {
		Value res = fn.call(new Value[0]); 
		return Word.U.fromValue(res); 
	}

	private static Word invokeWordChars(Clos fn, char[] chars) {
		Value res = fn.call(new Value[] { Value.U.fromArray(chars)} );
		return Word.U.fromValue(res); 
	}

	private static Word invokeWordClos(Clos fn, Word w) {
		Value res = fn.call(new Value[] { (Value) w });
		return Word.U.fromValue(res); 
	}

	private static Word invokeBoolRecordClos(Clos fn, boolean b, Record r) {
		Value res = fn.call(new Value[] {Value.U.fromBool(b), r } ); 
		return Word.U.fromValue(res); 
	}

	private static Word invokeClosWordClos(Clos fn, Word w, Clos c) {
		Value res = fn.call(new Value[] { (Value) w, c} );
		return Word.U.fromValue(res); 
	}

	private static int invokeIntClosWord(Clos fn, Word w) {
		Value res = fn.call(new Value[] { (Value) w }); 
		return res.toSInt(); 
	}

	private static Word invokeClosWordInt(Clos fn, Word w, int x) {
		Value res = fn.call(new Value[] { (Value) w, Value.U.fromSInt(x) });
		return Word.U.fromValue(res); 
	}

	/**
	 * The result is read as a multi-value record, since rtCacheCheck returns both value and found.
	 */
	private static MultiRecord ccall_WWxWW(Clos clos, Word arg1, Word arg2) {
		Value res = clos.call(new Value[] { (Value) arg1, (Value) arg2 });
		return res.toMulti();
	}

	private static Word invokeWordOfClos(Clos fn, Clos c) {
		Value res = fn.call(new Value[] { c });
		return Word.U.fromValue(res); 
	}

	private static Word invoke3Word(Clos fn, Word a, Word b, Word c) {
		Value res = fn.call(new Value[] { (Value) a, (Value) b, (Value) c }); 
		return Word.U.fromValue(res); 
	}

	private static Word invokeWordInt(Clos fn, int x) {
		Value res = fn.call(new Value[] { Value.U.fromSInt(x)} );
		return Word.U.fromValue(res); 

	}

	private static void ccall_Xx(Clos fn) {
		fn.call(new Value[0]); 
	}

	private static void ccall_XxWW(Clos fn, Word a, Word b) {
		fn.call(new Value[] { (Value) a, (Value) b });
	}

	private static Word invokeWordClosInt(Clos fn, Clos a, int b) {
		Value res = fn.call(new Value[] {a, Value.U.fromSInt(b)}); 
		return Word.U.fromValue(res); 
	}

	/**
	 * Passes dom and the two int codes in that order, as rtDelayedGetExport! is called in both the
	 * init body and addLevel1.
	 */
	private static Word getExportWord(Clos fn, Word dom, int a, int b) {
		Value res = fn.call(new Value[] {(Value) dom, Value.U.fromSInt(a), Value.U.fromSInt(b)}); 
		return Word.U.fromValue(res); 
	}

	/**
	 * Returns the result as a closure, as tex and the imported extree both need.
	 */
	private static Clos invokeClosWord(Clos fn, Word w) {
		Value res = fn.call(new Value[] { (Value) w });
		return Clos.fromValue(res); 
	}
}
