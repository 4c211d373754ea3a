package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.FoamClass;
import foamj.Format;
import foamj.Globals;
import foamj.MultiRecord;
import foamj.Record;
import foamj.Value;
import foamj.Word;

public class sit_algext implements FoamClass
{
	private Clos sit_duts_init;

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
	 * Adapts the generic call: args[0] becomes the which selector, and any further arguments are
	 * ignored.
	 */
	private Fn C35_sit__basic_MINUS_init = new Fn("C35_sit__basic_MINUS_init") {
		@Override
		public Value ocall(Env env, Value... args) {
			Word retval = c35_sit__basic_MINUS_init(env, args[0].toSInt());
			return (Value) retval;
		}
	};

	private Clos sit_basic_init;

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

	private Fn C36_sit__char0_MINUS_init = new Fn("C36_sit__char0_MINUS_init") {
		@Override
		public Value ocall(Env env, Value... args) {
			Word retval = c36_sit__char0_MINUS_init(env, args[0].toSInt());
			return (Value) retval;
		}
	};

	private Clos sit_char0_init;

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

	private Fn C37_sit__charp_MINUS_init = new Fn("C37_sit__charp_MINUS_init") {
		@Override
		public Value ocall(Env env, Value... args) {
			Word retval = c37_sit__charp_MINUS_init(env, args[0].toSInt());
			return (Value) retval;
		}
	};

	private Clos sit_charp_init;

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

	private Fn C38_sit__algebra_MINUS_init = new Fn("C38_sit__algebra_MINUS_init") {
		@Override
		public Value ocall(Env env, Value... args) {
			Word retval = c38_sit__algebra_MINUS_init(env, args[0].toSInt());
			return (Value) retval;
		}
	};

	private Clos sit_algebra_init;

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

	private Fn C39_sit__froot_MINUS_init = new Fn("C39_sit__froot_MINUS_init") {
		@Override
		public Value ocall(Env env, Value... args) {
			Word retval = c39_sit__froot_MINUS_init(env, args[0].toSInt());
			return (Value) retval;
		}
	};

	private Clos sit_froot_init;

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

	private Fn C40_sit__zring_MINUS_init = new Fn("C40_sit__zring_MINUS_init") {
		@Override
		public Value ocall(Env env, Value... args) {
			Word retval = c40_sit__zring_MINUS_init(env, args[0].toSInt());
			return (Value) retval;
		}
	};

	private Clos sit_zring_init;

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

	private Fn C41_sit__diffext_MINUS_init = new Fn("C41_sit__diffext_MINUS_init") {
		@Override
		public Value ocall(Env env, Value... args) {
			Word retval = c41_sit__diffext_MINUS_init(env, args[0].toSInt());
			return (Value) retval;
		}
	};

	private Clos sit_diffext_init;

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
	 * putc yields no result, so the generic call returns null.
	 */
	private Fn C42_putc_BANG_ = new Fn("C42_putc_BANG_") {
		@Override
		public Value ocall(Env env, Value... args) {
			c42_putc_BANG_(env, Word.U.fromValue(args[0]));
			return null;
		}
	};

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

	private Fn C43_generBaseFn = new Fn("C43_generBaseFn") {
		@Override
		public Value ocall(Env env, Value... args) {
			MultiRecord retval = c43_generBaseFn(env);
			return retval;
		}
	};

	/**
	 * One slot each for done?, step!, value and bound.
	 */
	private static Format FORMAT_32 = new Format(4);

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
		Record arrVal = null;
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
			arrVal = (Record) Word.U.fromValue(rib4.getField(0, "l"));
			rib4.setField(0, "l", (Value) Word.U.fromValue(arrVal.getField(1, "next")));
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
