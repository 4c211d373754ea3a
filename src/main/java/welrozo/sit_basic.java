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

/**
 * Module initialiser for sit_basic, reduced to the String, Symbol and Boolean domains and the
 * ExpressionType category: it loads the runtime, registers the export names "+", "error",
 * "new", "empty?", "~" and "<<", and publishes String (a domain with no parameters) as the global
 * sit_basic_String_092819591, Symbol (the extension of ald_symbol's Symbol) as
 * sit_basic_Symbol_099987610, Boolean (the extension of sal_bool's Boolean) as
 * sit_basic_Boolean_780090634 and ExpressionType (a category with no parameters) as
 * sit_basic_ExpressionType_329132579.
 *
 * A string is a Word boxing a char[] whose content ends at the first 0 char; a symbol is the
 * string of its name that the symbol table of ald_symbol holds; a boolean is a Word boxing a
 * boolean, as in sal_bool.
 */
public class sit_basic implements FoamClass {
	/**
	 * size/nsize/values records of rtAddStrings and domainAddExports!.
	 */
	private static Format sizeNsizeValuesFormat = new Format(3);
	/**
	 * Module environment: slot 0 String, slot 1 the own part of Symbol, slot 2 ald_symbol's
	 * Symbol (lazy), slot 3 the loaded flag of ald_symbol, slot 4 the own part of Boolean,
	 * slot 5 sal_bool's Boolean (lazy), slot 6 the loaded flag of sal_bool.
	 */
	private static Format moduleFormat = new Format(7);
	/**
	 * Environment made by addLevel1: slot 0 "+", slot 1 error, slot 2 the hashcode of String,
	 * slot 3 empty?, slot 4 "<<".
	 */
	private static Format levelFormat = new Format(5);
	/**
	 * Environment of one ExpressionType instance: slot 0 %.
	 */
	private static Format categoryFormat = new Format(1);

	/** Name id of "String", which is also the domain hash of String. */
	private static final int STRING_HASH = 585242861;
	/** Name id of "Symbol", which is also the domain hash of Symbol. */
	private static final int SYMBOL_HASH = 162693356;
	/** Name id of "Boolean", which is also the domain hash of Boolean. */
	private static final int BOOLEAN_HASH = 740244383;
	/** Name id of "ExpressionType", which is also the hash of that category. */
	private static final int EXPRESSION_TYPE_HASH = 609023632;
	/** Name id of "Exit", the result type of error. */
	private static final int EXIT_HASH = 837958462;
	/** Name id of "->", the seed of every map type hash. */
	private static final int MAP_HASH = 51489085;
	/** Combined between the argument types and the result type of a map type hash. */
	private static final int MAP_ARROW = 32236;
	/** Name ids of the exports. */
	private static final int PLUS_ID = 200084;
	private static final int ERROR_ID = 425417271;
	private static final int NEW_ID = 318528389;
	private static final int MINUS_ID = 200086;
	private static final int EMPTY_ID = 506619364;
	private static final int NOT_ID = 200167;
	private static final int SHIFT_ID = 51492426;
	/** Name id of "TextWriter", which is also the domain hash of TextWriter. */
	private static final int TEXT_WRITER_HASH = 182752316;

	private Clos sit_basic_init;
	private Clos runtime_init;
	private Clos ald_symbol_init;
	private Clos sal_bool_init;
	private FoamContext ctxt;

	public sit_basic(FoamContext ctxt) {
		this.ctxt = ctxt;
		sit_basic_init = new Clos(null, initFn);
		runtime_init = ctxt.createLoadFn("runtime");
		ald_symbol_init = ctxt.createLoadFn("ald_symbol");
		sal_bool_init = ctxt.createLoadFn("sal_bool");
	}

	public void run() {
		sit_basic_init.getProg().ocall(sit_basic_init.getEnv(), new Value[0]);
	}

	private Fn initFn = new Fn("C0_sit__basic") {
		public Value ocall(Env outerEnv, Value... args) {
			initBody(outerEnv);
			return null;
		}
	};

	private void initBody(Env outerEnv) {
		Env env = new Env(new EnvRecord(moduleFormat), outerEnv);
		EnvRecord envLevel = env.level();
		// The runtime must run before the Globals lookups below.
		ccall_Xx(runtime_init);
		Globals.setGlobal("sit_basic", Clos.fromValue(Globals.getGlobal("noOperation")));

		// Register the export names for their ids: ids[i] and names[i] form one pair.
		Word[] ids = new Word[6];
		Word[] names = new Word[6];
		ids[0] = Word.U.fromSInt(PLUS_ID);
		names[0] = Word.U.fromArray("+\0".toCharArray());
		ids[1] = Word.U.fromSInt(ERROR_ID);
		names[1] = Word.U.fromArray("error\0".toCharArray());
		ids[2] = Word.U.fromSInt(NEW_ID);
		names[2] = Word.U.fromArray("new\0".toCharArray());
		ids[3] = Word.U.fromSInt(EMPTY_ID);
		names[3] = Word.U.fromArray("empty?\0".toCharArray());
		ids[4] = Word.U.fromSInt(NOT_ID);
		names[4] = Word.U.fromArray("~\0".toCharArray());
		ids[5] = Word.U.fromSInt(SHIFT_ID);
		names[5] = Word.U.fromArray("<<\0".toCharArray());
		ccall_XxWW(Clos.fromValue(Globals.getGlobal("rtAddStrings")),
			Word.U.fromRec(sizeNsizeValues(ids)), Word.U.fromRec(sizeNsizeValues(names)));

		// String has no parameters, so it is made once and published directly. domainMake
		// stages its initialisation through addLevel0 and addLevel1.
		envLevel.setField(0, "String", (Value) callClosToWord(
			Clos.fromValue(Globals.getGlobal("domainMake")), new Clos(env, addLevel0Fn)));
		Globals.setGlobal("sit_basic_String_092819591",
			(Value) Word.U.fromValue(envLevel.getField(0, "String")));

		// Symbol extends ald_symbol's, which is loaded only when the extension is first filled.
		envLevel.setField(3, "", Value.U.fromBool(false));
		envLevel.setField(2, "Symbol", (Value) callClosIntToWord(
			Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), new Clos(env, aldSymbolInitFn),
			0));
		envLevel.setField(1, "", (Value) callClosToWord(
			Clos.fromValue(Globals.getGlobal("domainMake")), new Clos(env, symbolLevel0Fn)));
		Globals.setGlobal("sit_basic_Symbol_099987610", (Value) callClosToWord(
			Clos.fromValue(Globals.getGlobal("extendMake")), new Clos(env, symbolExtendFn)));

		// Boolean extends sal_bool's in the same way, loading it when first filled.
		envLevel.setField(6, "", Value.U.fromBool(false));
		envLevel.setField(5, "Boolean", (Value) callClosIntToWord(
			Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), new Clos(env, salBoolInitFn), 0));
		envLevel.setField(4, "", (Value) callClosToWord(
			Clos.fromValue(Globals.getGlobal("domainMake")), new Clos(env, booleanLevel0Fn)));
		Globals.setGlobal("sit_basic_Boolean_780090634", (Value) callClosToWord(
			Clos.fromValue(Globals.getGlobal("extendMake")), new Clos(env, booleanExtendFn)));

		// ExpressionType, a parent of Monoid and others: a category with no parameters.
		Globals.setGlobal("sit_basic_ExpressionType_329132579",
			(Value) callClosClosWordToWord(Clos.fromValue(Globals.getGlobal("categoryMake")),
				new Clos(env, expressionTypeFn),
				callIntToClos(Clos.fromValue(Globals.getGlobal("rtConstSIntFn")),
					EXPRESSION_TYPE_HASH),
				callCharsToWord(Clos.fromValue(Globals.getGlobal("rtConstNameFn")),
					"ExpressionType\0".toCharArray())));
	}

	private Fn expressionTypeFn = new Fn("C5_ExpressionType") {
		public Value ocall(Env outerEnv, Value... args) {
			expressionType(outerEnv, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
			return null;
		}
	};

	/**
	 * Fills ExpressionType for domain dom: its only export is % under the category hash, and it
	 * has no parents.
	 */
	private void expressionType(Env outerEnv, Word self, Word dom) {
		Env env = new Env(new EnvRecord(categoryFormat), outerEnv);
		EnvRecord level = env.level();
		Word[] exportIds = new Word[1];
		Word[] exportTypes = new Word[1];
		Word[] exportValues = new Word[1];
		level.setField(0, "%", (Value) dom);
		ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), self,
			sizeNsizeValues(exportIds), sizeNsizeValues(exportTypes),
			sizeNsizeValues(exportValues));
		exportIds[0] = Word.U.fromSInt(51482908);
		exportTypes[0] = Word.U.fromSInt(EXPRESSION_TYPE_HASH);
		exportValues[0] = Word.U.fromValue(level.getField(0, "%"));
	}

	private Fn addLevel0Fn = new Fn("C1_addLevel0") {
		public Value ocall(Env outerEnv, Value... args) {
			return addLevel0(outerEnv, Word.U.fromValue(args[0]));
		}
	};

	private Clos addLevel0(Env outerEnv, Word domain) {
		Env env = new Env(null, outerEnv);
		callWordWordToWord(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), domain,
			callCharsToWord(Clos.fromValue(Globals.getGlobal("rtConstNameFn")),
				"String\0".toCharArray()));
		callWordIntToWord(Clos.fromValue(Globals.getGlobal("domainAddHash!")), domain,
			STRING_HASH);
		// The returned closure is the next init stage.
		return new Clos(env, addLevel1Fn);
	}

	private Fn addLevel1Fn = new Fn("C2_addLevel1") {
		public Value ocall(Env outerEnv, Value... args) {
			return (Value) addLevel1(outerEnv, Word.U.fromValue(args[0]),
				Word.U.fromValue(args[1]));
		}
	};

	/**
	 * Fills the export table of String: "+: (%, %) -> %", "error: % -> Exit",
	 * "empty?: % -> Boolean" and "<<: (TextWriter, %) -> TextWriter", with % the hashcode given
	 * here (the name id of "String").
	 */
	private Word addLevel1(Env outerEnv, Word domain, Word hashcode) {
		Env env = new Env(new EnvRecord(levelFormat), outerEnv);
		EnvRecord level = env.level();
		Word[] exportIds = new Word[4];
		Word[] exportTypes = new Word[4];
		Word[] exportValues = new Word[4];
		// Made first, as in every domain; String has no defaults or parents to hand it to.
		callWordToWord(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")), domain);
		level.setField(2, "", Value.U.fromSInt(hashcode.toSInt()));
		level.setField(0, "+", new Clos(env, plusFn));
		level.setField(1, "error", new Clos(env, errorFn));
		level.setField(3, "empty?", new Clos(env, emptyFn));
		level.setField(4, "<<", new Clos(env, writeFn));
		// With h the hash of %: args = hc(h, 51489085) is the argument list (%),
		// plusHash = hc(h, hc(32236, hc(h, args))) is (%, %) -> %,
		// errorHash = hc(Exit, hc(32236, args)) is % -> Exit and
		// emptyHash = hc(Boolean, hc(32236, args)) is % -> Boolean.
		int h = level.getField(2, "").toSInt();
		int args = foamj.Math.hashCombine(h, MAP_HASH);
		int plusHash = foamj.Math.hashCombine(h,
			foamj.Math.hashCombine(MAP_ARROW, foamj.Math.hashCombine(h, args)));
		int errorHash = foamj.Math.hashCombine(EXIT_HASH,
			foamj.Math.hashCombine(MAP_ARROW, args));
		int emptyHash = foamj.Math.hashCombine(BOOLEAN_HASH,
			foamj.Math.hashCombine(MAP_ARROW, args));
		// writeHash = hc(TextWriter, hc(32236, hc(h, hc(TextWriter, ->)))) is
		// (TextWriter, %) -> TextWriter.
		int writeHash = foamj.Math.hashCombine(TEXT_WRITER_HASH, foamj.Math.hashCombine(MAP_ARROW,
			foamj.Math.hashCombine(h, foamj.Math.hashCombine(TEXT_WRITER_HASH, MAP_HASH))));
		// The runtime keeps the arrays by reference, so they may be filled after the call.
		ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("domainAddExports!")), domain,
			sizeNsizeValues(exportIds), sizeNsizeValues(exportTypes),
			sizeNsizeValues(exportValues));
		exportIds[0] = Word.U.fromSInt(PLUS_ID);
		exportTypes[0] = Word.U.fromSInt(plusHash);
		exportValues[0] = Word.U.fromClos(Clos.fromValue(level.getField(0, "+")));
		exportIds[1] = Word.U.fromSInt(ERROR_ID);
		exportTypes[1] = Word.U.fromSInt(errorHash);
		exportValues[1] = Word.U.fromClos(Clos.fromValue(level.getField(1, "error")));
		exportIds[2] = Word.U.fromSInt(EMPTY_ID);
		exportTypes[2] = Word.U.fromSInt(emptyHash);
		exportValues[2] = Word.U.fromClos(Clos.fromValue(level.getField(3, "empty?")));
		exportIds[3] = Word.U.fromSInt(SHIFT_ID);
		exportTypes[3] = Word.U.fromSInt(writeHash);
		exportValues[3] = Word.U.fromClos(Clos.fromValue(level.getField(4, "<<")));
		return domain;
	}

	private Fn plusFn = new Fn("C3__PLUS_") {
		public Value ocall(Env env, Value... args) {
			return (Value) plus(Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
		}
	};

	/**
	 * Concatenation: a new NUL-terminated string holding a's characters and then b's.
	 */
	private static Word plus(Word a, Word b) {
		char[] left = (char[]) Word.U.toArray(a);
		char[] right = (char[]) Word.U.toArray(b);
		int leftLength = length(left);
		int rightLength = length(right);
		char[] result = new char[leftLength + rightLength + 1];
		System.arraycopy(left, 0, result, 0, leftLength);
		System.arraycopy(right, 0, result, leftLength, rightLength);
		result[leftLength + rightLength] = '\0';
		return Word.U.fromArray(result);
	}

	private Fn errorFn = new Fn("C4_error") {
		public Value ocall(Env env, Value... args) {
			error(Word.U.fromValue(args[0]));
			return null;
		}
	};

	/**
	 * Writes the message and a newline to standard error and ends the program with a failure
	 * status. It does not return.
	 */
	private static void error(Word message) {
		char[] text = (char[]) Word.U.toArray(message);
		System.out.flush();
		System.err.print(new String(text, 0, length(text)));
		System.err.print('\n');
		System.err.flush();
		System.exit(1);
	}

	private Fn writeFn = new Fn("C17__LT__LT_") {
		public Value ocall(Env env, Value... args) {
			return (Value) write((Record) args[0], (char[]) Word.U.toArray(Word.U.fromValue(args[1])));
		}
	};

	/**
	 * Writes the characters of text before its first 0 char through the port's write (field 0
	 * of a TextWriter), and gives the port back.
	 */
	private static Word write(Record port, char[] text) {
		Clos put = Clos.fromValue(port.getField(0, "write"));
		for (int i = 0; i < length(text); i++) {
			put.call((Value) Word.U.fromChar(text[i]));
		}
		return Word.U.fromRec(port);
	}

	private Fn emptyFn = new Fn("C11_empty_QMARK_") {
		public Value ocall(Env env, Value... args) {
			return Value.U.fromBool(length((char[]) Word.U.toArray(Word.U.fromValue(args[0]))) == 0);
		}
	};

	/**
	 * Number of characters before the first 0 char (the whole array if there is none).
	 */
	private static int length(char[] text) {
		int n = 0;
		while (n < text.length && text[n] != '\0') {
			n++;
		}
		return n;
	}

	private Fn symbolLevel0Fn = new Fn("C6_addLevel0") {
		public Value ocall(Env outerEnv, Value... args) {
			return symbolLevel0(outerEnv, Word.U.fromValue(args[0]));
		}
	};

	private Clos symbolLevel0(Env outerEnv, Word domain) {
		Env env = new Env(null, outerEnv);
		callWordWordToWord(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), domain,
			callCharsToWord(Clos.fromValue(Globals.getGlobal("rtConstNameFn")),
				"Symbol\0".toCharArray()));
		callWordIntToWord(Clos.fromValue(Globals.getGlobal("domainAddHash!")), domain,
			SYMBOL_HASH);
		return new Clos(env, symbolLevel1Fn);
	}

	private Fn symbolLevel1Fn = new Fn("C7_addLevel1") {
		public Value ocall(Env outerEnv, Value... args) {
			return (Value) symbolLevel1(outerEnv, Word.U.fromValue(args[0]),
				Word.U.fromValue(args[1]));
		}
	};

	/**
	 * Fills the export table of Symbol's own part: "new: () -> %", with % the hashcode given
	 * here. new works on the symbol table of ald_symbol's Symbol, so its closure is made over the
	 * environment of that domain's "-: String -> %", the layout that callers read inline.
	 */
	private Word symbolLevel1(Env outerEnv, Word domain, Word hashcode) {
		EnvRecord moduleLevel = outerEnv.parent().level();
		callWordToWord(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")), domain);
		int h = hashcode.toSInt();
		int minusHash = foamj.Math.hashCombine(h,
			foamj.Math.hashCombine(MAP_ARROW, foamj.Math.hashCombine(STRING_HASH, MAP_HASH)));
		int newHash = foamj.Math.hashCombine(h, foamj.Math.hashCombine(MAP_ARROW, MAP_HASH));
		Clos minusGetter = Clos.fromValue(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!"))
			.call(moduleLevel.getField(2, "Symbol"), Value.U.fromSInt(MINUS_ID),
				Value.U.fromSInt(minusHash)));
		Clos minus = Clos.fromValue(minusGetter.call());
		ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("domainAddExports!")), domain,
			sizeNsizeValues(new Word[] {Word.U.fromSInt(NEW_ID)}),
			sizeNsizeValues(new Word[] {Word.U.fromSInt(newHash)}),
			sizeNsizeValues(new Word[] {Word.U.fromClos(new Clos(minus.getEnv(), newFn))}));
		return domain;
	}

	private Fn newFn = new Fn("C8_new") {
		public Value ocall(Env env, Value... args) {
			return (Value) newSymbol(env);
		}
	};

	/**
	 * A fresh symbol: the first name "%v" n, n from next(cnt) on, that the symbol table does not
	 * hold. It is entered in the table under itself, and n is kept in cnt. env's level holds
	 * counter, buffer and stable; two levels up are next, "..", coerce and << (of
	 * MachineInteger), which print n into buffer, and find and set!.
	 */
	private static Word newSymbol(Env env) {
		EnvRecord level = env.level();
		EnvRecord outer = env.nthParent(2).level();
		Record counter = (Record) level.getField(9, "counter");
		Value stable = level.getField(12, "stable");
		// An open segment, the one ".." gives from its low bound.
		Record segment = (Record) Clos.fromValue(outer.getField(21, "..")).call(
			Clos.fromValue(outer.getField(20, "next")).call(counter.getField(0, "cnt")));
		int step = segment.getField(3, "step").toSInt();
		for (int n = segment.getField(1, "low").toSInt();; n += step) {
			Record port = (Record) Clos.fromValue(outer.getField(18, "coerce")).call(
				level.getField(11, "buffer"));
			Clos.fromValue(outer.getField(19, "<<")).call(port, Value.U.fromSInt(n));
			Clos.fromValue(port.getField(0, "write")).call((Value) Word.U.fromChar('\0'));
			Word name = plus(Word.U.fromArray("%v\0".toCharArray()),
				Word.U.fromValue(level.getField(11, "buffer")));
			if (Clos.fromValue(outer.getField(8, "find")).call((Value) name, stable) == null) {
				counter.setField(0, "cnt", Value.U.fromSInt(n));
				Clos.fromValue(outer.getField(9, "set!")).call(stable, (Value) name, (Value) name);
				return name;
			}
		}
	}

	private Fn symbolExtendFn = new Fn("C9_extend") {
		public Value ocall(Env env, Value... args) {
			symbolExtend(env, Word.U.fromValue(args[0]));
			return null;
		}
	};

	/**
	 * Fills the extension from its two parts: the own part first, then ald_symbol's Symbol.
	 */
	private void symbolExtend(Env env, Word domain) {
		EnvRecord envLevel = env.level();
		ccall_XxWR(Clos.fromValue(Globals.getGlobal("extendFill!")), domain, sizeNsizeValues(
			new Word[] {Word.U.fromValue(envLevel.getField(1, "")),
				Word.U.fromValue(envLevel.getField(2, "Symbol"))}));
	}

	private Fn aldSymbolInitFn = new Fn("C10_ald__symbol_MINUS_init") {
		public Value ocall(Env env, Value... args) {
			return (Value) aldSymbolInit(env);
		}
	};

	/**
	 * Loads ald_symbol once (flag slot 3) and gives its Symbol.
	 */
	private Word aldSymbolInit(Env env) {
		EnvRecord envLevel = env.level();
		if (!envLevel.getField(3, "").toBool()) {
			envLevel.setField(3, "", Value.U.fromBool(true));
			ccall_Xx(ald_symbol_init);
		}
		return Word.U.fromValue(Globals.getGlobal("ald_symbol_Symbol_595542677"));
	}

	private Fn booleanLevel0Fn = new Fn("C12_addLevel0") {
		public Value ocall(Env outerEnv, Value... args) {
			return booleanLevel0(outerEnv, Word.U.fromValue(args[0]));
		}
	};

	private Clos booleanLevel0(Env outerEnv, Word domain) {
		Env env = new Env(null, outerEnv);
		callWordWordToWord(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), domain,
			callCharsToWord(Clos.fromValue(Globals.getGlobal("rtConstNameFn")),
				"Boolean\0".toCharArray()));
		callWordIntToWord(Clos.fromValue(Globals.getGlobal("domainAddHash!")), domain,
			BOOLEAN_HASH);
		return new Clos(env, booleanLevel1Fn);
	}

	private Fn booleanLevel1Fn = new Fn("C13_addLevel1") {
		public Value ocall(Env outerEnv, Value... args) {
			return (Value) booleanLevel1(outerEnv, Word.U.fromValue(args[0]),
				Word.U.fromValue(args[1]));
		}
	};

	/**
	 * Fills the export table of Boolean's own part: "~: % -> %", with % the hashcode given here.
	 */
	private Word booleanLevel1(Env outerEnv, Word domain, Word hashcode) {
		callWordToWord(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")), domain);
		int h = hashcode.toSInt();
		int notHash = foamj.Math.hashCombine(h,
			foamj.Math.hashCombine(MAP_ARROW, foamj.Math.hashCombine(h, MAP_HASH)));
		ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("domainAddExports!")), domain,
			sizeNsizeValues(new Word[] {Word.U.fromSInt(NOT_ID)}),
			sizeNsizeValues(new Word[] {Word.U.fromSInt(notHash)}),
			sizeNsizeValues(new Word[] {Word.U.fromClos(new Clos(outerEnv, notFn))}));
		return domain;
	}

	private Fn notFn = new Fn("C14__TILDE_") {
		public Value ocall(Env env, Value... args) {
			return Value.U.fromBool(!args[0].toBool());
		}
	};

	private Fn booleanExtendFn = new Fn("C15_extend") {
		public Value ocall(Env env, Value... args) {
			booleanExtend(env, Word.U.fromValue(args[0]));
			return null;
		}
	};

	/**
	 * Fills the extension from its two parts: the own part first, then sal_bool's Boolean.
	 */
	private void booleanExtend(Env env, Word domain) {
		EnvRecord envLevel = env.level();
		ccall_XxWR(Clos.fromValue(Globals.getGlobal("extendFill!")), domain, sizeNsizeValues(
			new Word[] {Word.U.fromValue(envLevel.getField(4, "")),
				Word.U.fromValue(envLevel.getField(5, "Boolean"))}));
	}

	private Fn salBoolInitFn = new Fn("C16_sal__bool_MINUS_init") {
		public Value ocall(Env env, Value... args) {
			return (Value) salBoolInit(env);
		}
	};

	/**
	 * Loads sal_bool once (flag slot 6) and gives its Boolean.
	 */
	private Word salBoolInit(Env env) {
		EnvRecord envLevel = env.level();
		if (!envLevel.getField(6, "").toBool()) {
			envLevel.setField(6, "", Value.U.fromBool(true));
			ccall_Xx(sal_bool_init);
		}
		return Word.U.fromValue(Globals.getGlobal("sal_bool_Boolean_1069708321"));
	}

	private static Record sizeNsizeValues(Word[] values) {
		Record r = new Record(sizeNsizeValuesFormat);
		r.setField(0, "size", Value.U.fromSInt(values.length));
		r.setField(1, "nsize", Value.U.fromSInt(values.length));
		r.setField(2, "values", (Value) Word.U.fromArray(values));
		return r;
	}

	private static void ccall_Xx(Clos C) {
		C.call(new Value[0]);
	}

	private static void ccall_XxWW(Clos C, Word a, Word b) {
		C.call(new Value[]{(Value) a, (Value) b});
	}

	private static void ccall_XxWR(Clos C, Word a, Record r) {
		C.call(new Value[]{(Value) a, r});
	}

	private static void ccall_XxWRRR(Clos C, Word a, Record r1, Record r2, Record r3) {
		C.call(new Value[]{(Value) a, r1, r2, r3});
	}

	private static Word callWordToWord(Clos C, Word a) {
		return Word.U.fromValue(C.call(new Value[]{(Value) a}));
	}

	private static Word callWordWordToWord(Clos C, Word a, Word b) {
		return Word.U.fromValue(C.call(new Value[]{(Value) a, (Value) b}));
	}

	private static Word callWordIntToWord(Clos C, Word a, int b) {
		return Word.U.fromValue(C.call(new Value[]{(Value) a, Value.U.fromSInt(b)}));
	}

	private static Word callCharsToWord(Clos C, char[] chars) {
		return Word.U.fromValue(C.call(new Value[]{Value.U.fromArray(chars)}));
	}

	private static Clos callIntToClos(Clos C, int a) {
		return Clos.fromValue(C.call(new Value[]{Value.U.fromSInt(a)}));
	}

	private static Word callClosClosWordToWord(Clos C, Clos a, Clos b, Word c) {
		return Word.U.fromValue(C.call(new Value[]{a, b, (Value) c}));
	}

	private static Word callClosIntToWord(Clos C, Clos a, int b) {
		return Word.U.fromValue(C.call(new Value[]{a, Value.U.fromSInt(b)}));
	}

	private static Word callClosToWord(Clos C, Clos a) {
		return Word.U.fromValue(C.call(new Value[]{a}));
	}
}
