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

import java.math.BigInteger;

public class sit_sercat implements FoamClass {

    // -----------------------------------------------------------------------
    //  Env formats
    // -----------------------------------------------------------------------
    private static Format FORMAT_8 = new Format(4);
    private static Format FORMAT_13 = new Format(1);
    private static Format FORMAT_14 = new Format(2);
    private static Format FORMAT_16 = new Format(1);
    private static Format FORMAT_18 = new Format(2);
    private static Format FORMAT_20 = new Format(2);
    private static Format FORMAT_22 = new Format(2);
    private static Format FORMAT_23 = new Format(11);
    private static Format FORMAT_41 = new Format(1);

    // -----------------------------------------------------------------------
    //  Closures and closure-functions
    // -----------------------------------------------------------------------

    /**
     * C22_expand()
     */
    private Fn C22_expand = new Fn("C22_expand") {
        public Value ocall(Env env, Value...vals) {
	    Word ret = sit_sercat.this.c22_expand(env, Word.U.fromValue(vals[0]));
	    return (Value) ret;
        }
    };

    /**
     * C24_coeffs()
     */
    private Fn C24_coeffs = new Fn("C24_coeffs") {
        public Value ocall(Env env, Value...vals) {
	    Clos ret = sit_sercat.this.c24_coeffs(env, Word.U.fromValue(vals[0]));
	    return (Value) ret;
        }
    };

    /**
     * C30_coeffs()
     */
    private Fn C30_coeffs = new Fn("C30_coeffs") {
        public Value ocall(Env env, Value...vals) {
	    Clos ret = sit_sercat.this.c30_coeffs(env, Word.U.fromValue(vals[0]));
	    return (Value) ret;
        }
    };

    /**
     * C33_tryExpandFraction()
     */
    private Fn C33_tryExpandFraction = new Fn("C33_tryExpandFraction") {
        public Value ocall(Env env, Value...vals) {
	    Clos ret = sit_sercat.this.c33_tryExpandFraction(env, Word.U.fromValue(vals[0]));
	    return (Value) ret;
        }
    };

    /**
     * C33_tryExpandFraction(Word)
     */
    private Clos c33_tryExpandFraction(Env prnt, Word a) {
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
		    // The parent is the outer coeffs closure's environment, so C24 and C30 see a in slot 0
		    // on top of its fields.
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
		    // This falls through into case 1 on purpose, because r must be set before it is stored
		    // as f.
		    r = new Clos(coeffs, C30_coeffs);
		case 1:
		    env.level().setField(0, "f", r);
		    rec1.setField(1, "phi", new Clos(env, C22_expand));
		    rec1.setField(0, "nu", (Clos) ccall_WxW(Clos.fromValue(rec0.getField(24, "orderquo")),
		      ccall_WxWW(Clos.fromValue(rec0.getField(12, "-")),
			ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
			Word.U.fromValue(rec0.getField(19, "monom"))),
			ccall_WxW(Clos.fromValue(rec0.getField(14, "coerce")), a))));
		    return new Clos(ENV, C34_tryExpandFraction);
		    //NOTREACHED
		}
		// The non-zero branch breaks out of the switch to reach here. Setting next to 1 re-enters
		// case 1, so both branches finish the same setup before returning.
		next = 1;
	    }
	}
    }

    /**
     * C34_tryExpandFraction()
     */
    private Fn C34_tryExpandFraction = new Fn("C34_tryExpandFraction") {
        public Value ocall(Env env, Value...vals) {
	    MultiRecord ret = sit_sercat.this.c34_tryExpandFraction(env, Word.U.fromValue(vals[0]),
	        Word.U.fromValue(vals[1]));
	    return ret;
        }
    };

    /**
     * C34_tryExpandFraction(Word; Word)
     */
    private MultiRecord c34_tryExpandFraction(Env prnt, Word p, Word q) {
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
	Env env1 = (Env) prnt.parent();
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
			    // order was already read from nu(q), so case 2 can still negate it.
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
		// The reciprocal gave null, so the second field is failed instead of a one-field record.
		case 2:
		    num_val = Word.U.fromBInt(order.toBInt().negate());
		    den_val = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
		      Word.U.fromValue(rec0.getField(38, "failed")));
		    break;
		}
		// Every case ends here unless it jumps with continue. Leaving the loop means the pair is
		// built exactly once below.
		break;
	    }
	}
	retVal = new MultiRecord(FORMAT_14);
	retVal.setField(0, "", (Value) num_val);
	retVal.setField(1, "", (Value) den_val);
	return retVal;
    }

    /**
     * C35_expandFraction()
     */
    private Fn C35_expandFraction = new Fn("C35_expandFraction") {
        public Value ocall(Env env, Value...vals) {
	    Clos ret = sit_sercat.this.c35_expandFraction(env, Word.U.fromValue(vals[0]));
	    return (Value) ret;
        }
    };

    /**
     * C35_expandFraction(Word)
     */
    private Clos c35_expandFraction(Env prnt, Word a) {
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
		// This case is entered by falling through from case 0 or via next = 1.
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
	MultiRecord rec;
	Record E = null;
	Word s = null;
	Word order = null;
	Word rest = null;
	Word E_fst = null;
	Word rec0_T4 = null;
	MultiRecord retVal;
	Env env1 = (Env) prnt.parent();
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
     * C37_expandFraction()
     */
    private Fn C37_expandFraction = new Fn("C37_expandFraction") {
        public Value ocall(Env env, Value...vals) {
	    Clos ret = sit_sercat.this.c37_expandFraction(env, Word.U.fromValue(vals[0]));
	    return (Value) ret;
        }
    };

    /**
     * C37_expandFraction(Word)
     */
    private Clos c37_expandFraction(Env prnt, Word a) {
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
	MultiRecord rec;
	Record E = null;
	Word s = null;
	Word order = null;
	Word rest = null;
	Word E_fst = null;
	Word rec0_T4 = null;
	MultiRecord retVal;
	Env env1 = (Env) prnt.parent();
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
     * C39_dot()
     */
    private Fn C39_dot = new Fn("C39_dot") {
        public Value ocall(Env env, Value...vals) {
	    Word ret = sit_sercat.this.c39_dot(env, Word.U.fromValue(vals[0]),
	        Word.U.fromValue(vals[1]));
	    return (Value) ret;
        }
    };

    /**
     * C39_dot(Word; Word)
     */
    private Word c39_dot(Env prnt, Word v, Word m) {
	Env env1 = prnt;
	Env ENV = new Env(new EnvRecord(FORMAT_23), env1);
	EnvRecord rec1 = ENV.level();
	EnvRecord rec0 = env1.level();
	rec1.setField(0, "v", (Value) v);
	rec1.setField(1, "m", (Value) m);
	// While this is false, bound reports -1.
	rec1.setField(2, "", Value.U.fromBool(false));
	// Zero makes the first step! set up the column generator.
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
	MultiRecord rec;
	Word r = null;
	Clos done = null;
	Clos step = null;
	Clos value = null;
	Clos bound = null;
	Clos dot = null;
	// prnt is the empty environment from generBaseFn. Its parent holds the generator slots and the
	// grandparent holds the outer fields.
	Env env1 = (Env) prnt.parent();
	Env env0 = (Env) env1.parent();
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
		    // The columns generator of m is created only once, and its four closures are kept in
		    // slots 3 to 6.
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
		// Case 0 falls through, so the first step also advances the fresh column generator to its
		// first column.
		case 1:
		    ccall_Xx(Clos.fromValue(rec2.getField(4, "")));
		    // When the columns are exhausted, the done flag is set and slot 9 keeps its last
		    // value.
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
			    // This makes later calls skip the setup and go straight to case 1.
			    rec2.setField(8, "", Value.U.fromSInt(1));
			    dot = (Clos) ccall_WxW(Clos.fromValue(rec0.getField(31, "dot")),
			       Word.U.fromValue(rec2.getField(10, "w")));
			    // Each value is dot(w) applied to v, giving one result per column of m.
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
	// This reads slot 7 of the dot environment, which becomes true only when a step! finds no
	// column left.
	return ((Env) prnt.parent()).level().getField(7, "").toBool();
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
	// This returns the result stored by the last successful step!.
	return Word.U.fromValue(((Env) prnt.parent()).level().getField(9, ""));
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
	int r = 0;
	int r_int = 0;
	{
	    int next = -1;
	    do {
		switch (next) {
		case -1:
		    if (((Env) prnt.parent()).level().getField(2, "").toBool()) {
			next = 3; continue;
		    } else {
			next = 0; continue;
		    }
		case 0:
		    r_int = -1;
		    return r_int;
		// Case 1 is reached only from case 3, after r_int is set.
		case 1:
		    return r_int;
		    //NOTREACHED
		case 3:
		    r = ccall_Ix(Clos.fromValue(((Env) prnt.parent()).level().getField(6, "")));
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

    /**
     * C45_polynomials()
     */
    private Fn C45_polynomials = new Fn("C45_polynomials") {
        public Value ocall(Env env, Value...vals) {
	    MultiRecord ret = sit_sercat.this.c45_polynomials(env, Word.U.fromValue(vals[0]),
	        Word.U.fromValue(vals[1]));
	    return ret;
        }
    };
}
