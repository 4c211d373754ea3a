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

public class sit_extree implements FoamClass {

    /**
     * Tag 0 marks a leaf whose value is used directly; tag 1 marks an application whose value is a
     * FORMAT_12 record.
     */
    private static Format FORMAT_9 = new Format(2);   // 0=tag, 1=value
    private static Format FORMAT_12 = new Format(2);   // 0=oper, 1=argum

    /**
     * This works like c61_infix, but the looked-up export takes one word, so only p is passed and
     * the arguments of t are not used.
     */
    private Word c51_texParen_QMARK_(Env env,Word p,Word t) {
      Word dom =null;
      Clos  texParenFn=null;
      dom=Word.U.fromValue(((Record)t).getField(0,"oper"));
      texParenFn=ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),dom,484097335,1042927199));
      return ccall_WxW(texParenFn,p);
    }

    private Fn C52_infix = new Fn("C52_infix") {
      @Override
      public Value ocall(Env env, Value... vals) {
        return (Value) c52_infix(env,Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]));
      }
    };

    /**
     * switchon from slot 0 of this level receives p and t plus two candidate functions, one from
     * the grandparent level and one from this level, and switchon makes the choice between them.
     * c53 to c59 follow the same pattern and differ only in slot numbers.
     */
    private Word c52_infix(Env env,Word p,Word t) {
      Env parent=env.parent();
      Env grandParent=parent.parent();
      EnvRecord level=env.level();
      EnvRecord outerLevel=grandParent.level();
      return ccall_WxWWWW(Clos.fromValue(level.getField(0,"switchon")),p,t,Word.U.fromClos(Clos.fromValue(outerLevel.getField(34,"infix"))),Word.U.fromClos(Clos.fromValue(level.getField(23,"infix"))));
    }

    private Fn C53_tex = new Fn("C53_tex") {
      @Override
      public Value ocall(Env env, Value... vals) {
        return (Value) c53_tex(env,Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]));
      }
    };

    private Word c53_tex(Env env,Word p,Word t) {
      Env parent=env.parent();
      Env grandParent=parent.parent();
      EnvRecord level=env.level();
      EnvRecord outerLevel=grandParent.level();
      return ccall_WxWWWW(Clos.fromValue(level.getField(0,"switchon")),p,t,Word.U.fromClos(Clos.fromValue(outerLevel.getField(37,"tex"))),Word.U.fromClos(Clos.fromValue(level.getField(21,"tex"))));
    }

    private Fn C54_axiom = new Fn("C54_axiom") {
      @Override
      public Value ocall(Env env, Value... vals) {
        return (Value) c54_axiom(env,Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]));
      }
    };

    private Word c54_axiom(Env env,Word p,Word t) {
      Env parent=env.parent();
      Env grandParent=parent.parent();
      EnvRecord level=env.level();
      EnvRecord outerLevel=grandParent.level();
      return ccall_WxWWWW(Clos.fromValue(level.getField(0,"switchon")),p,t,Word.U.fromClos(Clos.fromValue(outerLevel.getField(31,"axiom"))),Word.U.fromClos(Clos.fromValue(level.getField(19,"axiom"))));
    }

    private Fn C55_maple = new Fn("C55_maple") {
      @Override
      public Value ocall(Env env, Value... vals) {
        return (Value) c55_maple(env,Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]));
      }
    };

    private Word c55_maple(Env env,Word p,Word t) {
      Env parent=env.parent();
      Env grandParent=parent.parent();
      EnvRecord level=env.level();
      EnvRecord outerLevel=grandParent.level();
      return ccall_WxWWWW(Clos.fromValue(level.getField(0,"switchon")),p,t,Word.U.fromClos(Clos.fromValue(outerLevel.getField(36,"maple"))),Word.U.fromClos(Clos.fromValue(level.getField(17,"maple"))));
    }

    private Fn C56_C = new Fn("C56_C") {
      @Override
      public Value ocall(Env env, Value... vals) {
        return (Value) c56_C(env,Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]));
      }
    };

    private Word c56_C(Env env,Word p,Word t) {
      Env parent=env.parent();
      Env grandParent=parent.parent();
      EnvRecord level=env.level();
      EnvRecord outerLevel=grandParent.level();
      return ccall_WxWWWW(Clos.fromValue(level.getField(0,"switchon")),p,t,Word.U.fromClos(Clos.fromValue(outerLevel.getField(32,"C"))),Word.U.fromClos(Clos.fromValue(level.getField(15,"C"))));
    }

    private Fn C57_fortran = new Fn("C57_fortran") {
      @Override
      public Value ocall(Env env, Value... vals) {
        return (Value) c57_fortran(env,Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]));
      }
    };

    private Word c57_fortran(Env env,Word p,Word t) {
      Env parent=env.parent();
      Env grandParent=parent.parent();
      EnvRecord level=env.level();
      EnvRecord outerLevel=grandParent.level();
      return ccall_WxWWWW(Clos.fromValue(level.getField(0,"switchon")),p,t,Word.U.fromClos(Clos.fromValue(outerLevel.getField(33,"fortran"))),Word.U.fromClos(Clos.fromValue(level.getField(13,"fortran"))));
    }

    private Fn C58_lisp = new Fn("C58_lisp") {
      @Override
      public Value ocall(Env env, Value... vals) {
        return (Value) c58_lisp(env,Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]));
      }
    };

    private Word c58_lisp(Env env,Word p,Word t) {
      Env parent=env.parent();
      Env grandParent=parent.parent();
      EnvRecord level=env.level();
      EnvRecord outerLevel=grandParent.level();
      return ccall_WxWWWW(Clos.fromValue(level.getField(0,"switchon")),p,t,Word.U.fromClos(Clos.fromValue(outerLevel.getField(35,"lisp"))),Word.U.fromClos(Clos.fromValue(level.getField(11,"lisp"))));
    }

    private Fn C59_aldor = new Fn("C59_aldor") {
      @Override
      public Value ocall(Env env, Value... vals) {
        return (Value) c59_aldor(env,Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]));
      }
    };

    private Word c59_aldor(Env env,Word p,Word t) {
      Env parent=env.parent();
      Env grandParent=parent.parent();
      EnvRecord level=env.level();
      EnvRecord outerLevel=grandParent.level();
      return ccall_WxWWWW(Clos.fromValue(level.getField(0,"switchon")),p,t,Word.U.fromClos(Clos.fromValue(outerLevel.getField(30,"aldor"))),Word.U.fromClos(Clos.fromValue(level.getField(9,"aldor"))));
    }

    private Fn C60_is_QMARK_ = new Fn("C60_is_QMARK_") {
      @Override
      public Value ocall(Env env, Value... vals) {
        return (Value) c60_is_QMARK_(env,Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]));
      }
    };

    /**
     * Reports whether t is an application whose operator has the same id as op. A leaf always
     * gives false.
     */
    private Word c60_is_QMARK_(Env env,Word t,Word op) {
      int target=-1;
      Record             applied;
      Word               dom=null;
      Word               domUniqueId=null;
      Word               opUniqueId=null;
      int                domId=0;
      int                opId=0;
      boolean            result=true;
      boolean            isLeaf=((Record)t).getField(0,"tag").toSInt()==0;
      for(;;)
        switch (target) {
          case -1:
            // Tag 0 goes straight to the false result and tag 1 to the id comparison. Any other
            // tag leaves target at -1 and throws FoamException(103).
            target=(isLeaf?0:(((Record)t).getField(0,"tag").toSInt()==1?2:target));
            switch (target) {
              case -1:
                throw new FoamException(103);
            }
            break;
          case 2:
            applied=(Record)Word.U.fromValue(((Record)t).getField(1,"value"));
            dom=Word.U.fromValue(applied.getField(0,"oper"));
            // Both the tree's operator and op are reduced to integer ids through the same export
            // lookup, so the match is on ids rather than on the words themselves.
            domUniqueId=ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),dom,835788940,33717313);
            opUniqueId=ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),op,835788940,33717313);
            domId=ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),domUniqueId).toSInt();
            opId=ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),opUniqueId).toSInt();
            // Equal ids go to case 1 with result still true; otherwise case 0 clears it first.
            target=(opId!=domId?0:1);
            break;
          // This falls through into case 1 on purpose, so there is a single return.
          case 0:
            result=false;
          case 1:
            return Word.U.fromBool(result);
        }
    }

    private Fn C61_infix = new Fn("C61_infix") {
      @Override
      public Value ocall(Env env, Value... vals) {
        return (Value) c61_infix(env,Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]));
      }
    };

    /**
     * Fetches a two-argument export from the domain stored in oper and calls it with p and the
     * argument list. c62 to c68 differ only in the first lookup number, while the second is the
     * same in all of them.
     */
    private Word c61_infix(Env env,Word p,Word t) {
      Word               dom=null;
      Clos               infixFn=null;
      dom=Word.U.fromValue(((Record)t).getField(0,"oper"));
      // The handle from rtDelayedGetExport! is turned into a closure of two words, which matches
      // the ccall_WxWW call below.
      infixFn=ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),dom,495681579,154476935));
      return ccall_WxWW(infixFn,p,Word.U.fromValue(((Record)t).getField(1,"argum")));
    }

    private Fn C62_tex = new Fn("C62_tex") {
      @Override
      public Value ocall(Env env, Value... vals) {
        return (Value) c62_tex(env,Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]));
      }
    };

    private Word c62_tex(Env env,Word p,Word t) {
      Word               dom=null;
      Clos               texFn=null;
      dom=Word.U.fromValue(((Record)t).getField(0,"oper"));
      texFn=ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),dom,315786124,154476935));
      return ccall_WxWW(texFn,p,Word.U.fromValue(((Record)t).getField(1,"argum")));
    }

    private Fn C63_axiom = new Fn("C63_axiom") {
      @Override
      public Value ocall(Env env, Value... vals) {
        return (Value) c63_axiom(env,Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]));
      }
    };

    private Word c63_axiom(Env env,Word p,Word t) {
      Word               dom=null;
      Clos               axiomFn=null;
      dom=Word.U.fromValue(((Record)t).getField(0,"oper"));
      axiomFn=ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),dom,464828459,154476935));
      return ccall_WxWW(axiomFn,p,Word.U.fromValue(((Record)t).getField(1,"argum")));
    }

    private Fn C64_maple = new Fn("C64_maple") {
      @Override
      public Value ocall(Env env, Value... vals) {
        return (Value) c64_maple(env,Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]));
      }
    };

    private Word c64_maple(Env env,Word p,Word t) {
      Word               dom=null;
      Clos               mapleFn=null;
      dom=Word.U.fromValue(((Record)t).getField(0,"oper"));
      mapleFn=ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),dom,110526492,154476935));
      return ccall_WxWW(mapleFn,p,Word.U.fromValue(((Record)t).getField(1,"argum")));
    }

    private Fn C65_aldor = new Fn("C65_aldor") {
      @Override
      public Value ocall(Env env, Value... vals) {
        return (Value) c65_aldor(env,Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]));
      }
    };

    private Word c65_aldor(Env env,Word p,Word t) {
      Word               dom=null;
      Clos               aldorFn=null;
      dom=Word.U.fromValue(((Record)t).getField(0,"oper"));
      aldorFn=ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),dom,937628703,154476935));
      return ccall_WxWW(aldorFn,p,Word.U.fromValue(((Record)t).getField(1,"argum")));
    }

    private Fn C66_fortran = new Fn("C66_fortran") {
      @Override
      public Value ocall(Env env, Value... vals) {
        return (Value) c66_fortran(env,Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]));
      }
    };

    private Word c66_fortran(Env env,Word p,Word t) {
      Word               dom=null;
      Clos               fortranFn=null;
      dom=Word.U.fromValue(((Record)t).getField(0,"oper"));
      fortranFn=ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),dom,159547867,154476935));
      return ccall_WxWW(fortranFn,p,Word.U.fromValue(((Record)t).getField(1,"argum")));
    }

    private Fn C67_lisp = new Fn("C67_lisp") {
      @Override
      public Value ocall(Env env, Value... vals) {
        return (Value) c67_lisp(env,Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]));
      }
    };

    private Word c67_lisp(Env env,Word p,Word t) {
      Word               dom=null;
      Clos               lispFn=null;
      dom=Word.U.fromValue(((Record)t).getField(0,"oper"));
      lispFn=ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),dom,683203164,154476935));
      return ccall_WxWW(lispFn,p,Word.U.fromValue(((Record)t).getField(1,"argum")));
    }

    private Fn C68_C = new Fn("C68_C") {
      @Override
      public Value ocall(Env env, Value... vals) {
        return (Value) c68_C(env,Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]));
      }
    };

    private Word c68_C(Env env,Word p,Word t) {
      Word               dom=null;
      Clos               cFn=null;
      dom=Word.U.fromValue(((Record)t).getField(0,"oper"));
      cFn=ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),dom,200108,154476935));
      return ccall_WxWW(cFn,p,Word.U.fromValue(((Record)t).getField(1,"argum")));
    }

    private Fn C69_apply = new Fn("C69_apply") {
      @Override
      public Value ocall(Env env, Value... vals) {
        return (Value) c69_apply(env,Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]));
      }
    };

    /**
     * Builds the tag-1 tree that is?, negative? and negate read back: field 0 of the outer record
     * is the tag and field 1 holds an (oper, argum) record.
     */
    private Word c69_apply(Env env,Word op,Word l) {
      Record application = new Record(FORMAT_12);
      // These field indices and names must match the ones the readers in this class use with
      // getField.
      application.setField(0,"oper",(Value)op);
      application.setField(1,"argum",(Value)l);
      Record result = new Record(FORMAT_9);
      result.setField(0,"tag",Value.U.fromSInt(1));
      result.setField(1,"value",(Value)Word.U.fromRec(application));
      return Word.U.fromRec(result);
    }

    private Fn C70_negative_QMARK_ = new Fn("C70_negative_QMARK_") {
      @Override
      public Value ocall(Env env, Value... vals) {
        return (Value) c70_negative_QMARK_(env,Word.U.fromValue(vals[0]));
      }
    };

    /**
     * For an application the answer comes from the test in case 5. For a leaf it comes from the
     * "negative?" closure at slot 39 of the grandparent level, applied to the leaf's value.
     */
    private Word c70_negative_QMARK_(Env env,Word t) {
      int target=-1;
      Env                parent=env.parent();
      Env                grandParent=parent.parent();
      EnvRecord          outerLevel=grandParent.level();
      Record             applied;
      boolean            negative=false;
      Word               args=null;
      Word               domUniqueId=null;
      Word               dom=null;
      int                domId=0;
      for(;;)
        switch (target) {
          case -1:
            target=(((Record)t).getField(0,"tag").toSInt()==0?0:(((Record)t).getField(0,"tag").toSInt()==1?5:target));
            switch (target) {
              case -1:
                throw new FoamException(103);
            }
            break;
          case 0:
            // The tag is tested again here; a leaf reaches case 4 and anything else throws.
            target=(((Record)t).getField(0,"tag").toSInt()==0?4:-1);
            switch (target) {
              case -1:
                throw new FoamException(103);
            }
            break;
          case 5:
            // negative when the operator's id is 500 and it has exactly one argument
            applied=(Record)Word.U.fromValue(((Record)t).getField(1,"value"));
            negative=true;
            dom=Word.U.fromValue(applied.getField(0,"oper"));
            domUniqueId=ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),dom,835788940,33717313);
            domId=ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),domUniqueId).toSInt();
            if (500!=domId) {
              negative=false;
            } else {
              args=Word.U.fromValue(applied.getField(1,"argum"));
              // A non-null "next" means there is a second argument, so a two-argument use of the
              // same operator does not count as negative.
              if (Word.U.fromValue(((Record)args).getField(1,"next"))!=null)
                negative=false;
            }
            return Word.U.fromBool(negative);
          case 4:
            return ccall_WxW(Clos.fromValue(outerLevel.getField(39,"negative?")),Word.U.fromValue(((Record)t).getField(1,"value")));
        }
    }

    private Fn C71_negate = new Fn("C71_negate") {
      @Override
      public Value ocall(Env env, Value... vals) {
        return (Value) c71_negate(env,Word.U.fromValue(vals[0]));
      }
    };

    /**
     * For an application this returns the first argument unwrapped without checking the operator,
     * so it only undoes a negation when negative? holds for t.
     */
    private Word c71_negate(Env env,Word t) {
      int target=-1;
      Env                parent=env.parent();
      Env                grandParent=parent.parent();
      EnvRecord          outerLevel=grandParent.level();
      Record             applied;
      Record             args;
      Record             leaf;
      Word               negated=null;
      for(;;)
        switch (target) {
          case -1:
            // Any tag other than 0 or 1 throws FoamException(103), as in the other dispatchers.
            target=(((Record)t).getField(0,"tag").toSInt()==0?0:(((Record)t).getField(0,"tag").toSInt()==1?3:target));
            switch (target) {
              case -1:
                throw new FoamException(103);
            }
            break;
          case 0:
            target=(((Record)t).getField(0,"tag").toSInt()==0?2:-1);
            switch (target) {
              case 2:
                break;
              case -1:
                throw new FoamException(103);
            }
            break;
          case 3:
            // a negation: its first argument
            applied=(Record)Word.U.fromValue(((Record)t).getField(1,"value"));
            // The argument list keeps its first element in "elt" and the rest in "next", the same
            // layout negative? reads.
            args=(Record)Word.U.fromValue(applied.getField(1,"argum"));
            return Word.U.fromValue(args.getField(0,"elt"));
          case 2:
            // The leaf value is negated by the "negate" closure at slot 38 of the grandparent
            // level and wrapped in a new tag-0 tree; t itself is left unchanged.
            negated=ccall_WxW(Clos.fromValue(outerLevel.getField(38,"negate")),Word.U.fromValue(((Record)t).getField(1,"value")));
            leaf=new Record(FORMAT_9);
            leaf.setField(0,"tag",Value.U.fromSInt(0));
            leaf.setField(1,"value",(Value)negated);
            return Word.U.fromRec(leaf);
        }
    }

};
