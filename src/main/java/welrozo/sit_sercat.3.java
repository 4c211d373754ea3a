package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.FoamClass;
import foamj.FoamException;
import foamj.Format;
import foamj.Globals;
import foamj.MultiRecord;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;

public class sit_sercat implements FoamClass
{
	/**
	 * Generator frame, 12 slots: 0 s, 1 t0, 2 sg2, 3 m, 4 two, 5 n, 6 g, 7 done flag, 8 resume
	 * state, 9 current value, 10 i, 11 segment frame.
	 */
	private static Format	FORMAT_8	= new Format(4);
	/**
	 * Segment frame for the inner index loop, 8 slots: 0 segment record, 1 b, 2 c, 3 a, 4 op?, 5
	 * done flag, 6 resume state, 7 current index.
	 */
	private static Format	FORMAT_9	= new Format(12);
	/**
	 * Segment record with the fields open, low, high and step.
	 */
	private static Format	FORMAT_33	= new Format(4);
	private static Format	FORMAT_41	= new Format(1);
	private static Format	FORMAT_49	= new Format(8);

	private Fn C4_reciprocal = new Fn("C4_reciprocal")
	{
		@Override
		public Value ocall(Env env, Value... args)
		{
			Word ret = sit_sercat.this.c4_reciprocal(env, Word.U.fromValue(args[0]));
			return (Value)ret;
		}
	};

	/** Computes the reciprocal of a series, as a partial result (null when the constant term has no inverse). */
	private Word c4_reciprocal(Env env1, Word p0_s)
	{
		Record leadingInverse = null;
		Record resultRecord = null;
		Record resultRecord2 = null;
		Word result = null;
		Word rDomainAgain = null;
		Word leading = null;
		Word partialResult = null;
		Word seriesValue = null;
		Word bracketed = null;
		Word leading2 = null;
		Word fieldResult = null;
		Word seriesValue2 = null;
		Word bracketed2 = null;
		Word leadingInverse2 = null;
		Env genEnv = null;
		Env genEnv2 = null;
		Env env2 = env1.parent();
		EnvRecord lvl1 = env1.level();
		EnvRecord lvl2 = env2.level();
		Word rDomain = Word.U.fromValue(lvl2.getField(0, "R"));
		int target = -1;
		while (true)
		{
			switch (target)
			{
				case -1:
					// coefficients with a partial reciprocal
					if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), rDomain, 51482908, 294112837))
					{
						target = 0;
						continue;
					}
					rDomainAgain = Word.U.fromValue(lvl2.getField(0, "R"));
					// coefficients forming a field
					if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), rDomainAgain, 51482908, 829171529))
					{
						target = 2;
						continue;
					}
					// A domain that passes neither test raises error 102.
					throw new FoamException(102);
				case 0:
					leading = ccall_WxWW(Clos.fromValue(lvl1.getField(7, "coefficient")), p0_s,
							Word.U.fromBInt(BigInteger.ZERO));
					leadingInverse = (Record)ccall_WxW(Clos.fromValue(lvl1.getField(28, "reciprocal")), leading);
					// A null record means the constant term has no inverse, so the result is null.
					if (leadingInverse == null)
					{
						target = 3;
						continue;
					}
					// This frame matches what c5_recipGen builds: s, t0 and resume state 0, under
					// the recipGen closure's environment.
					genEnv = new Env(new EnvRecord(FORMAT_9), Clos.fromValue(lvl1.getField(6, "recipGen")).getEnv());
					genEnv.level().setField(0, "s", (Value)p0_s);
					genEnv.level().setField(1, "t0", (Value)Word.U.fromValue(leadingInverse.getField(0, "val")));
					// State 0 makes the first step yield t0.
					genEnv.level().setField(8, "", Value.U.fromSInt(0));
					bracketed = ccall_WxW(Clos.fromValue(lvl1.getField(12, "bracket")),
							Word.U.fromClos(new Clos(genEnv, C6_generBaseFn)));
					seriesValue = ccall_WxW(Clos.fromValue(lvl1.getField(5, "series")), bracketed);
					resultRecord = new Record(FORMAT_41);
					resultRecord.setField(0, "val", (Value)seriesValue);
					partialResult = Word.U.fromRec(resultRecord);
					break;
				case 2:
					leading2 = ccall_WxWW(Clos.fromValue(lvl1.getField(7, "coefficient")), p0_s,
							Word.U.fromBInt(BigInteger.ZERO));
					// A zero constant term has no inverse in a field, so the result is null.
					if (ccall_WxW(Clos.fromValue(lvl1.getField(26, "zero?")), leading2).toBool())
					{
						target = 5;
						continue;
					}
					// t0 is 1 divided by the constant term, using the field's division.
					leadingInverse2 = ccall_WxWW(Clos.fromValue(lvl1.getField(27, "/")),
							ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
							Word.U.fromValue(lvl1.getField(11, "1"))), leading2);
					genEnv2 = new Env(new EnvRecord(FORMAT_9), Clos.fromValue(lvl1.getField(6, "recipGen")).getEnv());
					genEnv2.level().setField(0, "s", (Value)p0_s);
					genEnv2.level().setField(1, "t0", (Value)leadingInverse2);
					genEnv2.level().setField(8, "", Value.U.fromSInt(0));
					bracketed2 = ccall_WxW(Clos.fromValue(lvl1.getField(12, "bracket")),
							Word.U.fromClos(new Clos(genEnv2, C6_generBaseFn)));
					seriesValue2 = ccall_WxW(Clos.fromValue(lvl1.getField(5, "series")), bracketed2);
					resultRecord2 = new Record(FORMAT_41);
					resultRecord2.setField(0, "val", (Value)seriesValue2);
					fieldResult = Word.U.fromRec(resultRecord2);
				// Case 2 runs on through cases 6 and 1 and returns fieldResult directly.
				case 6:
					result = fieldResult;
				case 1:
					return result;
				case 3:
					partialResult = null;
					target = 4;
					continue;
				case 4:
					break;
				case 5:
					fieldResult = null;
					target = 6;
					continue;
				default:
					continue;
			}
			// Reached from case 0 and from case 4 after case 3 cleared partialResult; the value is
			// returned on the next pass through case 1.
			result = partialResult;
			target = 1;
		}
	}

	private Fn C5_recipGen = new Fn("C5_recipGen")
	{
		@Override
		public Value ocall(Env env, Value... args)
		{
			Clos ret = sit_sercat.this.c5_recipGen(env, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
			return ret;
		}
	};

	// creator for the reciprocal generator

	private Clos c5_recipGen(Env env1, Word p0_s, Word p1_t0)
	{
		Env env0 = new Env(new EnvRecord(FORMAT_9), env1);
		EnvRecord lvl0 = env0.level();
		lvl0.setField(0, "s", (Value)p0_s);
		lvl0.setField(1, "t0", (Value)p1_t0);
		// Resume state 0: nothing has been yielded yet.
		lvl0.setField(8, "", Value.U.fromSInt(0));
		return new Clos(env0, C6_generBaseFn);
	}

	private Fn C6_generBaseFn = new Fn("C6_generBaseFn")
	{
		@Override
		public Value ocall(Env env, Value... args)
		{
			MultiRecord ret = sit_sercat.this.c6_generBaseFn(env);
			return ret;
		}
	};

	// builds the generator record of done?, step!, value and bound

	private MultiRecord c6_generBaseFn(Env env1)
	{
		Env unexportedStep = new Env(null, env1);
		MultiRecord generator = new MultiRecord(FORMAT_8);
		generator.setField(0, "done?", new Clos(unexportedStep, C8_generDone_QMARK_));
		generator.setField(1, "step!", new Clos(unexportedStep, C7_generStepper));
		generator.setField(2, "value", new Clos(unexportedStep, C9_generValue));
		generator.setField(3, "bound", new Clos(unexportedStep, C10_generBound));
		return generator;
	}

	private Fn C7_generStepper = new Fn("C7_generStepper")
	{
		@Override
		public Value ocall(Env env, Value... args)
		{
			sit_sercat.this.c7_generStepper(env);
			return null;
		}
	};

	// named function: generStepper
	// The resume point is kept in slot 8 of the generator frame and in slot 6 of the inner
	// segment generator frame (slot 11).

	private void c7_generStepper(Env env1)
	{
		BigInteger mBound = null;
		Record segment = null;
		Record segHighUnit = null;
		Record segLow = null;
		Record segStep = null;
		Record segHigh = null;
		Record segOpen = null;
		Word value = null;
		Word low = null;
		Word current = null;
		Env env2 = env1.parent();
		Env env3 = env2.parent();
		Env env4 = env3.parent();
		Env env5 = env4.parent();
		EnvRecord lvl2 = env2.level();
		EnvRecord lvl3 = env3.level();
		EnvRecord lvl5 = env5.level();
		int target = -1;
		while (true)
		{
			switch (target)
			{
				case -1:
					// State 0 yields t0, state 1 sets up g and the first round, state 2 resumes
					// the current round.
					switch (lvl2.getField(8, "").toSInt())
					{
						case 0:
							target = 0;
							continue;
						case 1:
							target = 2;
							continue;
						case 2:
							target = 4;
							continue;
						default:
							continue;
					}
				case 0:
					lvl2.setField(7, "", Value.U.fromBool(false));
					lvl2.setField(8, "", Value.U.fromSInt(1));
					value = Word.U.fromValue(lvl2.getField(1, "t0"));
					break;
				case 1:
					break;
				case 2:
					// g starts from the negated constant term, so every coefficient read from g is
					// negated again before it is yielded.
					lvl2.setField(6, "g",
							(Value)ccall_WxW(Clos.fromValue(lvl3.getField(17, "coerce")),
							ccall_WxW(Clos.fromValue(lvl3.getField(10, "-")), Word.U.fromValue(lvl2.getField(1, "t0")))));
					lvl2.setField(5, "n", (Value)Word.U.fromBInt(BigInteger.ONE));
					// The constant two is built as 1 + 1 in the coefficient ring, after forcing
					// the lazily imported 1.
					lvl2.setField(4, "two",
							(Value)ccall_WxWW(Clos.fromValue(lvl3.getField(9, "+")),
							ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
							Word.U.fromValue(lvl3.getField(11, "1"))),
							ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
							Word.U.fromValue(lvl3.getField(11, "1")))));
				// Case 2 falls through to here; case 5 also returns here after setting n to m,
				// starting the next round at twice the size.
				case 3:
					// Integer multiply from the outer level, giving an index bound, not a series.
					lvl2.setField(3, "m",
							(Value)ccall_WxWW(Clos.fromValue(lvl5.getField(12, "*")),
							Word.U.fromBInt(BigInteger.valueOf(2L)), Word.U.fromValue(lvl2.getField(5, "n"))));
					// s is cut to m terms before the product and the result is cut again, so each
					// round works at exactly m terms.
					lvl2.setField(2, "sg2",
							(Value)ccall_WxWW(Clos.fromValue(lvl3.getField(19, "truncate!")),
							ccall_WxWW(Clos.fromValue(lvl3.getField(15, "*")),
							ccall_WxWW(Clos.fromValue(lvl3.getField(20, "truncate")),
							Word.U.fromValue(lvl2.getField(0, "s")), Word.U.fromValue(lvl2.getField(3, "m"))),
							ccall_WxWW(Clos.fromValue(lvl3.getField(16, "^")), Word.U.fromValue(lvl2.getField(6, "g")),
							Word.U.fromBInt(BigInteger.valueOf(2L)))), Word.U.fromValue(lvl2.getField(3, "m"))));
					lvl2.setField(6, "g",
							(Value)ccall_WxWWW(Clos.fromValue(lvl3.getField(14, "add!")),
							Word.U.fromValue(lvl2.getField(2, "sg2")), Word.U.fromValue(lvl2.getField(4, "two")),
							Word.U.fromValue(lvl2.getField(6, "g"))));
					// The generator environment is ensured before it becomes the parent of the new
					// segment frame.
					Clos.fromValue(lvl5.getField(14, "generator")).getEnv().ensure();
					lvl2.setField(11, "14",
							new Env(new EnvRecord(FORMAT_49), Clos.fromValue(lvl5.getField(14, "generator")).getEnv()));
					mBound = Word.U.fromValue(lvl2.getField(3, "m")).toBInt();
					low = Word.U.fromValue(lvl2.getField(5, "n"));
					segment = new Record(FORMAT_33);
					segment.setField(0, "open", (Value)Word.U.fromBool(false));
					segment.setField(1, "low", (Value)low);
					// high is m-1, so the round stops before index m; for n = 2 it covers 2 and 3.
					segment.setField(2, "high", (Value)Word.U.fromBInt(foamj.Math.prev(mBound)));
					segment.setField(3, "step", (Value)Word.U.fromBInt(BigInteger.ONE));
					lvl2.getField(11, "14").toEnv().level().setField(0, "s", (Value)Word.U.fromRec(segment));
					// A new segment frame starts in state 0 every round; no state from the last
					// round carries over.
					lvl2.getField(11, "14").toEnv().level().setField(6, "", Value.U.fromSInt(0));
					lvl2.getField(11, "14").toEnv().ensure();
				case 4:
					// States 1 to 5 each advance a and recheck the bound; the segment built above
					// is always closed with step 1, so only state 4 (cases 17, 16, 22) is reached.
					switch (lvl2.getField(11, "14").toEnv().level().getField(6, "").toSInt())
					{
						case 0:
							target = 6;
							continue;
						case 1:
							target = 11;
							continue;
						case 2:
							target = 13;
							continue;
						case 3:
							target = 15;
							continue;
						case 4:
							target = 17;
							continue;
						case 5:
							target = 19;
							continue;
						default:
							continue;
					}
				case 5:
					// The round is exhausted, so the next one starts where this one ended.
					lvl2.setField(5, "n", (Value)Word.U.fromValue(lvl2.getField(3, "m")));
					target = 3;
					continue;
				case 6:
					lvl2.getField(11, "14").toEnv().level().setField(5, "", Value.U.fromBool(false));
					segOpen = (Record)Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(0, "s"));
					lvl2.getField(11, "14").toEnv().level()
							.setField(4, "op?", (Value)Word.U.fromValue(segOpen.getField(0, "open")));
					segLow = (Record)Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(0, "s"));
					lvl2.getField(11, "14").toEnv().level()
							.setField(3, "a", (Value)Word.U.fromValue(segLow.getField(1, "low")));
					segStep = (Record)Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(0, "s"));
					lvl2.getField(11, "14").toEnv().level()
							.setField(2, "c", (Value)Word.U.fromValue(segStep.getField(3, "step")));
					if (foamj.Math.eq(Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(2, "c"))
							.toBInt(), BigInteger.ONE))
					{
						target = 8;
						continue;
					}
					if (Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(4, "op?")).toBool())
					{
						target = 14;
						continue;
					}
					segHigh = (Record)Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(0, "s"));
					lvl2.getField(11, "14").toEnv().level()
							.setField(1, "b", (Value)Word.U.fromValue(segHigh.getField(2, "high")));
					if (foamj.Math.isNeg(Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(2, "c"))
							.toBInt()))
					{
						target = 12;
						continue;
					}
				case 10:
					if (foamj.Math.le(Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(3, "a"))
							.toBInt(),
							Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(1, "b")).toBInt()))
					{
						target = 20;
						continue;
					}
				case 9:
					// Set once a passes b; checked below before any index is read.
					lvl2.getField(11, "14").toEnv().level().setField(5, "", Value.U.fromBool(true));
				case 23:
					if (lvl2.getField(11, "14").toEnv().level().getField(5, "").toBool())
					{
						target = 5;
						continue;
					}
					// The outer state is set to 2 before the value is computed, so the next call
					// resumes this round.
					lvl2.setField(10, "i",
							(Value)Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(7, "")));
					lvl2.setField(8, "", Value.U.fromSInt(2));
					value = ccall_WxW(Clos.fromValue(lvl3.getField(10, "-")),
							ccall_WxWW(Clos.fromValue(lvl3.getField(18, "coefficient")),
							Word.U.fromValue(lvl2.getField(6, "g")), Word.U.fromValue(lvl2.getField(10, "i"))));
					target = 1;
					continue;
				case 20:
					lvl2.getField(11, "14").toEnv().level().setField(6, "", Value.U.fromSInt(1));
					current = Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(3, "a"));
				case 7:
					lvl2.getField(11, "14").toEnv().level().setField(7, "", (Value)current);
					target = 23;
					continue;
				case 8:
					if (Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(4, "op?")).toBool())
					{
						target = 18;
						continue;
					}
					segHighUnit = (Record)Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(0, "s"));
					lvl2.getField(11, "14").toEnv().level()
							.setField(1, "b", (Value)Word.U.fromValue(segHighUnit.getField(2, "high")));
				case 16:
					if (foamj.Math.le(Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(3, "a"))
							.toBInt(),
							Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(1, "b")).toBInt()))
					{
						target = 22;
						continue;
					}
					target = 9;
					continue;
				case 11:
					lvl2.getField(11, "14").toEnv().level()
							.setField(3, "a",
							(Value)Word.U.fromBInt(foamj.Math.plus(Word.U.fromValue(lvl2.getField(11, "14").toEnv()
							.level().getField(3, "a")).toBInt(),
							Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(2, "c")).toBInt())));
					target = 10;
					continue;
				case 12:
					if (foamj.Math.le(Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(1, "b"))
							.toBInt(),
							Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(3, "a")).toBInt()))
					{
						target = 21;
						continue;
					}
					target = 9;
					continue;
				case 13:
					lvl2.getField(11, "14").toEnv().level()
							.setField(3, "a",
							(Value)Word.U.fromBInt(foamj.Math.plus(Word.U.fromValue(lvl2.getField(11, "14").toEnv()
							.level().getField(3, "a")).toBInt(),
							Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(2, "c")).toBInt())));
					target = 12;
					continue;
				case 14:
					lvl2.getField(11, "14").toEnv().level().setField(6, "", Value.U.fromSInt(3));
					current = Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(3, "a"));
					target = 7;
					continue;
				case 15:
					lvl2.getField(11, "14").toEnv().level()
							.setField(3, "a",
							(Value)Word.U.fromBInt(foamj.Math.plus(Word.U.fromValue(lvl2.getField(11, "14").toEnv()
							.level().getField(3, "a")).toBInt(),
							Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(2, "c")).toBInt())));
					target = 14;
					continue;
				case 17:
					lvl2.getField(11, "14").toEnv().level()
							.setField(3, "a",
							(Value)Word.U.fromBInt(foamj.Math.next(Word.U.fromValue(lvl2.getField(11, "14").toEnv()
							.level().getField(3, "a")).toBInt())));
					target = 16;
					continue;
				case 18:
					lvl2.getField(11, "14").toEnv().level().setField(6, "", Value.U.fromSInt(5));
					current = Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(3, "a"));
					target = 7;
					continue;
				case 19:
					lvl2.getField(11, "14").toEnv().level()
							.setField(3, "a",
							(Value)Word.U.fromBInt(foamj.Math.next(Word.U.fromValue(lvl2.getField(11, "14").toEnv()
							.level().getField(3, "a")).toBInt())));
					target = 18;
					continue;
				case 21:
					lvl2.getField(11, "14").toEnv().level().setField(6, "", Value.U.fromSInt(2));
					current = Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(3, "a"));
					target = 7;
					continue;
				case 22:
					lvl2.getField(11, "14").toEnv().level().setField(6, "", Value.U.fromSInt(4));
					current = Word.U.fromValue(lvl2.getField(11, "14").toEnv().level().getField(3, "a"));
					target = 7;
					continue;
				default:
					continue;
			}
			// Every path that yields stores the value in slot 9, which value reads.
			lvl2.setField(9, "", (Value)value);
			return;
		}
	}

	private Fn C8_generDone_QMARK_ = new Fn("C8_generDone_QMARK_")
	{
		@Override
		public Value ocall(Env env, Value... args)
		{
			boolean ret = sit_sercat.this.c8_generDone_QMARK_(env);
			return Value.U.fromBool(ret);
		}
	};

	/**
	 * Only the stepper writes slot 7, and only false, so after the first step done? never reports
	 * true.
	 */
	private boolean c8_generDone_QMARK_(Env env1)
	{
		Env env2 = env1.parent();
		EnvRecord lvl2 = env2.level();
		return lvl2.getField(7, "").toBool();
	}

	private Fn C9_generValue = new Fn("C9_generValue")
	{
		@Override
		public Value ocall(Env env, Value... args)
		{
			Word ret = sit_sercat.this.c9_generValue(env);
			return (Value)ret;
		}
	};

	/**
	 * Slot 9 holds the value stored by the last step.
	 */
	private Word c9_generValue(Env env1)
	{
		Env env2 = env1.parent();
		EnvRecord lvl2 = env2.level();
		return Word.U.fromValue(lvl2.getField(9, ""));
	}

	private Fn C10_generBound = new Fn("C10_generBound")
	{
		@Override
		public Value ocall(Env env, Value... args)
		{
			int ret = sit_sercat.this.c10_generBound(env);
			return Value.U.fromSInt(ret);
		}
	};

	/**
	 * Always -1, for every generator.
	 */
	private int c10_generBound(Env env1)
	{
		return -1;
	}

	private Fn C11__HAT_ = new Fn("C11__HAT_")
	{
		@Override
		public Value ocall(Env env, Value... args)
		{
			Word ret = sit_sercat.this.c11__HAT_(env, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
			return (Value)ret;
		}
	};

	/**
	 * Powers delegate to the domain's binaryExponentiation.
	 */
	private Word c11__HAT_(Env env1, Word p0_s, Word p1_n)
	{
		EnvRecord lvl1 = env1.level();
		return ccall_WxWW(Clos.fromValue(lvl1.getField(24, "binaryExponentiation")), p0_s, p1_n);
	}

	private Fn C12_differentiate = new Fn("C12_differentiate")
	{
		@Override
		public Value ocall(Env env, Value... args)
		{
			Word ret = sit_sercat.this.c12_differentiate(env, Word.U.fromValue(args[0]));
			return (Value)ret;
		}
	};

	/**
	 * Differentiates once, passing order 1.
	 */
	private Word c12_differentiate(Env env1, Word p0_s)
	{
		EnvRecord lvl1 = env1.level();
		return ccall_WxWW(Clos.fromValue(lvl1.getField(2, "differentiate")), p0_s, Word.U.fromBInt(BigInteger.ONE));
	}

	private Fn C13_integrate = new Fn("C13_integrate")
	{
		@Override
		public Value ocall(Env env, Value... args)
		{
			Word ret = sit_sercat.this.c13_integrate(env, Word.U.fromValue(args[0]));
			return (Value)ret;
		}
	};

	/**
	 * Integrates once, passing order 1.
	 */
	private Word c13_integrate(Env env1, Word p0_s)
	{
		EnvRecord lvl1 = env1.level();
		return ccall_WxWW(Clos.fromValue(lvl1.getField(4, "integrate")), p0_s, Word.U.fromBInt(BigInteger.ONE));
	}

	private Fn C14_UnivariateTaylorSeriesType2Poly = new Fn("C14_UnivariateTaylorSeriesType2Poly")
	{
		@Override
		public Value ocall(Env env, Value... args)
		{
			Word ret = sit_sercat.this.c14_UnivariateTaylorSeriesType2Poly(env, Word.U.fromValue(args[0]),
					Word.U.fromValue(args[1]), Word.U.fromValue(args[2]));
			return (Value)ret;
		}
	};
}
