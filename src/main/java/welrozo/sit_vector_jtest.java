/*
 * Runs an in-place vector arithmetic test. main builds a context and this object, and run calls
 * the entry closure, which executes runJtest. runJtest loads the runtime and fills a 23-slot
 * environment record with lazily resolved domains and exported operations. It then prints a banner
 * to stdout and hands the inplace check to aldorTest, which reports the test name and OK or ERROR
 * on stderr and raises an error on failure. The four loader methods share flag slots 19 to 22, so
 * each imported library's init closure runs at most once per environment.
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

import java.math.BigInteger;

public class sit_vector_jtest implements FoamClass {

	/**
	 * Records of this format hold two fields: slot 0 is the element count and slot 1 the Word
	 * array, as inplace fills them.
	 */
	private static Format VECTOR_FORMAT = new Format(2);
	/**
	 * Twenty-three slots: 0 to 18 hold domains and operations, and 19 to 22 hold the per-library
	 * loaded flags.
	 */
	private static Format ENV_FORMAT = new Format(23);

	/**
	 * jtestInit wraps the entry Fn with no environment. The others come from the context's load
	 * functions and are called only when first needed, except runtime, which runJtest calls at
	 * once.
	 */
	private Clos jtestInit, runtimeInit, aldSymtabInit, sitBasicInit, sitVectorInit, sitZfringInit;
	private FoamContext ctxt;
	
	public sit_vector_jtest(FoamContext ctxt) {
		this.ctxt = ctxt;
		// jtestFn is declared below, but instance field initialisers run before the constructor
		// body, so it is already set here.
		jtestInit = new Clos(null, jtestFn);
		runtimeInit = ctxt.createLoadFn("runtime");
		aldSymtabInit = ctxt.createLoadFn("ald_symtab");
		sitBasicInit = ctxt.createLoadFn("sit_basic");
		sitVectorInit = ctxt.createLoadFn("sit_vector");
		sitZfringInit = ctxt.createLoadFn("sit_zfring");
	}
	
	public void run() {
		// Calls the entry Fn through its program with the closure's null environment and no
		// arguments.
		jtestInit.getProg().ocall(jtestInit.getEnv(), new Value[0]);
	}
	
	public static void main(String[] args) {
		FoamContext ctxt = new foamj.FoamContext();
		FoamClass instance = new sit_vector_jtest(ctxt);
		ctxt.startFoam(instance, args);
	}

	// Entry point of the test file
	private Fn jtestFn = new Fn("C0_sit__vector__jtest") {
		
		@Override
		public Value ocall(Env env, Value... vals) {
			// The entry has no result, so it returns null.
			runJtest(env);
			return null;
		}
	
	};

	private void runJtest(Env outer) {
		int w1 = 0;
		int w3 = 0;
		boolean w4 = false;
		char w5 = 0;
	
		Record r0 = null;
		Record r1 = null;
	
		Clos c0 = null;
		Clos c1 = null;
		Clos c2 = null;
		Clos c3 = null;
		Clos c4 = null;

		// A new level whose parent is the caller's environment. Every closure built below captures
		// it, so the loaders and inplace read and write this same record.
		Env inner = new Env(new foamj.EnvRecord(ENV_FORMAT), outer);
		EnvRecord env = inner.level();
		// Loaded before any global is read below.
		callVoid0(runtimeInit);
	
		// Replaces this unit's global with the noOperation closure.
		foamj.Globals.setGlobal("sit_vector_jtest", Clos.fromValue(Globals.getGlobal("noOperation")));
		c0 = new Clos(inner, aldSymtabTextWriterFn);
		c1 = new Clos(inner, sitBasicTypeFn);
		c2 = new Clos(inner, sitZfringIntegerFn);
		c3 = new Clos(inner, sitVectorVectorFn);
		c4 = new Clos(inner, inplaceFn);
		// "already initialised" flags for the imported libraries
		env.setField(19, "", Value.U.fromBool(false));
		env.setField(20, "", Value.U.fromBool(false));
		env.setField(21, "", Value.U.fromBool(false));
		env.setField(22, "", Value.U.fromBool(false));
		// rtLazyDomFrInit receives the loader closure and index 0. The same value is then stored
		// again as a Word in slot 8, which the export lookups use.
		env.setField(0, "TextWriter", (Value)callWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), c0, 0));
		env.setField(8, "dom", (Value)Word.U.fromValue(env.getField(0, "TextWriter")));
		// stderr is taken from the TextWriter domain by two numeric keys. It stays lazy and is
		// forced with lazyForceImport before each use.
		env.setField(6, "stderr", (Value)callWordWordIntInt(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(env.getField(8, "dom")), 114383626, 182752316));
		env.setField(1, "String", (Value)callWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), c1, 0));
		env.setField(9, "dom", (Value)Word.U.fromValue(env.getField(1, "String")));
		// + is later called with two arguments and error with one. This matches the WordWord and
		// Word wrappers chosen for them here.
		env.setField(4, "+", callClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), callWordWordIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(env.getField(9, "dom")), 200084, 337920635)));
		env.setField(5, "error", callClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWordWordIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(env.getField(9, "dom")), 425417271, 1009130417)));
		env.setField(3, "AldorInteger", (Value)callWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), c2, 0));
		// Vector is built through rtDelayedInit! over c3. The resulting closure is then applied to
		// AldorInteger to form slot 18, the domain every later vector export is taken from.
		env.setField(2, "Vector", callClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWordClosInt(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), c3, 0)));
		env.setField(18, "dom", (Value)callWord1(Clos.fromValue(env.getField(2, "Vector")), Word.U.fromValue(env.getField(3, "AldorInteger"))));
		// ensure is called on the Vector closure's environment around each export lookup, just as
		// inplace ensures an operation's environment before reading its level.
		Clos.fromValue(env.getField(2, "Vector")).getEnv().ensure();
		env.setField(16, "bracket", callClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWordWordIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(env.getField(18, "dom")), 44638651, 124827066)));
		Clos.fromValue(env.getField(2, "Vector")).getEnv().ensure();
		Clos.fromValue(env.getField(2, "Vector")).getEnv().ensure();
		env.setField(15, "copy", callClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWordWordIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(env.getField(18, "dom")), 865800799, 187816457)));
		Clos.fromValue(env.getField(2, "Vector")).getEnv().ensure();
		Clos.fromValue(env.getField(2, "Vector")).getEnv().ensure();
		env.setField(17, "times!", callClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), callWordWordIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(env.getField(18, "dom")), 232281017, 678531544)));
		Clos.fromValue(env.getField(2, "Vector")).getEnv().ensure();
		Clos.fromValue(env.getField(2, "Vector")).getEnv().ensure();
		Clos.fromValue(env.getField(2, "Vector")).getEnv().ensure();
		env.setField(11, "add!", callClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), callWordWordIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(env.getField(18, "dom")), 362430958, 167185195)));
		Clos.fromValue(env.getField(2, "Vector")).getEnv().ensure();
		Clos.fromValue(env.getField(2, "Vector")).getEnv().ensure();
		env.setField(10, "~=", callClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), callWordWordIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(env.getField(18, "dom")), 51509389, 406501407)));
		Clos.fromValue(env.getField(2, "Vector")).getEnv().ensure();
		Clos.fromValue(env.getField(2, "Vector")).getEnv().ensure();
		Clos.fromValue(env.getField(2, "Vector")).getEnv().ensure();
		// Slots 13 and 12 share a name and first key but differ in the second key and the wrapper.
		// Slot 13 is the two-argument in-place form, and slot 12 is the one-argument form that
		// inplace applies to u alone.
		env.setField(13, "minus!", callClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), callWordWordIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(env.getField(18, "dom")), 318789059, 167185195)));
		Clos.fromValue(env.getField(2, "Vector")).getEnv().ensure();
		Clos.fromValue(env.getField(2, "Vector")).getEnv().ensure();
		env.setField(12, "minus!", callClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWordWordIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(env.getField(18, "dom")), 318789059, 187816457)));
		Clos.fromValue(env.getField(2, "Vector")).getEnv().ensure();
		env.setField(14, "zero?", callClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWordWordIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(env.getField(18, "dom")), 206475020, 427132669)));
		env.setField(7, "stdout", (Value)callWordWordIntInt(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(env.getField(8, "dom")), 113466905, 182752316));
		// Forcing the lazy stdout import gives a record whose field 0 writes one character and
		// field 1 flushes.
		r0 = (Record)callWord1(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(env.getField(7, "stdout")));
	
		// Write the NUL-terminated banner one character at a time
		w3 = 0;
		do {
			w5 = "Testing sit_vector...\0".toCharArray()[w3];
			w1 = w5;
			// The loop stops at the NUL sentinel, so the NUL is never written. Without the
			// trailing \0 the index would run past the array.
			w4 = (w1 == 0);
			if (w4) break;
	
			callVoid1(Clos.fromValue(r0.getField(0, "write")), Word.U.fromChar(w5));
			w3++;
		} while(true);
		callVoid1(Clos.fromValue(r0.getField(0, "write")), Word.U.fromChar('\n'));
		callVoid0(Clos.fromValue(r0.getField(1, "flush")));
		// aldorTest runs under inner, so its stderr, + and error slots come from this record.
		aldorTest(inner, Word.U.fromArray("in-place operations\0".toCharArray()), Word.U.fromClos(c4));
		// stdout is forced again rather than reusing r0.
		r1 = (Record)callWord1(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(env.getField(7, "stdout")));
	
		callVoid1(Clos.fromValue(r1.getField(0, "write")), Word.U.fromChar('\n'));
		callVoid0(Clos.fromValue(r1.getField(1, "flush")));
	}

	/* (String, () -> Boolean) -> Boolean */
	private Fn aldorTestFn = new Fn("C1_aldorTest") {
		
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = aldorTest(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
			return (Value) ret;
		}
	
	};

	/**
	 * name must be a NUL-terminated char array, since its print loop stops only at a zero char.
	 * For this test, stderr shows "    testing in-place operations...", the padding spaces, and
	 * then OK or ERROR.
	 */
	private Word aldorTest(Env outer, Word name, Word func) {
		EnvRecord env = outer.level();
	
		boolean w0 = false;
		Word w1 = null;
	
		Record r0 = null;
		Record r1 = null;
		Record r2 = null;
		Record r3 = null;
	
		int w3i = 0;
		int w4i = 0;
		boolean wb = false;
		char w5i = 0;
	
		// One forced stderr record serves all three header pieces.
		r3 = (Record)callWord1(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(env.getField(6, "stderr")));
	
		w3i = 0;
		do {
			w5i = "    testing \0".toCharArray()[w3i];
			w4i = w5i;
			wb = (w4i == 0);
			if (wb) break;
	
			callVoid1(Clos.fromValue(r3.getField(0, "write")), Word.U.fromChar(w5i));
			w3i++;
		} while(true);
	
		w3i = 0;
		do {
			w5i = ((char[]) Word.U.toArray(name))[w3i];
			w4i = w5i;
			wb = (w4i == 0);
			if (wb) break;
	
			callVoid1(Clos.fromValue(r3.getField(0, "write")), Word.U.fromChar(w5i));
			w3i++;
		} while(true);
	
		w3i = 0;
		do {
			w5i = "...                \0".toCharArray()[w3i];
			w4i = w5i;
			wb = (w4i == 0);
			if (wb) break;
	
			callVoid1(Clos.fromValue(r3.getField(0, "write")), Word.U.fromChar(w5i));
			w3i++;
		} while(true);
	
		// func is cast straight to Clos and called with no arguments, and its Boolean result picks
		// the branch.
		w0 = callWord0((Clos) func).toBool();
	
		if (w0) {
			r1 = (Record)callWord1(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(env.getField(6, "stderr")));
			w3i = 0;
			do {
				w5i = "OK\0".toCharArray()[w3i];
				w4i = w5i;
				wb = (w4i == 0);
				if (wb) break;
				
				callVoid1(Clos.fromValue(r1.getField(0, "write")), Word.U.fromChar(w5i));
				w3i++;
			} while(true);
			r0 = (Record)callWord1(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(env.getField(6, "stderr")));
			callVoid1(Clos.fromValue(r0.getField(0, "write")), Word.U.fromChar('\n'));
			// w0 is true on this path, so the result is true.
			w1 = Word.U.fromBool(w0);
			return w1;
		}
	
		// Failure path: it prints ERROR and a newline, then calls error.
		r2 = (Record)callWord1(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(env.getField(6, "stderr")));
		w3i = 0;
		do {
			w5i = "ERROR\0".toCharArray()[w3i];
			w4i = w5i;
			wb = (w4i == 0);
			if (wb) break;
	
			callVoid1(Clos.fromValue(r2.getField(0, "write")), Word.U.fromChar(w5i));
			w3i++;
		} while(true);
		r0 = (Record)callWord1(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(env.getField(6, "stderr")));
		callVoid1(Clos.fromValue(r0.getField(0, "write")), Word.U.fromChar('\n'));
	
		// error("Test " + name + " failed")
		callWord1(Clos.fromValue(env.getField(5, "error")), callWord2(Clos.fromValue(env.getField(4, "+")), callWord2(Clos.fromValue(env.getField(4, "+")), Word.U.fromArray("Test \0".toCharArray()), name), Word.U.fromArray(" failed\0".toCharArray())));
		// Reached only if error returns.
		return w1;
	}

	/* () -> Boolean */
	private Fn inplaceFn = new Fn("C2_inplace") {
		
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = inplace(env);
			return (Value) ret;
		}
	
	};

	/**
	 * Builds three six-element vectors with bracket and checks in-place results against expected
	 * vectors. w1 holds the verdict, and the do-while(false) lets each failing check break out
	 * with false.
	 */
	private Word inplace(Env outer) {
		EnvRecord env = outer.level();
		Word fun = null;
	
		MultiRecord w0 = null;
		boolean w1 = false;
	
		Word r0 = null;
		Word r1 = null;
		Word r2 = null;
		Word r3 = null;
		Word r4 = null;
		Word r5 = null;
	
		Env e0 = null;
		Env e1 = null;
		Env e2 = null;
		Env e3 = null;
	
		Clos c0 = null;
		Clos c1 = null;
		Clos c2 = null;
		Clos c3 = null;
	
		{
			Word[] data = new Word[6];
			Record v0 = new Record(VECTOR_FORMAT);
			v0.setField(0, "size", Value.U.fromSInt(6));
			v0.setField(1, "values", Value.U.fromArray(data));
			data[0] = Word.U.fromBInt(BigInteger.ONE);
			data[1] = Word.U.fromBInt(BigInteger.valueOf(2));
			data[2] = Word.U.fromBInt(BigInteger.valueOf(3));
			data[3] = Word.U.fromBInt(BigInteger.valueOf(4));
			data[4] = Word.U.fromBInt(BigInteger.valueOf(5));
			data[5] = Word.U.fromBInt(BigInteger.valueOf(6));
			// bracket turns the literal record into the vector u = [1,2,3,4,5,6].
			r0 = callWord1(Clos.fromValue(env.getField(16, "bracket")), Word.U.fromRec(v0));
		}
		{
			Word[] data = new Word[6];
			Record v0 = new Record(VECTOR_FORMAT);
			v0.setField(0, "size", Value.U.fromSInt(6));
			v0.setField(1, "values", Value.U.fromArray(data));
			data[0] = Word.U.fromBInt(BigInteger.valueOf(6));
			data[1] = Word.U.fromBInt(BigInteger.valueOf(5));
			data[2] = Word.U.fromBInt(BigInteger.valueOf(4));
			data[3] = Word.U.fromBInt(BigInteger.valueOf(3));
			data[4] = Word.U.fromBInt(BigInteger.valueOf(2));
			data[5] = Word.U.fromBInt(BigInteger.ONE);
			// v = [6,5,4,3,2,1], so u + v is 7 in every position.
			r1 = callWord1(Clos.fromValue(env.getField(16, "bracket")), Word.U.fromRec(v0));
		}
		{
			Word[] data = new Word[6];
			Record v0 = new Record(VECTOR_FORMAT);
			v0.setField(0, "size", Value.U.fromSInt(6));
			v0.setField(1, "values", Value.U.fromArray(data));
			data[0] = Word.U.fromBInt(BigInteger.ONE);
			data[1] = Word.U.fromBInt(BigInteger.ONE);
			data[2] = Word.U.fromBInt(BigInteger.ONE);
			data[3] = Word.U.fromBInt(BigInteger.ONE);
			data[4] = Word.U.fromBInt(BigInteger.ONE);
			data[5] = Word.U.fromBInt(BigInteger.ONE);
			// All ones; scaled below into the expected sum.
			r5 = callWord1(Clos.fromValue(env.getField(16, "bracket")), Word.U.fromRec(v0));
		}
		// A copy of u taken before u is changed in place.
		r2 = callWord1(Clos.fromValue(env.getField(15, "copy")), r0);
		// times! with 7 turns r5 into [7,7,7,7,7,7].
		r5 = callWord2(Clos.fromValue(env.getField(17, "times!")), Word.U.fromBInt(BigInteger.valueOf(7)), r5);
		// u := u + v in place
		Clos.fromValue(env.getField(11, "add!")).getEnv().ensure();
		// add! is not called directly. Its environment is ensured, then its level's zip! (slot 8)
		// is applied with its + (slot 35) to u and v. This gives r0 = [7,7,7,7,7,7].
		e0 = Clos.fromValue(env.getField(11, "add!")).getEnv();
		r0 = callWord3(Clos.fromValue(e0.level().getField(8, "zip!")), Word.U.fromClos(Clos.fromValue(e0.level().getField(35, "+"))), r0, r1);
	
		do {
			// u + v must equal 7 * [1,1,1,1,1,1]
			if (callWord2(Clos.fromValue(env.getField(10, "~=")), r0, r5).toBool()) {
				w1 = false;
				break;
			}
			// u := u - v in place, must give back the copy
			Clos.fromValue(env.getField(13, "minus!")).getEnv().ensure();
			e1 = Clos.fromValue(env.getField(13, "minus!")).getEnv();
			// The same pattern through minus!'s level, with - at slot 37: [7,7,7,7,7,7] minus
			// [6,5,4,3,2,1] gives [1,2,3,4,5,6], which must equal the copy r2.
			r0 = callWord3(Clos.fromValue(e1.level().getField(8, "zip!")), Word.U.fromClos(Clos.fromValue(e1.level().getField(37, "-"))), r0, r1);
			if (callWord2(Clos.fromValue(env.getField(10, "~=")), r0, r2).toBool()) {
				w1 = false;
				break;
			}
			// copy + (-u) must be all zeros
			Clos.fromValue(env.getField(11, "add!")).getEnv().ensure();
			e2 = Clos.fromValue(env.getField(11, "add!")).getEnv();
			// The one-argument minus! from slot 12, applied to the current u.
			r3 = callWord1(Clos.fromValue(env.getField(12, "minus!")), r0);
			Clos.fromValue(env.getField(14, "zero?")).getEnv().ensure();
			e3 = Clos.fromValue(env.getField(14, "zero?")).getEnv();
			// add!'s zip! and + again, this time on the copy and r3.
			r4 = callWord3(Clos.fromValue(e2.level().getField(8, "zip!")), Word.U.fromClos(Clos.fromValue(e2.level().getField(35, "+"))), r2, r3);
			// zero?'s level supplies a generator over r4. Its multi-value result carries done?,
			// step!, value and bound closures in fields 0 to 3.
			w0 = callMulti((Clos) callWord1(Clos.fromValue(e3.level().getField(30, "generator")), r4));
			c0 = Clos.fromValue(w0.getField(0, "done?"));
			c1 = Clos.fromValue(w0.getField(1, "step!"));
			c2 = Clos.fromValue(w0.getField(2, "value"));
			c3 = Clos.fromValue(w0.getField(3, "bound"));
			// step! runs before done? is tested on each pass. Reaching done? with every value read
			// so far zero gives true, and the first non-zero value gives false.
			loopws: do {
				callVoid0(c1);
				if (callWord0(c0).toBool()) {
					w1 = true;
					break loopws;
				} else {
					// Each element is read as a big integer and tested with foamj.Math.isZero.
					w1 = foamj.Math.isZero(callWord0(c2).toBInt());
					if (!w1) {
						w1 = false;
						break loopws;
					}
				}
			} while(true);
		} while(false);
	
		// Boxed as the Boolean the caller expects from a () -> Boolean closure.
		fun = Word.U.fromBool(w1);
	
		return fun;
	}

	/* (Integer) -> TextWriter */
	private Fn aldSymtabTextWriterFn = new Fn("C3_ald__symtab_MINUS_init") {
		
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = getAldSymtabTextWriter(env, vals[0].toSInt());
			return (Value) ret;
		}
	
	};
	/**
	 * Loads ald_symtab once per environment, using flag slot 19, and returns its TextWriter
	 * global. runJtest reaches it through rtLazyDomFrInit with index 0.
	 */
	private Word getAldSymtabTextWriter(Env outer, int idx) {
		EnvRecord env = outer.level();
	
		Word result = null;
		do {
			if (env.getField(19, "").toBool()) break;
	
			// The flag is set before the init call, so a nested request during loading skips the
			// load instead of starting it again.
			env.setField(19, "", Value.U.fromBool(true));
			callVoid0(aldSymtabInit);
		} while (false);	
		// Read only after the library has been loaded at least once in this environment.
		result = Word.U.fromValue(Globals.getGlobal("ald_symtab_TextWriter_797017709"));
		return result;
	}

	/* (Integer) -> Type: index 1 is Boolean, anything else String */
	private Fn sitBasicTypeFn = new Fn("C4_sit__basic_MINUS_init") {
		
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = getSitBasicType(env, vals[0].toSInt());
			return (Value) ret;
		}
	
	};
	/**
	 * Same once-only pattern with flag slot 20. runJtest requests index 0 and so receives String.
	 */
	private Word getSitBasicType(Env outer, int idx) {
		EnvRecord env = outer.level();
	
		Word result = null;
		int wa = 0;
		boolean wb = false;
	
		do {
			if (env.getField(20, "").toBool()) break;
	
			env.setField(20, "", Value.U.fromBool(true));
			callVoid0(sitBasicInit);
		} while (false);
		
		wa = idx;
		// For example, idx 1 returns the Boolean global, while idx 0 or any other value returns
		// the String global.
		wb = (wa == 1);
		if (wb) {
			result = Word.U.fromValue(Globals.getGlobal("sit_basic_Boolean_780090634"));
		} else {
			result = Word.U.fromValue(Globals.getGlobal("sit_basic_String_092819591"));
		}
		
		return result;
	}

	/* (Integer) -> Type */
	private Fn sitVectorVectorFn = new Fn("C5_sit__vector_MINUS_init") {
		
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = getSitVectorVector(env, vals[0].toSInt());
			return (Value) ret;
		}
	
	};
	/**
	 * Same pattern with flag slot 21. The Vector global is returned as a closure, which runJtest
	 * applies to AldorInteger.
	 */
	private Word getSitVectorVector(Env outer, int idx) {
		EnvRecord env = outer.level();
	
		Word result = null;
	
		do {
			if (env.getField(21, "").toBool()) break;
	
			env.setField(21, "", Value.U.fromBool(true));
			callVoid0(sitVectorInit);
		} while (false);
		
		result = Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_vector_Vector_341458193")));
		return result;
	}

	/* (Integer) -> Type */
	private Fn sitZfringIntegerFn = new Fn("C6_sit__zfring_MINUS_init") {
		
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = getSitZfringInteger(env, vals[0].toSInt());
			return (Value) ret;
		}
	
	};
	/**
	 * Same pattern with flag slot 22, returning the AldorInteger global.
	 */
	private Word getSitZfringInteger(Env outer, int idx) {
		EnvRecord env = outer.level();
	
		Word result = null;
	
		do {
			if (env.getField(22, "").toBool()) break;
	
			env.setField(22, "", Value.U.fromBool(true));
			callVoid0(sitZfringInit);
		} while (false);
		
		result = Word.U.fromValue(Globals.getGlobal("sit_zfring_AldorInteger_165767817"));
		return result;
	}

	/**
	 * Call helpers: each packs its arguments into a Value array, calls the closure and converts
	 * the result. The name lists the result kind, then the argument kinds.
	 */
	private static Word callWord3(Clos clos, Word a, Word b, Word c) {
		Value result = clos.call(new Value[]{(Value) a, (Value) b, (Value) c});
		return Word.U.fromValue(result);
	}
	
	private static MultiRecord callMulti(Clos clos) {
		Value result = clos.call(new Value[0]);
		// Converted to a MultiRecord so inplace can read the generator's four fields.
		return result.toMulti();
	}

	private static Word callWord0(Clos clos) {
		Value result = clos.call(new Value[0]);
		return Word.U.fromValue(result);
	}

	private static Word callWord2(Clos clos, Word a, Word b) {
		Value result = clos.call(new Value[]{(Value) a, (Value) b});
		return Word.U.fromValue(result);
	}
	
	private static void callVoid0(Clos clos) {
		// The result is discarded.
		clos.call(new Value[0]);
	}

	private static Word callWordClosInt(Clos clos, Clos clos2, int idx) {
		// The second closure goes in unchanged as a Value and idx is boxed as an integer, the
		// shape that rtLazyDomFrInit and rtDelayedInit! are called with.
		Value result = clos.call(new Value[]{clos2, Value.U.fromSInt(idx)});
		return Word.U.fromValue(result);
	}
	
	private static Word callWordWordIntInt(Clos clos, Word a, int i1, int i2) {
		Value result = clos.call(new Value[]{(Value) a, Value.U.fromSInt(i1), Value.U.fromSInt(i2)});
		return Word.U.fromValue(result);
	}

	private static Clos callClosWord(Clos clos, Word a) {
		Value result = clos.call(new Value[]{(Value) a});
		// Returns a closure; runJtest stores these wrapped operations in its slots.
		return Clos.fromValue(result);
	}

	private static Word callWord1(Clos clos, Word a) {
		Value result = clos.call(new Value[]{(Value) a});
		return Word.U.fromValue(result);
	}

	private static void callVoid1(Clos clos, Word arg) {
		clos.call(new Value[]{(Value) arg});
	}
}
