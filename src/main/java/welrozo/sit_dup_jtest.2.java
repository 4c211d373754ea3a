package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.FoamClass;
import foamj.Globals;
import foamj.Record;
import foamj.Value;
import foamj.Word;

public class sit_dup_jtest implements FoamClass
{
    private Fn C1_aldorTest = new Fn("C1_aldorTest")
    {
        public Value ocall(Env env,Value... vals)
        {
            Word ret = c1_aldorTest(env,Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]));
            return (Value)(ret);
        }
    };

    private Word c1_aldorTest(Env env1,Word name,Word func)
    {
        Record lineOut = null;
        Record errOut = null;
        Record okOut = null;
        Word result = null;
        boolean ok = false;
        boolean errEnd = false;
        boolean okEnd = false;
        boolean dotsEnd = false;
        boolean testEnd = false;
        boolean nameEnd = false;
        int errCode = 0;
        int errPos = 0;
        int errLimit = 0;
        int errIndex = 0;
        int errNext = 0;
        int okCode = 0;
        int okPos = 0;
        int okLimit = 0;
        int okIndex = 0;
        int okNext = 0;
        int dotsCode = 0;
        int dotsPos = 0;
        int dotsLimit = 0;
        int dotsIndex = 0;
        int dotsNext = 0;
        int testCode = 0;
        int testPos = 0;
        int testLimit = 0;
        int testIndex = 0;
        int testNext = 0;
        int nameCode = 0;
        int namePos = 0;
        int nameLimit = 0;
        int nameIndex = 0;
        int nameNext = 0;
        char errChar = 0;
        char okChar = 0;
        char dotsChar = 0;
        char testChar = 0;
        char nameChar = 0;
        EnvRecord level = env1.level();
        Record testOut = (Record)ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                Word.U.fromValue(level.getField(10,"stderr")));
        int target = -1; /* start at top */
        while(true)
        {
            switch(target)
            {
            case -1: /* start point */
            case 37:
                testIndex = 0;
            case 43:
                testNext = 5;
                testPos = testIndex;
            case 38:
                testChar = ("    testing "+"\u0000").toCharArray()[testPos];
                testCode = (int) testChar;
                testEnd = (testCode == 0);
                if(testEnd) target = 48;
                else
                {
                    ccall_XxW(Clos.fromValue(testOut.getField(0,"write")),Word.U.fromChar(testChar));
                    switch(testNext)
                    {
                    case 0:
                        target = 37;
                        break;
                    case 1:
                        target = 39;
                        break;
                    case 2:
                        target = 40;
                        break;
                    case 3:
                        target = 41;
                        break;
                    case 4:
                        target = 42;
                        break;
                    case 5:
                        target = 44;
                        break;
                    }
                }
                break;
            case 40:
                if(testLimit <= ++testIndex) target = 46;
                else target = 48;
                break;
            case 41:
                testIndex++;
                testNext = 3;
                testPos = testIndex;
                target = 38;
                break;
            case 42:
                if(++testIndex <= testLimit) target = 47;
                else target = 48;
                break;
            case 44:
                testIndex++;
                target = 43;
                break;
            case 45:
                testNext = 1;
                testPos = testIndex;
                target = 38;
                break;
            case 46:
                testNext = 2;
                testPos = testIndex;
                target = 38;
                break;
            case 47:
                testNext = 4;
                testPos = testIndex;
                target = 38;
                break;
            case 39:
                if(++testIndex <= testLimit)
                {
                    target = 45;
                    break;
                }
            case 48:
                nameIndex = 0;
            case 54:
                nameNext = 5;
                namePos = nameIndex;
            case 49:
                nameChar = ((char[])(char[])Word.U.toArray(name))[namePos];
                nameCode = (int) nameChar;
                nameEnd = (nameCode == 0);
                if(nameEnd) target = 26;
                else
                {
                    ccall_XxW(Clos.fromValue(testOut.getField(0,"write")),Word.U.fromChar(nameChar));
                    switch(nameNext)
                    {
                    case 0:
                        target = 48;
                        break;
                    case 1:
                        target = 50;
                        break;
                    case 2:
                        target = 51;
                        break;
                    case 3:
                        target = 52;
                        break;
                    case 4:
                        target = 53;
                        break;
                    case 5:
                        target = 55;
                        break;
                    }
                }
                break;
            case 51:
                if(nameLimit <= ++nameIndex) target = 57;
                else target = 26;
                break;
            case 52:
                nameIndex++;
                nameNext = 3;
                namePos = nameIndex;
                target = 49;
                break;
            case 53:
                if(++nameIndex <= nameLimit) target = 58;
                else target = 26;
                break;
            case 55:
                nameIndex++;
                target = 54;
                break;
            case 56:
                nameNext = 1;
                namePos = nameIndex;
                target = 49;
                break;
            case 57:
                nameNext = 2;
                namePos = nameIndex;
                target = 49;
                break;
            case 58:
                nameNext = 4;
                namePos = nameIndex;
                target = 49;
                break;
            case 50:
                if(++nameIndex <= nameLimit)
                {
                    target = 56;
                    break;
                }
            case 26:
                dotsIndex = 0;
            case 32:
                dotsNext = 5;
                dotsPos = dotsIndex;
            case 27:
                dotsChar = ("...                "+"\u0000").toCharArray()[dotsPos];
                dotsCode = (int) dotsChar;
                dotsEnd = (dotsCode == 0);
                if(dotsEnd) target = 25;
                else
                {
                    ccall_XxW(Clos.fromValue(testOut.getField(0,"write")),Word.U.fromChar(dotsChar));
                    switch(dotsNext)
                    {
                    case 0:
                        target = 26;
                        break;
                    case 1:
                        target = 28;
                        break;
                    case 2:
                        target = 29;
                        break;
                    case 3:
                        target = 30;
                        break;
                    case 4:
                        target = 31;
                        break;
                    case 5:
                        target = 33;
                        break;
                    }
                }
                break;
            case 29:
                if(dotsLimit <= ++dotsIndex) target = 35;
                else target = 25;
                break;
            case 30:
                dotsIndex++;
                dotsNext = 3;
                dotsPos = dotsIndex;
                target = 27;
                break;
            case 31:
                if(++dotsIndex <= dotsLimit) target = 36;
                else target = 25;
                break;
            case 33:
                dotsIndex++;
                target = 32;
                break;
            case 34:
                dotsNext = 1;
                dotsPos = dotsIndex;
                target = 27;
                break;
            case 35:
                dotsNext = 2;
                dotsPos = dotsIndex;
                target = 27;
                break;
            case 36:
                dotsNext = 4;
                dotsPos = dotsIndex;
                target = 27;
                break;
            case 28:
                if(++dotsIndex <= dotsLimit)
                {
                    target = 34;
                    break;
                }
            case 25:
                ok = ccall_Wx((Clos)func).toBool();
                if(ok)
                {
                    target = 0;
                    break;
                }
                errOut = (Record)ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                        Word.U.fromValue(level.getField(10,"stderr")));
            case 3:
                errIndex = 0;
            case 9:
                errNext = 5;
                errPos = errIndex;
            case 4:
                errChar = ("ERROR"+"\u0000").toCharArray()[errPos];
                errCode = (int) errChar;
                errEnd = (errCode == 0);
                if(errEnd) target = 67;
                else
                {
                    ccall_XxW(Clos.fromValue(errOut.getField(0,"write")),Word.U.fromChar(errChar));
                    switch(errNext)
                    {
                    case 0:
                        target = 3;
                        break;
                    case 1:
                        target = 5;
                        break;
                    case 2:
                        target = 6;
                        break;
                    case 3:
                        target = 7;
                        break;
                    case 4:
                        target = 8;
                        break;
                    case 5:
                        target = 10;
                        break;
                    }
                }
                break;
            case 5:
                if(++errIndex <= errLimit) target = 11;
                else
                {
                    lineOut = (Record)ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                            Word.U.fromValue(level.getField(10,"stderr")));
                    ccall_XxW(Clos.fromValue(lineOut.getField(0,"write")),Word.U.fromChar('\n'));
                    target = 1;
                }
                break;
            case 6:
                if(errLimit <= ++errIndex) target = 12;
                else
                {
                    lineOut = (Record)ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                            Word.U.fromValue(level.getField(10,"stderr")));
                    ccall_XxW(Clos.fromValue(lineOut.getField(0,"write")),Word.U.fromChar('\n'));
                    target = 1;
                }
                break;
            case 7:
                errIndex++;
                errNext = 3;
                errPos = errIndex;
                target = 4;
                break;
            case 8:
                if(++errIndex <= errLimit) target = 13;
                else
                {
                    lineOut = (Record)ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                            Word.U.fromValue(level.getField(10,"stderr")));
                    ccall_XxW(Clos.fromValue(lineOut.getField(0,"write")),Word.U.fromChar('\n'));
                    target = 1;
                }
                break;
            case 10:
                errIndex++;
                target = 9;
                break;
            case 11:
                errNext = 1;
                errPos = errIndex;
                target = 4;
                break;
            case 12:
                errNext = 2;
                errPos = errIndex;
                target = 4;
                break;
            case 13:
                errNext = 4;
                errPos = errIndex;
                target = 4;
                break;
            case 67:
                lineOut = (Record)ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                        Word.U.fromValue(level.getField(10,"stderr")));
                ccall_XxW(Clos.fromValue(lineOut.getField(0,"write")),Word.U.fromChar('\n'));
                target = 1;
                break;
            case 1:
                ccall_WxW(Clos.fromValue(level.getField(9,"error")),ccall_WxWW(Clos.fromValue(level.getField(8,"+")),
                        ccall_WxWW(Clos.fromValue(level.getField(8,"+")),Word.U.fromArray(("Test "+"\u0000").toCharArray
                        ()),name),Word.U.fromArray((" failed"+"\u0000").toCharArray())));
                return result;
            case 0:
                okOut = (Record)ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                        Word.U.fromValue(level.getField(10,"stderr")));
            case 14:
                okIndex = 0;
            case 20:
                okNext = 5;
                okPos = okIndex;
            case 15:
                okChar = ("OK"+"\u0000").toCharArray()[okPos];
                okCode = (int) okChar;
                okEnd = (okCode == 0);
                if(okEnd) target = 71;
                else
                {
                    ccall_XxW(Clos.fromValue(okOut.getField(0,"write")),Word.U.fromChar(okChar));
                    switch(okNext)
                    {
                    case 0:
                        target = 14;
                        break;
                    case 1:
                        target = 16;
                        break;
                    case 2:
                        target = 17;
                        break;
                    case 3:
                        target = 18;
                        break;
                    case 4:
                        target = 19;
                        break;
                    case 5:
                        target = 21;
                        break;
                    }
                }
                break;
            case 17:
                if(okLimit <= ++okIndex) target = 23;
                else
                {
                    lineOut = (Record)ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                            Word.U.fromValue(level.getField(10,"stderr")));
                    ccall_XxW(Clos.fromValue(lineOut.getField(0,"write")),Word.U.fromChar('\n'));
                    target = 65;
                }
                break;
            case 18:
                okIndex++;
                okNext = 3;
                okPos = okIndex;
                target = 15;
                break;
            case 19:
                if(++okIndex <= okLimit) target = 24;
                else
                {
                    lineOut = (Record)ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                            Word.U.fromValue(level.getField(10,"stderr")));
                    ccall_XxW(Clos.fromValue(lineOut.getField(0,"write")),Word.U.fromChar('\n'));
                    target = 65;
                }
                break;
            case 21:
                okIndex++;
                target = 20;
                break;
            case 22:
                okNext = 1;
                okPos = okIndex;
                target = 15;
                break;
            case 23:
                okNext = 2;
                okPos = okIndex;
                target = 15;
                break;
            case 24:
                okNext = 4;
                okPos = okIndex;
                target = 15;
                break;
            case 71:
                lineOut = (Record)ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                        Word.U.fromValue(level.getField(10,"stderr")));
                ccall_XxW(Clos.fromValue(lineOut.getField(0,"write")),Word.U.fromChar('\n'));
                target = 65;
                break;
            case 16:
                if(++okIndex <= okLimit)
                {
                    target = 22;
                    break;
                }
                lineOut = (Record)ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                        Word.U.fromValue(level.getField(10,"stderr")));
                ccall_XxW(Clos.fromValue(lineOut.getField(0,"write")),Word.U.fromChar('\n'));
            case 65:
                result = Word.U.fromBool(ok);
                target = 2;
                break;
            case 2:
                return result;
            }
        }
    }

    private Fn C2_degree = new Fn("C2_degree")
    {
        public Value ocall(Env env,Value... vals)
        {
            Word ret = c2_degree(env);
            return (Value)(ret);
        }
    };

}
