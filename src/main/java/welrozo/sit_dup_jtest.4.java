package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.FoamClass;
import foamj.Format;
import foamj.Globals;
import foamj.MultiRecord;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;

public class sit_dup_jtest implements FoamClass
{

    /**
     * Three fields for every record built here: siz, deg and koeffs.
     */
    private static Format FORMAT_30 = new Format(3);

    private Fn C4_diff = new Fn("C4_diff") {
        public Value ocall(Env env, Value args []) {
            Word ret =  c4_diff(env);
            return (Value) ret;
        }
    };

    /**
     * Returns a boolean Word that is true only if r = derived - p has degree exactly 1, its
     * leading coefficient equals the forced 1, and reductum(r) + m is the zero constant.
     */
    private Word c4_diff(Env env)
    {
        EnvRecord level = env.level();

        // Both monomials are lazy imports and must be forced before use.
        Word x = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(level.getField(23,"monom")));
        Word poly = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(level.getField(39,"monom")));
        // The closure environment must be ensured before its level is read, or fields 63, 52, 66,
        // 65 and 49 of mulEnv may not be set yet.
        Clos.fromValue(level.getField(34,"*")).getEnv().ensure();
        Env mulEnv = Clos.fromValue(level.getField(34,"*")).getEnv();

        // x * poly, with the scalar-times-polynomial product inlined
        Word product;
        if (ccall_WxW(Clos.fromValue(mulEnv.level().getField(63,"zero?")), x).toBool()) {
            product = Word.U.fromValue(mulEnv.level().getField(52,"0"));
        }
        else if (ccall_WxW(Clos.fromValue(mulEnv.level().getField(66,"one?")), x).toBool()) {
            // Returns poly itself rather than a copy when x is one.
            product = poly;
        }
        else {
            int deg = Word.U.fromValue(((Record)poly).getField(1,"deg")).toSInt();
            // One slot per coefficient, so deg 3 gives 4 coefficients.
            int size = deg + 1;
            Word[] coeffs = new Word[size];
            for (int k = 0; k <= deg; k++) {
                Word term2 = ccall_WxWW(Clos.fromValue(mulEnv.level().getField(65,"*")), x, ((Word[]) Word.U.toArray(Word.U.fromValue(((Record)poly).getField(2,"koeffs"))))[k]);
                coeffs[k] = term2;
            }
            // When the intdom? flag holds, deg is kept without checking the top coefficients for
            // zero.
            if (Word.U.fromValue(mulEnv.level().getField(49,"intdom?")).toBool()) {
                Record recA = new Record(FORMAT_30);
                recA.setField(0,"siz", (Value) Word.U.fromSInt(size));
                recA.setField(1,"deg", (Value) Word.U.fromSInt(deg));
                recA.setField(2,"koeffs", (Value) Word.U.fromArray(coeffs));
                product = Word.U.fromRec(recA);
            }
            else {
                // highest index whose coefficient is not the zero constant, or -1
                int topDeg = -1;
                // Scans down from the top; a coefficient counts as zero only if it is a degree-0
                // record whose constant is zero, so any higher-degree coefficient ends the scan.
                for (int j = deg; 0 <= j; j--) {
                    Clos.fromValue(mulEnv.level().getField(63,"zero?")).getEnv().ensure();
                    Word lead = coeffs[j];
                    if (Word.U.fromValue(((Record)lead).getField(1,"deg")).toSInt() == 0) {
                        Object leadCoeffs2 = Word.U.toArray(Word.U.fromValue(((Record)lead).getField(2,"koeffs")));
                        if (foamj.Math.isZero(((Word[]) leadCoeffs2)[0].toBInt())) {
                            continue;
                        }
                    }
                    topDeg = j;
                    break;
                }
                // Every coefficient was zero, so the product is the shared zero constant from
                // mulEnv.
                if (topDeg < 0) {
                    product = Word.U.fromValue(mulEnv.level().getField(52,"0"));
                }
                else {
                    Record recA = new Record(FORMAT_30);
                    recA.setField(0,"siz", (Value) Word.U.fromSInt(size));
                    recA.setField(1,"deg", (Value) Word.U.fromSInt(topDeg));
                    // siz stays at deg + 1 even when topDeg is lower; entries above topDeg stay in
                    // the array and deg alone marks the valid range.
                    recA.setField(2,"koeffs", (Value) Word.U.fromArray(coeffs));
                    product = Word.U.fromRec(recA);
                }
            }
        }

        // p = x * poly + coerce(x^2).
        Word p = ccall_WxWW(Clos.fromValue(level.getField(31,"+")), product,
                ccall_WxW(Clos.fromValue(level.getField(37,"coerce")),
                ccall_WxWW(Clos.fromValue(level.getField(20,"^")), x,
                Word.U.fromBInt(BigInteger.valueOf(2L)))));
        Word derivation = ccall_WxWW(Clos.fromValue(level.getField(40,"lift")),
                ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                Word.U.fromValue(level.getField(25,"derivation"))), poly);

        // apply the derivation once
        Word derived = p;
        // Starts at 1 and stops after 1, so the derivation is applied exactly once.
        for (BigInteger i = BigInteger.ONE; foamj.Math.le(i, BigInteger.ONE); i = foamj.Math.next(i)) {
            derived = ccall_WxW((Clos) derivation, derived);
        }

        Word r = ccall_WxWW(Clos.fromValue(level.getField(32,"-")), derived, p);
        // m = x * (x - 2).
        Word m = ccall_WxWW(Clos.fromValue(level.getField(19,"*")), x,
                ccall_WxWW(Clos.fromValue(level.getField(15,"-")), x,
                ccall_WxW(Clos.fromValue(level.getField(21,"coerce")),
                Word.U.fromBInt(BigInteger.valueOf(2L)))));

        BigInteger rDegree = ccall_WxW(Clos.fromValue(level.getField(38,"degree")), r).toBInt();
        if (foamj.Math.ne(BigInteger.ONE, rDegree)) {
            return Word.U.fromBool(false);
        }

        // leading coefficient must equal 1
        Word lc = ccall_WxW(Clos.fromValue(level.getField(35,"leadingCoefficient")), r);
        Word one = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                Word.U.fromValue(level.getField(18,"1")));
        int oneDeg = Word.U.fromValue(((Record)one).getField(1,"deg")).toSInt();
        if (Word.U.fromValue(((Record)lc).getField(1,"deg")).toSInt() != oneDeg) {
            return Word.U.fromBool(false);
        }
        Object lcCoeffs = Word.U.toArray(Word.U.fromValue(((Record)lc).getField(2,"koeffs")));
        Object oneCoeffs = Word.U.toArray(Word.U.fromValue(((Record)one).getField(2,"koeffs")));
        // The degrees are already equal, so both arrays hold indices 0 to oneDeg.
        for (int i = 0; i <= oneDeg; i++) {
            if (foamj.Math.ne(((Word[]) lcCoeffs)[i].toBInt(), ((Word[]) oneCoeffs)[i].toBInt())) {
                return Word.U.fromBool(false);
            }
        }

        Clos.fromValue(level.getField(33,"zero?")).getEnv().ensure();
        Env zeroEnv = Clos.fromValue(level.getField(33,"zero?")).getEnv();
        Clos.fromValue(level.getField(36,"reductum")).getEnv().ensure();
        Env redEnv = Clos.fromValue(level.getField(36,"reductum")).getEnv();

        // reductum of r, inlined
        Word reductum;
        int rDeg = Word.U.fromValue(((Record)r).getField(1,"deg")).toSInt();
        // A constant has no terms below its leading one, so its reductum is zero.
        if (rDeg == 0) {
            reductum = Word.U.fromValue(redEnv.level().getField(52,"0"));
        }
        else {
            Object rCoeffs = Word.U.toArray(Word.U.fromValue(((Record)r).getField(2,"koeffs")));
            int topDeg = -1;
            // Starts at rDeg - 1 so the leading term is dropped; r's coefficient array and siz are
            // reused as they are.
            for (int j = rDeg - 1; 0 <= j; j--) {
                Clos.fromValue(redEnv.level().getField(63,"zero?")).getEnv().ensure();
                Word lead = ((Word[]) rCoeffs)[j];
                if (Word.U.fromValue(((Record)lead).getField(1,"deg")).toSInt() == 0) {
                    Object leadCoeffs2 = Word.U.toArray(Word.U.fromValue(((Record)lead).getField(2,"koeffs")));
                    if (foamj.Math.isZero(((Word[]) leadCoeffs2)[0].toBInt())) {
                        continue;
                    }
                }
                topDeg = j;
                break;
            }
            if (topDeg < 0) {
                reductum = Word.U.fromValue(redEnv.level().getField(52,"0"));
            }
            else {
                Record recA = new Record(FORMAT_30);
                recA.setField(0,"siz", (Value) Word.U.fromValue(((Record)r).getField(0,"siz")));
                recA.setField(1,"deg", (Value) Word.U.fromSInt(topDeg));
                recA.setField(2,"koeffs", (Value) Word.U.fromArray(rCoeffs));
                reductum = Word.U.fromRec(recA);
            }
        }

        // reductum(r) + m must be the zero constant
        Word sum = ccall_WxWW(Clos.fromValue(level.getField(31,"+")), reductum,
                ccall_WxW(Clos.fromValue(level.getField(37,"coerce")), m));
        // The sum passes only as a degree-0 polynomial whose single coefficient is itself degree 0
        // with a zero integer constant.
        if (Word.U.fromValue(((Record)sum).getField(1,"deg")).toSInt() != 0) {
            return Word.U.fromBool(false);
        }
        Object sumCoeffs = Word.U.toArray(Word.U.fromValue(((Record)sum).getField(2,"koeffs")));
        Clos.fromValue(zeroEnv.level().getField(63,"zero?")).getEnv().ensure();
        Word constant = ((Word[]) sumCoeffs)[0];
        if (Word.U.fromValue(((Record)constant).getField(1,"deg")).toSInt() != 0) {
            return Word.U.fromBool(false);
        }
        Object constCoeffs = Word.U.toArray(Word.U.fromValue(((Record)constant).getField(2,"koeffs")));
        return Word.U.fromBool(foamj.Math.isZero(((Word[]) constCoeffs)[0].toBInt()));
    }


    private Fn C5_hgcd = new Fn("C5_hgcd") {
        public Value ocall(Env env, Value args []) {
            Word ret =  c5_hgcd(env, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
            return (Value) ret;
        }
    };

    /**
     * heuristicGcd returns three values; only the val field of the first one is returned.
     */
    private Word c5_hgcd(Env env, Word three, Word two)
    {
        {
            MultiRecord test;
            {
                EnvRecord level21 = env.level();


                test = ccall_WWWxWW(Clos.fromValue(level21.getField(42,"heuristicGcd")), three, two);
            }
            ;
            Word tmp1;
            Word tmp2;
            Word tmp3;

            tmp1 = Word.U.fromValue(test.getField(0, ""));
            tmp2 = Word.U.fromValue(test.getField(1, ""));
            tmp3 = Word.U.fromValue(test.getField(2, ""));

            {
                Word expr8;
                {
                    expr8 = Word.U.fromValue(((Record)tmp1).getField(0,"val"));
                }
                ;
                return expr8;
            }
        }
    }

    private Fn C6_mgcd = new Fn("C6_mgcd") {
        public Value ocall(Env env, Value args []) {
            Word ret =  c6_mgcd(env, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
            return (Value) ret;
        }
    };
}
