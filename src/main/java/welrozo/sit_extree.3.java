package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.FoamClass;
import foamj.FoamException;
import foamj.Format;
import foamj.Globals;
import foamj.Record;
import foamj.Value;
import foamj.Word;

/**
 * Holds the bodies of the ExpressionTreeOperator setup, its infix and lisp writers, and the first
 * level of the ExpressionTreeLeaf domain. Each Fn field unpacks the generic ocall arguments and
 * passes them to the typed private method of the same name.
 */
public class sit_extree implements FoamClass {

	/**
	 * Record layout with three fields, size, nsize and values, used for the export tables given to
	 * categoryAddExports!.
	 */
	private static Format FORMAT_5 = new Format(3);

	/**
	 * Level layout with two slots: 0 holds "%" (the domain argument) and 1 holds "name".
	 */
	private static Format FORMAT_7 = new Format(2);

	private Fn C1_ExpressionTreeOperator = new Fn("C1_ExpressionTreeOperator") {
		public Value ocall(Env env, Value... vals) {
			sit_extree.this.c1_ExpressionTreeOperator(env, Word.U.fromValue(vals[0]), Word
					.U
					.fromValue(vals[1]));
			return null;
		}
	};

	/**
	 * Builds the level shared by the infix and lisp closures, registers three exports on p0_self,
	 * then stores the looked-up export in "name" (null when the domain lacks it).
	 */
	private void c1_ExpressionTreeOperator(Env m_0_env, Word p0_self, Word p1_dom) {
		Word t0 = null;
		Clos t1 = null;
		Clos t2 = null;
		Env m_0 = new Env(new EnvRecord(FORMAT_7), m_0_env);
		EnvRecord l_0 = m_0.level();
		EnvRecord l_10 = m_0_env.level();
		Word[] t5 = new Word[3];
		Word[] t6 = new Word[3];
		Word[] t7 = new Word[3];
		l_0.setField(0, "%", ((Value) p1_dom));
		// Both closures capture m_0 and read "name" each time they run, so they see the value
		// stored at the end of this method.
		t1 = new Clos(m_0, C2_infix);
		t2 = new Clos(m_0, C3_lisp);
		Clos.fromValue(l_10.getField(7, "List")).getEnv().ensure();
		// size and nsize are both 3, which matches the three entries each array receives below.
		Record t10 = new Record(FORMAT_5);
		t10.setField(0, "size", Value.U.fromSInt(3));
		t10.setField(1, "nsize", Value.U.fromSInt(3));
		t10.setField(2, "values", ((Value) Word.U.fromArray(t5)));
		Record t11 = new Record(FORMAT_5);
		t11.setField(0, "size", Value.U.fromSInt(3));
		t11.setField(1, "nsize", Value.U.fromSInt(3));
		t11.setField(2, "values", ((Value) Word.U.fromArray(t6)));
		Record t12 = new Record(FORMAT_5);
		t12.setField(0, "size", Value.U.fromSInt(3));
		t12.setField(1, "nsize", Value.U.fromSInt(3));
		t12.setField(2, "values", ((Value) Word.U.fromArray(t7)));
		// The arrays are still empty here and get filled just after this call. Entries at the same
		// index across t5, t6 and t7 describe one export, and t7 holds its value.
		ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), p0_self, t10, t11, t12);
		t5[0] = Word.U.fromSInt(51482908);
		t6[0] = Word.U.fromSInt(772720658);
		t7[0] = Word.U.fromValue(l_0.getField(0, "%"));
		t5[1] = Word.U.fromSInt(495681579);
		t6[1] = Word.U.fromSInt(154476935);
		t7[1] = Word.U.fromClos(t1);
		t5[2] = Word.U.fromSInt(683203164);
		t6[2] = Word.U.fromSInt(154476935);
		t7[2] = Word.U.fromClos(t2);
		// From pc -1, a failed domainTestExport! falls straight into case 1 with t0 null, so
		// "name" is then null rather than an error.
		int pc = -1;
		while (true)
			switch (pc) {
			case -1:
				if (ccall_BxWII(Clos
						.fromValue(Globals.getGlobal("domainTestExport!")), Word.U
						.fromValue(l_0.getField(0, "%")), 783167045, 162693356)) {
					pc = 0;
					continue;
				} else {
					t0 = null;
				}
			case 1:
				l_0.setField(1, "name", ((Value) t0));
				return;
			case 0:
				// The export is looked up lazily and forced here, so "name" holds the resolved
				// value.
				t0 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), ccall_WxWII(
						Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U
								.fromValue(l_0.getField(0, "%")), 783167045, 162693356));
				pc = 1;
				continue;
			default:
				continue;
			}
	}

	private Fn C2_infix = new Fn("C2_infix") {
		public Value ocall(Env env, Value... vals) {
			Word ret = sit_extree.this.c2_infix(env, Word.U.fromValue(vals[0]), Word
					.U
					.fromValue(vals[1]));
			return (Value) ret;
		}
	};

	// Writes the name, then "(", each element preceded by a blank, and ")".
	private Word c2_infix(Env m_env, Word p_port, Word p_x) {
		char t9 = '\0';
		char t16 = '\0';
		char t23 = '\0';
		boolean t6 = false;
		boolean t13 = false;
		boolean t20 = false;
		boolean t29 = false;
		Word t5 = null;
		Word t28 = null;
		Word t30_l = null;
		int t7 = 0;
		int t8 = 0;
		int t10 = 0;
		int t11 = 0;
		int t12 = 0;
		int t14 = 0;
		int t15 = 0;
		int t17 = 0;
		int t18 = 0;
		int t19 = 0;
		int t21 = 0;
		int t22 = 0;
		int t24 = 0;
		int t25 = 0;
		int t26 = 0;
		Env t0 = null;
		Env t2 = null;
		Clos t3 = null;
		Clos t4 = null;
		Env m_0 = m_env.parent();
		EnvRecord l_0 = m_env.level();
		EnvRecord l_10 = m_0.level();
		// ensure() is called on a closure's environment before any of its fields are read.
		Clos.fromValue(l_10.getField(12, "<<")).getEnv().ensure();
		t0 = Clos.fromValue(l_10.getField(12, "<<")).getEnv();
		Word t1 = Word.U.fromValue(l_0.getField(1, "name"));
		// t27 is the port returned after writing the name. "(" is written to it directly, and
		// p_port is only switched to it at case 27.
		Record t27 = (Record) ccall_WxWW(Clos.fromValue(t0.nthParent(2).level().getField(14,
				"<<")), p_port, t1);
		// Each literal is written one char at a time from a NUL-terminated array. For "(", t22 is
		// 0 and writes '('; cases 35 and 34 then raise it to 1, where '\0' moves on to case 27.
		int pc = -1;
		while (true) {
			l2: {
				l3: {
					l4: {
						switch (pc) {
						case -1:
						case 28:
							t25 = 0;
							break l3;
						case 0:
							if (((Record) t28).getField(0, "tag").toSInt() == 0) {
								pc = 1;
								continue;
							}
							throw new FoamException(103);
						case 1:
							t5 = ccall_WxWW(t3, p_port, Word.U.fromValue(((Record) t28).getField(1, "value")));
							p_port = t5;
							pc = 40;
							continue;
						case 2:
							t5 = ccall_WxWW(t4, p_port, Word.U.fromValue(((Record) t28).getField(1, "value")));
							p_port = t5;
							// The tag-1 branch advances the list here, and the tag-0 branch
							// advances it at case 40.
							t30_l = Word.U.fromValue(((Record) t30_l).getField(1, "next"));
							pc = 39;
							continue;
						case 3:
							break l4;
						case 4:
							t11 = 0;
							t12 = 5;
							t8 = t11;
							break;
						case 5:
							break;
						case 6:
							if (++t11 <= t10) {
								pc = 12;
								continue;
							}
							break l4;
						case 7:
							if (t10 <= ++t11) {
								pc = 13;
								continue;
							}
							pc = 3;
							continue;
						case 8:
							t11++;
							t12 = 3;
							t8 = t11;
							pc = 5;
							continue;
						case 9:
							if (++t11 <= t10) {
								pc = 14;
								continue;
							}
							pc = 3;
							continue;
						case 10:
							t12 = 5;
							t8 = t11;
							break;
						case 11:
							t11++;
							pc = 10;
							continue;
						case 12:
							t12 = 1;
							t8 = t11;
							pc = 5;
							continue;
						case 13:
							t12 = 2;
							t8 = t11;
							pc = 5;
							continue;
						case 14:
							t12 = 4;
							t8 = t11;
							pc = 5;
							continue;
						case 18:
							if (++t18 <= t17) {
								pc = 24;
								continue;
							}
						case 15:
							return p_port;
						case 16:
							t18 = 0;
						case 22:
							t19 = 5;
							t15 = t18;
						case 17:
							t16 = ")\0".toCharArray()[t15];
							t14 = t16;
							t13 = t14 == 0;
							if (t13) {
								pc = 15;
								continue;
							}
							ccall_XxW(Clos.fromValue(((Record) p_port).getField(0, "write")), Word.U.fromChar(t16));
							switch (t19) {
							case 0:
								pc = 16;
								continue;
							case 1:
								pc = 18;
								continue;
							case 2:
								pc = 19;
								continue;
							case 3:
								pc = 20;
								continue;
							case 4:
								pc = 21;
								continue;
							case 5:
								pc = 23;
								continue;
							default:
								continue;
							}
						case 19:
							if (t17 <= ++t18) {
								pc = 25;
								continue;
							}
							pc = 15;
							continue;
						case 20:
							t18++;
							t19 = 3;
							t15 = t18;
							pc = 17;
							continue;
						case 21:
							if (++t18 <= t17) {
								pc = 26;
								continue;
							}
							pc = 15;
							continue;
						case 23:
							t18++;
							pc = 22;
							continue;
						case 24:
							t19 = 1;
							t15 = t18;
							pc = 17;
							continue;
						case 25:
							t19 = 2;
							t15 = t18;
							pc = 17;
							continue;
						case 26:
							t19 = 4;
							t15 = t18;
							pc = 17;
							continue;
						case 30:
							if (++t25 <= t24) {
								pc = 36;
								continue;
							}
						case 27:
							p_port = Word.U.fromRec(t27);
							t30_l = p_x;
						case 39:
							// A null cell ends the elements, so an empty p_x writes the name
							// followed by "()".
							t29 = t30_l == null;
							if (t29) {
								pc = 16;
								continue;
							}
							// Each element is a tagged record with the tag in field 0 and the
							// payload in field 1.
							t28 = Word.U.fromValue(((Record) t30_l).getField(0, "elt"));
							Clos.fromValue(l_10.getField(13, "infix")).getEnv().ensure();
							t2 = Clos.fromValue(l_10.getField(13, "infix")).getEnv();
							t11 = 0;
							t12 = 5;
							t8 = t11;
							break;
						case 29:
							break l2;
						case 31:
							if (t24 <= ++t25) {
								pc = 37;
								continue;
							}
							pc = 27;
							continue;
						case 32:
							t25++;
							t26 = 3;
							t22 = t25;
							pc = 29;
							continue;
						case 33:
							if (++t25 <= t24) {
								pc = 38;
								continue;
							}
							pc = 27;
							continue;
						case 34:
							break l3;
						case 35:
							t25++;
							pc = 34;
							continue;
						case 36:
							t26 = 1;
							t22 = t25;
							pc = 29;
							continue;
						case 37:
							t26 = 2;
							t22 = t25;
							pc = 29;
							continue;
						case 38:
							t26 = 4;
							t22 = t25;
							pc = 29;
							continue;
						case 40:
							t30_l = Word.U.fromValue(((Record) t30_l).getField(1, "next"));
							pc = 39;
							continue;
						default:
							continue;
						}
						t9 = " \0".toCharArray()[t8];
						t7 = t9;
						t6 = t7 == 0;
						if (t6) {
							pc = 3;
							continue;
						}
						ccall_XxW(Clos.fromValue(((Record) p_port).getField(0, "write")), Word.U.fromChar(t9));
						switch (t12) {
						case 0:
							pc = 4;
							continue;
						case 1:
							pc = 6;
							continue;
						case 2:
							pc = 7;
							continue;
						case 3:
							pc = 8;
							continue;
						case 4:
							pc = 9;
							continue;
						case 5:
							pc = 11;
							continue;
						default:
							continue;
						}
					}
					// Tag 0 goes to the infix writer two levels up, and tag 1 goes to the one in
					// the switchon level. Each returns the port used for the next write.
					Clos.fromValue(t2.level().getField(0, "switchon")).getEnv().ensure();
					t3 = Clos.fromValue(t2.nthParent(2).level().getField(34, "infix"));
					t4 = Clos.fromValue(t2.level().getField(23, "infix"));
					if (((Record) t28).getField(0, "tag").toSInt() == 0) {
						pc = 0;
						continue;
					}
					if (((Record) t28).getField(0, "tag").toSInt() == 1) {
						pc = 2;
						continue;
					}
					// Any tag other than 0 or 1 stops the output with FoamException(103), possibly
					// after part of it has been written.
					throw new FoamException(103);
				}
				t26 = 5;
				t22 = t25;
			}
			t23 = "(\0".toCharArray()[t22];
			t21 = t23;
			t20 = t21 == 0;
			if (t20) {
				pc = 27;
				continue;
			}
			// This writes to t27 rather than p_port, because p_port still refers to the caller's
			// port until case 27.
			ccall_XxW(Clos.fromValue(t27.getField(0, "write")), Word.U.fromChar(t23));
			switch (t26) {
			case 0:
				pc = 28;
				continue;
			case 1:
				pc = 30;
				continue;
			case 2:
				pc = 31;
				continue;
			case 3:
				pc = 32;
				continue;
			case 4:
				pc = 33;
				continue;
			case 5:
				pc = 35;
				continue;
			default:
				continue;
			}
		}
	}

	private Fn C3_lisp = new Fn("C3_lisp") {
		public Value ocall(Env env, Value... vals) {
			Word ret = sit_extree.this.c3_lisp(env, Word.U.fromValue(vals[0]), Word
					.U
					.fromValue(vals[1]));
			return (Value) ret;
		}
	};

	// Writes "(", the name, each element preceded by a blank, and ")".
	private Word c3_lisp(Env m_env, Word p_port, Word p_x) {
		char t9 = '\0';
		char t16 = '\0';
		char t23 = '\0';
		boolean t6 = false;
		boolean t13 = false;
		boolean t20 = false;
		boolean t28 = false;
		Word t1 = null;
		Word t5 = null;
		Word t27 = null;
		Word t29_l = null;
		int t7 = 0;
		int t8 = 0;
		int t10 = 0;
		int t11 = 0;
		int t12 = 0;
		int t14 = 0;
		int t15 = 0;
		int t17 = 0;
		int t18 = 0;
		int t19 = 0;
		int t21 = 0;
		int t22 = 0;
		int t24 = 0;
		int t25 = 0;
		int t26 = 0;
		Env t0 = null;
		Env t2 = null;
		Clos t3 = null;
		Clos t4 = null;
		Env m_0 = m_env.parent();
		EnvRecord l_0 = m_env.level();
		EnvRecord l_10 = m_0.level();
		Clos.fromValue(l_10.getField(12, "<<")).getEnv().ensure();
		t0 = Clos.fromValue(l_10.getField(12, "<<")).getEnv();
		// Unlike infix, this writes "(" to the incoming port first, and the name follows at case
		// 15.
		int pc = -1;
		while (true) {
			switch (pc) {
			case -1:
			case 16:
				t18 = 0;
			case 22:
				t19 = 5;
				t15 = t18;
				break;
			case 0:
				if (((Record) t27).getField(0, "tag").toSInt() == 0) {
					pc = 1;
					continue;
				}
				throw new FoamException(103);
			case 1:
				t5 = ccall_WxWW(t3, p_port, Word.U.fromValue(((Record) t27).getField(1, "value")));
				p_port = t5;
				pc = 40;
				continue;
			case 2:
				t5 = ccall_WxWW(t4, p_port, Word.U.fromValue(((Record) t27).getField(1, "value")));
				p_port = t5;
			// Case 2 falls into this advance, while case 1 reaches it by setting pc to 40.
			case 40:
				t29_l = Word.U.fromValue(((Record) t29_l).getField(1, "next"));
				pc = 39;
				continue;
			case 6:
				if (++t11 <= t10) {
					pc = 12;
					continue;
				}
			case 3:
				Clos.fromValue(t2.level().getField(0, "switchon")).getEnv().ensure();
				t3 = Clos.fromValue(t2.nthParent(2).level().getField(35, "lisp"));
				t4 = Clos.fromValue(t2.level().getField(11, "lisp"));
				if (((Record) t27).getField(0, "tag").toSInt() == 0) {
					pc = 0;
					continue;
				}
				if (((Record) t27).getField(0, "tag").toSInt() == 1) {
					pc = 2;
					continue;
				}
				// Any tag other than 0 or 1 stops the output with FoamException(103).
				throw new FoamException(103);
			case 18:
				if (++t18 <= t17) {
					pc = 24;
					continue;
				}
			case 15:
				// "name" is the value stored by ExpressionTreeOperator. The port returned by "<<"
				// replaces p_port for all later writes.
				t1 = Word.U.fromValue(l_0.getField(1, "name"));
				p_port = ccall_WxWW(Clos.fromValue(t0.nthParent(2).level().getField(14, "<<")), p_port, t1);
				t29_l = p_x;
			case 39:
				// An empty p_x gives "(" then the name then ")".
				t28 = t29_l == null;
				if (t28) {
					pc = 28;
					continue;
				}
				t27 = Word.U.fromValue(((Record) t29_l).getField(0, "elt"));
				Clos.fromValue(l_10.getField(14, "lisp")).getEnv().ensure();
				t2 = Clos.fromValue(l_10.getField(14, "lisp")).getEnv();
			case 4:
				t11 = 0;
			case 10:
				t12 = 5;
				t8 = t11;
			case 5:
				t9 = " \0".toCharArray()[t8];
				t7 = t9;
				t6 = t7 == 0;
				if (t6) {
					pc = 3;
					continue;
				}
				ccall_XxW(Clos.fromValue(((Record) p_port).getField(0, "write")), Word.U.fromChar(t9));
				switch (t12) {
				case 0:
					pc = 4;
					continue;
				case 1:
					pc = 6;
					continue;
				case 2:
					pc = 7;
					continue;
				case 3:
					pc = 8;
					continue;
				case 4:
					pc = 9;
					continue;
				case 5:
					pc = 11;
					continue;
				default:
					continue;
				}
			case 7:
				if (t10 <= ++t11) {
					pc = 13;
					continue;
				}
				pc = 3;
				continue;
			case 8:
				t11++;
				t12 = 3;
				t8 = t11;
				pc = 5;
				continue;
			case 9:
				if (++t11 <= t10) {
					pc = 14;
					continue;
				}
				pc = 3;
				continue;
			case 11:
				t11++;
				pc = 10;
				continue;
			case 12:
				t12 = 1;
				t8 = t11;
				pc = 5;
				continue;
			case 13:
				t12 = 2;
				t8 = t11;
				pc = 5;
				continue;
			case 14:
				t12 = 4;
				t8 = t11;
				pc = 5;
				continue;
			case 17:
				break;
			case 19:
				if (t17 <= ++t18) {
					pc = 25;
					continue;
				}
				pc = 15;
				continue;
			case 20:
				t18++;
				t19 = 3;
				t15 = t18;
				pc = 17;
				continue;
			case 21:
				if (++t18 <= t17) {
					pc = 26;
					continue;
				}
				pc = 15;
				continue;
			case 23:
				t18++;
				pc = 22;
				continue;
			case 24:
				t19 = 1;
				t15 = t18;
				pc = 17;
				continue;
			case 25:
				t19 = 2;
				t15 = t18;
				pc = 17;
				continue;
			case 26:
				t19 = 4;
				t15 = t18;
				pc = 17;
				continue;
			case 30:
				if (++t25 <= t24) {
					pc = 36;
					continue;
				}
			case 27:
				return p_port;
			case 28:
				t25 = 0;
			case 34:
				t26 = 5;
				t22 = t25;
			case 29:
				t23 = ")\0".toCharArray()[t22];
				t21 = t23;
				t20 = t21 == 0;
				if (t20) {
					pc = 27;
					continue;
				}
				ccall_XxW(Clos.fromValue(((Record) p_port).getField(0, "write")), Word.U.fromChar(t23));
				switch (t26) {
				case 0:
					pc = 28;
					continue;
				case 1:
					pc = 30;
					continue;
				case 2:
					pc = 31;
					continue;
				case 3:
					pc = 32;
					continue;
				case 4:
					pc = 33;
					continue;
				case 5:
					pc = 35;
					continue;
				default:
					continue;
				}
			case 31:
				if (t24 <= ++t25) {
					pc = 37;
					continue;
				}
				pc = 27;
				continue;
			case 32:
				t25++;
				t26 = 3;
				t22 = t25;
				pc = 29;
				continue;
			case 33:
				if (++t25 <= t24) {
					pc = 38;
					continue;
				}
				pc = 27;
				continue;
			case 35:
				t25++;
				pc = 34;
				continue;
			case 36:
				t26 = 1;
				t22 = t25;
				pc = 29;
				continue;
			case 37:
				t26 = 2;
				t22 = t25;
				pc = 29;
				continue;
			case 38:
				t26 = 4;
				t22 = t25;
				pc = 29;
				continue;
			default:
				continue;
			}
			t16 = "(\0".toCharArray()[t15];
			t14 = t16;
			t13 = t14 == 0;
			if (t13) {
				pc = 15;
				continue;
			}
			ccall_XxW(Clos.fromValue(((Record) p_port).getField(0, "write")), Word.U.fromChar(t16));
			switch (t19) {
			case 0:
				pc = 16;
				continue;
			case 1:
				pc = 18;
				continue;
			case 2:
				pc = 19;
				continue;
			case 3:
				pc = 20;
				continue;
			case 4:
				pc = 21;
				continue;
			case 5:
				pc = 23;
				continue;
			default:
				continue;
			}
		}
	}

	private Fn C4_addLevel0 = new Fn("C4_addLevel0") {
		public Value ocall(Env env, Value... vals) {
			Clos ret = sit_extree.this.c4_addLevel0(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};

	/**
	 * Registers the domain's name and hash, then returns the closure for the next level. m_0 has
	 * no level record of its own.
	 */
	private Clos c4_addLevel0(Env m_0_env, Word p0_domain) {
		Env m_0 = new Env(null, m_0_env);
		// The name is passed to rtConstNameFn as a NUL-terminated char array.
		ccall_WxWW(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), p0_domain, ccall_WxA(
				Clos.fromValue(Globals.getGlobal("rtConstNameFn")),
				"ExpressionTreeLeaf\0".toCharArray()));
		ccall_WxWI(Clos.fromValue(Globals.getGlobal("domainAddHash!")), p0_domain, 990465434);
		return new Clos(m_0, C5_addLevel1);
	}

	private Fn C5_addLevel1 = new Fn("C5_addLevel1") {
		public Value ocall(Env env, Value... vals) {
			Word ret = sit_extree.this.c5_addLevel1(env, Word.U.fromValue(vals[0]), Word
					.U
					.fromValue(vals[1]));
			return (Value) ret;
		}
	};

}
