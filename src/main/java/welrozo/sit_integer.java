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
 * "<<: BinaryReader -> %", which reads an integer in the layout that sit_prfcat0 writes, and
 * "extree: % -> ExpressionTree", the integer's leaf (sit_extree) as a tree. Its categories are
 * CopyableType (sal_copy) and ExpressionType (sit_basic): DoubleEndedList(T) (sm_delist) exports
 * copy, = and extree only for a T that has them.
 *
 * An integer is a Word boxing a BigInteger, as in the base.
 */
public class sit_integer implements FoamClass {
	private static Format sizeNsizeValuesFormat = new Format(3);
	/**
	 * Module environment: slot 0 the base Integer (lazy), slot 1 the own part, slot 2 the loaded
	 * flag of sal_int, slots 3 and 4 ExpressionTreeLeaf and ExpressionTree (lazy), slot 5 the
	 * loaded flag of sit_extree, slot 6 ExpressionType (lazy), slot 7 the loaded flag of
	 * sit_basic, slot 8 CopyableType (lazy), slot 9 the loaded flag of sal_copy.
	 */
	private static Format moduleFormat = new Format(10);
	/**
	 * Environment made by addLevel1: slot 0 the hash of %, slot 1 "<<", slot 2 "extree", slot 3
	 * ExpressionTreeLeaf's leaf from %, slot 4 ExpressionTree's extree from a leaf (both looked up
	 * when first called).
	 */
	private static Format levelFormat = new Format(5);

	/** Name id of the integer domain, which is also its hash. */
	private static final int INTEGER_HASH = 857429164;
	/** Name id of "BinaryReader", the argument type of "<<". */
	private static final int BINARY_READER_HASH = 248864164;
	private static final int MAP_HASH = 51489085;
	private static final int MAP_ARROW = 32236;
	private static final int SHIFT_ID = 51492426;
	private static final int EXTREE_ID = 472600579;
	private static final int LEAF_ID = 682380348;
	/** Name ids of ExpressionTree and ExpressionTreeLeaf, which are also their domain hashes. */
	private static final int EXPRESSION_TREE_HASH = 608805758;
	private static final int EXPRESSION_TREE_LEAF_HASH = 990465434;

	private Clos sit_integer_init;
	private Clos runtime_init;
	private Clos sal_int_init;
	private Clos sit_extree_init;
	private Clos sit_basic_init;
	private Clos sal_copy_init;
	private FoamContext ctxt;

	public sit_integer(FoamContext ctxt) {
		this.ctxt = ctxt;
		sit_integer_init = new Clos(null, initFn);
		runtime_init = ctxt.createLoadFn("runtime");
		sal_int_init = ctxt.createLoadFn("sal_int");
		sit_extree_init = ctxt.createLoadFn("sit_extree");
		sit_basic_init = ctxt.createLoadFn("sit_basic");
		sal_copy_init = ctxt.createLoadFn("sal_copy");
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
		envLevel.setField(5, "", Value.U.fromBool(false));
		envLevel.setField(7, "", Value.U.fromBool(false));
		envLevel.setField(9, "", Value.U.fromBool(false));
		callVoid(Clos.fromValue(Globals.getGlobal("rtAddStrings")),
			sizeNsizeValues(Word.U.fromSInt(SHIFT_ID), Word.U.fromSInt(EXTREE_ID)),
			sizeNsizeValues(Word.U.fromArray("<<\0".toCharArray()),
				Word.U.fromArray("extree\0".toCharArray())));
		// The base domain is loaded only when the extension is first filled.
		envLevel.setField(0, "Integer", (Value) call(
			Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), new Clos(env, salIntInitFn),
			Value.U.fromSInt(0)));
		// The trees and the categories likewise, only when first needed.
		envLevel.setField(3, "ExpressionTreeLeaf", (Value) call(
			Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), new Clos(env, sitExtreeInitFn),
			Value.U.fromSInt(0)));
		envLevel.setField(4, "ExpressionTree", (Value) call(
			Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), new Clos(env, sitExtreeInitFn),
			Value.U.fromSInt(1)));
		envLevel.setField(6, "ExpressionType", (Value) call(
			Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), new Clos(env, sitBasicInitFn),
			Value.U.fromSInt(0)));
		envLevel.setField(8, "CopyableType", (Value) call(
			Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), new Clos(env, salCopyInitFn),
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
	 * The own part's export table, h the hash of %: "<<" with type hash
	 * hc(h, hc(32236, hc(BinaryReader, ->))) and "extree" with hc(ExpressionTree, hc(32236,
	 * hc(h, ->))); and its categories, CopyableType and ExpressionType, as the parents of a
	 * default category with no exports.
	 */
	private Word addLevel1(Env outerEnv, Word domain, Word hashcode) {
		Env env = new Env(new EnvRecord(levelFormat), outerEnv);
		EnvRecord level = env.level();
		EnvRecord moduleLevel = outerEnv.parent().level();
		Word dispatch = call(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")),
			(Value) domain);
		level.setField(0, "", Value.U.fromSInt(hashcode.toSInt()));
		level.setField(1, "<<", new Clos(env, readFn));
		level.setField(2, "extree", new Clos(env, extreeFn));
		int h = level.getField(0, "").toSInt();
		int readHash = foamj.Math.hashCombine(h, foamj.Math.hashCombine(MAP_ARROW,
			foamj.Math.hashCombine(BINARY_READER_HASH, MAP_HASH)));
		int extreeHash = foamj.Math.hashCombine(EXPRESSION_TREE_HASH, foamj.Math.hashCombine(
			MAP_ARROW, foamj.Math.hashCombine(h, MAP_HASH)));
		// leaf: % -> ExpressionTreeLeaf, and extree: ExpressionTreeLeaf -> ExpressionTree.
		level.setField(3, "leaf", (Value) call(
			Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
			(Value) call(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				moduleLevel.getField(3, "ExpressionTreeLeaf"), Value.U.fromSInt(LEAF_ID),
				Value.U.fromSInt(foamj.Math.hashCombine(EXPRESSION_TREE_LEAF_HASH,
					foamj.Math.hashCombine(MAP_ARROW, foamj.Math.hashCombine(h, MAP_HASH)))))));
		level.setField(4, "extree", (Value) call(
			Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
			(Value) call(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				moduleLevel.getField(4, "ExpressionTree"), Value.U.fromSInt(EXTREE_ID),
				Value.U.fromSInt(foamj.Math.hashCombine(EXPRESSION_TREE_HASH,
					foamj.Math.hashCombine(MAP_ARROW,
						foamj.Math.hashCombine(EXPRESSION_TREE_LEAF_HASH, MAP_HASH)))))));
		call(Clos.fromValue(Globals.getGlobal("domainAddExports!")), (Value) domain,
			sizeNsizeValues(Word.U.fromSInt(SHIFT_ID), Word.U.fromSInt(EXTREE_ID)),
			sizeNsizeValues(Word.U.fromSInt(readHash), Word.U.fromSInt(extreeHash)),
			sizeNsizeValues(Word.U.fromClos(Clos.fromValue(level.getField(1, "<<"))),
				Word.U.fromClos(Clos.fromValue(level.getField(2, "extree")))));
		call(Clos.fromValue(Globals.getGlobal("domainAddDefaults!")), (Value) domain,
			(Value) call(Clos.fromValue(Globals.getGlobal("categoryMake")),
				new Clos(env, categoryFn),
				(Value) call(Clos.fromValue(Globals.getGlobal("rtConstSIntFn")),
					Value.U.fromSInt(h)),
				(Value) call(Clos.fromValue(Globals.getGlobal("rtConstNameFn")),
					Value.U.fromArray("AldorInteger\0".toCharArray()))),
			(Value) dispatch);
		return domain;
	}

	private Fn categoryFn = new Fn("C6_AldorInteger") {
		public Value ocall(Env env, Value... args) {
			category(env, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
			return null;
		}
	};

	/**
	 * The default category's body for dom: no exports; parents CopyableType and ExpressionType.
	 */
	private void category(Env env, Word self, Word dom) {
		EnvRecord moduleLevel = env.parent().parent().level();
		Word[] none = new Word[0];
		callVoid(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), (Value) self,
			sizeNsizeValues(none), sizeNsizeValues(none), sizeNsizeValues(none));
		callVoid(Clos.fromValue(Globals.getGlobal("categoryAddParents!")), (Value) self,
			sizeNsizeValues(Word.U.fromValue(moduleLevel.getField(8, "CopyableType")),
				Word.U.fromValue(moduleLevel.getField(6, "ExpressionType"))),
			(Value) dom);
	}

	private Fn extreeFn = new Fn("C7_extree") {
		public Value ocall(Env env, Value... args) {
			EnvRecord level = env.level();
			return (Value) call(Clos.fromValue(level.getField(4, "extree")),
				(Value) call(Clos.fromValue(level.getField(3, "leaf")), args[0]));
		}
	};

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

	private Fn sitExtreeInitFn = new Fn("C8_sit__extree_MINUS_init") {
		public Value ocall(Env env, Value... args) {
			return (Value) sitExtreeInit(env, args[0].toSInt());
		}
	};

	/**
	 * Loads sit_extree once (flag slot 5) and gives ExpressionTreeLeaf (idx 0) or ExpressionTree.
	 */
	private Word sitExtreeInit(Env env, int idx) {
		EnvRecord envLevel = env.level();
		if (!envLevel.getField(5, "").toBool()) {
			envLevel.setField(5, "", Value.U.fromBool(true));
			callVoid(sit_extree_init);
		}
		return Word.U.fromValue(Globals.getGlobal(idx == 0
			? "sit_extree_ExpressionTreeLeaf_620313328" : "sit_extree_ExpressionTree_1068049137"));
	}

	private Fn sitBasicInitFn = new Fn("C9_sit__basic_MINUS_init") {
		public Value ocall(Env env, Value... args) {
			return (Value) sitBasicInit(env);
		}
	};

	/**
	 * Loads sit_basic once (flag slot 7) and gives its ExpressionType.
	 */
	private Word sitBasicInit(Env env) {
		EnvRecord envLevel = env.level();
		if (!envLevel.getField(7, "").toBool()) {
			envLevel.setField(7, "", Value.U.fromBool(true));
			callVoid(sit_basic_init);
		}
		return Word.U.fromValue(Globals.getGlobal("sit_basic_ExpressionType_329132579"));
	}

	private Fn salCopyInitFn = new Fn("C10_sal__copy_MINUS_init") {
		public Value ocall(Env env, Value... args) {
			return (Value) salCopyInit(env);
		}
	};

	/**
	 * Loads sal_copy once (flag slot 9) and gives its CopyableType.
	 */
	private Word salCopyInit(Env env) {
		EnvRecord envLevel = env.level();
		if (!envLevel.getField(9, "").toBool()) {
			envLevel.setField(9, "", Value.U.fromBool(true));
			callVoid(sal_copy_init);
		}
		return Word.U.fromValue(Globals.getGlobal("sal_copy_CopyableType_908942825"));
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
