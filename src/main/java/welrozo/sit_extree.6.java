package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.FoamClass;
import foamj.FoamException;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;

public class sit_extree implements FoamClass
{
  // Writes t or nil for a boolean constant; any other constant goes through str, wrapped in double quotes.
  private Word c38_lisp(Env _env0, Word out, Word lisp) { 
    EnvRecord _env = _env0.level();
    int tmp13 = ((Record) lisp).getField(0, "tag").toSInt();
    if ((tmp13 == 0)) {
      int tmp = ((Record) lisp).getField(0, "tag").toSInt();
      if ((tmp == 0)) {
	boolean value = Word.U.fromValue(((Record) lisp).getField(1, "value")).toBool();
	if (value) {
	  String tmp1 = "t"+'\u0000';
	  int i = 0;
	  char[] _array = tmp1.toCharArray();
	  while (true) {
	    char c = _array[i];
	    int cc = c; 
	    if ((cc == 0)) {
	      break;
	    }
	    final int _i = i;
	    final char _c = c;
	    ccall_XxW(Clos.fromValue(((Record) out).getField(0, "write")), Word.U.fromChar(_c));
	    i = _i + 1;
	  }
	}
	else {
	  String tmp2 = "nil"+'\u0000';
	  int i = 0;
	  char[] _array = tmp2.toCharArray();
	  while (true) {
	    char c = _array[i];
	    int cc = c; 
	    if ((cc == 0)) {
	      break;
	    }
	    final int _i = i;
	    final char _c = c;
	    ccall_XxW(Clos.fromValue(((Record) out).getField(0, "write")), Word.U.fromChar(_c));
	    i = _i + 1;
	  }
	}
	return out;
      }
      else {
	throw new FoamException(103);
      }
    }
    else {
      return ccall_WxWWWW(Clos.fromValue(_env.getField(2, "str")), out, lisp, Word.U.fromArray("\"\u0000".toCharArray()), Word.U.fromArray("\"\u0000".toCharArray()));
    }
  } 

  private Fn C39__EQ_ = new Fn("C39__EQ_") { public Value ocall(Env _env0, Value ... value) {return (Value) c39__EQ_(_env0, Word.U.fromValue(value[0]),Word.U.fromValue(value[1]));}}; 

  // Two constants are equal when they have the same tag and equal values.
  private Word c39__EQ_(Env _env0, Word a, Word b) { 
    EnvRecord _env = _env0.parent().parent().level();
    Word ans; 
    int tmp12 = ((Record) a).getField(0, "tag").toSInt();
    if ((tmp12 == 4)) {
      BigInteger va = Word.U.fromValue(((Record) a).getField(1, "value")).toBInt();
      int tag = ((Record) b).getField(0, "tag").toSInt();
      if ((tag == 4)) {
	BigInteger vb = Word.U.fromValue(((Record) b).getField(1, "value")).toBInt();
	ans = Word.U.fromBool(!foamj.Math.ne(vb,va));
      }
      else {
	ans = Word.U.fromBool(false);
      }
    }
    else {
      int tmp11 = ((Record) a).getField(0, "tag").toSInt();
      if ((tmp11 == 1)) {
	int va = Word.U.fromValue(((Record) a).getField(1, "value")).toSInt();
	int tag = ((Record) b).getField(0, "tag").toSInt();
	if ((tag == 1)) {
	  int vb = Word.U.fromValue(((Record) b).getField(1, "value")).toSInt();
	  ans = Word.U.fromBool((vb == va));
	}
	else {
	  ans = Word.U.fromBool(false);
	}
      }
      else {
	int tmp10 = ((Record) a).getField(0, "tag").toSInt();
	if ((tmp10 == 3)) {
	  Record va = (Record) Word.U.fromValue(((Record) a).getField(1, "value"));
	  int tag = ((Record) b).getField(0, "tag").toSInt();
	  if ((tag == 3)) {
	    Record vb = (Record) Word.U.fromValue(((Record) b).getField(1, "value"));
	    ans = Word.U.fromBool((vb.getField(0, "float").toDFlo() == va.getField(0, "float").toDFlo()));
	  }
	  else {
	    ans = Word.U.fromBool(false);
	  }
	}
	else {
	  int tmp9 = ((Record) a).getField(0, "tag").toSInt();
	  if ((tmp9 == 2)) {
	    float va = Word.U.fromValue(((Record) a).getField(1, "value")).toSFlo();
	    int tag = ((Record) b).getField(0, "tag").toSInt();
	    if ((tag == 2)) {
	      float vb = Word.U.fromValue(((Record) b).getField(1, "value")).toSFlo();
	      ans = Word.U.fromBool((vb == va));
	    }
	    else {
	      ans = Word.U.fromBool(false);
	    }
	  }
	  else {
	    int tmp8 = ((Record) a).getField(0, "tag").toSInt();
	    if ((tmp8 == 5)) {
	      int tag = ((Record) b).getField(0, "tag").toSInt();
	      if ((tag == 5)) {
		Clos.fromValue(_env.getField(15, "=")).getEnv().ensure();
		Env _h = Clos.fromValue(_env.getField(15, "=")).getEnv();
		char[] va = (char[]) Word.U.toArray(Word.U.fromValue(((Record) a).getField(1, "value")));
		char[] vb = (char[]) Word.U.toArray(Word.U.fromValue(((Record) b).getField(1, "value")));
		// lengths of the two null-terminated strings
		int sa = 0;
		int sb;
		{
		  char ca = va[sa];
		  int ai = ca;
		  while ((ai != 0)) {
		    final int _sa = sa;
		    sa = _sa + 1;
		    ca = va[sa];
		    ai = ca;
		  }
		  sb = 0;
		  char cb = vb[sb];
		  int bi = cb;
		  while ((bi != 0)) {
		    final int _sb = sb;
		    sb = _sb + 1;
		    cb = vb[sb];
		    bi = cb;
		  }
		}
		if ((sa == sb)) {
		  ans = Word.U.fromBool(true);
		  for (int i = 0, limit18 = sa - 1; i <= limit18;) {
		    final int _i = i;
		    if (ccall_WxWW(Clos.fromValue(_h.nthParent(2).level().getField(16, "~=")), Word.U.fromChar(va[_i]), Word.U.fromChar(vb[_i])).toBool()) {
		      ans = Word.U.fromBool(false); break;
		    }
		    i = _i + 1;
		  }
		}
		else {
		  ans = Word.U.fromBool(false);
		}
	      }
	      else {
		ans = Word.U.fromBool(false);
	      }
	    }
	    else {
	      int tmp7 = ((Record) a).getField(0, "tag").toSInt();
	      if ((tmp7 == 6)) {
		Word va = Word.U.fromValue(((Record) a).getField(1, "value"));
		int tag = ((Record) b).getField(0, "tag").toSInt();
		if ((tag == 6)) {
		  Word vb = Word.U.fromValue(((Record) b).getField(1, "value"));
		  if ((vb == va)) {
		    ans = Word.U.fromBool(true);
		  }
		  else {
		    ans = Word.U.fromBool(false);
		  }
		}
		else {
		  ans = Word.U.fromBool(false);
		}
	      }
	      else if ((tmp7 == 0)) {
		int tag = ((Record) b).getField(0, "tag").toSInt();
		if ((tag == 0) && ccall_WxWW(Clos.fromValue(_env.getField(10, "=")), Word.U.fromValue(((Record) a).getField(1, "value")), Word.U.fromValue(((Record) b).getField(1, "value"))).toBool()) {
		  ans = Word.U.fromBool(true);
		}
		else {
		  ans = Word.U.fromBool(false);
		}
	      }
	      else 
		ans = Word.U.fromBool(false); 
	    }
	  }
	}
      }
    }
    return ans;
  } 

  private Fn C40_str = new Fn("C40_str") { public Value ocall(Env _env0, Value ... value) {return (Value) c40_str(_env0, Word.U.fromValue(value[0]),Word.U.fromValue(value[1]),Word.U.fromValue(value[2]),Word.U.fromValue(value[3]));}}; 

}
