package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.FoamClass;
import foamj.FoamException;
import foamj.Format;
import foamj.Globals;
import foamj.MultiRecord;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;

/**
 * FoamClass holding c40_str, which writes one tagged tree node to an output record.
 */
public class sit_extree implements FoamClass {
    /**
     * Two-field record layout for the digit list nodes: field 0 is digit, field 1 is next.
     */
    private static Format FORMAT_41 = new Format(2);

    /**
     * Writes node to out by its tag and returns out for tags 0, 1, 4, 5 and 6, or the delegated
     * writer's result for tags 2 and 3. The body is a jump table: target names the next case,
     * continue jumps there, fall-through between cases is part of the flow, and break leaves the
     * switch to pass literalResult on as the result.
     */
    private Word c40_str(Env env, Word out, Word node, Word open, Word close) {
    	char closeChar = '\0';
    	char openChar = '\0';
    	char valueChar = '\0';
    	char charArrayChar = '\0';
    	Record intDigits = null;
    	Record intDigitNode = null;
    	Record intDigitNode2 = null;
    	Record fracDigits = null;
    	Record fracDigitNode = null;
    	Record fracDigitNode2 = null;
    	boolean upper = false;
    	boolean closeEnd = false;
    	boolean openEnd = false;
    	boolean valueEnd = false;
    	boolean charEnd = false;
    	boolean headNull = false;
    	boolean fracHeadNull = false;
    	Word result = null;
    	Word tagResult = null;
    	Word literalResult = null;
    	Word afterOpen = null;
    	Word afterChar = null;
    	Word afterSelf = null;
    	Word fracValue = null;
    	Word intValue = null;
    	Word intEndWord = null;
    	Word intPrefix = null;
    	Word intRemWord = null;
    	Word intQuot = null;
    	Word intRem = null;
    	Word intDigitWord = null;
    	Word intSignWord = null;
    	Word intFirstDigitWord = null;
    	Word intFinal = null;
    	Word intTail = null;
    	Word fracEndWord = null;
    	Word fracPrefix = null;
    	Word fracRemWord = null;
    	Word fracQuot = null;
    	Word fracRem = null;
    	Word fracDigitWord = null;
    	Word fracSignWord = null;
    	Word fracFirstDigitWord = null;
    	Word fracFinal = null;
    	Word fracTail = null;
    	Word fracBase = null;
    	int boolCode = 0;
    	int closeCodeInt = 0;
    	int closeIndex = 0;
    	int closeLen = 0;
    	int closeI = 0;
    	int closeSwitch = 0;
    	int openCodeInt = 0;
    	int openIndex = 0;
    	int openLen = 0;
    	int openI = 0;
    	int openSwitch = 0;
    	int valueCodeInt = 0;
    	int valueIndex = 0;
    	int valueLen = 0;
    	int valueI = 0;
    	int valueSwitch = 0;
    	int charCodeInt = 0;
    	int charIndex = 0;
    	int charLen = 0;
    	int charI = 0;
    	int charSwitch = 0;
    	int intDigitInt = 0;
    	int intDigitInt2 = 0;
    	int intDigitInt3 = 0;
    	int intDigitInt4 = 0;
    	int fracDigitInt = 0;
    	int fracDigitInt2 = 0;
    	int fracDigitInt3 = 0;
    	int fracDigitInt4 = 0;
    	Object charArray = null;
    	Env charEnv = null;
    	Env fracEnv = null;
    	Env intEnv = null;
    	Env intPrintEnv = null;
    	Env fracPrintEnv = null;
    	// The writer closures for tags 1, 2, 3, 4 and 6 are fields 11, 19, 21, 22 and 12 of the
    	// level two environments up.
    	Env parentEnv = env.parent();
    	Env grandParentEnv = parentEnv.parent();
    	EnvRecord level = grandParentEnv.level();
    	int target = -1;
    	while (true) {
    		switch (target) {
    		case -1:
    			// Dispatch on the node's tag.
    			if (((Record)node).getField(0, "tag").toSInt() == 1) {
    				target = 0;
    				continue;
    			}
    			if (((Record)node).getField(0, "tag").toSInt() == 2) {
    				target = 2;
    				continue;
    			}
    			if (((Record)node).getField(0, "tag").toSInt() == 3) {
    				target = 4;
    				continue;
    			}
    			if (((Record)node).getField(0, "tag").toSInt() == 4) {
    				target = 6;
    				continue;
    			}
    			if (((Record)node).getField(0, "tag").toSInt() == 0) {
    				target = 8;
    				continue;
    			}
    			if (((Record)node).getField(0, "tag").toSInt() == 6) {
    				target = 10;
    				continue;
    			}
    			if (((Record)node).getField(0, "tag").toSInt() == 5) {
    				target = 32;
    				continue;
    			}
    			// Any tag outside 0 to 6 ends in FoamException(103); nothing is written for it.
    			throw new FoamException(103);
    		case 0:
    			// The closure's environment is ensured before its level is read for the print
    			// closure in case 18.
    			Clos.fromValue(level.getField(11, "<<")).getEnv().ensure();
    			intEnv = Clos.fromValue(level.getField(11, "<<")).getEnv();
    			// Each branch tests the tag again before reading the variant's value field; a
    			// mismatch throws the same FoamException(103).
    			if (((Record)node).getField(0, "tag").toSInt() == 1) {
    				target = 18;
    				continue;
    			}
    			throw new FoamException(103);
    		case 1:
    			return result;
    		case 2:
    			if (((Record)node).getField(0, "tag").toSInt() == 2) {
    				target = 14;
    				continue;
    			}
    			throw new FoamException(103);
    		case 3:
    			result = tagResult;
    			return result;
    		case 4:
    			if (((Record)node).getField(0, "tag").toSInt() == 3) {
    				target = 19;
    				continue;
    			}
    			throw new FoamException(103);
    		case 5:
    			break;
    		case 6:
    			Clos.fromValue(level.getField(22, "<<")).getEnv().ensure();
    			fracEnv = Clos.fromValue(level.getField(22, "<<")).getEnv();
    			if (((Record)node).getField(0, "tag").toSInt() == 4) {
    				target = 17;
    				continue;
    			}
    			throw new FoamException(103);
    		case 7:
    			literalResult = afterOpen;                                                                              // literalResult := afterOpen
    			break;
    		case 8:
    			if (((Record)node).getField(0, "tag").toSInt() == 0) {
    				target = 15;
    				continue;
    			}
    			throw new FoamException(103);
    		case 9:
    			afterOpen = afterChar;                                                                                  // afterOpen := afterChar
    			literalResult = afterOpen;
    			break;
    		case 10:
    			Clos.fromValue(level.getField(12, "<<")).getEnv().ensure();
    			charEnv = Clos.fromValue(level.getField(12, "<<")).getEnv();
    			if (((Record)node).getField(0, "tag").toSInt() == 6) {
    				target = 16;
    				continue;
    			}
    			throw new FoamException(103);
    		case 11:
    			afterChar = afterSelf;                                                                                  // afterChar := afterSelf
    			afterOpen = afterChar;
    			literalResult = afterOpen;
    			break;
    		case 12:
    			boolCode = 84;
    			target = 13;
    			continue;
    		case 15:
    			// Booleans are written as 'T' or 'F'.
    			upper = Word.U.fromValue(((Record)node).getField(1, "value")).toBool();
    			if (upper) {
    				target = 12;
    				continue;
    			}
    			// Falls through into case 13 with 'F' (70); the true branch reaches case 13
    			// through case 12 with 'T' (84).
    			boolCode = 70;
    		case 13:
    			ccall_XxW(Clos.fromValue(((Record)out).getField(0, "write")), Word.U.fromChar((char)boolCode));
    			afterChar = out;
    			target = 9;
    			continue;
    		case 14:
    			// Tag 2 returns whatever the field 19 writer returns, not out.
    			tagResult = ccall_WxWW(Clos.fromValue(level.getField(19, "<<")), out,
    					Word.U.fromValue(((Record)node).getField(1, "value")));
    			target = 3;
    			continue;
    		case 16:
    			charArray = Word.U.toArray(Word.U.fromValue(((Record)node).getField(1, "value")));
    			Clos.fromValue(charEnv.nthParent(2).level().getField(14, "<<")).getEnv().ensure();
    		case 55:
    			charI = 0;                                                                                              // charI := 0
    		case 61:
    			// charSwitch stays 5 on this path, so each write goes on at case 62, which
    			// advances charI and reads the next index.
    			charSwitch = 5;
    			charIndex = charI;
    		case 56:
    			// Writes a zero-terminated character array one character at a time.
    			charArrayChar = ((char[])charArray)[charIndex];
    			charCodeInt = charArrayChar;
    			// The array must hold a '\0': the loop has no length bound, so without one
    			// charIndex runs past the end and Java throws ArrayIndexOutOfBoundsException.
    			charEnd = charCodeInt == 0;
    			if (charEnd) {
    				target = 54;
    				continue;
    			}
    			ccall_XxW(Clos.fromValue(((Record)out).getField(0, "write")), Word.U.fromChar(charArrayChar));
    			switch (charSwitch) {
    			case 0:
    				target = 55;
    				continue;
    			case 1:
    				target = 57;
    				continue;
    			case 2:
    				target = 58;
    				continue;
    			case 3:
    				target = 59;
    				continue;
    			case 4:
    				target = 60;
    				continue;
    			case 5:
    				target = 62;
    				continue;
    			default:
    				continue;
    			}
    		case 17:
    			fracValue = Word.U.fromValue(((Record)node).getField(1, "value"));
    			Clos.fromValue(fracEnv.level().getField(54, "print")).getEnv().ensure();
    			fracPrintEnv = Clos.fromValue(fracEnv.level().getField(54, "print")).getEnv();
    			fracTail = fracValue;                                                                                   // fracTail := fracValue
    			// The divisor here is a big-integer word holding 10; the tag 1 branch passes a
    			// small-integer word instead.
    			fracBase = Word.U.fromBInt(BigInteger.valueOf(10L));
    			// Zero is written as a lone '0' in case 76, because the digit loop would stop at
    			// once and write nothing.
    			if (ccall_WxW(Clos.fromValue(fracPrintEnv.level().getField(10, "zero?")), fracValue).toBool()) {
    				target = 76;
    				continue;
    			}
    			fracDigits = null;                                                                                      // fracDigits := nil
    			// The zero constant is forced through lazyForceImport before the comparison;
    			// negative values go to case 78 for the sign.
    			if (ccall_WxWW(Clos.fromValue(fracPrintEnv.level().getField(15, "<")), fracValue,
    					ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
    					Word.U.fromValue(fracPrintEnv.level().getField(6, "0")))).toBool()) {
    				target = 78;
    				continue;
    			}
    		case 79:
    			{
    				// The loop ends when the tail reaches zero; case 80 then writes the list from
    				// its head.
    				if (ccall_WxW(Clos.fromValue(fracPrintEnv.level().getField(10, "zero?")), fracTail).toBool()) {
    					target = 80;
    					continue;
    				}
    				MultiRecord fracQr = ccall_WWxWW(Clos.fromValue(fracPrintEnv.level().getField(19, "divide")), fracTail, fracBase);
    				fracQuot = Word.U.fromValue(fracQr.getField(0, ""));                                                // fracQuot := fracQr.'0
    				fracRem = Word.U.fromValue(fracQr.getField(1, ""));                                                 // fracRem := fracQr.'1
    				fracTail = fracQuot;                                                                                // fracTail := fracQuot
    				fracDigitNode2 = new Record(FORMAT_41);
    				// Digits below 10 map to '0'..'9', others to lower-case letters.
    				if (ccall_WxWW(Clos.fromValue(fracPrintEnv.level().getField(15, "<")), fracRem,
    						ccall_WxW(Clos.fromValue(fracPrintEnv.level().getField(17, "coerce")), Word.U.fromSInt(10)))
    						.toBool()) {
    					target = 82;
    					continue;
    				}
    				// Remainder 10 gives 10 + 87 = 97, 'a'; a remainder of 7 goes to case 82 and
    				// gives 7 + 48 = 55, '7'.
    				fracDigitInt2 = ccall_WxW(Clos.fromValue(fracPrintEnv.level().getField(18, "machine")),
    						ccall_WxWW(Clos.fromValue(fracPrintEnv.level().getField(7, "+")), fracRem,
    						ccall_WxW(Clos.fromValue(fracPrintEnv.level().getField(17, "coerce")), Word.U.fromSInt(87))))
    						.toSInt();
    				fracDigitWord = Word.U.fromChar((char)fracDigitInt2);
    			}
    		case 83:
    			// Digits are pushed on a list, so they come out most significant first.
    			fracDigitNode2.setField(0, "digit", (Value)fracDigitWord);
    			fracDigitNode2.setField(1, "next", (Value)Word.U.fromRec(fracDigits));
    			fracDigits = fracDigitNode2;
    			target = 79;
    			continue;
    		case 18:
    			intValue = Word.U.fromValue(((Record)node).getField(1, "value"));
    			Clos.fromValue(intEnv.level().getField(62, "print")).getEnv().ensure();
    			intPrintEnv = Clos.fromValue(intEnv.level().getField(62, "print")).getEnv();
    			intTail = intValue;                                                                                     // intTail := intValue
    			// Same zero rule as the tag 4 branch: a lone '0' from case 66.
    			if (ccall_WxW(Clos.fromValue(intPrintEnv.level().getField(10, "zero?")), intValue).toBool()) {
    				target = 66;
    				continue;
    			}
    			intDigits = null;                                                                                       // intDigits := nil
    			if (ccall_WxWW(Clos.fromValue(intPrintEnv.level().getField(15, "<")), intValue,
    					ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
    					Word.U.fromValue(intPrintEnv.level().getField(6, "0")))).toBool()) {
    				target = 68;
    				continue;
    			}
    		case 69:
    			{
    				if (ccall_WxW(Clos.fromValue(intPrintEnv.level().getField(10, "zero?")), intTail).toBool()) {
    					target = 70;
    					continue;
    				}
    				// For 123 this pushes 3, then 2, then 1, so the list reads 1, 2, 3 and prints
    				// "123".
    				MultiRecord intQr = ccall_WWxWW(Clos.fromValue(intPrintEnv.level().getField(19, "divide")), intTail,
    						Word.U.fromSInt(10));
    				intQuot = Word.U.fromValue(intQr.getField(0, ""));                                                  // intQuot := intQr.'0
    				intRem = Word.U.fromValue(intQr.getField(1, ""));                                                   // intRem := intQr.'1
    				intTail = intQuot;                                                                                  // intTail := intQuot
    				intDigitNode2 = new Record(FORMAT_41);
    				if (ccall_WxWW(Clos.fromValue(intPrintEnv.level().getField(15, "<")), intRem,
    						ccall_WxW(Clos.fromValue(intPrintEnv.level().getField(17, "coerce")), Word.U.fromSInt(10)))
    						.toBool()) {
    					target = 72;
    					continue;
    				}
    				intDigitInt2 = ccall_WxW(Clos.fromValue(intPrintEnv.level().getField(18, "machine")),
    						ccall_WxWW(Clos.fromValue(intPrintEnv.level().getField(7, "+")), intRem,
    						ccall_WxW(Clos.fromValue(intPrintEnv.level().getField(17, "coerce")), Word.U.fromSInt(87))))
    						.toSInt();
    				intDigitWord = Word.U.fromChar((char)intDigitInt2);
    			}
    		case 73:
    			intDigitNode2.setField(0, "digit", (Value)intDigitWord);                                                // intDigitNode2.digit := intDigitWord
    			intDigitNode2.setField(1, "next", (Value)Word.U.fromRec(intDigits));                                    // intDigitNode2.next := intDigits
    			intDigits = intDigitNode2;                                                                              // intDigits := intDigitNode2
    			target = 69;
    			continue;
    		case 19:
    			// The tag 3 result is the field 21 writer's return value, copied to tagResult
    			// after the switch.
    			literalResult = ccall_WxWW(Clos.fromValue(level.getField(21, "<<")), out,
    					Word.U.fromValue(((Record)node).getField(1, "value")));
    			target = 5;
    			continue;
    		case 23:
    			if (++closeI <= closeLen) {
    				target = 29;
    				continue;
    			}
    		case 20:
    			afterSelf = out;
    			afterChar = afterSelf;
    			afterOpen = afterChar;
    			literalResult = afterOpen;
    			break;
    		case 45:
    			if (++valueI <= valueLen) {
    				target = 51;
    				continue;
    			}
    		case 21:
    			closeI = 0;
    		case 27:
    			closeSwitch = 5;
    			closeIndex = closeI;
    		case 22:
    			// The loop stops only on '\0', so close, like open and the value, must be
    			// zero-terminated.
    			closeChar = ((char[])Word.U.toArray(close))[closeIndex];
    			closeCodeInt = closeChar;
    			closeEnd = closeCodeInt == 0;
    			if (closeEnd) {
    				target = 20;
    				continue;
    			}
    			ccall_XxW(Clos.fromValue(((Record)out).getField(0, "write")), Word.U.fromChar(closeChar));
    			switch (closeSwitch) {
    			case 0:
    				target = 21;
    				continue;
    			case 1:
    				target = 23;
    				continue;
    			case 2:
    				target = 24;
    				continue;
    			case 3:
    				target = 25;
    				continue;
    			case 4:
    				target = 26;
    				continue;
    			case 5:
    				target = 28;
    				continue;
    			default:
    				continue;
    			}
    		case 24:
    			if (closeLen <= ++closeI) {
    				target = 30;
    				continue;
    			}
    			target = 20;
    			continue;
    		case 25:
    			closeI++;
    			closeSwitch = 3;
    			closeIndex = closeI;
    			target = 22;
    			continue;
    		case 26:
    			if (++closeI <= closeLen) {
    				target = 31;
    				continue;
    			}
    			target = 20;
    			continue;
    		case 28:
    			closeI++;
    			target = 27;
    			continue;
    		case 29:
    			closeSwitch = 1;
    			closeIndex = closeI;
    			target = 22;
    			continue;
    		case 30:
    			closeSwitch = 2;
    			closeIndex = closeI;
    			target = 22;
    			continue;
    		case 31:
    			closeSwitch = 4;
    			closeIndex = closeI;
    			target = 22;
    			continue;
    		case 32:
    			// Tag 5 writes open, then the node's value, then close, each up to its first '\0',
    			// and returns out.
    			openI = 0;
    		case 38:
    			// With switch 5 each written character goes on at case 39, which advances the
    			// index; the value and close loops work the same way.
    			openSwitch = 5;
    			openIndex = openI;
    		case 33:
    			openChar = ((char[])Word.U.toArray(open))[openIndex];
    			openCodeInt = openChar;
    			openEnd = openCodeInt == 0;
    			if (openEnd) {
    				target = 43;
    				continue;
    			}
    			ccall_XxW(Clos.fromValue(((Record)out).getField(0, "write")), Word.U.fromChar(openChar));
    			switch (openSwitch) {
    			case 0:
    				target = 32;
    				continue;
    			case 1:
    				target = 34;
    				continue;
    			case 2:
    				target = 35;
    				continue;
    			case 3:
    				target = 36;
    				continue;
    			case 4:
    				target = 37;
    				continue;
    			case 5:
    				target = 39;
    				continue;
    			default:
    				continue;
    			}
    		case 34:
    			if (++openI <= openLen) {
    				target = 40;
    				continue;
    			}
    		case 43:
    			valueI = 0;
    		case 49:
    			valueSwitch = 5;
    			valueIndex = valueI;
    		case 44:
    			// The value array is fetched from the node again for every character.
    			valueChar = ((char[])Word.U.toArray(Word.U.fromValue(((Record)node).getField(1, "value"))))[valueIndex];
    			valueCodeInt = valueChar;
    			valueEnd = valueCodeInt == 0;
    			if (valueEnd) {
    				target = 21;
    				continue;
    			}
    			ccall_XxW(Clos.fromValue(((Record)out).getField(0, "write")), Word.U.fromChar(valueChar));
    			switch (valueSwitch) {
    			case 0:
    				target = 43;
    				continue;
    			case 1:
    				target = 45;
    				continue;
    			case 2:
    				target = 46;
    				continue;
    			case 3:
    				target = 47;
    				continue;
    			case 4:
    				target = 48;
    				continue;
    			case 5:
    				target = 50;
    				continue;
    			default:
    				continue;
    			}
    		case 35:
    			if (openLen <= ++openI) {
    				target = 41;
    				continue;
    			}
    			target = 43;
    			continue;
    		case 36:
    			openI++;
    			openSwitch = 3;
    			openIndex = openI;
    			target = 33;
    			continue;
    		case 37:
    			if (++openI <= openLen) {
    				target = 42;
    				continue;
    			}
    			target = 43;
    			continue;
    		case 39:
    			openI++;
    			target = 38;
    			continue;
    		case 40:
    			openSwitch = 1;
    			openIndex = openI;
    			target = 33;
    			continue;
    		case 41:
    			openSwitch = 2;
    			openIndex = openI;
    			target = 33;
    			continue;
    		case 42:
    			openSwitch = 4;
    			openIndex = openI;
    			target = 33;
    			continue;
    		case 46:
    			if (valueLen <= ++valueI) {
    				target = 52;
    				continue;
    			}
    			target = 21;
    			continue;
    		case 47:
    			valueI++;
    			valueSwitch = 3;
    			valueIndex = valueI;
    			target = 44;
    			continue;
    		case 48:
    			if (++valueI <= valueLen) {
    				target = 53;
    				continue;
    			}
    			target = 21;
    			continue;
    		case 50:
    			valueI++;
    			target = 49;
    			continue;
    		case 51:
    			valueSwitch = 1;
    			valueIndex = valueI;
    			target = 44;
    			continue;
    		case 52:
    			valueSwitch = 2;
    			valueIndex = valueI;
    			target = 44;
    			continue;
    		case 53:
    			valueSwitch = 4;
    			valueIndex = valueI;
    			target = 44;
    			continue;
    		case 57:
    			if (++charI <= charLen) {
    				target = 63;
    				continue;
    			}
    		case 54:
    			afterSelf = out;                                                                                        // afterSelf := out
    			target = 11;
    			continue;
    		case 58:
    			if (charLen <= ++charI) {
    				target = 64;
    				continue;
    			}
    			target = 54;
    			continue;
    		case 59:
    			charI++;
    			charSwitch = 3;
    			charIndex = charI;
    			target = 56;
    			continue;
    		case 60:
    			if (++charI <= charLen) {
    				target = 65;
    				continue;
    			}
    			target = 54;
    			continue;
    		case 62:
    			charI++;
    			target = 61;
    			continue;
    		case 63:
    			charSwitch = 1;
    			charIndex = charI;
    			target = 56;
    			continue;
    		case 64:
    			charSwitch = 2;
    			charIndex = charI;
    			target = 56;
    			continue;
    		case 65:
    			charSwitch = 4;
    			charIndex = charI;
    			target = 56;
    			continue;
    		case 66:
    			// The digit loop would write nothing for zero, so the single '0' is written here.
    			ccall_XxW(Clos.fromValue(((Record)out).getField(0, "write")), Word.U.fromChar('0'));
    			intEndWord = out;
    			target = 67;
    			continue;
    		case 71:
    			intEndWord = out;                                                                                       // intEndWord := out
    		case 67:
    			result = intEndWord;
    			target = 1;
    			continue;
    		case 68:
    			{
    				// Negative value: write the sign, then negate quotient and remainder.
    				intSignWord = Word.U.fromValue(intPrintEnv.level().getField(4, "minus"));
    				ccall_XxW(Clos.fromValue(((Record)out).getField(0, "write")), intSignWord);
    				// The value itself is never negated: for a fixed-width type negating the
    				// minimum overflows, while the negated quotient and remainder stay in range.
    				// Division must truncate toward zero, so the remainder is zero or negative
    				// here.
    				MultiRecord intQr2 = ccall_WWxWW(Clos.fromValue(intPrintEnv.level().getField(19, "divide")), intValue,
    						Word.U.fromSInt(10));
    				intPrefix = Word.U.fromValue(intQr2.getField(0, ""));                                               // intPrefix := intQr2.'0
    				intRemWord = Word.U.fromValue(intQr2.getField(1, ""));                                              // intRemWord := intQr2.'1
    				intDigitNode = new Record(FORMAT_41);
    				intFinal = ccall_WxW(Clos.fromValue(intPrintEnv.level().getField(8, "-")), intRemWord);             // intFinal := - intRemWord
    				if (ccall_WxWW(Clos.fromValue(intPrintEnv.level().getField(15, "<")), intFinal,
    						ccall_WxW(Clos.fromValue(intPrintEnv.level().getField(17, "coerce")), Word.U.fromSInt(10)))
    						.toBool()) {
    					target = 74;
    					continue;
    				}
    				intDigitInt = ccall_WxW(Clos.fromValue(intPrintEnv.level().getField(18, "machine")),
    						ccall_WxWW(Clos.fromValue(intPrintEnv.level().getField(7, "+")), intFinal,
    						ccall_WxW(Clos.fromValue(intPrintEnv.level().getField(17, "coerce")), Word.U.fromSInt(87))))
    						.toSInt();
    				intFirstDigitWord = Word.U.fromChar((char)intDigitInt);
    			}
    		case 75:
    			intDigitNode.setField(0, "digit", (Value)intFirstDigitWord);
    			// This first node is the list's tail, so its digit, the least significant, is
    			// written last.
    			intDigitNode.setField(1, "next", (Value) null);                                                         // intDigitNode.next := nil
    			intDigits = intDigitNode;                                                                               // intDigits := intDigitNode
    			// For -123: the division gives -12 and -3, '3' is stored, and the tail becomes 12,
    			// which pushes '2' and '1'; the output is "-123".
    			intTail = ccall_WxW(Clos.fromValue(intPrintEnv.level().getField(8, "-")), intPrefix);                   // intTail := - intPrefix
    			target = 69;
    			continue;
    		case 70:
    			// Pops and writes digits until the list is empty; the list is used up as it is
    			// written.
    			headNull = intDigits == null;
    			if (headNull) {
    				target = 71;
    				continue;
    			}
    			ccall_XxW(Clos.fromValue(((Record)out).getField(0, "write")),
    					Word.U.fromValue(intDigits.getField(0, "digit")));
    			intDigits = (Record)Word.U.fromValue(intDigits.getField(1, "next"));                                    // intDigits := intDigits.next
    			target = 70;
    			continue;
    		case 72:
    			intDigitInt3 = ccall_WxW(Clos.fromValue(intPrintEnv.level().getField(18, "machine")),
    					ccall_WxWW(Clos.fromValue(intPrintEnv.level().getField(7, "+")), intRem,
    					ccall_WxW(Clos.fromValue(intPrintEnv.level().getField(17, "coerce")), Word.U.fromSInt(48))))
    					.toSInt();
    			intDigitWord = Word.U.fromChar((char)intDigitInt3);
    			target = 73;
    			continue;
    		case 74:
    			intDigitInt4 = ccall_WxW(Clos.fromValue(intPrintEnv.level().getField(18, "machine")),
    					ccall_WxWW(Clos.fromValue(intPrintEnv.level().getField(7, "+")), intFinal,
    					ccall_WxW(Clos.fromValue(intPrintEnv.level().getField(17, "coerce")), Word.U.fromSInt(48))))
    					.toSInt();
    			intFirstDigitWord = Word.U.fromChar((char)intDigitInt4);
    			target = 75;
    			continue;
    		case 76:
    			ccall_XxW(Clos.fromValue(((Record)out).getField(0, "write")), Word.U.fromChar('0'));
    			fracEndWord = out;
    			target = 77;
    			continue;
    		case 81:
    			fracEndWord = out;                                                                                      // fracEndWord := out
    		case 77:
    			afterOpen = fracEndWord;                                                                                // afterOpen := fracEndWord
    			target = 7;
    			continue;
    		case 78:
    			{
    				fracSignWord = Word.U.fromValue(fracPrintEnv.level().getField(4, "minus"));
    				ccall_XxW(Clos.fromValue(((Record)out).getField(0, "write")), fracSignWord);
    				// Same negative scheme as case 68, with the big-integer divisor.
    				MultiRecord fracQr2 = ccall_WWxWW(Clos.fromValue(fracPrintEnv.level().getField(19, "divide")), fracValue, fracBase);
    				fracPrefix = Word.U.fromValue(fracQr2.getField(0, ""));                                             // fracPrefix := fracQr2.'0
    				fracRemWord = Word.U.fromValue(fracQr2.getField(1, ""));                                            // fracRemWord := fracQr2.'1
    				fracDigitNode = new Record(FORMAT_41);
    				fracFinal = ccall_WxW(Clos.fromValue(fracPrintEnv.level().getField(8, "-")), fracRemWord);          // fracFinal := - fracRemWord
    				if (ccall_WxWW(Clos.fromValue(fracPrintEnv.level().getField(15, "<")), fracFinal,
    						ccall_WxW(Clos.fromValue(fracPrintEnv.level().getField(17, "coerce")), Word.U.fromSInt(10)))
    						.toBool()) {
    					target = 84;
    					continue;
    				}
    				fracDigitInt3 = ccall_WxW(Clos.fromValue(fracPrintEnv.level().getField(18, "machine")),
    						ccall_WxWW(Clos.fromValue(fracPrintEnv.level().getField(7, "+")), fracFinal,
    						ccall_WxW(Clos.fromValue(fracPrintEnv.level().getField(17, "coerce")), Word.U.fromSInt(87))))
    						.toSInt();
    				fracFirstDigitWord = Word.U.fromChar((char)fracDigitInt3);
    			}
    		case 85:
    			fracDigitNode.setField(0, "digit", (Value)fracFirstDigitWord);
    			fracDigitNode.setField(1, "next", (Value) null);                                                        // fracDigitNode.next := nil
    			fracDigits = fracDigitNode;                                                                             // fracDigits := fracDigitNode
    			fracTail = ccall_WxW(Clos.fromValue(fracPrintEnv.level().getField(8, "-")), fracPrefix);                // fracTail := - fracPrefix
    			target = 79;
    			continue;
    		case 80:
    			fracHeadNull = fracDigits == null;
    			if (fracHeadNull) {
    				target = 81;
    				continue;
    			}
    			ccall_XxW(Clos.fromValue(((Record)out).getField(0, "write")),
    					Word.U.fromValue(fracDigits.getField(0, "digit")));
    			fracDigits = (Record)Word.U.fromValue(fracDigits.getField(1, "next"));                                  // fracDigits := fracDigits.next
    			target = 80;
    			continue;
    		case 82:
    			fracDigitInt = ccall_WxW(Clos.fromValue(fracPrintEnv.level().getField(18, "machine")),
    					ccall_WxWW(Clos.fromValue(fracPrintEnv.level().getField(7, "+")), fracRem,
    					ccall_WxW(Clos.fromValue(fracPrintEnv.level().getField(17, "coerce")), Word.U.fromSInt(48))))
    					.toSInt();
    			fracDigitWord = Word.U.fromChar((char)fracDigitInt);
    			target = 83;
    			continue;
    		case 84:
    			fracDigitInt4 = ccall_WxW(Clos.fromValue(fracPrintEnv.level().getField(18, "machine")),
    					ccall_WxWW(Clos.fromValue(fracPrintEnv.level().getField(7, "+")), fracFinal,
    					ccall_WxW(Clos.fromValue(fracPrintEnv.level().getField(17, "coerce")), Word.U.fromSInt(48))))
    					.toSInt();
    			fracFirstDigitWord = Word.U.fromChar((char)fracDigitInt4);
    			target = 85;
    			continue;
    		default:
    			continue;
    		}
    		// Only the tag 0, 3, 4, 5 and 6 branches reach here; tags 1 and 2 return inside the
    		// switch.
    		tagResult = literalResult;
    		break;
    	}
    	result = tagResult;
    	return result;
    }
}
