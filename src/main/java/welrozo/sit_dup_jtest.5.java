package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.FoamClass;
import foamj.FoamException;
import foamj.Format;
import foamj.Globals;
import foamj.MultiRecord;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;

/**************************************************************************/

public class sit_dup_jtest implements FoamClass {

/**************************************************************************/

  private static Format FORMAT_22=new Format(1);

  private Word c6_mgcd(Env env1,Word a,Word b) {
    Record result;
    Record stderr;
    final String msg="mgcd: modularGcd failed\0";

    final EnvRecord lvl1=env1.level();
    // The closure's environment is initialized before its level fields are read.
    Clos.fromValue(lvl1.getField(44,"modularGcd")).getEnv().ensure();
    final Env gcdEnv=Clos.fromValue(lvl1.getField(44,"modularGcd")).getEnv();

    // The switch on a constant with only a default is a block that break can leave, so every
    // branch reaches the null check on result below.
    switch (0) { default:
      // a zero constant polynomial yields the other argument
      if (Word.U.fromValue(((Record)a).getField(1,"deg")).toSInt()==0
          && foamj.Math.isZero(((Word[])Word.U.toArray(Word.U.fromValue(((Record)a).getField(2,"koeffs"))))[0].toBInt())) {
        Record rec=new Record(FORMAT_22);
        rec.setField(0,"val",(Value)b);
        ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),Word.U.fromValue(gcdEnv.level().getField(3,"0")));
        ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),Word.U.fromValue(gcdEnv.level().getField(9,"1")));
        result=rec;
        break;
      }
      if (Word.U.fromValue(((Record)b).getField(1,"deg")).toSInt()==0
          && foamj.Math.isZero(((Word[])Word.U.toArray(Word.U.fromValue(((Record)b).getField(2,"koeffs"))))[0].toBInt())) {
        Record rec=new Record(FORMAT_22);
        rec.setField(0,"val",(Value)a);
        ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),Word.U.fromValue(gcdEnv.level().getField(9,"1")));
        ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),Word.U.fromValue(gcdEnv.level().getField(3,"0")));
        result=(Record)Word.U.fromRec(rec);
        break;
      }

      BigInteger degA,degB;
      degA=ccall_WxW(Clos.fromValue(gcdEnv.level().getField(14,"degree")),a).toBInt();
      degB=ccall_WxW(Clos.fromValue(gcdEnv.level().getField(14,"degree")),b).toBInt();
      // the polynomial of higher degree goes first
      Word gcd;
      // On equal degrees a stays first; modgcd always receives the higher-degree polynomial first.
      if (foamj.Math.lt(degA,degB)) {
        MultiRecord res=ccall_WWWxWW(Clos.fromValue(gcdEnv.level().getField(0,"modgcd")),b,a);
        // Only the first value of modgcd's multi-value result is used.
        gcd=Word.U.fromValue(res.getField(0,""));
      } else {
        MultiRecord res=ccall_WWWxWW(Clos.fromValue(gcdEnv.level().getField(0,"modgcd")),a,b);
        gcd=Word.U.fromValue(res.getField(0,""));
      }
      result=(Record)gcd;
      break;
    }

    // A null result from modgcd is the failure case and falls through to the error report.
    if (result!=null) {
      return Word.U.fromValue(result.getField(0,"val"));
    }

    // modularGcd failed: report on stderr and abort
    Clos.fromValue(lvl1.getField(9,"error")).getEnv().ensure();
    final Env errorEnv=Clos.fromValue(lvl1.getField(9,"error")).getEnv();
    stderr=(Record)ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
        Word.U.fromValue(errorEnv.nthParent(2).level().getField(17,"stderr")));
    final char[] chars=msg.toCharArray();
    for (int i=0;i<chars.length;i++) {
      final char ch=chars[i];
      // The message carries a trailing NUL as its end marker; the loop stops there, so the NUL is
      // never written, and one newline follows.
      if (ch==0) break;
      ccall_XxW(Clos.fromValue(stderr.getField(0,"write")),Word.U.fromChar(ch));
    }
    ccall_XxW(Clos.fromValue(stderr.getField(0,"write")),Word.U.fromChar('\n'));
    // Never returns normally once the message is written.
    throw new FoamException(0);
  }

/**************************************************************************/

  private Fn C7_heugcd=new Fn("C7_heugcd") {
    @Override
    public Value ocall(Env env,Value ... vals) {
      Word ret=c7_heugcd(env);
      return (Value)ret;
    }
  };

  private Word c7_heugcd(Env env1) {
    return ccall_WxW(
      Clos.fromValue(Globals.getGlobal("sit_dup_jtest_gcd_305376696")),
      Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_dup_jtest_hgcd_1055215060")))
    );
  }

/**************************************************************************/

  private Fn C8_modgcd=new Fn("C8_modgcd") {
    @Override
    public Value ocall(Env env,Value ... vals) {
      Word ret=c8_modgcd(env);
      return (Value)ret;
    }
  };

  /**
   * This differs from c7_heugcd only in the algorithm closure passed to the shared gcd global.
   */
  private Word c8_modgcd(Env env1) {
    return ccall_WxW(
      Clos.fromValue(Globals.getGlobal("sit_dup_jtest_gcd_305376696")),
      Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_dup_jtest_mgcd_1055215060")))
    );
  }

/**************************************************************************/

  private Fn C9_gcd=new Fn("C9_gcd") {
    @Override
    public Value ocall(Env env,Value ... vals) {
      // Only the first argument is passed on, and an empty argument list throws.
      Word ret=c9_gcd(env,Word.U.fromValue(vals[0]));
      return (Value)ret;
    }
  };

/**************************************************************************/

}
