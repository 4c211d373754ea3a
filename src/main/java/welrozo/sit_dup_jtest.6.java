package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.FoamClass;
import foamj.Format;
import foamj.Globals;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;

/**
 * Test class with one method that checks a gcd closure on fixed integer polynomials. Each
 * polynomial here is a record of siz, deg and koeffs, and koeffs is indexed by power, so koeffs[0]
 * is the constant term.
 */
public class sit_dup_jtest implements FoamClass {
    /**
     * Layout of every record built in this class: field 0 siz is the length of the koeffs array,
     * field 1 deg is the degree, and field 2 koeffs holds the coefficients. Records from the
     * trimming path keep siz at the allocated length while deg can be lower.
     */
    private static Format FORMAT_30 = new Format(3);

    // Checks that gcd(p, q) = 1 and gcd((x^2 + 1) * p, (x^2 + 1) * q) = x^2 + 1.
    // The polynomial additions and equality tests are inlined as state machines.
    private Word c9_gcd(Env env, Word gcdFn) {
        // Every local is declared above the state loop because the cases jump into one another. A
        // variable declared inside one case would not be definitely assigned in the other cases
        // that read it, and Java would reject those reads. The null, false and 0 starting values
        // exist only to satisfy that rule.
        Record built2a = null;
        Record built2b = null;
        Record built2c = null;
        Record built1a = null;
        Record built1b = null;
        Record built1c = null;
        Record built3a = null;
        Record built3b = null;
        Record built3c = null;
        boolean found = false;
        boolean allMatch = false;
        boolean isEqual = false;
        boolean loopDone = false;
        boolean loopDoneFlag = false;
        boolean fDegNotAbove = false;
        boolean zeroCoef2 = false;
        boolean fDegLess = false;
        boolean degNotAbove1 = false;
        boolean zeroCoef1 = false;
        boolean deg8Less = false;
        boolean degNotAbove3 = false;
        boolean zeroCoef3 = false;
        boolean deg2Less = false;
        Word scaledGcd = null;
        Word gcdResult = null;
        Word pCombined = null;
        Word unitPoly = null;
        Word sum2 = null;
        Word sum2b = null;
        Word sum2c = null;
        Word sum2d = null;
        Word sum2e = null;
        Word sumTerm2 = null;
        Word f = null;
        Word g = null;
        Word sum1 = null;
        Word sum1b = null;
        Word sum1c = null;
        Word sum1d = null;
        Word sum1e = null;
        Word sumTerm1 = null;
        Word sum3 = null;
        Word sum3b = null;
        Word sum3c = null;
        Word sum3d = null;
        Word sum3e = null;
        Word sumTerm3 = null;
        Word xSquared = null;
        Word one = null;
        int sum3Deg = 0;
        int idxV2 = 0;
        int idxV = 0;
        int caseV = 0;
        int unitDeg = 0;
        int idxU2 = 0;
        int idxU = 0;
        int caseU = 0;
        int degG = 0;
        int degF = 0;
        int loDeg2 = 0;
        int hiDeg2 = 0;
        int idxB2 = 0;
        int idx2e = 0;
        int idx2c = 0;
        int idx2 = 0;
        int idx2b = 0;
        int idx2d = 0;
        int caseC2 = 0;
        int loDegPlus2b = 0;
        int loDegPlus2 = 0;
        int size2 = 0;
        int deg6 = 0;
        int deg8 = 0;
        int loDeg1 = 0;
        int hiDeg1 = 0;
        int idxC1 = 0;
        int idxD1 = 0;
        int idxE1 = 0;
        int idx1 = 0;
        int idx1b = 0;
        int idxF1 = 0;
        int caseC1 = 0;
        int loDegPlus1b = 0;
        int loDegPlus1 = 0;
        int size1 = 0;
        int degOne = 0;
        int degX2 = 0;
        int loDeg3 = 0;
        int hiDeg3 = 0;
        int idxC3 = 0;
        int idxD3 = 0;
        int idxE3 = 0;
        int idx3 = 0;
        int idx3b = 0;
        int idxF3 = 0;
        int caseC3 = 0;
        int loDegPlus3b = 0;
        int loDegPlus3 = 0;
        int size3 = 0;
        Object sum3Coefs = null;
        Object scaledCoefs = null;
        Object unitCoefs = null;
        Object gcdCoefs = null;
        Object coefsG = null;
        Object coefsF = null;
        Object coefs2 = null;
        Object gCoefs = null;
        Object fCoefs = null;
        Object coefs6 = null;
        Object coefs8 = null;
        Object coefs1 = null;
        Object coefs6Lead = null;
        Object coefs8Lead = null;
        Env zeroEnv2 = null;
        Env zeroEnv1 = null;
        Env zeroEnv3 = null;
        Object coefsOne = null;
        Object coefsX2 = null;
        Object coefs3 = null;
        Object oneCoefs = null;
        Object xSqCoefs = null;
        EnvRecord level = env.level();
        Word monom = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                Word.U.fromValue(level.getField(23, "monom")));
        // The env of the "+" closure is kept here because a sum whose coefficients all cancel is
        // replaced by field 52 "0" of that env's level. ensure() is called on it before it is
        // stored, and each of the three inlined sums saves its own copy.
        Clos.fromValue(level.getField(14, "+")).getEnv().ensure();
        zeroEnv1 = Clos.fromValue(level.getField(14, "+")).getEnv();
        // Both powers are built before the first inlined sum, which takes x^8 as its left operand
        // and x^6 as its right.
        Word xPow8 = ccall_WxWW(Clos.fromValue(level.getField(20, "^")), monom, Word.U.fromBInt(BigInteger.valueOf(8L)));
        Word xPow6 = ccall_WxWW(Clos.fromValue(level.getField(20, "^")), monom, Word.U.fromBInt(BigInteger.valueOf(6L)));
        // Control runs as a jump table. Each case falls through to the case written below it
        // unless it sets state and continues. The only exits are the break statements in states 0
        // and 1.
        int state = -1;
        while (true) {
            switch (state) {
                case -1:
                    // x^8 + x^6
                    if (Word.U.fromValue(((Record) xPow6).getField(1, "deg")).toSInt() == 0) {
                        state = 99;
                        continue;
                    }
                case 79:
                    // Same shortcut for a zero left operand, which makes the sum the right operand
                    // itself (state 70).
                    if (Word.U.fromValue(((Record) xPow8).getField(1, "deg")).toSInt() == 0) {
                        state = 100;
                        continue;
                    }
                case 80:
                    // hi is the larger degree and lo the smaller. A smaller left degree swaps them
                    // in state 78.
                    deg8 = Word.U.fromValue(((Record) xPow8).getField(1, "deg")).toSInt();
                    deg6 = Word.U.fromValue(((Record) xPow6).getField(1, "deg")).toSInt();
                    deg8Less = deg8 < deg6;
                    if (deg8Less) {
                        state = 78;
                        continue;
                    }
                    hiDeg1 = deg8;
                    loDeg1 = deg6;
                case 77:
                    // The result array holds hi + 1 coefficients. Example: x^8 + x^6 gives hi 8,
                    // lo 6 and size 9; indices 0..6 are summed and 7..8 are copied from the x^8
                    // operand.
                    size1 = hiDeg1 + 1;
                    coefs1 = new Word[size1];
                    coefs8 = Word.U.toArray(Word.U.fromValue(((Record) xPow8).getField(2, "koeffs")));
                    coefs6 = Word.U.toArray(Word.U.fromValue(((Record) xPow6).getField(2, "koeffs")));
                    idx1 = 0;
                case 97:
                    // Indices 0..lo exist in both operands, so they are added pairwise in state
                    // 98.
                    if (idx1 <= loDeg1) {
                        state = 98;
                        continue;
                    }
                    // A left degree not above the right goes to state 101. A strictly lower left
                    // degree copies the upper part from the right operand in state 73, and equal
                    // degrees go to trimming, because leading coefficients can cancel only then.
                    degNotAbove1 = deg8 <= deg6;
                    if (degNotAbove1) {
                        state = 101;
                        continue;
                    }
                    loDegPlus1 = loDeg1 + 1;
                    idx1b = loDegPlus1;
                case 93:
                    // Indices lo+1..hi come from the left operand only, which on this path has the
                    // higher degree.
                    if (idx1b <= hiDeg1) {
                        state = 94;
                        continue;
                    }
                    // No trimming on this path: the leading coefficient comes from one operand
                    // alone, so deg stays hi and siz equals hi + 1.
                    built1a = new Record(FORMAT_30);
                    built1a.setField(0, "siz", (Value) Word.U.fromSInt(size1));
                    built1a.setField(1, "deg", (Value) Word.U.fromSInt(hiDeg1));
                    built1a.setField(2, "koeffs", (Value) Word.U.fromArray(coefs1));
                    sum1c = Word.U.fromRec(built1a);
                case 72:
                    sum1b = sum1c;
                case 71:
                    sum1 = sum1b;
                case 69:
                    // p = x^8 + x^6 - 3x^4 - 3x^3 + 8x^2 + 2x - 5
                    pCombined = ccall_WxWW(Clos.fromValue(level.getField(15, "-")),
                            ccall_WxWW(Clos.fromValue(level.getField(14, "+")),
                            ccall_WxWW(Clos.fromValue(level.getField(14, "+")),
                            ccall_WxWW(Clos.fromValue(level.getField(15, "-")),
                            ccall_WxWW(Clos.fromValue(level.getField(15, "-")), sum1,
                            ccall_WxWW(Clos.fromValue(level.getField(16, "*")), Word.U.fromBInt(BigInteger.valueOf(3L)),
                            ccall_WxWW(Clos.fromValue(level.getField(20, "^")), monom,
                            Word.U.fromBInt(BigInteger.valueOf(4L))))),
                            ccall_WxWW(Clos.fromValue(level.getField(16, "*")), Word.U.fromBInt(BigInteger.valueOf(3L)),
                            ccall_WxWW(Clos.fromValue(level.getField(20, "^")), monom,
                            Word.U.fromBInt(BigInteger.valueOf(3L))))),
                            ccall_WxWW(Clos.fromValue(level.getField(16, "*")), Word.U.fromBInt(BigInteger.valueOf(8L)),
                            ccall_WxWW(Clos.fromValue(level.getField(20, "^")), monom,
                            Word.U.fromBInt(BigInteger.valueOf(2L))))),
                            ccall_WxWW(Clos.fromValue(level.getField(16, "*")), Word.U.fromBInt(BigInteger.valueOf(2L)),
                            monom)),
                            ccall_WxW(Clos.fromValue(level.getField(21, "coerce")),
                            Word.U.fromBInt(BigInteger.valueOf(5L))));
                    // f and g below are added by a second copy of the inline addition. It has its
                    // own saved env for the zero result.
                    Clos.fromValue(level.getField(14, "+")).getEnv().ensure();
                    zeroEnv2 = Clos.fromValue(level.getField(14, "+")).getEnv();
                    // q = (3x^6 + 5x^4 - 4x^2 - 9x) + 21
                    f = ccall_WxWW(Clos.fromValue(level.getField(15, "-")),
                            ccall_WxWW(Clos.fromValue(level.getField(15, "-")),
                            ccall_WxWW(Clos.fromValue(level.getField(14, "+")),
                            ccall_WxWW(Clos.fromValue(level.getField(16, "*")), Word.U.fromBInt(BigInteger.valueOf(3L)),
                            ccall_WxWW(Clos.fromValue(level.getField(20, "^")), monom,
                            Word.U.fromBInt(BigInteger.valueOf(6L)))),
                            ccall_WxWW(Clos.fromValue(level.getField(16, "*")), Word.U.fromBInt(BigInteger.valueOf(5L)),
                            ccall_WxWW(Clos.fromValue(level.getField(20, "^")), monom,
                            Word.U.fromBInt(BigInteger.valueOf(4L))))),
                            ccall_WxWW(Clos.fromValue(level.getField(16, "*")), Word.U.fromBInt(BigInteger.valueOf(4L)),
                            ccall_WxWW(Clos.fromValue(level.getField(20, "^")), monom,
                            Word.U.fromBInt(BigInteger.valueOf(2L))))),
                            ccall_WxWW(Clos.fromValue(level.getField(16, "*")), Word.U.fromBInt(BigInteger.valueOf(9L)),
                            monom));
                    // g is the constant 21 passed through coerce, and it is the right operand of f
                    // + g.
                    g = ccall_WxW(Clos.fromValue(level.getField(21, "coerce")),
                            Word.U.fromBInt(BigInteger.valueOf(21L)));
                    // A zero g makes q the record f itself.
                    if (Word.U.fromValue(((Record) g).getField(1, "deg")).toSInt() == 0) {
                        state = 65;
                        continue;
                    }
                case 45:
                    if (Word.U.fromValue(((Record) f).getField(1, "deg")).toSInt() == 0) {
                        state = 66;
                        continue;
                    }
                case 46:
                    degF = Word.U.fromValue(((Record) f).getField(1, "deg")).toSInt();
                    degG = Word.U.fromValue(((Record) g).getField(1, "deg")).toSInt();
                    fDegLess = degF < degG;
                    if (fDegLess) {
                        state = 44;
                        continue;
                    }
                    hiDeg2 = degF;
                    loDeg2 = degG;
                case 43:
                    // When g has degree 0 and f degree 6, size is 7; index 0 is summed and 1..6
                    // are copied from f.
                    size2 = hiDeg2 + 1;
                    coefs2 = new Word[size2];
                    coefsF = Word.U.toArray(Word.U.fromValue(((Record) f).getField(2, "koeffs")));
                    coefsG = Word.U.toArray(Word.U.fromValue(((Record) g).getField(2, "koeffs")));
                    idx2 = 0;
                case 63:
                    if (idx2 <= loDeg2) {
                        state = 64;
                        continue;
                    }
                    // Equal degrees of f and g go to trimming through states 67 and 48. Unequal
                    // degrees keep deg at hi.
                    fDegNotAbove = degF <= degG;
                    if (fDegNotAbove) {
                        state = 67;
                        continue;
                    }
                    loDegPlus2 = loDeg2 + 1;
                    idx2b = loDegPlus2;
                case 59:
                    if (idx2b <= hiDeg2) {
                        state = 60;
                        continue;
                    }
                    built2a = new Record(FORMAT_30);
                    built2a.setField(0, "siz", (Value) Word.U.fromSInt(size2));
                    built2a.setField(1, "deg", (Value) Word.U.fromSInt(hiDeg2));
                    built2a.setField(2, "koeffs", (Value) Word.U.fromArray(coefs2));
                    sum2c = Word.U.fromRec(built2a);
                case 38:
                    sum2b = sum2c;
                case 37:
                    sum2 = sum2b;
                case 35:
                    // x^2 + 1
                    Clos.fromValue(level.getField(14, "+")).getEnv().ensure();
                    zeroEnv3 = Clos.fromValue(level.getField(14, "+")).getEnv();
                    // Third inlined sum: x^2 is the left operand and the constant "1" is the
                    // right.
                    xSquared = ccall_WxWW(Clos.fromValue(level.getField(20, "^")), monom,
                            Word.U.fromBInt(BigInteger.valueOf(2L)));
                    one = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                            Word.U.fromValue(level.getField(18, "1")));
                    if (Word.U.fromValue(((Record) one).getField(1, "deg")).toSInt() == 0) {
                        state = 133;
                        continue;
                    }
                case 113:
                    if (Word.U.fromValue(((Record) xSquared).getField(1, "deg")).toSInt() == 0) {
                        state = 134;
                        continue;
                    }
                case 114:
                    degX2 = Word.U.fromValue(((Record) xSquared).getField(1, "deg")).toSInt();
                    degOne = Word.U.fromValue(((Record) one).getField(1, "deg")).toSInt();
                    deg2Less = degX2 < degOne;
                    if (deg2Less) {
                        state = 112;
                        continue;
                    }
                    hiDeg3 = degX2;
                    loDeg3 = degOne;
                case 111:
                    // Example: degrees 2 and 0 give hi 2, lo 0 and size 3; index 0 is summed and
                    // 1..2 are copied from x^2.
                    size3 = hiDeg3 + 1;
                    coefs3 = new Word[size3];
                    coefsX2 = Word.U.toArray(Word.U.fromValue(((Record) xSquared).getField(2, "koeffs")));
                    coefsOne = Word.U.toArray(Word.U.fromValue(((Record) one).getField(2, "koeffs")));
                    idx3 = 0;
                case 131:
                    if (idx3 <= loDeg3) {
                        state = 132;
                        continue;
                    }
                    degNotAbove3 = degX2 <= degOne;
                    if (degNotAbove3) {
                        state = 135;
                        continue;
                    }
                    loDegPlus3 = loDeg3 + 1;
                    idx3b = loDegPlus3;
                case 127:
                    if (idx3b <= hiDeg3) {
                        state = 128;
                        continue;
                    }
                    built3a = new Record(FORMAT_30);
                    built3a.setField(0, "siz", (Value) Word.U.fromSInt(size3));
                    built3a.setField(1, "deg", (Value) Word.U.fromSInt(hiDeg3));
                    built3a.setField(2, "koeffs", (Value) Word.U.fromArray(coefs3));
                    sum3c = Word.U.fromRec(built3a);
                case 106:
                    sum3b = sum3c;
                case 105:
                    sum3 = sum3b;
                case 103:
                    // Both gcd calls run before either comparison, so gcdFn is called twice even
                    // when the first check fails. The second pair is each of p and q multiplied on
                    // the left by x^2 + 1 through field 19 "*", which takes two polynomials. Field
                    // 16 "*" above takes an integer first. gcdFn must be a Clos or the cast
                    // throws.
                    gcdResult = ccall_WxWW((Clos) gcdFn, pCombined, sum2);
                    scaledGcd = ccall_WxWW((Clos) gcdFn, ccall_WxWW(Clos.fromValue(level.getField(19, "*")), sum3, pCombined),
                            ccall_WxWW(Clos.fromValue(level.getField(19, "*")), sum3, sum2));
                    // found starts true and is cleared only in state 0, which every failed
                    // comparison reaches. Only the path to state 1 leaves it true.
                    found = true;
                    // gcd(p, q) = 1 ?
                    unitPoly = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                            Word.U.fromValue(level.getField(18, "1")));
                    // Equality is tested on degree first, then on coefficients 0..deg. A gcd that
                    // is a constant other than 1, such as -1 or 2, fails here. A degree mismatch
                    // goes to state 18 and then to a false result.
                    unitDeg = Word.U.fromValue(((Record) unitPoly).getField(1, "deg")).toSInt();
                    if (Word.U.fromValue(((Record) gcdResult).getField(1, "deg")).toSInt() != unitDeg) {
                        state = 18;
                        continue;
                    }
                    // Both arrays are indexed up to unitDeg, so each must hold at least deg + 1
                    // entries. Entries past deg are never read, so a trimmed record with a longer
                    // koeffs array can still compare equal.
                    gcdCoefs = Word.U.toArray(Word.U.fromValue(((Record) gcdResult).getField(2, "koeffs")));
                    unitCoefs = Word.U.toArray(Word.U.fromValue(((Record) unitPoly).getField(2, "koeffs")));
                case 21:
                    idxU = 0;
                case 27:
                    // Loop over indices 0..unitDeg: state 32 compares one pair and state 28 steps
                    // on. Leaving the loop sets loopDone, which leads to the second check at state
                    // 150.
                    if (idxU <= unitDeg) {
                        state = 32;
                        continue;
                    }
                case 23:
                    loopDone = true;
                case 19:
                    loopDoneFlag = loopDone;
                case 33:
                    if (loopDoneFlag) {
                        state = 150;
                        continue;
                    }
                case 0:
                    // Reached when any check fails: a degree mismatch, a coefficient mismatch, or
                    // the scaled gcd differing from x^2 + 1.
                    found = false;
                    break;
                // Reached only after both checks have passed.
                case 1:
                    break;
                case 2:
                    allMatch = false;
                    state = 3;
                    continue;
                case 150:
                    // gcd((x^2 + 1) * p, (x^2 + 1) * q) = x^2 + 1 ?
                    sum3Deg = Word.U.fromValue(((Record) sum3).getField(1, "deg")).toSInt();
                    if (Word.U.fromValue(((Record) scaledGcd).getField(1, "deg")).toSInt() != sum3Deg) {
                        state = 2;
                        continue;
                    }
                    scaledCoefs = Word.U.toArray(Word.U.fromValue(((Record) scaledGcd).getField(2, "koeffs")));
                    sum3Coefs = Word.U.toArray(Word.U.fromValue(((Record) sum3).getField(2, "koeffs")));
                case 5:
                    idxV = 0;
                case 11:
                    if (idxV <= sum3Deg) {
                        state = 16;
                        continue;
                    }
                case 7:
                    allMatch = true;
                case 3:
                    isEqual = allMatch;
                case 17:
                    if (isEqual) {
                        state = 1;
                        continue;
                    }
                    state = 0;
                    continue;
                case 4:
                    isEqual = false;
                    state = 17;
                    continue;
                case 16:
                    caseV = 4;
                    idxV2 = idxV;
                case 6:
                    // Coefficients are compared as big integers, so values of any size compare
                    // exactly.
                    if (foamj.Math.ne(((Word[]) scaledCoefs)[idxV2].toBInt(), ((Word[]) sum3Coefs)[idxV2].toBInt())) {
                        state = 4;
                        continue;
                    }
                    // Coming from state 16 the selector is 4, so a match resumes at state 12,
                    // which steps idxV and retests the bound.
                    switch (caseV) {
                        case 0:
                            state = 5;
                            continue;
                        case 1:
                            state = 8;
                            continue;
                        case 2:
                            state = 9;
                            continue;
                        case 3:
                            state = 10;
                            continue;
                        case 4:
                            state = 12;
                            continue;
                        case 5:
                            state = 13;
                            continue;
                        default:
                            continue;
                    }
                case 8:
                    if (++idxV <= sum3Deg) {
                        state = 14;
                        continue;
                    }
                    state = 7;
                    continue;
                case 9:
                    if (sum3Deg <= ++idxV) {
                        state = 15;
                        continue;
                    }
                    state = 7;
                    continue;
                case 10:
                    idxV++;
                    caseV = 3;
                    idxV2 = idxV;
                    state = 6;
                    continue;
                case 12:
                    idxV++;
                    state = 11;
                    continue;
                case 13:
                    idxV++;
                    caseV = 5;
                    idxV2 = idxV;
                    state = 6;
                    continue;
                case 14:
                    caseV = 1;
                    idxV2 = idxV;
                    state = 6;
                    continue;
                case 15:
                    caseV = 2;
                    idxV2 = idxV;
                    state = 6;
                    continue;
                case 18:
                    loopDone = false;
                    state = 19;
                    continue;
                case 20:
                    loopDoneFlag = false;
                    state = 33;
                    continue;
                case 32:
                    caseU = 4;
                    idxU2 = idxU;
                case 22:
                    // Same big-integer comparison for the first check. A mismatch goes through
                    // state 20 to state 0.
                    if (foamj.Math.ne(((Word[]) gcdCoefs)[idxU2].toBInt(), ((Word[]) unitCoefs)[idxU2].toBInt())) {
                        state = 20;
                        continue;
                    }
                    // Coming from state 32 the selector is 4, so a match resumes at state 28,
                    // which steps idxU and retests the bound.
                    switch (caseU) {
                        case 0:
                            state = 21;
                            continue;
                        case 1:
                            state = 24;
                            continue;
                        case 2:
                            state = 25;
                            continue;
                        case 3:
                            state = 26;
                            continue;
                        case 4:
                            state = 28;
                            continue;
                        case 5:
                            state = 29;
                            continue;
                        default:
                            continue;
                    }
                case 24:
                    if (++idxU <= unitDeg) {
                        state = 30;
                        continue;
                    }
                    state = 23;
                    continue;
                case 25:
                    if (unitDeg <= ++idxU) {
                        state = 31;
                        continue;
                    }
                    state = 23;
                    continue;
                case 26:
                    idxU++;
                    caseU = 3;
                    idxU2 = idxU;
                    state = 22;
                    continue;
                case 28:
                    idxU++;
                    state = 27;
                    continue;
                case 29:
                    idxU++;
                    caseU = 5;
                    idxU2 = idxU;
                    state = 22;
                    continue;
                case 30:
                    caseU = 1;
                    idxU2 = idxU;
                    state = 22;
                    continue;
                case 31:
                    caseU = 2;
                    idxU2 = idxU;
                    state = 22;
                    continue;
                case 34:
                    // Zero g: q is f itself, with no copy.
                    sum2 = f;
                    state = 35;
                    continue;
                case 36:
                    sum2b = g;
                    state = 37;
                    continue;
                case 39:
                    loDegPlus2b = loDeg2 + 1;
                    idx2c = loDegPlus2b;
                case 61:
                    if (idx2c <= hiDeg2) {
                        state = 62;
                        continue;
                    }
                    built2b = new Record(FORMAT_30);
                    built2b.setField(0, "siz", (Value) Word.U.fromSInt(size2));
                    built2b.setField(1, "deg", (Value) Word.U.fromSInt(hiDeg2));
                    built2b.setField(2, "koeffs", (Value) Word.U.fromArray(coefs2));
                    sum2d = Word.U.fromRec(built2b);
                    state = 40;
                    continue;
                case 67:
                    if (fDegLess) {
                        state = 39;
                        continue;
                    }
                case 48:
                    // trim leading zero coefficients
                    idx2d = hiDeg2;
                case 52:
                    // Scans down from hi for the first nonzero coefficient, whose index becomes
                    // deg. Example: [0, 0, 1] + [1, 0, -1] gives [1, 0, 0], so deg is 0 and siz
                    // stays 3. If every entry is zero, the index drops below 0 and state 41
                    // substitutes the level's "0".
                    if (0 <= idx2d) {
                        state = 57;
                        continue;
                    }
                case 50:
                    // -1 marks that no nonzero coefficient was found, which state 58 turns into
                    // the zero polynomial.
                    idx2e = -1;
                case 58:
                    if (idx2e < 0) {
                        state = 41;
                        continue;
                    }
                    built2c = new Record(FORMAT_30);
                    built2c.setField(0, "siz", (Value) Word.U.fromSInt(size2));
                    // deg is the trimmed index while siz keeps the allocated length, so koeffs can
                    // hold zero entries past deg.
                    built2c.setField(1, "deg", (Value) Word.U.fromSInt(idx2e));
                    built2c.setField(2, "koeffs", (Value) Word.U.fromArray(coefs2));
                    sum2e = Word.U.fromRec(built2c);
                case 42:
                    sum2d = sum2e;
                case 40:
                    sum2c = sum2d;
                    state = 38;
                    continue;
                case 41:
                    // The zero result is field 52 "0" of the level saved in zeroEnv2, not a new
                    // record.
                    sum2e = Word.U.fromValue(zeroEnv2.level().getField(52, "0"));
                    state = 42;
                    continue;
                case 44:
                    hiDeg2 = degG;
                    loDeg2 = degF;
                    state = 43;
                    continue;
                case 47:
                    switch (caseC2) {
                        case 0:
                            state = 48;
                            continue;
                        case 1:
                            state = 51;
                            continue;
                        case 2:
                            state = 53;
                            continue;
                        case 3:
                            state = 54;
                            continue;
                        case 4:
                            state = 55;
                            continue;
                        case 5:
                            state = 56;
                            continue;
                        default:
                            continue;
                    }
                case 57:
                    caseC2 = 2;
                    idxB2 = idx2d;
                case 49:
                    // Coming from state 57 the selector is 2, so a zero coefficient sends the scan
                    // one index down through states 47 and 53.
                    zeroCoef2 = foamj.Math.isZero(((Word[]) coefs2)[idxB2].toBInt());
                    if (zeroCoef2) {
                        state = 47;
                        continue;
                    }
                    idx2e = idxB2;
                    state = 58;
                    continue;
                case 51:
                    if (--idx2d > 0) {
                        state = 50;
                        continue;
                    }
                    caseC2 = 1;
                    idxB2 = idx2d;
                    state = 49;
                    continue;
                case 53:
                    idx2d--;
                    state = 52;
                    continue;
                case 54:
                    idx2d--;
                    caseC2 = 3;
                    idxB2 = idx2d;
                    state = 49;
                    continue;
                case 55:
                    if (++idx2d > 0) {
                        state = 50;
                        continue;
                    }
                    caseC2 = 4;
                    idxB2 = idx2d;
                    state = 49;
                    continue;
                case 56:
                    idx2d++;
                    caseC2 = 5;
                    idxB2 = idx2d;
                    state = 49;
                    continue;
                case 60:
                    ((Word[]) coefs2)[idx2b] = ((Word[]) coefsF)[idx2b];
                    idx2b++;
                    state = 59;
                    continue;
                case 62:
                    ((Word[]) coefs2)[idx2c] = ((Word[]) coefsG)[idx2c];
                    idx2c++;
                    state = 61;
                    continue;
                case 64:
                    // Coefficients are added as big integers, so sums do not overflow.
                    sumTerm2 = Word.U.fromBInt(foamj.Math.plus(((Word[]) coefsF)[idx2].toBInt(),
                            ((Word[]) coefsG)[idx2].toBInt()));
                    ((Word[]) coefs2)[idx2] = sumTerm2;
                    idx2++;
                    state = 63;
                    continue;
                case 65:
                    gCoefs = Word.U.toArray(Word.U.fromValue(((Record) g).getField(2, "koeffs")));
                    // Only koeffs[0] is read, which needs a degree-0 record to hold at least one
                    // entry.
                    if (foamj.Math.isZero(((Word[]) gCoefs)[0].toBInt())) {
                        state = 34;
                        continue;
                    }
                    state = 45;
                    continue;
                case 66:
                    fCoefs = Word.U.toArray(Word.U.fromValue(((Record) f).getField(2, "koeffs")));
                    if (foamj.Math.isZero(((Word[]) fCoefs)[0].toBInt())) {
                        state = 36;
                        continue;
                    }
                    state = 46;
                    continue;
                case 68:
                    // Zero x^6: the first sum is the x^8 record itself.
                    sum1 = xPow8;
                    state = 69;
                    continue;
                case 70:
                    sum1b = xPow6;
                    state = 71;
                    continue;
                case 73:
                    loDegPlus1b = loDeg1 + 1;
                    idxE1 = loDegPlus1b;
                case 95:
                    if (idxE1 <= hiDeg1) {
                        state = 96;
                        continue;
                    }
                    built1b = new Record(FORMAT_30);
                    built1b.setField(0, "siz", (Value) Word.U.fromSInt(size1));
                    built1b.setField(1, "deg", (Value) Word.U.fromSInt(hiDeg1));
                    built1b.setField(2, "koeffs", (Value) Word.U.fromArray(coefs1));
                    sum1d = Word.U.fromRec(built1b);
                    state = 74;
                    continue;
                case 101:
                    if (deg8Less) {
                        state = 73;
                        continue;
                    }
                case 82:
                    // trim leading zero coefficients
                    idxF1 = hiDeg1;
                case 86:
                    // Same downward scan for leading zeros, over the array of the first sum.
                    if (0 <= idxF1) {
                        state = 91;
                        continue;
                    }
                case 84:
                    idxD1 = -1;
                case 92:
                    if (idxD1 < 0) {
                        state = 75;
                        continue;
                    }
                    built1c = new Record(FORMAT_30);
                    built1c.setField(0, "siz", (Value) Word.U.fromSInt(size1));
                    built1c.setField(1, "deg", (Value) Word.U.fromSInt(idxD1));
                    built1c.setField(2, "koeffs", (Value) Word.U.fromArray(coefs1));
                    sum1e = Word.U.fromRec(built1c);
                case 76:
                    sum1d = sum1e;
                case 74:
                    sum1c = sum1d;
                    state = 72;
                    continue;
                case 75:
                    // All coefficients cancelled: the first sum becomes field 52 "0" of the level
                    // saved in zeroEnv1.
                    sum1e = Word.U.fromValue(zeroEnv1.level().getField(52, "0"));
                    state = 76;
                    continue;
                case 78:
                    hiDeg1 = deg6;
                    loDeg1 = deg8;
                    state = 77;
                    continue;
                case 81:
                    switch (caseC1) {
                        case 0:
                            state = 82;
                            continue;
                        case 1:
                            state = 85;
                            continue;
                        case 2:
                            state = 87;
                            continue;
                        case 3:
                            state = 88;
                            continue;
                        case 4:
                            state = 89;
                            continue;
                        case 5:
                            state = 90;
                            continue;
                        default:
                            continue;
                    }
                case 91:
                    caseC1 = 2;
                    idxC1 = idxF1;
                case 83:
                    zeroCoef1 = foamj.Math.isZero(((Word[]) coefs1)[idxC1].toBInt());
                    if (zeroCoef1) {
                        state = 81;
                        continue;
                    }
                    idxD1 = idxC1;
                    state = 92;
                    continue;
                case 85:
                    if (--idxF1 > 0) {
                        state = 84;
                        continue;
                    }
                    caseC1 = 1;
                    idxC1 = idxF1;
                    state = 83;
                    continue;
                case 87:
                    idxF1--;
                    state = 86;
                    continue;
                case 88:
                    idxF1--;
                    caseC1 = 3;
                    idxC1 = idxF1;
                    state = 83;
                    continue;
                case 89:
                    if (++idxF1 > 0) {
                        state = 84;
                        continue;
                    }
                    caseC1 = 4;
                    idxC1 = idxF1;
                    state = 83;
                    continue;
                case 90:
                    idxF1++;
                    caseC1 = 5;
                    idxC1 = idxF1;
                    state = 83;
                    continue;
                case 94:
                    ((Word[]) coefs1)[idx1b] = ((Word[]) coefs8)[idx1b];
                    idx1b++;
                    state = 93;
                    continue;
                case 96:
                    ((Word[]) coefs1)[idxE1] = ((Word[]) coefs6)[idxE1];
                    idxE1++;
                    state = 95;
                    continue;
                case 98:
                    // Pairwise big-integer addition over the shared indices 0..lo.
                    sumTerm1 = Word.U.fromBInt(foamj.Math.plus(((Word[]) coefs8)[idx1].toBInt(),
                            ((Word[]) coefs6)[idx1].toBInt()));
                    ((Word[]) coefs1)[idx1] = sumTerm1;
                    idx1++;
                    state = 97;
                    continue;
                case 99:
                    coefs6Lead = Word.U.toArray(Word.U.fromValue(((Record) xPow6).getField(2, "koeffs")));
                    if (foamj.Math.isZero(((Word[]) coefs6Lead)[0].toBInt())) {
                        state = 68;
                        continue;
                    }
                    state = 79;
                    continue;
                case 100:
                    coefs8Lead = Word.U.toArray(Word.U.fromValue(((Record) xPow8).getField(2, "koeffs")));
                    if (foamj.Math.isZero(((Word[]) coefs8Lead)[0].toBInt())) {
                        state = 70;
                        continue;
                    }
                    state = 80;
                    continue;
                case 102:
                    // Zero "1": the third sum is the x^2 record itself.
                    sum3 = xSquared;
                    state = 103;
                    continue;
                case 104:
                    sum3b = one;
                    state = 105;
                    continue;
                case 107:
                    loDegPlus3b = loDeg3 + 1;
                    idxE3 = loDegPlus3b;
                case 129:
                    if (idxE3 <= hiDeg3) {
                        state = 130;
                        continue;
                    }
                    built3b = new Record(FORMAT_30);
                    built3b.setField(0, "siz", (Value) Word.U.fromSInt(size3));
                    built3b.setField(1, "deg", (Value) Word.U.fromSInt(hiDeg3));
                    built3b.setField(2, "koeffs", (Value) Word.U.fromArray(coefs3));
                    sum3d = Word.U.fromRec(built3b);
                    state = 108;
                    continue;
                case 135:
                    if (deg2Less) {
                        state = 107;
                        continue;
                    }
                case 116:
                    // trim leading zero coefficients
                    idxF3 = hiDeg3;
                case 120:
                    // Same downward scan for leading zeros, over the array of x^2 + 1.
                    if (0 <= idxF3) {
                        state = 125;
                        continue;
                    }
                case 118:
                    idxD3 = -1;
                case 126:
                    if (idxD3 < 0) {
                        state = 109;
                        continue;
                    }
                    built3c = new Record(FORMAT_30);
                    built3c.setField(0, "siz", (Value) Word.U.fromSInt(size3));
                    built3c.setField(1, "deg", (Value) Word.U.fromSInt(idxD3));
                    built3c.setField(2, "koeffs", (Value) Word.U.fromArray(coefs3));
                    sum3e = Word.U.fromRec(built3c);
                case 110:
                    sum3d = sum3e;
                case 108:
                    sum3c = sum3d;
                    state = 106;
                    continue;
                case 109:
                    // All coefficients cancelled: the third sum becomes field 52 "0" of the level
                    // saved in zeroEnv3.
                    sum3e = Word.U.fromValue(zeroEnv3.level().getField(52, "0"));
                    state = 110;
                    continue;
                case 112:
                    hiDeg3 = degOne;
                    loDeg3 = degX2;
                    state = 111;
                    continue;
                case 115:
                    switch (caseC3) {
                        case 0:
                            state = 116;
                            continue;
                        case 1:
                            state = 119;
                            continue;
                        case 2:
                            state = 121;
                            continue;
                        case 3:
                            state = 122;
                            continue;
                        case 4:
                            state = 123;
                            continue;
                        case 5:
                            state = 124;
                            continue;
                        default:
                            continue;
                    }
                case 125:
                    caseC3 = 2;
                    idxC3 = idxF3;
                case 117:
                    zeroCoef3 = foamj.Math.isZero(((Word[]) coefs3)[idxC3].toBInt());
                    if (zeroCoef3) {
                        state = 115;
                        continue;
                    }
                    idxD3 = idxC3;
                    state = 126;
                    continue;
                case 119:
                    if (--idxF3 > 0) {
                        state = 118;
                        continue;
                    }
                    caseC3 = 1;
                    idxC3 = idxF3;
                    state = 117;
                    continue;
                case 121:
                    idxF3--;
                    state = 120;
                    continue;
                case 122:
                    idxF3--;
                    caseC3 = 3;
                    idxC3 = idxF3;
                    state = 117;
                    continue;
                case 123:
                    if (++idxF3 > 0) {
                        state = 118;
                        continue;
                    }
                    caseC3 = 4;
                    idxC3 = idxF3;
                    state = 117;
                    continue;
                case 124:
                    idxF3++;
                    caseC3 = 5;
                    idxC3 = idxF3;
                    state = 117;
                    continue;
                case 128:
                    ((Word[]) coefs3)[idx3b] = ((Word[]) coefsX2)[idx3b];
                    idx3b++;
                    state = 127;
                    continue;
                case 130:
                    ((Word[]) coefs3)[idxE3] = ((Word[]) coefsOne)[idxE3];
                    idxE3++;
                    state = 129;
                    continue;
                case 132:
                    sumTerm3 = Word.U.fromBInt(foamj.Math.plus(((Word[]) coefsX2)[idx3].toBInt(),
                            ((Word[]) coefsOne)[idx3].toBInt()));
                    ((Word[]) coefs3)[idx3] = sumTerm3;
                    idx3++;
                    state = 131;
                    continue;
                case 133:
                    oneCoefs = Word.U.toArray(Word.U.fromValue(((Record) one).getField(2, "koeffs")));
                    if (foamj.Math.isZero(((Word[]) oneCoefs)[0].toBInt())) {
                        state = 102;
                        continue;
                    }
                    state = 113;
                    continue;
                case 134:
                    xSqCoefs = Word.U.toArray(Word.U.fromValue(((Record) xSquared).getField(2, "koeffs")));
                    if (foamj.Math.isZero(((Word[]) xSqCoefs)[0].toBInt())) {
                        state = 104;
                        continue;
                    }
                    state = 114;
                    continue;
                default:
                    continue;
            }
            // Reached only through the break in state 0 or state 1. The word is true only when
            // both checks passed.
            return Word.U.fromBool(found);
        }
    }
}
