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

import java.math.BigInteger;

public class sit_extree implements FoamClass
{
    private static Format FORMAT_9 = new Format(2);
    private static Format FORMAT_44 = new Format(1);

    private Fn C41_negative_QMARK_ = new Fn("C41_negative_QMARK_")
    {
	@Override public Value ocall(Env env, Value... vals)
	{
	    Word ret = sit_extree.this.c41_negative_QMARK_(env, Word.U.fromValue(vals[0]));
	    return (Value)ret;
	}
    };
    private Word c41_negative_QMARK_(Env env1, Word value)
    {
	BigInteger bintValue = null;
	Record dfloRec = null;
	Record importedRec = null;
	float sfloValue = 0.0F;
	Word result = null;
	Word dfloResult = null;
	Word sfloResult = null;
	Word bintResult = null;
	int intValue = 0;
	Env env2 = env1.parent();
	Env env3 = env2.parent();
	EnvRecord level = env3.level();
	int contIndex = -1;
	while(true)
	{
	switch(contIndex)
	{
	case -1:
	    // dispatch on the union tag; an unknown tag yields false
	    if(((Record)value).getField(0, "tag").toSInt() == 1)
	    {
		contIndex = 0;
		continue;
	    }
	    if(((Record)value).getField(0, "tag").toSInt() == 3)
	    {
		contIndex = 2;
		continue;
	    }
	    if(((Record)value).getField(0, "tag").toSInt() == 2)
	    {
		contIndex = 4;
		continue;
	    }
	    if(((Record)value).getField(0, "tag").toSInt() == 4)
	    {
		contIndex = 6;
		continue;
	    }
	    bintResult = Word.U.fromBool(false);
	case 7:
	    sfloResult = bintResult;
	case 5:
	    dfloResult = sfloResult;
	case 3:
	    result = dfloResult;
	    break;
	case 0:
	    if(((Record)value).getField(0, "tag").toSInt() == 1)
	    {
		contIndex = 11;
		continue;
	    }
	    throw new FoamException(103);
	case 1:
	    break;
	case 2:
	    if(((Record)value).getField(0, "tag").toSInt() == 3)
	    {
		contIndex = 9;
		continue;
	    }
	    throw new FoamException(103);
	case 4:
	    if(((Record)value).getField(0, "tag").toSInt() == 2)
	    {
		contIndex = 10;
		continue;
	    }
	    throw new FoamException(103);
	case 6:
	    if(((Record)value).getField(0, "tag").toSInt() == 4)
	    {
		contIndex = 8;
		continue;
	    }
	    throw new FoamException(103);
	case 8:
	    bintValue = Word.U.fromValue(((Record)value).getField(1, "value")).toBInt();
	    bintResult = Word.U.fromBool(foamj.Math.isNeg(bintValue));
	    contIndex = 7;
	    continue;
	case 9:
	    dfloRec = (Record)Word.U.fromValue(((Record)value).getField(1, "value"));
	    importedRec = (Record)ccall_WxW
		(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
		 Word.U.fromValue(level.getField(20, "0")));
	    dfloResult = Word.U.fromBool(dfloRec.getField(0, "float").toDFlo() < importedRec.getField(0, "float").toDFlo());
	    contIndex = 3;
	    continue;
	case 10:
	    sfloValue = Word.U.fromValue(((Record)value).getField(1, "value")).toSFlo();
	    sfloResult = Word.U.fromBool(sfloValue < 0.0);
	    contIndex = 5;
	    continue;
	case 11:
	    intValue = Word.U.fromValue(((Record)value).getField(1, "value")).toSInt();
	    result = Word.U.fromBool(intValue < 0);
	    contIndex = 1;
	    continue;
	default:
	    continue;
	}
	return result;
	}
    }
    private Fn C42_negate = new Fn("C42_negate")
    {
	@Override public Value ocall(Env env, Value... vals)
	{
	    Word ret = sit_extree.this.c42_negate(env, Word.U.fromValue(vals[0]));
	    return (Value)ret;
	}
    };
    private Word c42_negate(Env env1, Word value)
    {
	BigInteger bintValue = null;
	Record dfloRec = null;
	Record dfloOld = null;
	Record bintRec = null;
	Record dfloTagged = null;
	Record intRec = null;
	Record sfloRec = null;
	float sfloValue = 0.0F;
	Word result = null;
	Word dfloResult = null;
	Word sfloResult = null;
	Word bintResult = null;
	int intValue = 0;
	int contIndex = -1;
	while(true)
	{
	switch(contIndex)
	{
	case -1:
	    // dispatch on the union tag; an unknown tag returns the value unchanged
	    if(((Record)value).getField(0, "tag").toSInt() == 1)
	    {
		contIndex = 0;
		continue;
	    }
	    if(((Record)value).getField(0, "tag").toSInt() == 3)
	    {
		contIndex = 2;
		continue;
	    }
	    if(((Record)value).getField(0, "tag").toSInt() == 2)
	    {
		contIndex = 4;
		continue;
	    }
	    if(((Record)value).getField(0, "tag").toSInt() == 4)
	    {
		contIndex = 6;
		continue;
	    }
	    bintResult = value;
	case 7:
	    sfloResult = bintResult;
	case 5:
	    dfloResult = sfloResult;
	case 3:
	    result = dfloResult;
	    break;
	case 0:
	    if(((Record)value).getField(0, "tag").toSInt() == 1)
	    {
		contIndex = 11;
		continue;
	    }
	    throw new FoamException(103);
	case 1:
	    break;
	case 2:
	    if(((Record)value).getField(0, "tag").toSInt() == 3)
	    {
		contIndex = 8;
		continue;
	    }
	    throw new FoamException(103);
	case 4:
	    if(((Record)value).getField(0, "tag").toSInt() == 2)
	    {
		contIndex = 9;
		continue;
	    }
	    throw new FoamException(103);
	case 6:
	    if(((Record)value).getField(0, "tag").toSInt() == 4)
	    {
		contIndex = 10;
		continue;
	    }
	    throw new FoamException(103);
	case 8:
	    dfloOld = (Record)Word.U.fromValue(((Record)value).getField(1, "value"));
	    dfloRec = new Record(FORMAT_44);
	    dfloRec.setField(0, "float", Value.U.fromDFlo(-dfloOld.getField(0, "float").toDFlo()));
	    dfloTagged = new Record(FORMAT_9);
	    dfloTagged.setField(0, "tag", Value.U.fromSInt(3));
	    dfloTagged.setField(1, "value", (Value)Word.U.fromRec(dfloRec));
	    dfloResult = Word.U.fromRec(dfloTagged);
	    contIndex = 3;
	    continue;
	case 9:
	    sfloValue = Word.U.fromValue(((Record)value).getField(1, "value")).toSFlo();
	    sfloRec = new Record(FORMAT_9);
	    sfloRec.setField(0, "tag", Value.U.fromSInt(2));
	    sfloRec.setField(1, "value", (Value)Word.U.fromSFlo(-sfloValue));
	    sfloResult = Word.U.fromRec(sfloRec);
	    contIndex = 5;
	    continue;
	case 10:
	    bintValue = Word.U.fromValue(((Record)value).getField(1, "value")).toBInt();
	    bintRec = new Record(FORMAT_9);
	    bintRec.setField(0, "tag", Value.U.fromSInt(4));
	    bintRec.setField(1, "value", (Value)Word.U.fromBInt(bintValue.negate()));
	    bintResult = Word.U.fromRec(bintRec);
	    contIndex = 7;
	    continue;
	case 11:
	    intValue = Word.U.fromValue(((Record)value).getField(1, "value")).toSInt();
	    intRec = new Record(FORMAT_9);
	    intRec.setField(0, "tag", Value.U.fromSInt(1));
	    intRec.setField(1, "value", (Value)Word.U.fromSInt(-intValue));
	    result = Word.U.fromRec(intRec);
	    contIndex = 1;
	    continue;
	default:
	    continue;
	}
	return result;
	}
    }
    private Fn C43_addLevel0 = new Fn("C43_addLevel0")
    {
	@Override public Value ocall(Env env, Value... vals)
	{
	    Clos ret = sit_extree.this.c43_addLevel0(env, Word.U.fromValue(vals[0]));
	    return ret;
	}
    };

    private Clos c43_addLevel0(Env env1, Word domain)
    {
	Env env = new Env(null, env1);
	ccall_WxWW
	    (Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), domain,
	     ccall_WxA
	     (Clos.fromValue(Globals.getGlobal("rtConstNameFn")),
	      "ExpressionTree\u0000".toCharArray()));
	ccall_WxWI
	    (Clos.fromValue(Globals.getGlobal("domainAddHash!")), domain,
	     608805758);
	return new Clos(env, C44_addLevel1);
    }
    private Fn C44_addLevel1 = new Fn("C44_addLevel1")
    {
	@Override public Value ocall(Env env, Value... vals)
	{
	    Word ret = sit_extree.this.c44_addLevel1
		(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
	    return (Value)ret;
	}
    };
}
