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

public class alg_stdfrng implements FoamClass {
	private Clos alg_stdfrng_init;
	private Clos runtime_init;
	private Clos sal_list_init;
	private Clos sal_copy_init;
	private Clos sit_pable_init;
	private Clos sit_ptools_init;
	private Clos alg_frering_init;
	private FoamContext ctxt;

	public alg_stdfrng(FoamContext ctxt) {
		this.ctxt = ctxt;
		this.alg_stdfrng_init = new Clos(null, this.initFn);
		this.runtime_init = ctxt.createLoadFn("runtime");
		this.sal_list_init = ctxt.createLoadFn("sal_list");
		this.sal_copy_init = ctxt.createLoadFn("sal_copy");
		this.sit_pable_init = ctxt.createLoadFn("sit_pable");
		this.sit_ptools_init = ctxt.createLoadFn("sit_ptools");
		this.alg_frering_init = ctxt.createLoadFn("alg_frering");
	}

	public void run() {
		alg_stdfrng_init.getProg().ocall(alg_stdfrng_init.getEnv(), new Value[0]);
	}

	// Unit initialisation entry point.
	private Fn initFn = new Fn("C0_alg__stdfrng") {
		@Override
		public Value ocall(Env env, Value... vals) {
			runInit(env);
			return null;
		}
	};

	private void runInit(Env env)
	{
	Clos copyableTypeInit = null;
	Clos freeRRingInit = null;
	Clos parsableInit = null;
	Clos listInit = null;
	Clos parsingToolsInit = null;

	Env env1 = new Env(new EnvRecord(topEnvFormat), env);
	EnvRecord env1Rec = env1.level();

	callVoid0(runtime_init);
	Globals.setGlobal("alg_stdfrng", Clos.fromValue(Globals.getGlobal("noOperation")));
	copyableTypeInit = new Clos(env1,C16_sal__copy_MINUS_init);
	freeRRingInit = new Clos(env1,C19_alg__frering_MINUS_init);
	parsableInit = new Clos(env1,C17_sit__pable_MINUS_init);
	listInit = new Clos(env1,C15_sal__list_MINUS_init);
	parsingToolsInit = new Clos(env1,C18_sit__ptools_MINUS_init);
	env1Rec.setField(5, "", (Value)null);
	Globals.setGlobal("alg_stdfrng_StandardFilteredRing_387495902", new Clos(env1,standardFilteredRingFn));
	Clos.fromValue(Globals.getGlobal("alg_stdfrng_StandardFilteredRing_387495902")).getProg().setInfo(0, 1064525860);
	env1Rec.setField(6, "", Value.U.fromBool(false));
	env1Rec.setField(7, "", Value.U.fromBool(false));
	env1Rec.setField(8, "", Value.U.fromBool(false));
	env1Rec.setField(9, "", Value.U.fromBool(false));
	env1Rec.setField(10, "", Value.U.fromBool(false));

	Word[] nameIds = new Word[3];
	Word[] names = new Word[3];
	nameIds[0] = Word.U.fromSInt(5509980);
	names[0] = Word.U.fromArray("term\u0000".toCharArray());
	nameIds[1] = Word.U.fromSInt(290261836);
	names[1] = Word.U.fromArray("eval\u0000".toCharArray());
	nameIds[2] = Word.U.fromSInt(120533754);
	names[2] = Word.U.fromArray("univariate?\u0000".toCharArray());

	Record formalExportsRecord = new Record(arrayRecordFormat);
	formalExportsRecord.setField(0, "size", Value.U.fromSInt(3));
	formalExportsRecord.setField(1, "nsize", Value.U.fromSInt(3));
	formalExportsRecord.setField(2, "values", (Value)Word.U.fromArray(nameIds));
	Record sourceNamesRecord = new Record(arrayRecordFormat);
	sourceNamesRecord.setField(0, "size", Value.U.fromSInt(3));
	sourceNamesRecord.setField(1, "nsize", Value.U.fromSInt(3));
	sourceNamesRecord.setField(2, "values", (Value)Word.U.fromArray(names));
	callVoidWordWords(Clos.fromValue(Globals.getGlobal("rtAddStrings")), Word.U.fromRec(formalExportsRecord), Word.U.fromRec(sourceNamesRecord));
	env1Rec.setField(0, "CopyableType", (Value)callWordCloInt(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), copyableTypeInit, 0));
	env1Rec.setField(4, "FreeRRing", callCloWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWordCloInt(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), freeRRingInit, 0)));
	env1Rec.setField(2, "Parsable", (Value)callWordCloInt(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), parsableInit, 0));
	env1Rec.setField(1, "List", callCloWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWordCloInt(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), listInit, 0)));
	env1Rec.setField(3, "ParsingTools", callCloWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWordCloInt(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), parsingToolsInit, 0)));
	}


	private Fn standardFilteredRingFn = new Fn("C1_StandardFilteredRing") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = buildStandardFilteredRing(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
			return (Value)ret;
		}
	};

	private Word buildStandardFilteredRing(Env env1, Word r, Word v)
	{
	Env env2 = new Env(new EnvRecord(filterEnvFormat), env1);
	EnvRecord env2Rec = env2.level();
	EnvRecord env1Rec = env1.level();
	env2Rec.setField(0, "R", (Value)r);
	env2Rec.setField(1, "V", (Value)v);

	Word[] elements = new Word[2];
	Record keyRecord = new Record(sizedValuesFormat);
	keyRecord.setField(0, "size", Value.U.fromSInt(2));
	keyRecord.setField(1, "values", Value.U.fromArray(elements));

	// The instance cache is created on first use.
	if (Word.U.fromValue(env1Rec.getField(5, "")) == null)
	{
		env1Rec.setField(5, "", (Value)callWordInt(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));
	}

	elements[0] = Word.U.fromValue(env2Rec.getField(0, "R"));
	elements[1] = Word.U.fromValue(env2Rec.getField(1, "V"));
	MultiRecord mr = callMultiWords(Clos.fromValue(Globals.getGlobal("rtCacheCheck")), Word.U.fromValue(env1Rec.getField(5, "")), Word.U.fromRec(keyRecord));
	Word cachedWord = Word.U.fromValue(mr.getField(0, "value"));
	Word hitWord = Word.U.fromValue(mr.getField(1, "found"));
	if (hitWord.toBool())
	{
		return cachedWord;
	}
	Word returnWord = callWordClos3(Clos.fromValue(Globals.getGlobal("categoryMake")), new Clos(env2,C3_StandardFilteredRing), new Clos(env2,C2_defhash0), new Clos(env2,C9_addNameFn));
	returnWord = callWord3(Clos.fromValue(Globals.getGlobal("rtCacheAdd")), Word.U.fromValue(env1Rec.getField(5, "")), Word.U.fromRec(keyRecord), returnWord);
	return returnWord;
	}

	private Fn C2_defhash0 = new Fn("C2_defhash0") {
		@Override
		public Value ocall(Env env, Value... vals) {
			int ret = c2_defhash0(env);
			return Value.U.fromSInt(ret);
		}
	};

	private int c2_defhash0(Env env1)
	{
	EnvRecord env1Rec = env1.level();
	return foamj.Math.hashCombine(callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(env1Rec.getField(1, "V"))), foamj.Math.hashCombine(callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(env1Rec.getField(0, "R"))), 1064525860));
	}


	private Fn C3_StandardFilteredRing = new Fn("C3_StandardFilteredRing") {
		@Override
		public Value ocall(Env env, Value... vals) {
			c3_StandardFilteredRing(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
			return null;
		}
	};

	private void c3_StandardFilteredRing(Env env1, Word self, Word dom)
	{
	Env env2 = env1.parent();
	Env env3 = new Env(new EnvRecord(filteredRingFormat), env1);
	EnvRecord env3Rec = env3.level();
	EnvRecord env1Rec = env1.level();
	EnvRecord env2Rec = env2.level();

	Word[] exportIds = new Word[6];
	Word[] exportHashes = new Word[6];
	Word[] exportValues = new Word[6];
	env3Rec.setField(0, "%", (Value)dom);
	env3Rec.setField(8, "", Value.U.fromSInt(callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(env3Rec.getField(0, "%")))));

	Word[] parents = new Word[3];

	Clos termListClos = new Clos(env3,C4_term);
	Clos termGeneratorClos = new Clos(env3,C5_term);
	Clos univariateClos = new Clos(env3,C6_univariate_QMARK_);
	Clos evalClos = new Clos(env3,C7_eval);
	Clos evalArgsClos = new Clos(env3,C8_eval);
	int vHash = callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(env1Rec.getField(1, "V")));
	int rHash = callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(env1Rec.getField(0, "R")));
	int vHash2 = callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(env1Rec.getField(1, "V")));
	int rHash2 = callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(env1Rec.getField(0, "R")));
	int rPart = foamj.Math.hashCombine(rHash, 51489085);
	int rMapPart = foamj.Math.hashCombine(32236, rPart);
	int zeroHash = foamj.Math.hashCombine(740244383, rMapPart);
	Clos.fromValue(env2Rec.getField(1, "List")).getEnv().ensure();
	int vListPart = foamj.Math.hashCombine(vHash, 144194112);
	int vGeneratorPart = foamj.Math.hashCombine(vHash, 83976792);
	int generatorHash = foamj.Math.hashCombine(vGeneratorPart, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(vListPart, 51489085)));
	Clos.fromValue(env2Rec.getField(1, "List")).getEnv().ensure();
	Clos.fromValue(env2Rec.getField(1, "List")).getEnv().ensure();
	int termListHash = foamj.Math.hashCombine(env3Rec.getField(8, "").toSInt(),
			foamj.Math.hashCombine(32236, foamj.Math.hashCombine(855026517, foamj.Math.hashCombine(vListPart, rPart))));
	int termGeneratorHash = foamj.Math.hashCombine(env3Rec.getField(8, "").toSInt(),
			foamj.Math.hashCombine(32236,
			foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(857429164,
			foamj.Math.hashCombine(vHash, 697326103)), 83976792), rPart)));
	int selfPart = foamj.Math.hashCombine(env3Rec.getField(8, "").toSInt(), 51489085);
	int selfMapPart = foamj.Math.hashCombine(32236, selfPart);
	int univariateHash = foamj.Math.hashCombine(740244383, selfMapPart);
	int rEvalPart = foamj.Math.hashCombine(rHash, 704555436);
	int rEvalHash = foamj.Math.hashCombine(rEvalPart, 47420009);
	int vEvalPart = foamj.Math.hashCombine(vHash, 704555436);
	int vEvalHash = foamj.Math.hashCombine(vEvalPart, 47420009);
	int selfEvalPart = foamj.Math.hashCombine(env3Rec.getField(8, "").toSInt(), 704555436);
	int selfEvalHash = foamj.Math.hashCombine(selfEvalPart, 47420009);
	Clos.fromValue(env2Rec.getField(1, "List")).getEnv().ensure();
	int selfEvalArgsHash = foamj.Math.hashCombine(selfEvalPart, 457770041);
	Clos.fromValue(env2Rec.getField(1, "List")).getEnv().ensure();
	int rEvalArgsHash = foamj.Math.hashCombine(rEvalPart, 457770041);
	Clos.fromValue(env2Rec.getField(1, "List")).getEnv().ensure();
	int vEvalArgsHash = foamj.Math.hashCombine(vEvalPart, 457770041);
	int coerceVHash = foamj.Math.hashCombine(env3Rec.getField(8, "").toSInt(),
			foamj.Math.hashCombine(32236, foamj.Math.hashCombine(vHash, 51489085)));
	int timesHash = foamj.Math.hashCombine(env3Rec.getField(8, "").toSInt(),
			foamj.Math.hashCombine(32236,
			foamj.Math.hashCombine(857429164, foamj.Math.hashCombine(vHash, foamj.Math.hashCombine(rHash, selfPart)))));
	int variablesHash = foamj.Math.hashCombine(vGeneratorPart, selfMapPart);
	int coerceRHash = foamj.Math.hashCombine(env3Rec.getField(8, "").toSInt(), rMapPart);
	int selfHash = env3Rec.getField(8, "").toSInt();

	Record exportIdsRecord = new Record(arrayRecordFormat);
	exportIdsRecord.setField(0, "size", Value.U.fromSInt(6));
	exportIdsRecord.setField(1, "nsize", Value.U.fromSInt(6));
	exportIdsRecord.setField(2, "values", (Value)Word.U.fromArray(exportIds));
	Record exportHashesRecord = new Record(arrayRecordFormat);
	exportHashesRecord.setField(0, "size", Value.U.fromSInt(6));
	exportHashesRecord.setField(1, "nsize", Value.U.fromSInt(6));
	exportHashesRecord.setField(2, "values", (Value)Word.U.fromArray(exportHashes));
	Record exportValuesRecord = new Record(arrayRecordFormat);
	exportValuesRecord.setField(0, "size", Value.U.fromSInt(6));
	exportValuesRecord.setField(1, "nsize", Value.U.fromSInt(6));
	exportValuesRecord.setField(2, "values", (Value)Word.U.fromArray(exportValues));
	callVoidWordRecs(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), self, exportIdsRecord, exportHashesRecord, exportValuesRecord);
	exportIds[0] = Word.U.fromSInt(51482908);
	exportHashes[0] = Word.U.fromSInt(foamj.Math.hashCombine(vHash2, foamj.Math.hashCombine(rHash2, 1064525860)));
	exportValues[0] = Word.U.fromValue(env3Rec.getField(0, "%"));
	parents[0] = Word.U.fromValue(env2Rec.getField(0, "CopyableType"));
	parents[1] = callWord0Arg(Clos.fromValue(env2Rec.getField(4, "FreeRRing")), Word.U.fromValue(env1Rec.getField(0, "R")));

	// Parsable is a parent only when both R and V export it.
	Word rCheck = Word.U.fromValue(env1Rec.getField(0, "R"));
	if (callBoolWordInts(Clos.fromValue(Globals.getGlobal("domainTestExport!")), rCheck, 51482908, 426330994)
			&& callBoolWordInts(Clos.fromValue(Globals.getGlobal("domainTestExport!")), Word.U.fromValue(env1Rec.getField(1, "V")), 51482908, 426330994))
	{
		parents[2] = Word.U.fromValue(env2Rec.getField(2, "Parsable"));
	}
	else
	{
		parents[2] = null;
	}
	callBoolWordInts(Clos.fromValue(Globals.getGlobal("domainTestExport!")), Word.U.fromValue(env1Rec.getField(1, "V")), 51482908, 474384050);

	Record parentsRecord = new Record(arrayRecordFormat);
	parentsRecord.setField(0, "size", Value.U.fromSInt(3));
	parentsRecord.setField(1, "nsize", Value.U.fromSInt(3));
	parentsRecord.setField(2, "values", (Value)Word.U.fromArray(parents));
	callWordRecWord(Clos.fromValue(Globals.getGlobal("categoryAddParents!")), self, parentsRecord, Word.U.fromValue(env3Rec.getField(0, "%")));
	env3Rec.setField(14, "dom", (Value)Word.U.fromValue(env1Rec.getField(0, "R")));
	env3Rec.setField(9, "zero?", callCloWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWordWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(env3Rec.getField(14, "dom")), 206475020, zeroHash)));
	env3Rec.setField(15, "dom", (Value)callWord0Arg(Clos.fromValue(env2Rec.getField(1, "List")), Word.U.fromValue(env1Rec.getField(1, "V"))));
	env3Rec.setField(13, "generator", c13_lazyFnGetter(env2, callWordWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(env3Rec.getField(15, "dom")), 113320568, generatorHash)));
	env3Rec.setField(10, "1", (Value)callWordWordInts(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(env3Rec.getField(14, "dom")), 200090, rHash));
	exportIds[1] = Word.U.fromSInt(5509980);
	exportHashes[1] = Word.U.fromSInt(termListHash);
	exportValues[1] = Word.U.fromClos(termListClos);
	exportIds[2] = Word.U.fromSInt(5509980);
	exportHashes[2] = Word.U.fromSInt(termGeneratorHash);
	exportValues[2] = Word.U.fromClos(termGeneratorClos);
	exportIds[3] = Word.U.fromSInt(120533754);
	exportHashes[3] = Word.U.fromSInt(univariateHash);
	exportValues[3] = Word.U.fromClos(univariateClos);
	env3Rec.setField(11, "eval", callCloWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWordWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(env3Rec.getField(14, "dom")), 290261836, rEvalHash)));
	env3Rec.setField(18, "dom", (Value)Word.U.fromValue(env1Rec.getField(1, "V")));
	env3Rec.setField(16, "eval", callCloWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWordWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(env3Rec.getField(18, "dom")), 290261836, vEvalHash)));
	env3Rec.setField(20, "dom", (Value)callWord0Arg(Clos.fromValue(env2Rec.getField(3, "ParsingTools")), Word.U.fromValue(env3Rec.getField(0, "%"))));
	env3Rec.setField(19, "evalArith", callCloWord(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), callWordWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(env3Rec.getField(20, "dom")), 422078545, selfEvalArgsHash)));
	env3Rec.setField(12, "eval", callCloWord(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), callWordWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(env3Rec.getField(14, "dom")), 290261836, rEvalArgsHash)));
	env3Rec.setField(17, "eval", callCloWord(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), callWordWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(env3Rec.getField(18, "dom")), 290261836, vEvalArgsHash)));

	Word rCheck2 = Word.U.fromValue(env1Rec.getField(0, "R"));
	if (callBoolWordInts(Clos.fromValue(Globals.getGlobal("domainTestExport!")), rCheck2, 51482908, 426330994)
			&& callBoolWordInts(Clos.fromValue(Globals.getGlobal("domainTestExport!")), Word.U.fromValue(env1Rec.getField(1, "V")), 51482908, 426330994))
	{
		env3Rec.setField(4, "eval", evalClos);
		exportIds[4] = Word.U.fromSInt(290261836);
		exportHashes[4] = Word.U.fromSInt(selfEvalHash);
		exportValues[4] = Word.U.fromClos(Clos.fromValue(env3Rec.getField(4, "eval")));
		env3Rec.setField(5, "eval", evalArgsClos);
		exportIds[5] = Word.U.fromSInt(290261836);
		exportHashes[5] = Word.U.fromSInt(selfEvalArgsHash);
		exportValues[5] = Word.U.fromClos(Clos.fromValue(env3Rec.getField(5, "eval")));
	}
	env3Rec.setField(1, "coerce", callCloWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWordWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(env3Rec.getField(0, "%")), 770345191, coerceVHash)));
	env3Rec.setField(2, "times!", c10_lazyFnGetter(env2, callWordWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(env3Rec.getField(0, "%")), 232281017, timesHash)));
	env3Rec.setField(3, "variables", c13_lazyFnGetter(env2, callWordWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(env3Rec.getField(0, "%")), 1018530154, variablesHash)));
	env3Rec.setField(4, "eval", callCloWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWordWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(env3Rec.getField(0, "%")), 290261836, selfEvalHash)));
	env3Rec.setField(5, "eval", callCloWord(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), callWordWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(env3Rec.getField(0, "%")), 290261836, selfEvalArgsHash)));
	env3Rec.setField(6, "coerce", callCloWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWordWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(env3Rec.getField(0, "%")), 770345191, coerceRHash)));

	Word zeroWord;
	if (callBoolWordInts(Clos.fromValue(Globals.getGlobal("domainTestExport!")), Word.U.fromValue(env3Rec.getField(0, "%")), 200089, selfHash))
	{
		zeroWord = callWord0Arg(Clos.fromValue(Globals.getGlobal("lazyForceImport")), callWordWordInts(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(env3Rec.getField(0, "%")), 200089, selfHash));
	}
	else
	{
		zeroWord = null;
	}
	env3Rec.setField(7, "0", (Value)zeroWord);
	}


	private Fn C4_term = new Fn("C4_term") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c4_term(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]), Word.U.fromValue(vals[2]));
			return (Value)ret;
		}
	};

	private Word c4_term(Env env1, Word r, Word variableList, Word exponentList)
	{
	EnvRecord env1Rec = env1.level();

	if (callWord0Arg(Clos.fromValue(env1Rec.getField(9, "zero?")), r).toBool())
	{
		return Word.U.fromValue(env1Rec.getField(7, "0"));
	}
	Word product = callWord0Arg(Clos.fromValue(env1Rec.getField(6, "coerce")), r);
	MultiRecord multiRecord = callMulti((Clos)callWord0Arg(Clos.fromValue(env1Rec.getField(13, "generator")), variableList));
	Clos done = Clos.fromValue(multiRecord.getField(0, "done?"));
	Clos step = Clos.fromValue(multiRecord.getField(1, "step!"));
	Clos value = Clos.fromValue(multiRecord.getField(2, "value"));
	Clos bound = Clos.fromValue(multiRecord.getField(3, "bound"));
	for (;;)
	{
		callVoid0(step);
		if (callWord0(done).toBool()) break;
		Word variable = callWord0(value);
		product = callWord4(Clos.fromValue(env1Rec.getField(2, "times!")), product, callWord0Arg(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(env1Rec.getField(10, "1"))), variable, Word.U.fromValue(((Record)exponentList).getField(0, "elt")));
		exponentList = Word.U.fromValue(((Record)exponentList).getField(1, "next"));
	}
	return product;
	}


	private Fn C5_term = new Fn("C5_term") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c5_term(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
			return (Value)ret;
		}
	};

	private Word c5_term(Env env1, Word r, Word generator)
	{
	EnvRecord env1Rec = env1.level();

	if (callWord0Arg(Clos.fromValue(env1Rec.getField(9, "zero?")), r).toBool())
	{
		return Word.U.fromValue(env1Rec.getField(7, "0"));
	}
	Word product = callWord0Arg(Clos.fromValue(env1Rec.getField(6, "coerce")), r);
	MultiRecord multiRecord = callMulti((Clos)generator);
	Clos done = Clos.fromValue(multiRecord.getField(0, "done?"));
	Clos step = Clos.fromValue(multiRecord.getField(1, "step!"));
	Clos value = Clos.fromValue(multiRecord.getField(2, "value"));
	Clos bound = Clos.fromValue(multiRecord.getField(3, "bound"));
	for (;;)
	{
		callVoid0(step);
		if (callWord0(done).toBool()) break;
		// Each generated value is a (variable, exponent) pair.
		Record cross = (Record)callWord0(value);
		Word variable = Word.U.fromValue(cross.getField(0, ""));
		Word exponent = Word.U.fromValue(cross.getField(1, ""));
		product = callWord4(Clos.fromValue(env1Rec.getField(2, "times!")), product, callWord0Arg(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(env1Rec.getField(10, "1"))), variable, exponent);
	}
	return product;
	}


	private Fn C6_univariate_QMARK_ = new Fn("C6_univariate_QMARK_") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c6_univariate_QMARK_(env, Word.U.fromValue(vals[0]));
			return (Value)ret;
		}
	};

	private Word c6_univariate_QMARK_(Env env1, Word p)
	{
	EnvRecord env1Rec = env1.level();

	int count = 0;
	MultiRecord multiRecord = callMulti((Clos)callWord0Arg(Clos.fromValue(env1Rec.getField(3, "variables")), p));
	Clos done = Clos.fromValue(multiRecord.getField(0, "done?"));
	Clos step = Clos.fromValue(multiRecord.getField(1, "step!"));
	Clos value = Clos.fromValue(multiRecord.getField(2, "value"));
	Clos bound = Clos.fromValue(multiRecord.getField(3, "bound"));
	for (;;)
	{
		callVoid0(step);
		if (callWord0(done).toBool())
		{
			return Word.U.fromBool(true);
		}
		callWord0(value);
		// More than one variable means the polynomial is not univariate.
		if (++count > 1)
		{
			return Word.U.fromBool(false);
		}
	}
	}


	private Fn C7_eval = new Fn("C7_eval") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c7_eval(env, Word.U.fromValue(vals[0]));
			return (Value)ret;
		}
	};

	private Word c7_eval(Env env1, Word l)
	{
	EnvRecord env1Rec = env1.level();

	Record rResult = (Record)callWord0Arg(Clos.fromValue(env1Rec.getField(11, "eval")), l);
	if (rResult != null)
	{
		Word coerced = callWord0Arg(Clos.fromValue(env1Rec.getField(6, "coerce")), Word.U.fromValue(rResult.getField(0, "val")));
		Record resultRecord = new Record(singleValueFormat);
		resultRecord.setField(0, "val", (Value)coerced);
		return Word.U.fromRec(resultRecord);
	}
	Record vResult = (Record)callWord0Arg(Clos.fromValue(env1Rec.getField(16, "eval")), l);
	if (vResult == null)
	{
		return null;
	}
	Word coerced = callWord0Arg(Clos.fromValue(env1Rec.getField(1, "coerce")), Word.U.fromValue(vResult.getField(0, "val")));
	Record resultRecord = new Record(singleValueFormat);
	resultRecord.setField(0, "val", (Value)coerced);
	return Word.U.fromRec(resultRecord);
	}


	private Fn C8_eval = new Fn("C8_eval") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c8_eval(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
			return (Value)ret;
		}
	};

	private Word c8_eval(Env env1, Word op, Word args)
	{
	EnvRecord env1Rec = env1.level();

	Word arithResult = callWordWordWord(Clos.fromValue(env1Rec.getField(19, "evalArith")), op, args);
	if (arithResult != null)
	{
		return arithResult;
	}
	Record rResult = (Record)callWordWordWord(Clos.fromValue(env1Rec.getField(12, "eval")), op, args);
	if (rResult != null)
	{
		Word coerced = callWord0Arg(Clos.fromValue(env1Rec.getField(6, "coerce")), Word.U.fromValue(rResult.getField(0, "val")));
		Record resultRecord = new Record(singleValueFormat);
		resultRecord.setField(0, "val", (Value)coerced);
		return Word.U.fromRec(resultRecord);
	}
	Record vResult = (Record)callWordWordWord(Clos.fromValue(env1Rec.getField(17, "eval")), op, args);
	if (vResult == null)
	{
		return null;
	}
	Word coerced = callWord0Arg(Clos.fromValue(env1Rec.getField(1, "coerce")), Word.U.fromValue(vResult.getField(0, "val")));
	Record resultRecord = new Record(singleValueFormat);
	resultRecord.setField(0, "val", (Value)coerced);
	return Word.U.fromRec(resultRecord);
	}


	private Fn C9_addNameFn = new Fn("C9_addNameFn") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c9_addNameFn(env);
			return (Value)ret;
		}
	};

	private Word c9_addNameFn(Env env1)
	{
	EnvRecord env1Rec = env1.level();

	Word[] elements = new Word[3];
	elements[0] = callWordChars(Clos.fromValue(Globals.getGlobal("namePartFrString")), "StandardFilteredRing\u0000".toCharArray());
	elements[1] = callWord0Arg(Clos.fromValue(Globals.getGlobal("domainName")), Word.U.fromValue(env1Rec.getField(0, "R")));
	elements[2] = callWord0Arg(Clos.fromValue(Globals.getGlobal("domainName")), Word.U.fromValue(env1Rec.getField(1, "V")));

	Record namePartsRecord = new Record(sizedValuesFormat);
	namePartsRecord.setField(0, "size", Value.U.fromSInt(3));
	namePartsRecord.setField(1, "values", Value.U.fromArray(elements));
	return callWordBoolRec(Clos.fromValue(Globals.getGlobal("namePartConcat")), false, namePartsRecord);
	}

	private Fn C10_lazyFnGetter = new Fn("C10_lazyFnGetter") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Clos ret = c10_lazyFnGetter(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};

	// Wraps a delayed export in a closure that resolves it on first call.
	private Clos c10_lazyFnGetter(Env env1, Word getterWord)
	{
	Clos returnClos = null;

	Env env2 = new Env(new EnvRecord(lazyGetterFormat), env1);
	EnvRecord env2Rec = env2.level();

	env2Rec.setField(0, "getter", (Clos)getterWord);
	env2Rec.setField(1, "flag", Value.U.fromBool(false));
	env2Rec.setField(2, "self", new Clos(env2,C11_lazyGetter));
	env2.setInfo(Word.U.fromClos(new Clos(env2,C12_lazyGetter2)));
	returnClos = Clos.fromValue(env2Rec.getField(2, "self"));
	return returnClos;
	}


	private Fn C11_lazyGetter = new Fn("C11_lazyGetter") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c11_lazyGetter(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]), Word.U.fromValue(vals[2]), Word.U.fromValue(vals[3]));
			return (Value)ret;
		}
	};

	private Word c11_lazyGetter(Env env1, Word a, Word b, Word c, Word d)
	{
	Word returnWord = null;

	EnvRecord env1Rec = env1.level();

	// On first call, replace this closure with the resolved one.
	L188:
	{
		if (env1Rec.getField(1, "flag").toBool()) break L188;
		{
			Clos getter = (Clos)callWord0(Clos.fromValue(env1Rec.getField(0, "getter")));
			Clos.fromValue(env1Rec.getField(2, "self")).setEnv(getter.getEnv());
			Clos.fromValue(env1Rec.getField(2, "self")).setProg(getter.getProg());
			env1Rec.setField(1, "flag", Value.U.fromBool(true));
		}
	}
	L189:
	{
		// Call self.
		returnWord = callWord4(Clos.fromValue(env1Rec.getField(2, "self")), a, b, c, d);
	}

	return returnWord;
	}


	private Fn C12_lazyGetter2 = new Fn("C12_lazyGetter2") {
		@Override
		public Value ocall(Env env, Value... vals) {
			c12_lazyGetter2(env);
			return null;
		}
	};

	private void c12_lazyGetter2(Env env1)
	{
	EnvRecord env1Rec = env1.level();

	L199:
	{
		if (env1Rec.getField(1, "flag").toBool()) break L199;
		{
			Clos getter = (Clos)callWord0(Clos.fromValue(env1Rec.getField(0, "getter")));
			env1Rec.setField(1, "flag", Value.U.fromBool(true));
			Clos.fromValue(env1Rec.getField(2, "self")).setEnv(getter.getEnv());
			Clos.fromValue(env1Rec.getField(2, "self")).setProg(getter.getProg());
			env1.setInfo(null);
		}
	}
	}

	private Fn C13_lazyFnGetter = new Fn("C13_lazyFnGetter") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Clos ret = c13_lazyFnGetter(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};

	// Wraps a delayed export in a closure that resolves it on first call.
	private Clos c13_lazyFnGetter(Env env1, Word getterWord)
	{
	Clos returnClos = null;

	Env env2 = new Env(new EnvRecord(lazyGetterFormat), env1);
	EnvRecord env2Rec = env2.level();

	env2Rec.setField(0, "getter", (Clos)getterWord);
	env2Rec.setField(1, "flag", Value.U.fromBool(false));
	env2Rec.setField(2, "self", new Clos(env2,C14_lazyGetter));
	env2.setInfo(Word.U.fromClos(new Clos(env2,C12_lazyGetter2)));
	returnClos = Clos.fromValue(env2Rec.getField(2, "self"));
	return returnClos;
	}

	private Fn C14_lazyGetter = new Fn("C14_lazyGetter") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Clos ret = c14_lazyGetter(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};

	private Clos c14_lazyGetter(Env env1, Word x)
	{
	Clos returnClos = null;

	EnvRecord env1Rec = env1.level();

	// On first call, replace this closure with the resolved one.
	L210:
	{
		if (env1Rec.getField(1, "flag").toBool()) break L210;
		{
			Clos getter = (Clos)callWord0(Clos.fromValue(env1Rec.getField(0, "getter")));
			Clos.fromValue(env1Rec.getField(2, "self")).setEnv(getter.getEnv());
			Clos.fromValue(env1Rec.getField(2, "self")).setProg(getter.getProg());
			env1Rec.setField(1, "flag", Value.U.fromBool(true));
		}
	}
	L211:
	{
		// Call self.
		returnClos = callCloWord(Clos.fromValue(env1Rec.getField(2, "self")), x);
	}

		return returnClos;
	}


	private Fn C15_sal__list_MINUS_init = new Fn("C15_sal__list_MINUS_init") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c15_sal__list_MINUS_init(env, vals[0].toSInt());
			return (Value)ret;
		}
	};

	private Word c15_sal__list_MINUS_init(Env env1, int which)
	{
	Word returnWord = null;

	EnvRecord env1Rec = env1.level();

	L254:
	{
		if (env1Rec.getField(6, "").toBool()) break L254;
		{
			env1Rec.setField(6, "", Value.U.fromBool(true));
			callVoid0(sal_list_init);
		}
	}
	L255:
	{
		returnWord = Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sal_list_List_345107918")));
	}

	return returnWord;
	}


	private Fn C16_sal__copy_MINUS_init = new Fn("C16_sal__copy_MINUS_init") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c16_sal__copy_MINUS_init(env, vals[0].toSInt());
			return (Value)ret;
		}
	};

	private Word c16_sal__copy_MINUS_init(Env env1, int which)
	{
	Word returnWord = null;

	EnvRecord env1Rec = env1.level();

	L287:
	{
		if (env1Rec.getField(7, "").toBool()) break L287;
		{
			env1Rec.setField(7, "", Value.U.fromBool(true));
			callVoid0(sal_copy_init);
		}
	}
	L288:
	{
		returnWord = Word.U.fromValue(Globals.getGlobal("sal_copy_CopyableType_908942825"));
	}

	return returnWord;
	}

	private Fn C17_sit__pable_MINUS_init = new Fn("C17_sit__pable_MINUS_init") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c17_sit__pable_MINUS_init(env, vals[0].toSInt());
			return (Value)ret;
		}
	};
	private Word c17_sit__pable_MINUS_init(Env env1, int which)
	{
	Word returnWord = null;

	EnvRecord env1Rec = env1.level();

	L300:
	{
		if (env1Rec.getField(8, "").toBool()) break L300;
		{
			env1Rec.setField(8, "", Value.U.fromBool(true));
			callVoid0(sit_pable_init);
		}
	}
	L301:
	{
		returnWord = Word.U.fromValue(Globals.getGlobal("sit_pable_Parsable_211233187"));
	}

	return returnWord;
	}

	private Fn C18_sit__ptools_MINUS_init = new Fn("C18_sit__ptools_MINUS_init") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c18_sit__ptools_MINUS_init(env, vals[0].toSInt());
			return (Value)ret;
		}
	};

	private Word c18_sit__ptools_MINUS_init(Env env1, int which)
	{
	Word returnWord = null;

	EnvRecord env1Rec = env1.level();

	L305:
	{
		if (env1Rec.getField(9, "").toBool()) break L305;
		{
			env1Rec.setField(9, "", Value.U.fromBool(true));
			callVoid0(sit_ptools_init);
		}
	}
	L306:
	{
		returnWord = Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_ptools_ParsingTools_716124955")));
	}

	return returnWord;
	}


	private Fn C19_alg__frering_MINUS_init = new Fn("C19_alg__frering_MINUS_init") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c19_alg__frering_MINUS_init(env, vals[0].toSInt());
			return (Value)ret;
		}
	};

	private Word c19_alg__frering_MINUS_init(Env env1, int which)
	{
	Word returnWord = null;

	EnvRecord env1Rec = env1.level();

	L277:
	{
		if (env1Rec.getField(10, "").toBool()) break L277;
		{
			env1Rec.setField(10, "", Value.U.fromBool(true));
			callVoid0(alg_frering_init);
		}
	}
	L278:
	{
		returnWord = Word.U.fromClos(Clos.fromValue(Globals.getGlobal("alg_frering_FreeRRing_884754540")));
	}

	return returnWord;
	}



	private static Word callWordChars(Clos prog, char[] a1)
	{
		Value result = prog.call(new Value[] { Value.U.fromArray(a1) });
		return Word.U.fromValue(result);
	}
	private static Word callWordBoolRec(Clos prog, boolean a1, Record a2)
	{
		Value result = prog.call(new Value[] { Value.U.fromBool(a1), a2 });
		return Word.U.fromValue(result);
	}
	private static Word callWordWordWord(Clos prog, Word a1, Word a2)
	{
		Value result = prog.call(new Value[] { (Value)a1, (Value)a2 });
		return Word.U.fromValue(result);
	}
	private static MultiRecord callMulti(Clos prog)
	{
		Value result = prog.call(new Value[] { });
		return result.toMulti();
	}
	private static Word callWord0(Clos prog)
	{
		Value result = prog.call(new Value[] { });
		return Word.U.fromValue(result);
	}
	private static Word callWord4(Clos prog, Word a1, Word a2, Word a3, Word a4)
	{
		Value result = prog.call(new Value[] { (Value)a1, (Value)a2, (Value)a3, (Value)a4 });
		return Word.U.fromValue(result);
	}
	private static void callVoidWordRecs(Clos prog, Word a1, Record a2, Record a3, Record a4)
	{
		prog.call(new Value[] { (Value)a1, a2, a3, a4 });
		return;
	}
	private static Word callWord0Arg(Clos prog, Word a1)
	{
		Value result = prog.call(new Value[] { (Value)a1 });
		return Word.U.fromValue(result);
	}
	private static boolean callBoolWordInts(Clos prog, Word a1, int a2, int a3)
	{
		Value result = prog.call(new Value[] { (Value)a1, Value.U.fromSInt(a2), Value.U.fromSInt(a3) });
		return result.toBool();
	}
	private static Word callWordRecWord(Clos prog, Word a1, Record a2, Word a3)
	{
		Value result = prog.call(new Value[] { (Value)a1, a2, (Value)a3 });
		return Word.U.fromValue(result);
	}
	private static Word callWordWordInts(Clos prog, Word a1, int a2, int a3)
	{
		Value result = prog.call(new Value[] { (Value)a1, Value.U.fromSInt(a2), Value.U.fromSInt(a3) });
		return Word.U.fromValue(result);
	}
	private static int callIntWord(Clos prog, Word a1)
	{
		Value result = prog.call(new Value[] { (Value)a1 });
		return result.toSInt();
	}
	private static MultiRecord callMultiWords(Clos prog, Word a1, Word a2)
	{
		Value result = prog.call(new Value[] { (Value)a1, (Value)a2 });
		return result.toMulti();
	}
	private static Word callWordClos3(Clos prog, Clos a1, Clos a2, Clos a3)
	{
		Value result = prog.call(new Value[] { a1, a2, a3 });
		return Word.U.fromValue(result);
	}
	private static Word callWord3(Clos prog, Word a1, Word a2, Word a3)
	{
		Value result = prog.call(new Value[] { (Value)a1, (Value)a2, (Value)a3 });
		return Word.U.fromValue(result);
	}
	private static Word callWordInt(Clos prog, int a1)
	{
		Value result = prog.call(new Value[] { Value.U.fromSInt(a1) });
		return Word.U.fromValue(result);
	}
	private static void callVoid0(Clos prog)
	{
		prog.call(new Value[] { });
		return;
	}
	private static void callVoidWordWords(Clos prog, Word a1, Word a2)
	{
		prog.call(new Value[] { (Value)a1, (Value)a2 });
		return;
	}
	private static Word callWordCloInt(Clos prog, Clos a1, int a2)
	{
		Value result = prog.call(new Value[] { a1, Value.U.fromSInt(a2) });
		return Word.U.fromValue(result);
	}
	private static Clos callCloWord(Clos prog, Word a1)
	{
		Value result = prog.call(new Value[] { (Value)a1 });
		return Clos.fromValue(result);
	}

	// === record formats ======================================58

	private static Format sizedValuesFormat = new Format(2);

	private static Format arrayRecordFormat = new Format(3);

	private static Format filteredRingFormat = new Format(21);

	private static Format filterEnvFormat = new Format(2);

	private static Format lazyGetterFormat = new Format(3);

	private static Format topEnvFormat = new Format(11);

	private static Format singleValueFormat = new Format(1);

}
