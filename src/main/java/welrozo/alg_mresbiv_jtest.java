/*
 * Runs a small test module: initModule loads the runtime, binds the TextWriter, Symbol and
 * AldorInteger domains lazily through three getter closures, and stores the "-", "^" and stdout
 * exports in slots of one shared environment record. runMain reads those slots, registers the
 * symbols "u" and "v" in a table when a lookup misses, calls "^" on 2 and 10, and writes three
 * fixed strings character by character to stdout. Each getter loads its library at most once,
 * guarded by a boolean slot (9, 10 or 11) that initModule clears before any lookup. The slots must
 * be filled in the order shown, since later ones are derived from earlier ones, and runMain needs
 * all of them set.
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
import foamj.Record;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;

public class alg_mresbiv_jtest implements FoamClass
{
	/**
	 * Layout used for the module's environment record; initModule fills slots 0 to 11 of the
	 * record built from it.
	 */
	static private Format FORMAT = new Format(12);
	/**
	 * Closure over moduleInitFn with a null environment, so the Env that initModule builds has a
	 * null parent.
	 */
	private Clos algMresbivJtestInit;
	/**
	 * Loader closures from the context, one per library; the runtime one runs at module start and
	 * the other three only from the lazy getters.
	 */
	private Clos runtimeInit;
	private Clos aldSymtabInit;
	private Clos sitBasicInit;
	private Clos sitZfringInit;
	private FoamContext ctxt_;

	public alg_mresbiv_jtest(FoamContext ctxt)
	{
		ctxt_ = ctxt;
		algMresbivJtestInit = new Clos(null, moduleInitFn);
		runtimeInit = ctxt_.createLoadFn("runtime");
		aldSymtabInit = ctxt_.createLoadFn("ald_symtab");
		sitBasicInit = ctxt_.createLoadFn("sit_basic");
		sitZfringInit = ctxt_.createLoadFn("sit_zfring");
	}
	public void run()
	{
		// Calls the module init with no arguments and ignores the result.
		algMresbivJtestInit.getProg().ocall(algMresbivJtestInit.getEnv(), new Value[] { });
	}
	public static void main(String[] args)
	{
		FoamContext ctxt = new FoamContext();
		FoamClass instance = new alg_mresbiv_jtest(ctxt);
		ctxt.startFoam(instance, args);
	}
	
	/**
	 * Entry closure body: runs initModule and returns no value.
	 */
	private Fn moduleInitFn = new Fn("C0_alg__mresbiv__jtest")
	{
		public Value ocall(Env env, Value... arg1)
		{
			initModule(env);
			return null;
		}
	};
	
	private void initModule(Env outer)
	{
		Record r2 = null;
		Clos clo3 = null;
		Clos clo4 = null;
		Clos clo5 = null;
		// Fresh record chained to the outer environment; every slot read below, in runMain and in
		// the getters refers to this level.
		Env env = new Env( new EnvRecord(FORMAT), outer);
		EnvRecord  level = env.level();
		// The runtime must be loaded before any global below is looked up.
		invokeVoid(runtimeInit);
		Globals.setGlobal("alg_mresbiv_jtest", Clos.fromValue(Globals.getGlobal("noOperation")));
		// The three getter closures share env, so they see the load flags in slots 9 to 11.
		clo3 = new Clos(env, getAldSymtabFn);
		clo4 = new Clos(env, getSitBasicFn);
		clo5 = new Clos(env, getSitZfringFn);
		// Publishes main as a global closure over the same environment, while initModule itself
		// calls runMain directly below.
		Globals.setGlobal("alg_mresbiv_jtest_main_778822608", new Clos(env, mainFn));
		// Load flags for ald_symtab, sit_basic and sit_zfring; all start false so the first getter
		// call loads its library.
		level.setField( 9, "", Value.U.fromBool(false));
		level.setField( 10, "", Value.U.fromBool(false));
		level.setField( 11, "", Value.U.fromBool(false));
		// Lazy TextWriter domain built from clo3 with index 0; slot 3 keeps a Word copy used for
		// the stdout lookup.
		level.setField( 0, "TextWriter", (Value)invokeWithClosInt(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), clo3, 0));
		level.setField( 3, "dom", (Value)Word.U.fromValue(level.getField( 0, "TextWriter")));
		// Index 1 makes getSitBasicType return the Symbol domain when forced.
		level.setField( 1, "Symbol", (Value)invokeWithClosInt(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), clo4, 1));
		level.setField( 7, "dom", (Value)Word.U.fromValue(level.getField( 1, "Symbol")));
		// The "-" export is fetched from the Symbol domain with the two numeric keys as given,
		// then wrapped by stdGetWordRetWord0 into a closure; runMain reaches the symbol table
		// through this closure's environment.
		level.setField( 4, "-", (Value)
			invokeClosResult(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), invokeWithWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), 
			Word.U.fromValue(level.getField( 7, "dom")), 200086, 506557985)));
		// AldorInteger domain; its getter ignores the index 0.
		level.setField( 5, "AldorInteger", (Value)invokeWithClosInt(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), clo5, 0));
		level.setField( 8, "dom", (Value)Word.U.fromValue(level.getField( 5, "AldorInteger")));
		// The "^" export of AldorInteger, wrapped into a two-argument closure that runMain calls
		// with 2 and 10.
		level.setField( 6, "^", (Value)
			invokeClosResult(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), invokeWithWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
			Word.U.fromValue(level.getField( 8, "dom")), 200135, 448814749)));
		// stdout is looked up on the TextWriter domain in slot 3 and stored unforced; each use
		// forces it through lazyForceImport.
		level.setField( 2, "stdout", (Value)invokeWithWordInts(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), 
			Word.U.fromValue(level.getField( 3, "dom")), 113466905, 182752316));
		// Slots 0 to 8 must all be set before this call.
		runMain(env);
		// r2 is the forced stdout record, with write at field 0 and flush at field 1; the final
		// newline is written before the flush.
		r2 = (Record)invokeWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(level.getField( 2, "stdout")));
		invokeVoidWord(Clos.fromValue( r2.getField(0, "write")), Word.U.fromChar('\n'));
		invokeVoid(Clos.fromValue( r2.getField(1, "flush")));
	}
	private Fn mainFn = new Fn("C1_main")
	{
		public Value ocall(Env env, Value... arg1)
		{
			// Runs in the closure's environment, which is the module environment from initModule.
			runMain(env);
			return null;
		}
	};

	// Makes sure the symbols "u" and "v" exist, evaluates 2^10 and prints the test banners.
	private void runMain(Env outer)
	{
		Clos clo5 = null;
		Clos clo6 = null;
		boolean bool0 = false;
		boolean bool1 = false;
		boolean bool2 = false;
		Record r2 = null;
		Record r3 = null;
		Record r4 = null;
		Record r5 = null;
		char c0 = 0;
		char c1 = 0;
		char c2 = 0;
		char c5 = 0;
		char c6 = 0;
		int i0 = 0;
		int i1 = 0;
		int i2 = 0;
		int i3 = 0;
		int i4 = 0;
		int i5 = 0;
		int i6 = 0;
		int i7 = 0;
		int i8 = 0;
		int i9 = 0;
		int i10 = 0;
		int i11 = 0;
		int i12 = 0;
		int i13 = 0;
		int i14 = 0;
		int i15 = 0;
		int i16 = 0;
		int i17 = 0;
		int i18 = 0;
		int i19 = 0;
		int i20 = 0;
		int i21 = 0;
		int i22 = 0;
		int i23 = 0;
		int i24 = 0;
		int i25 = 0;
		int i26 = 0;
		Word w0 = null;
		Word w1 = null;
		Object chars0 = null;
		Env env0 = null;
		Env env1 = null;
		Env env2 = null;
		Env env3 = null;
		Object chars1 = null;
		Object chars2 = null;
		Object chars3 = null;
		// Control moves by setting state and continuing the loop; a case without continue falls
		// through to the next one.
		EnvRecord  level = outer.level();
		// The "-" closure's environment supplies the symbol table: slot 12 of its level (stable)
		// is passed as the table, and its grandparent level holds find at slot 8, set! at slot 9
		// and copy at slot 12.
		clo5 = Clos.fromValue(level.getField( 4, "-"));
		clo5.getEnv().ensure();
		env0 = Clos.fromValue(level.getField( 4, "-")).getEnv();
		// NUL-terminated name; the copy branch scans for this terminator to find the length.
		chars0 = "u\0".toCharArray();
		// A null result means "u" is not in the table and sends control to state 36.
		r2 = (Record)invokeWW(Clos.fromValue(env0.nthParent( 2).level().getField( 8, "find")), Word.U.fromArray(chars0), Word.U.fromValue(env0.level().getField( 12, "stable")));
		int state = -1;
		while(true) {
		switch(state) {
		case -1:
			if (r2 == null) { state = 36; continue; }
		// Same lookup for "v"; a miss goes to state 46, which rejoins at state 47.
		case 37:
			clo5 = Clos.fromValue(level.getField( 4, "-"));
			clo5.getEnv().ensure();
			env1 = Clos.fromValue(level.getField( 4, "-")).getEnv();
			chars1 = "v\0".toCharArray();
			r3 = (Record)invokeWW(Clos.fromValue(env1.nthParent( 2).level().getField( 8, "find")), Word.U.fromArray(chars1), Word.U.fromValue(env1.level().getField( 12, "stable")));
			if (r3 == null) { state = 46; continue; }
		case 47:
			// The result of 2^10 is discarded.
			invokeWW(Clos.fromValue(level.getField( 6, "^")), Word.U.fromBInt(BigInteger.valueOf(2L)), Word.U.fromBInt(BigInteger.valueOf(10L)));
			// r4 is the forced stdout record used for the banner.
			r4 = (Record)invokeWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(level.getField( 2, "stdout")));
		// Banner loop: i10 indexes the string and i16 = 5 picks the path, so after each written
		// char state 8 bumps i13 and state 7 reloads i10; the break leaves the switch for the code
		// after it, so i10 runs 0, 1, 2 and on until the NUL.
		case 1:
			i13 = 0;
		case 7:
			i16 = 5;
			i10 = i13;
			break;
		case 3:
			if (++i13 <= i12) { state = 9; continue; }
		// Banner done: a newline, then stdout is forced again as r5 for the next line.
		case 0:
			invokeVoidWord(Clos.fromValue( r4.getField(0, "write")), Word.U.fromChar('\n'));
			r5 = (Record)invokeWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(level.getField( 2, "stdout")));
		// Same loop shape for "... done": i17 = 5 routes each written char to state 20, which
		// bumps i14 and returns to state 19.
		case 13:
			i14 = 0;
		case 19:
			i17 = 5;
			i7 = i14;
		case 14:
			// A NUL ends the string and jumps to state 12.
			c0 = "... done\0".toCharArray()[i7];
			i11 = (int)c0;
			bool1 = (i11 == 0);
			if (bool1) { state = 12; continue; }
			invokeVoidWord(Clos.fromValue( r5.getField(0, "write")), Word.U.fromChar(c0));
			switch (i17)
			{
			case 0:
				state = 13;
				continue;
			case 1:
				state = 15;
				continue;
			case 2:
				state = 16;
				continue;
			case 3:
				state = 17;
				continue;
			case 4:
				state = 18;
				continue;
			case 5:
				state = 20;
				continue;
			default:
				continue;
			}
		case 2:
			break;
		case 4:
			if (i12 <= ++i13) { state = 10; continue; }
			else  { state = 0; continue; }
		case 5:
			i13++;
			i16 = 3;
			i10 = i13;
			state = 2;
			continue;
		case 6:
			if (++i13 <= i12) { state = 11; continue; }
			else  { state = 0; continue; }
		case 8:
			i13++;
			state = 7;
			continue;
		case 9:
			i16 = 1;
			i10 = i13;
			state = 2;
			continue;
		case 10:
			i16 = 2;
			i10 = i13;
			state = 2;
			continue;
		case 11:
			i16 = 4;
			i10 = i13;
			state = 2;
			continue;
		case 15:
			if (++i14 <= i9) { state = 21; continue; }
		// Three newlines leave two blank lines before the final message; r4 is reassigned to a
		// freshly forced stdout.
		case 12:
			invokeVoidWord(Clos.fromValue( r5.getField(0, "write")), Word.U.fromChar('\n'));
			invokeVoidWord(Clos.fromValue( r5.getField(0, "write")), Word.U.fromChar('\n'));
			invokeVoidWord(Clos.fromValue( r5.getField(0, "write")), Word.U.fromChar('\n'));
			r4 = (Record)invokeWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(level.getField( 2, "stdout")));
		// Final loop over "All tests done!", with i6 = 5 routing each char through state 32 back
		// to state 31.
		case 25:
			i15 = 0;
		case 31:
			i6 = 5;
			i2 = i15;
		case 26:
			c1 = "All tests done!\0".toCharArray()[i2];
			i4 = (int)c1;
			bool2 = (i4 == 0);
			if (bool2) { state = 24; continue; }
			invokeVoidWord(Clos.fromValue( r4.getField(0, "write")), Word.U.fromChar(c1));
			switch (i6)
			{
			case 0:
				state = 25;
				continue;
			case 1:
				state = 27;
				continue;
			case 2:
				state = 28;
				continue;
			case 3:
				state = 29;
				continue;
			case 4:
				state = 30;
				continue;
			case 5:
				state = 32;
				continue;
			default:
				continue;
			}
		case 16:
			if (i9 <= ++i14) { state = 22; continue; }
			else  { state = 12; continue; }
		case 17:
			i14++;
			i17 = 3;
			i7 = i14;
			state = 14;
			continue;
		case 18:
			if (++i14 <= i9) { state = 23; continue; }
			else  { state = 12; continue; }
		case 20:
			i14++;
			state = 19;
			continue;
		case 21:
			i17 = 1;
			i7 = i14;
			state = 14;
			continue;
		case 22:
			i17 = 2;
			i7 = i14;
			state = 14;
			continue;
		case 23:
			i17 = 4;
			i7 = i14;
			state = 14;
			continue;
		case 27:
			if (++i15 <= i1) { state = 33; continue; }
		// Ends runMain after one newline; initModule then writes another and flushes.
		case 24:
			invokeVoidWord(Clos.fromValue( r4.getField(0, "write")), Word.U.fromChar('\n'));
			return;
		case 28:
			i15++;
			if (i1 <= i15) { state = 34; continue; }
			else  { state = 24; continue; }
		case 29:
			i15++;
			i6 = 3;
			i2 = i15;
			state = 26;
			continue;
		case 30:
			if (++i15 <= i1) { state = 35; continue; }
			else  { state = 24; continue; }
		case 32:
			i15++;
			state = 31;
			continue;
		case 33:
			i6 = 1;
			i2 = i15;
			state = 26;
			continue;
		case 34:
			i6 = 2;
			i2 = i15;
			state = 26;
			continue;
		case 35:
			i6 = 4;
			i2 = i15;
			state = 26;
			continue;
		case 36:
			// "u" is missing: copy the name into a fresh buffer and register it
			clo6 = Clos.fromValue(env0.nthParent( 2).level().getField( 12, "copy"));
			// The copy closure is not called; only its environment is used, as env2, for the empty
			// value at slot 33 when the name has zero length.
			clo6.getEnv().ensure();
			env2 = Clos.fromValue(env0.nthParent( 2).level().getField( 12, "copy")).getEnv();
			i3 = 0;
		// Counts chars before the NUL; for "u" this stops with i3 = 1.
		case 42:
			c5 = ((char[])chars0)[i3];
			if (c5 == '\0') { state = 43; continue; }
			i3++;
			state = 42;
			continue;
		case 38:
			w0 = Word.U.fromValue(env2.level().getField( 33, "empty"));
			state = 39;
			continue;
		// For "u", i18 = 2, so chars2 holds one char plus the NUL, and state 41 first sets every
		// element to NUL.
		case 43:
			if (i3 == 0) { state = 38; continue; }
			i18 = i3 + 1;
			chars2 = new char[i18];
			i5 = i18 - 1;
			i0 = 0;
		case 40:
			if (i0 <= i5) { state = 41; continue; }
			((char[])chars2)[i3] = '\0';
			// i19 = 0 for "u", so state 45 copies only chars0[0].
			i19 = i3 - 1;
			i20 = 0;
		case 44:
			if (i20 <= i19) { state = 45; continue; }
			// w0 is the new buffer here, or the empty value when it comes from state 38.
			w0 = Word.U.fromArray(chars2);
		case 39:
			// Registers the name with the same word as key and value, then resumes at the "v"
			// lookup.
			invokeWWW(Clos.fromValue(env0.nthParent( 2).level().getField( 9, "set!")), Word.U.fromValue(env0.level().getField( 12, "stable")), w0, w0);
			state = 37;
			continue;
		case 41:
			((char[])chars2)[i0] = '\0';
			i0++;
			state = 40;
			continue;
		case 45:
			((char[])chars2)[i20] = ((char[])chars0)[i20];
			i20++;
			state = 44;
			continue;
		// Mirror of the "u" branch, using chars1, env3 and the counters i8 and i21 to i25.
		case 46:
			// "v" is missing: copy the name into a fresh buffer and register it
			clo6 = Clos.fromValue(env1.nthParent( 2).level().getField( 12, "copy"));
			clo6.getEnv().ensure();
			env3 = Clos.fromValue(env1.nthParent( 2).level().getField( 12, "copy")).getEnv();
			i8 = 0;
		case 52:
			c6 = ((char[])chars1)[i8];
			if (c6 == '\0') { state = 53; continue; }
			i8++;
			state = 52;
			continue;
		case 48:
			w1 = Word.U.fromValue(env3.level().getField( 33, "empty"));
			state = 49;
			continue;
		case 53:
			if (i8 == 0) { state = 48; continue; }
			i21 = i8 + 1;
			chars3 = new char[i21];
			i22 = i21 - 1;
			i23 = 0;
		case 50:
			if (i23 <= i22) { state = 51; continue; }
			((char[])chars3)[i8] = '\0';
			i24 = i8 - 1;
			i25 = 0;
		case 54:
			if (i25 <= i24) { state = 55; continue; }
			w1 = Word.U.fromArray(chars3);
		case 49:
			// Afterwards control goes on to the 2^10 call.
			invokeWWW(Clos.fromValue(env1.nthParent( 2).level().getField( 9, "set!")), Word.U.fromValue(env1.level().getField( 12, "stable")), w1, w1);
			state = 47;
			continue;
		case 51:
			((char[])chars3)[i23] = '\0';
			i23++;
			state = 50;
			continue;
		case 55:
			((char[])chars3)[i25] = ((char[])chars1)[i25];
			i25++;
			state = 54;
			continue;
		default:
			continue;
		}
		// Reached only by the break in state 7; reads the banner char at i10.
		c2 = "modularResultantTest(...)$testpack_DUP ... \0".toCharArray()[i10];
		i26 = (int)c2;
		bool0 = (i26 == 0);
		// A NUL ends the banner and moves to state 0 for the newline.
		if (bool0) { state = 0; continue; }
		invokeVoidWord(Clos.fromValue( r4.getField(0, "write")), Word.U.fromChar(c2));
		switch (i16)
		{
		case 0:
			state = 1;
			continue;
		case 1:
			state = 3;
			continue;
		case 2:
			state = 4;
			continue;
		case 3:
			state = 5;
			continue;
		case 4:
			state = 6;
			continue;
		case 5:
			state = 8;
			continue;
		default:
			continue;
		}
		}
	}
	/**
	 * Unpacks the first argument as an int and returns the domain word as a Value.
	 */
	private Fn getAldSymtabFn = new Fn("C2_ald__symtab_MINUS_init")
	{
		public Value ocall(Env env, Value... arg1)
		{
			Word r = getAldSymtabTextWriter(env, arg1[0].toSInt());
			return (Value) r;
		}
	};

	private Word getAldSymtabTextWriter(Env outer, int arg1)
	{
		Word w1 = null;
		EnvRecord  level = outer.level();
		int state = -1;
		while(true) switch(state) {
		case -1:
			// Slot 9 is set true before the load, so a nested call made while aldSymtabInit runs
			// skips the load; arg1 is not used.
			if (level.getField( 9, "").toBool()) { state = 0; continue; }
			level.setField( 9, "", Value.U.fromBool(true));
			invokeVoid(aldSymtabInit);
		case 0:
			w1 = Word.U.fromValue(Globals.getGlobal("ald_symtab_TextWriter_797017709"));
		case 2:
			return w1;
		}
	}
	private Fn getSitBasicFn = new Fn("C3_sit__basic_MINUS_init")
	{
		public Value ocall(Env env, Value... arg1)
		{
			Word r = getSitBasicType(env, arg1[0].toSInt());
			return (Value) r;
		}
	};

	private Word getSitBasicType(Env outer, int arg1)
	{
		Word w1 = null;
		EnvRecord  level = outer.level();
		int state = -1;
		while(true) switch(state) {
		case -1:
			if (level.getField( 10, "").toBool()) { state = 0; continue; }
			level.setField( 10, "", Value.U.fromBool(true));
			invokeVoid(sitBasicInit);
		case 0:
			// arg1 picks the domain: 2 gives Boolean, 1 gives Symbol, anything else gives String;
			// initModule passes 1.
			if (arg1 != 2) { state = 1; continue; }
			w1 = Word.U.fromValue(Globals.getGlobal("sit_basic_Boolean_780090634"));
			state = 3;
			continue;
		case 1:
			if (arg1 != 1) { state = 2; continue; }
			w1 = Word.U.fromValue(Globals.getGlobal("sit_basic_Symbol_099987610"));
			state = 3;
			continue;
		case 2:
			w1 = Word.U.fromValue(Globals.getGlobal("sit_basic_String_092819591"));
		case 3:
			return w1;
		}
	}
	private Fn getSitZfringFn = new Fn("C4_sit__zfring_MINUS_init")
	{
		public Value ocall(Env env, Value... arg1)
		{
			Word r = getSitZfringAldorInteger(env, arg1[0].toSInt());
			return (Value) r;
		}
	};

	private Word getSitZfringAldorInteger(Env outer, int arg1)
	{
		Word w1 = null;
		EnvRecord  level = outer.level();
		int state = -1;
		while(true) switch(state) {
		case -1:
			// Same once-only guard on slot 11; arg1 is ignored.
			if (level.getField( 11, "").toBool()) { state = 0; continue; }
			level.setField( 11, "", Value.U.fromBool(true));
			invokeVoid(sitZfringInit);
		case 0:
			w1 = Word.U.fromValue(Globals.getGlobal("sit_zfring_AldorInteger_165767817"));
		case 2:
			return w1;
		}
	}

	/**
	 * Each invoke helper boxes its arguments into a Value array in the given order and converts
	 * the result to the type the caller expects.
	 */
	private static Word invokeWW(Clos c, Word a, Word b) {
		Value v = c.call(new Value[] { (Value) a, (Value) b });
		return Word.U.fromValue(v);
	}
	private static Word invokeWWW(Clos c, Word a, Word b, Word c2) {
		Value v = c.call(new Value[] { (Value) a, (Value) b, (Value) c2 });
		return Word.U.fromValue(v);
	}
	private static void invokeVoid(Clos c) {
		c.call(new Value[] {});
	}
	/**
	 * The int is passed as a signed-int Value after the closure.
	 */
	private static Word invokeWithClosInt(Clos c, Clos a, int b) {
		Value v = c.call(new Value[] { a, Value.U.fromSInt(b) });
		return Word.U.fromValue(v);
	}
	private static Word invokeWithWordInts(Clos c, Word a, int b, int cInt) {
		Value v = c.call(new Value[] { (Value) a, Value.U.fromSInt(b), Value.U.fromSInt(cInt) });
		return Word.U.fromValue(v);
	}
	private static Clos invokeClosResult(Clos c, Word a) {
		Value v = c.call(new Value[] { (Value) a });
		return Clos.fromValue(v);
	}
	private static Word invokeWord(Clos c, Word a) {
		Value v = c.call(new Value[] { (Value) a });
		return Word.U.fromValue(v);
	}
	private static void invokeVoidWord(Clos c, Word a) {
		c.call(new Value[] { (Value) a });
	}

}
