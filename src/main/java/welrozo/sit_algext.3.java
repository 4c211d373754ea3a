package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.FoamClass;
import foamj.Format;
import foamj.Globals;
import foamj.Record;
import foamj.Value;
import foamj.Word;

/**
 * Builds the level-0 environment of the UnivariatePolynomialQuotient domain: its parents, its
 * export table and the imports its functions read.
 */
public class sit_algext implements FoamClass {
	/**
	 * Layout of an array record: size, nsize and values, in that order, as set on every such
	 * record below.
	 */
	private static Format FORMAT_7 = new Format(3);
	/**
	 * Level-0 layout; the field indices used below run from 0 to 30, which is 31 slots.
	 */
	private static Format FORMAT_13 = new Format(31);

	/**
	 * Adapts c5_value to the generic call: only vals[0] is read, so extra arguments are ignored
	 * and an empty call throws ArrayIndexOutOfBoundsException.
	 */
	private Fn C5_value = new Fn("C5_value") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Clos ret = sit_algext.this.c5_value(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};

	/**
	 * Same adapter for c7_index; the Word result goes back as a Value.
	 */
	private Fn C7_index = new Fn("C7_index") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = sit_algext.this
					.c7_index(env, Word.U.fromValue(vals[0]));
			return (Value) ret;
		}
	};

	/**
	 * Same adapter for c8_lookup.
	 */
	private Fn C8_lookup = new Fn("C8_lookup") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = sit_algext.this.c8_lookup(env,
					Word.U.fromValue(vals[0]));
			return (Value) ret;
		}
	};

	/**
	 * Requires R at field 0 and Rx at field 1 of env1's level, and the category constructors and ^
	 * on env2's level.
	 */
	private void c3_UnivariatePolynomialQuotient(Env env1, Word self, Word dom) {
		Record t15 = null;
		Word t12 = null;
		Word t14 = null;
		Word t22 = null;
		Word t24 = null;
		Word t25 = null;
		Word t38 = null;
		Word t40 = null;
		Word t45 = null;
		int t6 = 0;
		int t7 = 0;
		int t9 = 0;
		int t11 = 0;
		int t13 = 0;
		int t16 = 0;
		int t17 = 0;
		int t18 = 0;
		int t20 = 0;
		int t21 = 0;
		int t23 = 0;
		int t26 = 0;
		int t27 = 0;
		int t28 = 0;
		int t29 = 0;
		int t30 = 0;
		int t32 = 0;
		int t33 = 0;
		int t34 = 0;
		int t35 = 0;
		int t37 = 0;
		int t39 = 0;
		int t41 = 0;
		int t42 = 0;
		int t43 = 0;
		int t44 = 0;
		int t46 = 0;
		int t49 = 0;
		Clos t19 = null;
		Clos t31 = null;
		Clos t36 = null;
		Env env2 = env1.parent();
		// The new level's parent is env1, so closures made over env0 reach R and Rx one level up.
		Env env0 = new Env(new EnvRecord(FORMAT_13), env1);
		EnvRecord lvl0 = env0.level();
		EnvRecord lvl1 = env1.level();
		EnvRecord lvl2 = env2.level();
		Word[] t0 = new Word[6];
		Word[] t1 = new Word[6];
		Word[] t2 = new Word[6];
		lvl0.setField(0, "%", (Value) dom);
		// Field 20 caches the hash of % itself; t23, t48, t54 and the type of export entry 2
		// derive from it.
		lvl0.setField(20, "",
				Value.U.fromSInt(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")),
						Word.U.fromValue(lvl0.getField(0, "%")))));
		Word[] t8 = new Word[5];
		lvl0.setField(4, "qvalue", new Clos(env0, C4_qvalue));
		t19 = new Clos(env0, C5_value);
		t31 = new Clos(env0, C7_index);
		t36 = new Clos(env0, C8_lookup);
		t49 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(1, "Rx")));
		t46 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(0, "R")));
		t7 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(1, "Rx")));
		t6 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(0, "R")));
		// type hashes used to look up the exports below
		t16 = foamj.Math.hashCombine(t46, 512110924);
		int t47 = foamj.Math.hashCombine(t46, 704555436);
		int t52 = foamj.Math.hashCombine(t46, 51489085);
		// t53 feeds t17, t28, t35 and t41, so changing it changes four lookups; t51 and t55 are
		// shared the same way.
		int t53 = foamj.Math.hashCombine(32236, t52);
		t17 = foamj.Math.hashCombine(t47, t53);
		t18 = foamj.Math.hashCombine(t46, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t46, 1060037841)));
		int t48 = foamj.Math.hashCombine(lvl0.getField(20, "").toSInt(), 161835414);
		t20 = foamj.Math.hashCombine(foamj.Math.hashCombine(lvl0.getField(20, "").toSInt(), 268511061),
				foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t48, 51489085)));
		int t50 = foamj.Math.hashCombine(t49, 51489085);
		int t51 = foamj.Math.hashCombine(32236, t50);
		t21 = foamj.Math.hashCombine(lvl0.getField(20, "").toSInt(), t51);
		t23 = lvl0.getField(20, "").toSInt();
		t26 = foamj.Math.hashCombine(740244383, t51);
		t27 = foamj.Math.hashCombine(t46, t51);
		t28 = foamj.Math.hashCombine(857429164, t53);
		t29 = foamj.Math.hashCombine(857429164, t51);
		t30 = foamj.Math.hashCombine(t46, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, t50)));
		int t54 = foamj.Math.hashCombine(lvl0.getField(20, "").toSInt(), 51489085);
		int t55 = foamj.Math.hashCombine(32236, t54);
		t32 = foamj.Math.hashCombine(857429164, t55);
		t33 = foamj.Math.hashCombine(t49, 512110924);
		t34 = foamj.Math.hashCombine(t49,
				foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, foamj.Math.hashCombine(t46, t50))));
		t35 = foamj.Math.hashCombine(t46, t53);
		t37 = foamj.Math.hashCombine(lvl0.getField(20, "").toSInt(), 512110924);
		t39 = foamj.Math.hashCombine(t49, t55);
		t41 = foamj.Math.hashCombine(lvl0.getField(20, "").toSInt(), t53);
		t42 = foamj.Math.hashCombine(lvl0.getField(20, "").toSInt(),
				foamj.Math.hashCombine(32236, foamj.Math.hashCombine(lvl0.getField(20, "").toSInt(), 1060037841)));
		t43 = foamj.Math.hashCombine(740244383, t55);
		t44 = foamj.Math.hashCombine(lvl0.getField(20, "").toSInt(),
				foamj.Math.hashCombine(32236, foamj.Math.hashCombine(lvl0.getField(20, "").toSInt(), t54)));
		// Three parallel tables of 6 entries: t0 holds export keys, t1 their type hashes, t2 the
		// values, written at the same index.
		Record t3 = new Record(FORMAT_7);
		t3.setField(0, "size", Value.U.fromSInt(6));
		t3.setField(1, "nsize", Value.U.fromSInt(6));
		t3.setField(2, "values", (Value) Word.U.fromArray(t0));
		Record t4 = new Record(FORMAT_7);
		t4.setField(0, "size", Value.U.fromSInt(6));
		t4.setField(1, "nsize", Value.U.fromSInt(6));
		t4.setField(2, "values", (Value) Word.U.fromArray(t1));
		Record t5 = new Record(FORMAT_7);
		t5.setField(0, "size", Value.U.fromSInt(6));
		t5.setField(1, "nsize", Value.U.fromSInt(6));
		t5.setField(2, "values", (Value) Word.U.fromArray(t2));
		// Registered before any entry is written; the entries are filled in further down.
		ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), self, t3, t4, t5);
		// Entry 0 exports % itself, typed by a hash of Rx and R.
		t0[0] = Word.U.fromSInt(51482908);
		t1[0] = Word.U.fromSInt(foamj.Math.hashCombine(t7, foamj.Math.hashCombine(t6, 28583953)));
		t2[0] = Word.U.fromValue(lvl0.getField(0, "%"));
		// Slots 0 and 1 are always filled; slots 2 to 4 depend on what R exports and are nulled
		// otherwise, so the parent record always has 5 entries.
		t8[0] = Word.U.fromValue(lvl2.getField(1, "CommutativeRing"));
		t8[1] = ccall_WxW(Clos.fromValue(lvl2.getField(6, "Algebra")), Word.U.fromValue(lvl1.getField(0, "R")));
		Word t10 = Word.U.fromValue(lvl1.getField(0, "R"));
		// flattened control flow: each case is one basic block
		int target = -1;
		while (true) {
			switch (target) {
				case -1:
					// Same test as before case 11: if R has it, FiniteSet becomes a parent and
					// index, lookup and # get exported.
					if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t10, 51482908, 862682684)) {
						target = 0;
						continue;
					}
					// The loop after the switch nulls slot 2, then control reaches case 2.
					t9 = 2;
					break;
				case 0:
					t8[2] = Word.U.fromValue(lvl2.getField(5, "FiniteSet"));
					t9 = 3;
					target = 1;
					continue;
				case 1:
					break;
				case 2:
					t12 = Word.U.fromValue(lvl1.getField(0, "R"));
					if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t12, 51482908, 658618027)) {
						target = 3;
						continue;
					}
					// Falls into case 4, which nulls slot 3 and leaves for case 5 once t11 is 4.
					t11 = 3;
				case 4:
					if (4 == t11) {
						target = 5;
						continue;
					}
					t8[t11] = null;
					t11++;
					target = 4;
					continue;
				case 3:
					t8[3] = Word.U.fromValue(lvl2.getField(3, "CharacteristicZero"));
					t11 = 4;
					target = 4;
					continue;
				case 5:
					t14 = Word.U.fromValue(lvl1.getField(0, "R"));
					if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t14, 51482908, 909370172)) {
						target = 6;
						continue;
					}
					// Falls into case 7, which nulls slot 4 and leaves for case 8 once t13 is 5.
					t13 = 4;
				case 7:
					if (5 == t13) {
						target = 8;
						continue;
					}
					t8[t13] = null;
					t13++;
					target = 7;
					continue;
				case 6:
					t8[4] = Word.U.fromValue(lvl2.getField(2, "FiniteCharacteristic"));
					t13 = 5;
					target = 7;
					continue;
				case 8:
					{
						t15 = new Record(FORMAT_7);
						t15.setField(0, "size", Value.U.fromSInt(5));
						t15.setField(1, "nsize", Value.U.fromSInt(5));
						t15.setField(2, "values", (Value) Word.U.fromArray(t8));
						// Parents are added only after all five slots are decided.
						ccall_WxWRW(Clos.fromValue(Globals.getGlobal("categoryAddParents!")), self, t15,
								Word.U.fromValue(lvl0.getField(0, "%")));
						// Imports reading field 29 come from R; field 30, set later, is Rx.
						lvl0.setField(29, "dom", (Value) Word.U.fromValue(lvl1.getField(0, "R")));
						lvl0.setField(24, "coerce",
								ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
										ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
												Word.U.fromValue(lvl0.getField(29, "dom")), 770345191, t16)));
						lvl0.setField(25, "reciprocal",
								ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
										ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
												Word.U.fromValue(lvl0.getField(29, "dom")), 914590782, t17)));
						lvl0.setField(22, "*",
								ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
										ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
												Word.U.fromValue(lvl0.getField(29, "dom")), 200083, t18)));
						t0[1] = Word.U.fromSInt(9730346);
						t1[1] = Word.U.fromSInt(t20);
						t2[1] = Word.U.fromClos(t19);
						// reduce comes from % itself, not R or Rx, and is applied at once to monom
						// to make export entry 2.
						lvl0.setField(3, "reduce",
								ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
										ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
												Word.U.fromValue(lvl0.getField(0, "%")), 752904942, t21)));
						lvl0.setField(30, "dom", (Value) Word.U.fromValue(lvl1.getField(1, "Rx")));
						lvl0.setField(19, "monom",
								(Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
										Word.U.fromValue(lvl0.getField(30, "dom")), 410161459, t49));
						// monom must be forced before reduce can take it.
						t22 = ccall_WxW(Clos.fromValue(lvl0.getField(3, "reduce")),
								ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
										Word.U.fromValue(lvl0.getField(19, "monom"))));
						t0[2] = Word.U.fromSInt(410161459);
						t1[2] = Word.U.fromSInt(t23);
						t2[2] = t22;
						// If % has this export, case 9 fetches definingPolynomial and rejoins at
						// case 10.
						if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
								Word.U.fromValue(lvl0.getField(0, "%")), 478267850, t49)) {
							target = 9;
							continue;
						}
						// definingPolynomial stays null and control falls into case 10.
						t24 = null;
					}
				case 10:
					lvl0.setField(1, "definingPolynomial", (Value) t24);
					lvl0.setField(13, "zero?",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
									ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
											Word.U.fromValue(lvl0.getField(30, "dom")), 206475020, t26)));
					lvl0.setField(26, "#",
							(Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
									Word.U.fromValue(lvl0.getField(29, "dom")), 200076, 857429164));
					lvl0.setField(14, "leadingCoefficient",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
									ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
											Word.U.fromValue(lvl0.getField(30, "dom")), 116128661, t27)));
					lvl0.setField(27, "index",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
									ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
											Word.U.fromValue(lvl0.getField(29, "dom")), 495289381, t28)));
					lvl0.setField(18, "degree",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
									ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
											Word.U.fromValue(lvl0.getField(30, "dom")), 567171042, t29)));
					lvl0.setField(16, "coefficient",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
									ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
											Word.U.fromValue(lvl0.getField(30, "dom")), 968626690, t30)));
					lvl0.setField(17, "monomial",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
									ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
											Word.U.fromValue(lvl0.getField(30, "dom")), 362683300, t33)));
					lvl0.setField(28, "lookup",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
									ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
											Word.U.fromValue(lvl0.getField(29, "dom")), 26346512, t16)));
					lvl0.setField(15, "add!",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0")),
									ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
											Word.U.fromValue(lvl0.getField(30, "dom")), 362430958, t34)));
					lvl0.setField(23, "1",
							(Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
									Word.U.fromValue(lvl0.getField(29, "dom")), 200090, t46));
					lvl0.setField(21, "-",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
									ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
											Word.U.fromValue(lvl0.getField(29, "dom")), 200086, t35)));
					t25 = Word.U.fromValue(lvl1.getField(0, "R"));
					// Without this export, entries 3 to 5 are never written and control falls into
					// case 12.
					if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t25, 51482908, 862682684)) {
						target = 11;
						continue;
					}
				case 12:
					// Fields 5 and 6 get %'s own lookup and index here even after case 11; the
					// export table already holds case 11's local closures.
					lvl0.setField(2, "lift",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
									ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
											Word.U.fromValue(lvl0.getField(0, "%")), 683165523, t39)));
					lvl0.setField(5, "lookup",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
									ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
											Word.U.fromValue(lvl0.getField(0, "%")), 26346512, t37)));
					lvl0.setField(6, "index",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
									ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
											Word.U.fromValue(lvl0.getField(0, "%")), 495289381, t32)));
					// Field 7 is set again from % here even when case 11 computed it, and becomes
					// null if % lacks the export.
					if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
							Word.U.fromValue(lvl0.getField(0, "%")), 200076, 857429164)) {
						target = 13;
						continue;
					}
					t40 = null;
				case 14:
					lvl0.setField(7, "#", (Value) t40);
					lvl0.setField(8, "coerce",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
									ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
											Word.U.fromValue(lvl0.getField(0, "%")), 770345191, t41)));
					lvl0.setField(9, "*",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
									ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
											Word.U.fromValue(lvl0.getField(0, "%")), 200083, t42)));
					lvl0.setField(10, "zero?",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
									ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
											Word.U.fromValue(lvl0.getField(0, "%")), 206475020, t43)));
					lvl0.setField(11, "add!",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
									ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
											Word.U.fromValue(lvl0.getField(0, "%")), 362430958, t44)));
					// The constant 0 is looked up with t23, the hash of % itself; field 12 is null
					// if it is absent.
					if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
							Word.U.fromValue(lvl0.getField(0, "%")), 200089, t23)) {
						target = 15;
						continue;
					}
					t45 = null;
				case 16:
					lvl0.setField(12, "0", (Value) t45);
					return;
				case 9:
					t24 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
							ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
									Word.U.fromValue(lvl0.getField(0, "%")), 478267850, t49));
					target = 10;
					continue;
				case 11:
					// Local closures replace the imported index and lookup and are exported as
					// entries 3 and 4.
					lvl0.setField(6, "index", t31);
					t0[3] = Word.U.fromSInt(495289381);
					t1[3] = Word.U.fromSInt(t32);
					t2[3] = Word.U.fromClos(Clos.fromValue(lvl0.getField(6, "index")));
					lvl0.setField(5, "lookup", t36);
					t0[4] = Word.U.fromSInt(26346512);
					t1[4] = Word.U.fromSInt(t37);
					t2[4] = Word.U.fromClos(Clos.fromValue(lvl0.getField(5, "lookup")));
					// The # value taken from R raised to the degree of definingPolynomial, e.g. 3
					// and 2 give 9; case 10 must already have set fields 26, 18 and 1.
					t38 = ccall_WxWW(Clos.fromValue(lvl2.getField(15, "^")),
							ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
									Word.U.fromValue(lvl0.getField(26, "#"))),
							ccall_WxW(Clos.fromValue(lvl0.getField(18, "degree")),
									Word.U.fromValue(lvl0.getField(1, "definingPolynomial"))));
					lvl0.setField(7, "#", (Value) t38);
					t0[5] = Word.U.fromSInt(200076);
					t1[5] = Word.U.fromSInt(857429164);
					t2[5] = Word.U.fromValue(lvl0.getField(7, "#"));
					target = 12;
					continue;
				case 13:
					t40 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
							ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
									Word.U.fromValue(lvl0.getField(0, "%")), 200076, 857429164));
					target = 14;
					continue;
				case 15:
					t45 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
							ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
									Word.U.fromValue(lvl0.getField(0, "%")), 200089, t23));
					target = 16;
					continue;
				// Only the listed targets are ever assigned, so this branch is not taken.
				default:
					continue;
			}
			// clear the unused parent slots from index t9 up to 3
			if (3 == t9) {
				target = 2;
				continue;
			}
			t8[t9] = null;
			t9++;
			target = 1;
		}
	}
}
