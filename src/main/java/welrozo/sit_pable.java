package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.FoamException;
import foamj.Format;
import foamj.Globals;
import foamj.Record;
import foamj.Value;
import foamj.Word;

public class sit_pable implements FoamClass
{
    private static Format topEnvFormat = new Format(7);
    // size, nsize, values
    private static Format arrayRecordFormat = new Format(3);
    private static Format parsableEnvFormat = new Format(5);
    // sreader, prec, errorCode
    private static Format parseStateFormat = new Format(3);

    private Clos  sit_pable_init;
    private Clos  runtime_init;
    private Clos  sal_itype_init;
    private Clos  sit_infexpr_init;

    public sit_pable(FoamContext ctxt)
    {
	this.ctxt = ctxt;	
	sit_pable_init = new Clos(null,   sitPableFn);	
	runtime_init  = ctxt.createLoadFn("runtime");
	sal_itype_init  = ctxt.createLoadFn("sal_itype");
	sit_infexpr_init  = ctxt.createLoadFn("sit_infexpr");
    }    

    public void run()
    {
        sit_pable_init.getProg().ocall(sit_pable_init.getEnv(), new Value[] {});
    }

    private FoamContext ctxt;

    private Fn sitPableFn =
	new Fn("C0_sit__pable")
	{
	    public Value ocall(Env env, Value... args)
	    {
		sitPable(env);
		return null;
	    }
	};

    private void sitPable(Env env0)
    {
	Clos                t1 = null;
	Clos                t2 = null;

	Env env = new Env(new EnvRecord(topEnvFormat), env0);
	EnvRecord thisEnv = env.level();

        callVoid(runtime_init);

	Globals.setGlobal("sit_pable", Clos.fromValue(Globals.getGlobal("noOperation")));
        t1 = new Clos(env, salItypeInitFn);
	t2 = new Clos(env, sitInfexprInitFn);


	thisEnv.setField(5,"",Value.U.fromBool(false));
	thisEnv.setField(6,"",Value.U.fromBool(false));
        Word[] typesArray  = new Word[2];
        Word[] resultsArray  = new Word[2];
        typesArray[0] = Word.U.fromSInt(290261836);
        resultsArray[0] = Word.U.fromArray ("eval\u0000".toCharArray ());
        typesArray[1] = Word.U.fromSInt(51492426);
        resultsArray[1] = Word.U.fromArray ("<<\u0000".toCharArray ());
	Record typesRecord = new Record(arrayRecordFormat);
	typesRecord.setField(0,"size",Value.U.fromSInt(2));
	typesRecord.setField(1,"nsize",Value.U.fromSInt(2));
	typesRecord.setField(2,"values",(Value)Word.U.fromArray (typesArray));
	Record resultsRecord = new Record(arrayRecordFormat);
	resultsRecord.setField(0,"size",Value.U.fromSInt(2));
	resultsRecord.setField(1,"nsize",Value.U.fromSInt(2));
	resultsRecord.setField(2,"values",(Value)Word.U.fromArray (resultsArray));

        callVoidWW(Clos.fromValue(Globals.getGlobal("rtAddStrings")),Word.U.fromRec(typesRecord),Word.U.fromRec(resultsRecord));
	thisEnv.setField(1,"InputType",(Value)callWithClosInt(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")),t1,0));
	thisEnv.setField(0,"InfixExpressionParser",(Value)callWithClosInt(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")),t2,0));
	thisEnv.setField(4,"dom",(Value)(Word.U.fromValue(thisEnv.getField(0,"InfixExpressionParser"))));
	thisEnv.setField(3,"parser",callToClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),callWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),(Word.U.fromValue(thisEnv.getField(4,"dom"))),519596291,706924893)));
	thisEnv.setField(2,"parse!", callToClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),callWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),(Word.U.fromValue(thisEnv.getField(4,"dom"))),519596210,467464657)));


	Globals.setGlobal("sit_pable_Parsable_211233187",(Value)callWithClosesWord(Clos.fromValue(Globals.getGlobal("categoryMake")),new Clos(env, parsableFn),callIntToClos(Clos.fromValue(Globals.getGlobal("rtConstSIntFn")),426330994),callWithArray(Clos.fromValue(Globals.getGlobal("rtConstNameFn")),"Parsable\u0000".toCharArray ())));

    }

    private Fn parsableFn =   
	new Fn("C1_Parsable")
	{
	    public Value ocall(Env env, Value... args)
	    {
		parsable(env,Word.U.fromValue(args[0]),Word.U.fromValue(args[1]));
		return null;
	    }
	};

    private void parsable(Env env0,Word Parsable,Word d)
    {
	Clos                t1 = null;
	Clos                t2 = null;
	int                 i1=0,	i2=0,	i3=0,	i4=0;

	Env env = new Env(new EnvRecord(parsableEnvFormat), env0);
	EnvRecord parsableEnv = env.level();
	EnvRecord topEnv = env0.level();


        Word[] exportNames  = new Word[3];
        Word[] exportTypes  = new Word[3];
        Word[] exportValues  = new Word[3];
	Record namesRecord = new Record(arrayRecordFormat);
	namesRecord.setField(0,"size",Value.U.fromSInt(3));
	namesRecord.setField(1,"nsize",Value.U.fromSInt(3));
	namesRecord.setField(2,"values",(Value)Word.U.fromArray (exportNames));
	Record typesRecord = new Record(arrayRecordFormat);
	typesRecord.setField(0,"size",Value.U.fromSInt(3));
	typesRecord.setField(1,"nsize",Value.U.fromSInt(3));
	typesRecord.setField(2,"values",(Value)Word.U.fromArray (exportTypes));
	Record valuesRecord = new Record(arrayRecordFormat);
	valuesRecord.setField(0,"size",Value.U.fromSInt(3));
	valuesRecord.setField(1,"nsize",Value.U.fromSInt(3));
	valuesRecord.setField(2,"values",(Value)Word.U.fromArray (exportValues));


	parsableEnv.setField(0,"%",(Value)(d));
	parsableEnv.setField(4,"",Value.U.fromSInt(callToInt(Clos.fromValue(Globals.getGlobal("domainHash!")),(Word.U.fromValue(parsableEnv.getField(0,"%"))))));
        Word[] parents = new Word[1];
	t1 = new Clos(env, evalFn);
	t2 = new Clos(env, lessLessFn);
	{
	  int tmp = foamj.Math.hashCombine(parsableEnv.getField(4,"").toSInt(),704555436);

	  i1 = foamj.Math.hashCombine(tmp,508174007);
	  i2 = foamj.Math.hashCombine((parsableEnv.getField(4,"")).toSInt(),808308368);
	  i3 = foamj.Math.hashCombine(tmp,47420009);
	  i4 = foamj.Math.hashCombine(tmp,457770041);
	}
        callVoidWRRR(Clos.fromValue(Globals.getGlobal("categoryAddExports!")),Parsable,namesRecord,typesRecord,valuesRecord);
	exportNames[0] = Word.U.fromSInt (51482908);
	exportTypes[0] = Word.U.fromSInt (426330994);
	exportValues[0] = Word.U.fromValue(parsableEnv.getField(0,"%"));
	parents[0] = Word.U.fromValue(topEnv.getField(1,"InputType"));
	Record parentsRecord = new Record(arrayRecordFormat);
	parentsRecord.setField(0,"size",Value.U.fromSInt(1));
	parentsRecord.setField(1,"nsize",Value.U.fromSInt(1));
	parentsRecord.setField(2,"values",(Value)Word.U.fromArray (parents));
        callWithRecord(Clos.fromValue(Globals.getGlobal("categoryAddParents!")),Parsable,(parentsRecord),(Word.U.fromValue(parsableEnv.getField(0,"%"))));
	exportNames[1] = Word.U.fromSInt (290261836);
	exportTypes[1] = Word.U.fromSInt (i1);
	exportValues[1] = Word.U.fromClos (t1);
	exportNames[2] = Word.U.fromSInt (51492426);
	exportTypes[2] = Word.U.fromSInt (i2);
	exportValues[2] = Word.U.fromClos (t2);
	parsableEnv.setField(1,"eval",callToClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),callWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),(Word.U.fromValue(parsableEnv.getField(0,"%"))),290261836,i1)));
	parsableEnv.setField(2,"eval",callToClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),callWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),(Word.U.fromValue(parsableEnv.getField(0,"%"))),290261836,i3)));
	parsableEnv.setField(3,"eval",callToClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),callWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),(Word.U.fromValue(parsableEnv.getField(0,"%"))),290261836,i4)));
    }

    private Fn evalFn =   
	new Fn("C2_eval")
	{
	    public Value ocall(Env env, Value... args)
	    {
		Word result = eval(env,Word.U.fromValue(args[0]));
		return (Value) result;
	    }
	};

    private Word eval(Env env0,Word  x)
    {
	Record                 t1 = null;
	Record                 t2 = null;
	Word                   result = null;
	Word                   It = null;
	Word                   d = null;

	EnvRecord parsableEnv = env0.level();
	int target = -1;
	while (true) {
	    switch (target) {
	        case -1: 
		    if ((((Record)(x)).getField(0,"tag")).toSInt()==0) {
		        {target = 0; break;}
		    }
		    if ((((Record)(x)).getField(0,"tag")).toSInt()==1) {
		        {target = 4; break;}
		    }
		    throw new FoamException(103);
	        case 0: 
		    if ((((Record)(x)).getField(0,"tag")).toSInt()!=0) {
		        {throw new FoamException(103);}
		    }
		    {target = 2; break;}
	        case 1: 
		    return result;
	        case 2: 
		    result = callToWord(Clos.fromValue(parsableEnv.getField(2,"eval")),(Word.U.fromValue(((Record)(x)).getField(1,"value"))));
		    {target = 1; break;}
	        case 3: 
		    t1 = (Record)(Word.U.fromValue(((Record)(x)).getField(1,"value")));
		    result = callToWord2(Clos.fromValue(parsableEnv.getField(3,"eval")),callToWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")),It),(Word.U.fromValue(t1.getField(1,"argum"))));
		    {target = 1; break;}
	        case 4: 
		    t2 = (Record)(Word.U.fromValue(((Record)(x)).getField(1,"value")));
		    d = (Word.U.fromValue(t2.getField(0,"oper")));
		    It = callWordInts(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),d,835788940,33717313);
		    if ((((Record)(x)).getField(0,"tag")).toSInt()!=1) {
		        {throw new FoamException(103);}
		    }
		    {target = 3; break;}
	    }
        }
    }

    private Fn lessLessFn =   
	new Fn("C3__LT__LT_")
	{
	    public Value ocall(Env env, Value... args)
	    {
		Word result = shiftLeft(env,Word.U.fromValue(args[0]));
		return (Value) result;
	    }
	};

    private Word shiftLeft(Env env0,Word sreader )
    {
	Env                    t1 = null;
	Env                    t2 = null;

	t2 = env0.parent();
	EnvRecord parsableEnv = env0.level();
	EnvRecord topEnv = t2.level();
	Clos.fromValue(topEnv.getField(3,"parser")).getEnv().ensure();
	t1 = Clos.fromValue(topEnv.getField(3,"parser")).getEnv();
	Record parserstate = new Record(parseStateFormat);
	parserstate.setField(0,"sreader",(Value)(sreader));
	parserstate.setField(1,"prec",(Value)(callToWord(Clos.fromValue(t1.nthParent(2).level().getField(16,"new")),Word.U.fromSInt(5))));
	parserstate.setField(2,"errorCode",(Value)(Word.U.fromSInt(0)));
        ((Word[]) Word.U.toArray (Word.U.fromValue(((Record) Word.U.fromValue (parserstate.getField(1,"prec"))).getField(1,"arr"))))[1] = Word.U.fromSInt (0);
        ((Word[]) Word.U.toArray (Word.U.fromValue(((Record) Word.U.fromValue (parserstate.getField(1,"prec"))).getField(1,"arr"))))[0] = ((Word[]) Word.U.toArray (Word.U.fromValue(((Record) Word.U.fromValue (parserstate.getField(1,"prec"))).getField(1,"arr"))))[1];
        ((Word[]) Word.U.toArray (Word.U.fromValue(((Record) Word.U.fromValue (parserstate.getField(1,"prec"))).getField(1,"arr"))))[3] = Word.U.fromSInt (1);
        ((Word[]) Word.U.toArray (Word.U.fromValue(((Record) Word.U.fromValue (parserstate.getField(1,"prec"))).getField(1,"arr"))))[2] = ((Word[]) Word.U.toArray (Word.U.fromValue(((Record) Word.U.fromValue (parserstate.getField(1,"prec"))).getField(1,"arr"))))[3];
        ((Word[]) Word.U.toArray (Word.U.fromValue(((Record) Word.U.fromValue (parserstate.getField(1,"prec"))).getField(1,"arr"))))[4] = Word.U.fromSInt (2);
	Record parsed = (Record)(callToWord(Clos.fromValue(topEnv.getField(2,"parse!")),(Word.U.fromRec(parserstate))));
	Record evaluated = (Record)(callToWord(Clos.fromValue(parsableEnv.getField(1,"eval")),(Word.U.fromValue(parsed.getField(0,"val")))));

	return Word.U.fromValue(evaluated.getField(0,"val"));
    }

    private Fn salItypeInitFn =   
	new Fn("C4_sal__itype_MINUS_init")
	{
	    public Value ocall(Env env, Value... args)
	    {
		Word result = salItypeInit(env,(args[0]).toSInt());
		return (Value) result;
	    }
	};

    // Loads sal_itype on first use only.
    private Word salItypeInit(Env env0,int i1)
      {
	EnvRecord topEnv = env0.level();

	int target = -1;
	while (true) {
	    switch (target) {
	        case -1: 
		    if (topEnv.getField(5,"").toBool()) {
		        {target = 0; break;}
		    }
		    topEnv.setField(5,"",Value.U.fromBool(true));
		    callVoid(sal_itype_init);
	        case 0: 
		    return Word.U.fromValue(Globals.getGlobal("sal_itype_InputType_086307083"));
	    }
        }
    }
    
    private Fn sitInfexprInitFn =   
	new Fn("C5_sit__infexpr_MINUS_init")
	{
	    public Value ocall(Env env, Value... args)
	    {
		Word result = sitInfexprInit(env,(args[0]).toSInt());
		return (Value) result;
	    }
	};

    // Loads sit_infexpr on first use only.
    private Word sitInfexprInit(Env env0,int i1)
    {
	EnvRecord topEnv = env0.level();

	int target = -1;
	while (true) {
	    switch (target) {
	        case -1: 
		    if (topEnv.getField(6,"").toBool()) {
		        {target = 0; break;}
		    }
		    topEnv.setField(6,"",Value.U.fromBool(true));
		    callVoid(sit_infexpr_init);
	        case 0: 
		    return Word.U.fromValue(Globals.getGlobal("sit_infexpr_InfixExpressionParser_791246154"));
	    }
	}
    }


    private static Word callToWord(Clos f, Word arg) {
	Value v = f.call(new Value[] { (Value)arg });
	return  Word.U.fromValue(v);
    }

    private static Word callToWord2(Clos f, Word arg, Word arg2) {
	Value v = f.call(new Value[] { (Value)arg, (Value)arg2 });
	return  Word.U.fromValue(v);
    }

    private static int callToInt(Clos f, Word arg) {
	Value v = f.call(new Value[] { (Value)arg });
	return  v.toSInt();
    }

    private static void callVoidWRRR(Clos f, Word a1, Record a2, Record a3, Record a4) {
	f.call(new Value[] { (Value)a1 ,(Value)a2,(Value)a3,(Value)a4 });
    }

    private static Word callWithRecord(Clos f, Word a1, Record a2, Word a3) {
	Value v = f.call(new Value[] { (Value)a1 ,(Value)a2,(Value)a3 });
	return  Word.U.fromValue(v);
    }

    private static void callVoid(Clos c) {
        c.call(new Value[] {} );
    }	

    private static void callVoidWW(Clos c, Word a1, Word a2) {
        c.call(new Value[] { (Value)a1 ,(Value)a2 });
    }

    private static Word callWithClosInt(Clos f, Clos init, int a2) {
	Value v = f.call(new Value[] {(Value)init, Value.U.fromSInt(a2) });
	return  Word.U.fromValue (v);
    }

    private static Word callWordInts(Clos f, Word a1, int a2, int a3) {
        Value v = f.call(new Value[] {(Value)(a1), Value.U.fromSInt(a2),Value.U.fromSInt(a3)});
        return  Word.U.fromValue(v);
    }

    private static Clos callToClos(Clos f, Word arg) {
	Value v = f.call(new Value[] { (Value)arg });
	return  Clos.fromValue(v);
    }

    private static Clos callIntToClos(Clos f, int arg) {
	Value v = f.call(new Value[] { Value.U.fromSInt(arg) });
	return  Clos.fromValue(v);
    }

    private static Word callWithArray(Clos f, char[] a2) {
        Value v = f.call(new Value[] { Value.U.fromArray (a2)});
        return  Word.U.fromValue(v);
    }

    private static Word callWithClosesWord(Clos  f,Clos a1,Clos a2,Word a3) {
	Value v = f.call(new Value[] { (Value)a1 ,(Value)a2,(Value) a3});
	return  Word.U.fromValue(v);
    }
}
