package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.FoamClass;
import foamj.FoamException;
import foamj.Globals;
import foamj.Record;
import foamj.Value;
import foamj.Word;

/**
 * Writes, compares and dispatches on tagged tree records. Tag 0 holds a leaf value, and tag 1
 * holds a node with oper and argum fields. Any other tag makes the methods throw FoamException
 * 103.
 */
public class sit_extree implements FoamClass {
	private Clos sal_bool_init;
	private Clos sal_list_init;

	/**
	 * Each Fn field adapts the generic ocall to its typed method. The caller must pass at least as
	 * many values as the method takes, each turned into a Word.
	 */
	private Fn C72__LT__LT_ = new Fn("C72__LT__LT_") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c72__LT__LT_(env, Word.U.fromValue(vals[0]),
					Word.U.fromValue(vals[1]));
			return (Value) ret;
		}
	};

	/**
	 * Writes one tree to out and returns the stream the callee hands back. A leaf goes to the str
	 * closure with a one-char double-quote string passed twice. A node goes to the stream closure
	 * at field 2 of this level.
	 */
	private Word c72__LT__LT_(Env env, Word out, Word tree) {
		Word result = null;
		Word value = null;
		Env streamEnv = null;
		Env parentEnv = env.parent();
		Env grandEnv = parentEnv.parent();
		EnvRecord levelHere = env.level();
		EnvRecord levelGrand = grandEnv.level();
		int state = -1;
		while (true) {
			switch (state) {
			case -1:
				if (((Record) tree).getField(0, "tag").toSInt() == 0) {
					state = 0;
					continue;
				}
				if (((Record) tree).getField(0, "tag").toSInt() == 1) {
					state = 3;
					continue;
				}
				throw new FoamException(103);
			case 0:
				// ensure() runs before the level of this environment is read for field 2 in state
				// 2. Keep that order.
				Clos.fromValue(levelGrand.getField(28, "<<")).getEnv()
						.ensure();
				streamEnv = Clos.fromValue(levelGrand.getField(28, "<<"))
						.getEnv();
				if (((Record) tree).getField(0, "tag").toSInt() == 0) {
					state = 2;
					continue;
				}
				throw new FoamException(103);
			case 1:
				break;
			case 2:
				value = Word.U.fromValue(((Record) tree).getField(1, "value"));
				result = ccall_WxWWWW(Clos.fromValue(streamEnv.level()
						.getField(2, "str")), out, value, Word.U
						.fromArray("\"\0".toCharArray()), Word.U
						.fromArray("\"\0".toCharArray()));
				state = 1;
				continue;
			case 3:
				result = ccall_WxWW(
						Clos.fromValue(levelHere.getField(2, "stream")), out,
						Word.U.fromValue(((Record) tree).getField(1, "value")));
				break;
			default:
				continue;
			}
			return result;
		}
	}

	private Fn C73_stream = new Fn("C73_stream") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c73_stream(env, Word.U.fromValue(vals[0]),
					Word.U.fromValue(vals[1]));
			return (Value) ret;
		}
	};

	// Writes "(", the operator's name, each argument preceded by a space, then ")".
	private Word c73_stream(Env env, Word out, Word tree) {
		char ch1 = 0;
		char ch2 = 0;
		char ch3 = 0;
		char ch4 = 0;
		boolean isEnd1 = false;
		boolean isEnd2 = false;
		boolean isEnd3 = false;
		boolean isEnd4 = false;
		boolean isNull = false;
		Word argsHead = null;
		Word elt = null;
		Word name = null;
		Word dom = null;
		Word list = null;
		int code1 = 0;
		int index1 = 0;
		int len1 = 0;
		int count1 = 0;
		int phase1 = 0;
		int code2 = 0;
		int index2 = 0;
		int len2 = 0;
		int count2 = 0;
		int phase2 = 0;
		int code3 = 0;
		int index3 = 0;
		int len3 = 0;
		int count3 = 0;
		int phase3 = 0;
		int code4 = 0;
		int index4 = 0;
		int len4 = 0;
		int count4 = 0;
		int phase4 = 0;
		Env env4 = null;
		Object chars = null;
		Env parentEnv = env.parent();
		Env grandEnv = parentEnv.parent();
		EnvRecord levelGrand = grandEnv.level();
		dom = Word.U.fromValue(((Record) tree).getField(0, "oper"));
		name = ccall_WxWII(
				Clos.fromValue(Globals.getGlobal("lazyGetExport!")), dom,
				783167045, 162693356);
		Clos.fromValue(levelGrand.getField(12, "<<")).getEnv().ensure();
		env4 = Clos.fromValue(levelGrand.getField(12, "<<")).getEnv();
		// Each literal here ends in a NUL char, and its index steps 0 then 1. So "(", " " and ")"
		// each write exactly one char before the NUL ends that string.
		int target = -1;
		while (true) {
			parenChar: {
				parenStart: {
					switch (target) {
					case -1:
					case 12:
						count2 = 0;
						break parenStart;
					case 0:
						count1 = 0;
						phase1 = 5;
						index1 = count1;
						break;
					case 1:
						break;
					case 2:
						if (++count1 <= len1) {
							target = 8;
							continue;
						}
						out = c72__LT__LT_(env, out, elt);
					case 48:
						list = Word.U.fromValue(((Record) list).getField(1,
								"next"));
						target = 47;
						continue;
					case 3:
						if (len1 <= ++count1) {
							target = 9;
							continue;
						}
						out = c72__LT__LT_(env, out, elt);
						target = 48;
						continue;
					case 4:
						count1++;
						phase1 = 3;
						index1 = count1;
						target = 1;
						continue;
					case 5:
						if (++count1 <= len1) {
							target = 10;
							continue;
						}
						out = c72__LT__LT_(env, out, elt);
						target = 48;
						continue;
					case 6:
						phase1 = 5;
						index1 = count1;
						break;
					case 7:
						count1++;
						target = 6;
						continue;
					case 8:
						phase1 = 1;
						index1 = count1;
						target = 1;
						continue;
					case 9:
						phase1 = 2;
						index1 = count1;
						target = 1;
						continue;
					case 10:
						phase1 = 4;
						index1 = count1;
						target = 1;
						continue;
					case 14:
						if (++count2 <= len2) {
							target = 20;
							continue;
						}
					case 11:
						// The name array must hold a 0 char. The loop at state 37 reads until it
						// meets one and has no length check, so a name without it throws
						// ArrayIndexOutOfBoundsException.
						chars = Word.U.toArray(ccall_WxW(Clos.fromValue(Globals
								.getGlobal("lazyForceImport")), name));
						// This closure environment is ensured before the first char of the name is
						// written.
						Clos.fromValue(env4.nthParent(2).level().getField(14, "<<"))
								.getEnv().ensure();
					case 36:
						count4 = 0;
					case 42:
						phase4 = 5;
						index4 = count4;
					case 37:
						ch4 = ((char[]) (char[]) chars)[index4];
						code4 = ch4;
						isEnd4 = code4 == 0;
						if (isEnd4) {
							target = 35;
							continue;
						}
						ccall_XxW(
								Clos.fromValue(((Record) out).getField(0, "write")),
								Word.U.fromChar(ch4));
						switch (phase4) {
						case 0:
							target = 36;
							continue;
						case 1:
							target = 38;
							continue;
						case 2:
							target = 39;
							continue;
						case 3:
							target = 40;
							continue;
						case 4:
							target = 41;
							continue;
						case 5:
							target = 43;
							continue;
						default:
							continue;
						}
					case 13:
						break parenChar;
					case 15:
						if (len2 <= ++count2) {
							target = 21;
							continue;
						}
						target = 11;
						continue;
					case 16:
						count2++;
						phase2 = 3;
						index2 = count2;
						target = 13;
						continue;
					case 17:
						if (++count2 <= len2) {
							target = 22;
							continue;
						}
						target = 11;
						continue;
					case 18:
						break parenStart;
					case 19:
						count2++;
						target = 18;
						continue;
					case 20:
						phase2 = 1;
						index2 = count2;
						target = 13;
						continue;
					case 21:
						phase2 = 2;
						index2 = count2;
						target = 13;
						continue;
					case 22:
						phase2 = 4;
						index2 = count2;
						target = 13;
						continue;
					case 26:
						if (++count3 <= len3) {
							target = 32;
							continue;
						}
					case 23:
						return out;
					case 24:
						count3 = 0;
					case 30:
						phase3 = 5;
						index3 = count3;
					case 25:
						ch3 = ")\0".toCharArray()[index3];
						code3 = ch3;
						isEnd3 = code3 == 0;
						if (isEnd3) {
							target = 23;
							continue;
						}
						ccall_XxW(
								Clos.fromValue(((Record) out).getField(0, "write")),
								Word.U.fromChar(ch3));
						switch (phase3) {
						case 0:
							target = 24;
							continue;
						case 1:
							target = 26;
							continue;
						case 2:
							target = 27;
							continue;
						case 3:
							target = 28;
							continue;
						case 4:
							target = 29;
							continue;
						case 5:
							target = 31;
							continue;
						default:
							continue;
						}
					case 27:
						if (len3 <= ++count3) {
							target = 33;
							continue;
						}
						target = 23;
						continue;
					case 28:
						count3++;
						phase3 = 3;
						index3 = count3;
						target = 25;
						continue;
					case 29:
						if (++count3 <= len3) {
							target = 34;
							continue;
						}
						target = 23;
						continue;
					case 31:
						count3++;
						target = 30;
						continue;
					case 32:
						phase3 = 1;
						index3 = count3;
						target = 25;
						continue;
					case 33:
						phase3 = 2;
						index3 = count3;
						target = 25;
						continue;
					case 34:
						phase3 = 4;
						index3 = count3;
						target = 25;
						continue;
					case 38:
						if (++count4 <= len4) {
							target = 44;
							continue;
						}
					case 35:
						// The arguments form a list of records with elt and next fields, ended by
						// null. An empty list writes just "(" name ")", with no spaces.
						argsHead = Word.U
								.fromValue(((Record) tree).getField(1, "argum"));
						list = argsHead;
					case 47:
						isNull = list == null;
						if (isNull) {
							target = 24;
							continue;
						}
						elt = Word.U.fromValue(((Record) list).getField(0, "elt"));
						count1 = 0;
						phase1 = 5;
						index1 = count1;
						break;
					case 39:
						if (len4 <= ++count4) {
							target = 45;
							continue;
						}
						target = 35;
						continue;
					case 40:
						count4++;
						phase4 = 3;
						index4 = count4;
						target = 37;
						continue;
					case 41:
						if (++count4 <= len4) {
							target = 46;
							continue;
						}
						target = 35;
						continue;
					case 43:
						count4++;
						target = 42;
						continue;
					case 44:
						phase4 = 1;
						index4 = count4;
						target = 37;
						continue;
					case 45:
						phase4 = 2;
						index4 = count4;
						target = 37;
						continue;
					case 46:
						phase4 = 4;
						index4 = count4;
						target = 37;
						continue;
					case 49:
						// out is replaced by what c72 returns. Later writes, including the closing
						// ")", go to that record's write closure.
						out = c72__LT__LT_(env, out, elt);
						target = 48;
						continue;
					default:
						continue;
					}
					ch1 = " \0".toCharArray()[index1];
					code1 = ch1;
					isEnd1 = code1 == 0;
					if (isEnd1) {
						target = 49;
						continue;
					}
					ccall_XxW(
							Clos.fromValue(((Record) out).getField(0, "write")),
							Word.U.fromChar(ch1));
					switch (phase1) {
					case 0:
						target = 0;
						continue;
					case 1:
						target = 2;
						continue;
					case 2:
						target = 3;
						continue;
					case 3:
						target = 4;
						continue;
					case 4:
						target = 5;
						continue;
					case 5:
						target = 7;
						continue;
					default:
						continue;
					}
				}
				phase2 = 5;
				index2 = count2;
			}
			ch2 = "(\0".toCharArray()[index2];
			code2 = ch2;
			isEnd2 = code2 == 0;
			if (isEnd2) {
				target = 11;
				continue;
			}
			ccall_XxW(
					Clos.fromValue(((Record) out).getField(0, "write")),
					Word.U.fromChar(ch2));
			switch (phase2) {
			case 0:
				target = 12;
				continue;
			case 1:
				target = 14;
				continue;
			case 2:
				target = 15;
				continue;
			case 3:
				target = 16;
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
		}
	}

	private Fn C74__EQ_ = new Fn("C74__EQ_") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c74__EQ_(env, Word.U.fromValue(vals[0]),
					Word.U.fromValue(vals[1]));
			return (Value) ret;
		}
	};

	/**
	 * Returns a boolean word. Two leaves are equal when the "=" closure at field 29 of the grand
	 * level says so. Two nodes are equal when their argum fields match under the "=" closure at
	 * field 32 and both operators force to the same int. A leaf never equals a node.
	 */
	private Word c74__EQ_(Env env, Word left, Word right) {
		Record lhsRecord = null;
		Record rhsRecord = null;
		Record lhsNode = null;
		Record rhsNode = null;
		boolean matching = false;
		boolean flag = false;
		boolean rhsIsZero = false;
		Word result = null;
		Word lhsId = null;
		Word lhsDom = null;
		Word rhsId = null;
		Word rhsDom = null;
		int lhsCode = 0;
		int rhsCode = 0;
		Env parentEnv = env.parent();
		Env grandEnv = parentEnv.parent();
		EnvRecord levelHere = env.level();
		EnvRecord levelGrand = grandEnv.level();
		int state = -1;
		while (true) {
			switch (state) {
			case -1:
				if (((Record) left).getField(0, "tag").toSInt() == 0) {
					state = 0;
					continue;
				}
				// matching starts true and is only cleared on a mismatch. State 3 returns it
				// unchanged.
				matching = true;
				rhsIsZero = ((Record) right).getField(0, "tag").toSInt() == 0;
				if (rhsIsZero) {
					state = 2;
					continue;
				}
				if (((Record) right).getField(0, "tag").toSInt() == 1) {
					state = 10;
					continue;
				}
				throw new FoamException(103);
			case 0:
				flag = true;
				if (((Record) right).getField(0, "tag").toSInt() == 0) {
					state = 13;
					continue;
				}
			// A left leaf against a right value whose tag is not 0 ends here as false and does not
			// throw. A left tag other than 0 or 1 only throws once the right is a node.
			case 4:
				flag = false;
			case 5:
				break;
			case 8:
				if (((Record) left).getField(0, "tag").toSInt() == 0) {
					state = 9;
					continue;
				}
				throw new FoamException(103);
			case 9:
				if (ccall_WxWW(
						Clos.fromValue(levelGrand.getField(29, "=")),
						Word.U.fromValue(((Record) left).getField(1, "value")),
						Word.U.fromValue(((Record) right)
								.getField(1, "value"))).toBool()) {
					state = 5;
					continue;
				}
				state = 4;
				continue;
			case 10:
				rhsRecord = (Record) Word.U.fromValue(((Record) right)
						.getField(1, "value"));
				if (((Record) left).getField(0, "tag").toSInt() == 1) {
					state = 11;
					continue;
				}
				throw new FoamException(103);
			case 11:
				lhsRecord = (Record) Word.U.fromValue(((Record) left)
						.getField(1, "value"));
				// Arguments are compared before the operators, so the operator exports are only
				// looked up when the arguments already match.
				if (ccall_WxWW(Clos.fromValue(levelHere.getField(32, "=")),
						Word.U.fromValue(lhsRecord.getField(1, "argum")),
						Word.U.fromValue(rhsRecord.getField(1, "argum")))
						.toBool()) {
					state = 12;
					continue;
				}
			case 2:
				matching = false;
			case 3:
				result = Word.U.fromBool(matching);
			case 1:
				return result;
			case 6:
				lhsNode = (Record) Word.U.fromValue(((Record) left).getField(
						1, "value"));
				lhsDom = Word.U.fromValue(lhsNode.getField(0, "oper"));
				lhsId = ccall_WxWII(
						Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
						lhsDom, 835788940, 33717313);
				if (((Record) right).getField(0, "tag").toSInt() == 1) {
					state = 7;
					continue;
				}
				throw new FoamException(103);
			case 7:
				rhsNode = (Record) Word.U.fromValue(((Record) right).getField(
						1, "value"));
				rhsDom = Word.U.fromValue(rhsNode.getField(0, "oper"));
				rhsId = ccall_WxWII(
						Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
						rhsDom, 835788940, 33717313);
				lhsCode = ccall_WxW(
						Clos.fromValue(Globals.getGlobal("lazyForceImport")),
						lhsId).toSInt();
				rhsCode = ccall_WxW(
						Clos.fromValue(Globals.getGlobal("lazyForceImport")),
						rhsId).toSInt();
				// Operators are compared only by the int each forced export gives. Two different
				// operators giving the same int compare equal.
				if (rhsCode != lhsCode) {
					state = 2;
					continue;
				}
				state = 3;
				continue;
			case 12:
				if (((Record) left).getField(0, "tag").toSInt() == 1) {
					state = 6;
					continue;
				}
				throw new FoamException(103);
			case 13:
				if (((Record) right).getField(0, "tag").toSInt() == 0) {
					state = 8;
					continue;
				}
				throw new FoamException(103);
			default:
				continue;
			}
			result = Word.U.fromBool(flag);
			state = 1;
		}
	}

	private Fn C75_switchon = new Fn("C75_switchon") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c75_switchon(env, Word.U.fromValue(vals[0]),
					Word.U.fromValue(vals[1]), Word.U.fromValue(vals[2]),
					Word.U.fromValue(vals[3]));
			return (Value) ret;
		}
	};

	/**
	 * Dispatches on the tree's tag. zeroCase gets out and the leaf value, and oneCase gets out and
	 * the node value. The chosen closure's result is returned. Both arguments are cast to Clos, so
	 * each must be a closure.
	 */
	private Word c75_switchon(Env env, Word out, Word tree, Word zeroCase,
			Word oneCase) {
		Word result = null;
		int state = -1;
		while (true) {
			switch (state) {
			case -1:
				if (((Record) tree).getField(0, "tag").toSInt() == 0) {
					state = 0;
					continue;
				}
				if (((Record) tree).getField(0, "tag").toSInt() == 1) {
					state = 3;
					continue;
				}
				throw new FoamException(103);
			case 0:
				if (((Record) tree).getField(0, "tag").toSInt() == 0) {
					state = 2;
					continue;
				}
				throw new FoamException(103);
			case 1:
				break;
			case 2:
				result = ccall_WxWW(
						(Clos) zeroCase,
						out,
						Word.U.fromValue(((Record) tree).getField(1, "value")));
				state = 1;
				continue;
			case 3:
				result = ccall_WxWW(
						(Clos) oneCase,
						out,
						Word.U.fromValue(((Record) tree).getField(1, "value")));
				break;
			default:
				continue;
			}
			return result;
		}
	}

	private Fn C76_texParen_QMARK_ = new Fn("C76_texParen_QMARK_") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c76_texParen_QMARK_(env, Word.U.fromValue(vals[0]),
					Word.U.fromValue(vals[1]));
			return (Value) ret;
		}
	};

	/**
	 * A leaf answers false without calling anything. For a node, the export found on its operator
	 * is wrapped as a closure and called with out, and its word is the result.
	 */
	private Word c76_texParen_QMARK_(Env env, Word out, Word tree) {
		Record rec = null;
		Word result = null;
		Word dom = null;
		Clos texParen = null;
		int state = -1;
		while (true) {
			switch (state) {
			case -1:
				if (((Record) tree).getField(0, "tag").toSInt() == 0) {
					state = 0;
					continue;
				}
				if (((Record) tree).getField(0, "tag").toSInt() == 1) {
					state = 3;
					continue;
				}
				throw new FoamException(103);
			case 0:
				if (((Record) tree).getField(0, "tag").toSInt() == 0) {
					state = 2;
					continue;
				}
				throw new FoamException(103);
			case 1:
				break;
			case 2:
				result = Word.U.fromBool(false);
				state = 1;
				continue;
			case 3:
				rec = (Record) Word.U.fromValue(((Record) tree).getField(1,
						"value"));
				dom = Word.U.fromValue(rec.getField(0, "oper"));
				texParen = ccall_CxW(
						Clos.fromValue(Globals
								.getGlobal("stdGetWordRetWord0")),
						ccall_WxWII(
								Clos.fromValue(Globals
										.getGlobal("rtDelayedGetExport!")),
								dom, 484097335, 1042927199));
				result = ccall_WxW(texParen, out);
				break;
			default:
				continue;
			}
			return result;
		}
	}

	private Fn C77_sal__bool_MINUS_init = new Fn("C77_sal__bool_MINUS_init") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c77_sal__bool_MINUS_init(env, vals[0].toSInt());
			return (Value) ret;
		}
	};

	/**
	 * Runs sal_bool_init at most once per level, with field 41 as the done flag, then returns the
	 * Boolean global.
	 */
	private Word c77_sal__bool_MINUS_init(Env env, int idx) {
		EnvRecord level = env.level();
		int state = -1;
		while (true) {
			switch (state) {
			case -1:
				if (level.getField(41, "").toBool()) {
					state = 0;
					continue;
				}
				// The flag is set before the call, so a nested call made during init returns at
				// once and does not run init again. If init throws, the flag stays set and init is
				// never retried.
				level.setField(41, "", Value.U.fromBool(true));
				ccall_Xx(sal_bool_init);
			case 0:
				break;
			default:
				continue;
			}
			return Word.U.fromValue(Globals
					.getGlobal("sal_bool_Boolean_1069708321"));
		}
	}

	private Fn C78_sal__list_MINUS_init = new Fn("C78_sal__list_MINUS_init") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c78_sal__list_MINUS_init(env, vals[0].toSInt());
			return (Value) ret;
		}
	};

	/**
	 * Runs sal_list_init at most once per level, with field 42 as the done flag, then returns the
	 * List global as a closure.
	 */
	private Word c78_sal__list_MINUS_init(Env env, int idx) {
		EnvRecord level = env.level();
		int state = -1;
		while (true) {
			switch (state) {
			case -1:
				if (level.getField(42, "").toBool()) {
					state = 0;
					continue;
				}
				// The flag is set before the call, so a nested call during init does not run it
				// again. A throwing init is not retried.
				level.setField(42, "", Value.U.fromBool(true));
				ccall_Xx(sal_list_init);
			case 0:
				break;
			default:
				continue;
			}
			return Word.U
					.fromClos(Clos.fromValue(Globals
							.getGlobal("sal_list_List_345107918")));
		}
	}
}
