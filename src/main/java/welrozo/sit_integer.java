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

/**
 * Module initialiser for sit_integer: the library's integer domain, an extension of the base
 * domain of sal_int (domain hash 857429164) made with extendMake and extendFill!, as sit_gcdint
 * extends this one. Its own part holds what the base lacks and a caller asks of this global:
 * "<<: BinaryReader -> %", which reads an integer in the layout that sit_prfcat0 writes.
 *
 * An integer is a Word boxing a BigInteger, as in the base.
 */
public class sit_integer implements FoamClass {
	private static Format sizeNsizeValuesFormat = new Format(3);
	/**
	 * Module environment: slot 0 the base Integer (lazy), slot 1 the own part, slot 2 the loaded
	 * flag of sal_int.
	 */
	private static Format moduleFormat = new Format(3);
	/**
	 * Environment made by addLevel1: slot 0 the hash of %, slot 1 "<<".
	 */
	private static Format levelFormat = new Format(2);

	/** Name id of the integer domain, which is also its hash. */
	private static final int INTEGER_HASH = 857429164;
	/** Name id of "BinaryReader", the argument type of "<<". */
	private static final int BINARY_READER_HASH = 248864164;
	private static final int MAP_HASH = 51489085;
	private static final int MAP_ARROW = 32236;
	private static final int SHIFT_ID = 51492426;

	private Clos sit_integer_init;
	private Clos runtime_init;
	private Clos sal_int_init;
	private FoamContext ctxt;

	public sit_integer(FoamContext ctxt) {
		this.ctxt = ctxt;
		sit_integer_init = new Clos(null, initFn);
		runtime_init = ctxt.createLoadFn("runtime");
		sal_int_init = ctxt.createLoadFn("sal_int");
	}

	public void run() {
		sit_integer_init.getProg().ocall(sit_integer_init.getEnv(), new Value[0]);
	}

	private Fn initFn = new Fn("C0_sit__integer") {
		public Value ocall(Env outerEnv, Value... args) {
			initBody(outerEnv);
			return null;
		}
	};

	private void initBody(Env outerEnv) {
		Env env = new Env(new EnvRecord(moduleFormat), outerEnv);
		EnvRecord envLevel = env.level();
		// The runtime must run before the Globals lookups below.
		callVoid(runtime_init);
		Globals.setGlobal("sit_integer", Clos.fromValue(Globals.getGlobal("noOperation")));
		envLevel.setField(2, "", Value.U.fromBool(false));
		callVoid(Clos.fromValue(Globals.getGlobal("rtAddStrings")),
			sizeNsizeValues(Word.U.fromSInt(SHIFT_ID)),
			sizeNsizeValues(Word.U.fromArray("<<\0".toCharArray())));
		// The base domain is loaded only when the extension is first filled.
		envLevel.setField(0, "Integer", (Value) call(
			Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), new Clos(env, salIntInitFn),
			Value.U.fromSInt(0)));
		envLevel.setField(1, "", (Value) call(Clos.fromValue(Globals.getGlobal("domainMake")),
			new Clos(env, addLevel0Fn)));
		Globals.setGlobal("sit_integer_AldorInteger_479056792", (Value) call(
			Clos.fromValue(Globals.getGlobal("extendMake")), new Clos(env, extendFn)));
	}

	private Fn addLevel0Fn = new Fn("C1_addLevel0") {
		public Value ocall(Env outerEnv, Value... args) {
			return addLevel0(outerEnv, Word.U.fromValue(args[0]));
		}
	};

	private Clos addLevel0(Env outerEnv, Word domain) {
		Env env = new Env(null, outerEnv);
		call(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), (Value) domain,
			(Value) call(Clos.fromValue(Globals.getGlobal("rtConstNameFn")),
				Value.U.fromArray("AldorInteger\0".toCharArray())));
		call(Clos.fromValue(Globals.getGlobal("domainAddHash!")), (Value) domain,
			Value.U.fromSInt(INTEGER_HASH));
		return new Clos(env, addLevel1Fn);
	}

	private Fn addLevel1Fn = new Fn("C2_addLevel1") {
		public Value ocall(Env outerEnv, Value... args) {
			return (Value) addLevel1(outerEnv, Word.U.fromValue(args[0]),
				Word.U.fromValue(args[1]));
		}
	};

	/**
	 * The own part's export table: "<<" with type hash hc(h, hc(32236, hc(BinaryReader, ->))),
	 * h the hash of %.
	 */
	private Word addLevel1(Env outerEnv, Word domain, Word hashcode) {
		Env env = new Env(new EnvRecord(levelFormat), outerEnv);
		EnvRecord level = env.level();
		call(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")), (Value) domain);
		level.setField(0, "", Value.U.fromSInt(hashcode.toSInt()));
		level.setField(1, "<<", new Clos(env, readFn));
		int h = level.getField(0, "").toSInt();
		int readHash = foamj.Math.hashCombine(h, foamj.Math.hashCombine(MAP_ARROW,
			foamj.Math.hashCombine(BINARY_READER_HASH, MAP_HASH)));
		call(Clos.fromValue(Globals.getGlobal("domainAddExports!")), (Value) domain,
			sizeNsizeValues(Word.U.fromSInt(SHIFT_ID)),
			sizeNsizeValues(Word.U.fromSInt(readHash)),
			sizeNsizeValues(Word.U.fromClos(Clos.fromValue(level.getField(1, "<<")))));
		return domain;
	}

	private Fn readFn = new Fn("C3__LT__LT_") {
		public Value ocall(Env env, Value... args) {
			return (Value) read((Record) args[0]);
		}
	};

	/**
	 * Reads an integer from a binary port, a record whose field 0 "read" gives the next byte: the
	 * sign as eight bytes, lowest first (1, -1 or 0); for a sign other than 0 the byte count as
	 * eight bytes, then that many bytes of the magnitude, lowest first.
	 */
	private static Word read(Record port) {
		Clos next = Clos.fromValue(port.getField(0, "read"));
		long sign = readLong(next);
		if (sign == 0) {
			return Word.U.fromBInt(BigInteger.ZERO);
		}
		long count = readLong(next);
		BigInteger magnitude = BigInteger.ZERO;
		for (long i = 0; i < count; i++) {
			magnitude = magnitude.or(BigInteger.valueOf(readByte(next)).shiftLeft((int) (8 * i)));
		}
		return Word.U.fromBInt(sign < 0 ? magnitude.negate() : magnitude);
	}

	private static long readLong(Clos next) {
		long r = 0;
		for (int i = 0; i < 8; i++) {
			r |= (long) readByte(next) << (8 * i);
		}
		return r;
	}

	private static int readByte(Clos next) {
		return next.call().toSInt() & 0xFF;
	}

	private Fn extendFn = new Fn("C4_extend") {
		public Value ocall(Env env, Value... args) {
			extend(env, Word.U.fromValue(args[0]));
			return null;
		}
	};

	/**
	 * Fills the extension from its two parts: the own part first, then the base Integer.
	 */
	private void extend(Env env, Word domain) {
		EnvRecord envLevel = env.level();
		call(Clos.fromValue(Globals.getGlobal("extendFill!")), (Value) domain, sizeNsizeValues(
			Word.U.fromValue(envLevel.getField(1, "")),
			Word.U.fromValue(envLevel.getField(0, "Integer"))));
	}

	private Fn salIntInitFn = new Fn("C5_sal__int_MINUS_init") {
		public Value ocall(Env env, Value... args) {
			return (Value) salIntInit(env);
		}
	};

	/**
	 * Loads sal_int once (flag slot 2) and gives its Integer.
	 */
	private Word salIntInit(Env env) {
		EnvRecord envLevel = env.level();
		if (!envLevel.getField(2, "").toBool()) {
			envLevel.setField(2, "", Value.U.fromBool(true));
			callVoid(sal_int_init);
		}
		return Word.U.fromValue(Globals.getGlobal("sal_int_AldorInteger_1013410656"));
	}

	private static Record sizeNsizeValues(Word... values) {
		Record r = new Record(sizeNsizeValuesFormat);
		r.setField(0, "size", Value.U.fromSInt(values.length));
		r.setField(1, "nsize", Value.U.fromSInt(values.length));
		r.setField(2, "values", (Value) Word.U.fromArray(values));
		return r;
	}

	private static void callVoid(Clos c, Value... args) {
		c.call(args);
	}

	private static Word call(Clos c, Value... args) {
		return Word.U.fromValue(c.call(args));
	}
}
