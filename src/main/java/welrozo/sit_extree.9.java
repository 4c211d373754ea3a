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

/**
 * Java side of the ExpressionTree domain: one Fn per exported operation, plus the code that fills
 * the domain's field record and registers its exports.
 */
public class sit_extree implements FoamClass {

  /**
   * Layout of the size/nsize/values records passed to the domain and category registration calls.
   */
  private static Format FORMAT_5 = new Format(3);
  /**
   * Layout of a tree node: field 0 is the tag, field 1 the payload.
   */
  private static Format FORMAT_9 = new Format(2);
  /**
   * Layout of the domain's own level. The slots used run from 0 to 34, so the 35 fields must grow
   * if a slot is added.
   */
  private static Format FORMAT_28 = new Format(35);

  /**
   * Every wrapper unboxes exactly two arguments and forwards them. Extra arguments are ignored,
   * and fewer than two raise ArrayIndexOutOfBoundsException.
   */
  private Fn C52_infix = new Fn("C52_infix") {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = sit_extree.this.c52_infix(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };

  private Fn C53_tex = new Fn("C53_tex") {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = sit_extree.this.c53_tex(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };

  private Fn C54_axiom = new Fn("C54_axiom") {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = sit_extree.this.c54_axiom(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };

  private Fn C55_maple = new Fn("C55_maple") {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = sit_extree.this.c55_maple(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };

  private Fn C56_C = new Fn("C56_C") {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = sit_extree.this.c56_C(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };

  private Fn C57_fortran = new Fn("C57_fortran") {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = sit_extree.this.c57_fortran(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };

  private Fn C58_lisp = new Fn("C58_lisp") {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = sit_extree.this.c58_lisp(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };

  private Fn C59_aldor = new Fn("C59_aldor") {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = sit_extree.this.c59_aldor(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };

  private Fn C60_is_QMARK_ = new Fn("C60_is_QMARK_") {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = sit_extree.this.c60_is_QMARK_(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };

  /**
   * Fills the domain level with its closures, derives a type hash per export, and registers the
   * exports and the default category on p0_domain, which it returns.
   */
  private Word c44_addLevel1(Env env1, Word p0_domain, Word p1_hashcode) {
    int hashExtree = 0;
    int hashLeafP = 0;
    int hashLeaf = 0;
    int hashOperator = 0;
    int hashArguments = 0;
    int hashTexParen = 0;
    int hashOutput = 0;
    int hashIs = 0;
    int hashApply = 0;
    int hashNegate = 0;
    int hashListEq = 0;
    int hashEq = 0;
    int hashTexParenAlt = 0;
    Env env2 = env1.parent();
    // The new level sits under env1, and every closure below captures env0, so they all see the
    // slots set here.
    Env env0 = new Env(new EnvRecord(FORMAT_28), env1);
    EnvRecord lvl0 = env0.level();
    EnvRecord lvl2 = env2.level();
    // Export table: names, type hashes and closures, filled in after registration
    Word[] exportNames = new Word[21];
    Word[] exportHashes = new Word[21];
    Word[] exportValues = new Word[21];
    Word dispatch = ccall_WxW(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")), p0_domain);
    lvl0.setField(31, "%", (Value) dispatch);
    // Slot 33 keeps the incoming hash code. Every hash built below starts from this slot, so it
    // must be set before any of them.
    lvl0.setField(33, "", Value.U.fromSInt(p1_hashcode.toSInt()));
    lvl0.setField(30, "extree", new Clos(env0, C46_extree));
    lvl0.setField(29, "leaf?", new Clos(env0, C47_leaf_QMARK_));
    lvl0.setField(28, "leaf", new Clos(env0, C48_leaf));
    lvl0.setField(27, "operator", new Clos(env0, C49_operator));
    lvl0.setField(26, "arguments", new Clos(env0, C50_arguments));
    lvl0.setField(24, "texParen?", new Clos(env0, C51_texParen_QMARK_));
    lvl0.setField(22, "infix", new Clos(env0, C52_infix));
    lvl0.setField(20, "tex", new Clos(env0, C53_tex));
    lvl0.setField(18, "axiom", new Clos(env0, C54_axiom));
    lvl0.setField(16, "maple", new Clos(env0, C55_maple));
    lvl0.setField(14, "C", new Clos(env0, C56_C));
    lvl0.setField(12, "fortran", new Clos(env0, C57_fortran));
    lvl0.setField(10, "lisp", new Clos(env0, C58_lisp));
    lvl0.setField(8, "aldor", new Clos(env0, C59_aldor));
    lvl0.setField(7, "is?", new Clos(env0, C60_is_QMARK_));
    // Slots 23, 21, 19, 17, 15, 13, 11 and 9 reuse the names of the output operations but are
    // never placed in the export table. Only slots 22 down to 8 are. stream (2) and switchon (0)
    // are not exported either.
    lvl0.setField(23, "infix", new Clos(env0, C61_infix));
    lvl0.setField(21, "tex", new Clos(env0, C62_tex));
    lvl0.setField(19, "axiom", new Clos(env0, C63_axiom));
    lvl0.setField(17, "maple", new Clos(env0, C64_maple));
    lvl0.setField(9, "aldor", new Clos(env0, C65_aldor));
    lvl0.setField(13, "fortran", new Clos(env0, C66_fortran));
    lvl0.setField(11, "lisp", new Clos(env0, C67_lisp));
    lvl0.setField(15, "C", new Clos(env0, C68_C));
    lvl0.setField(5, "apply", new Clos(env0, C69_apply));
    lvl0.setField(4, "negative?", new Clos(env0, C70_negative_QMARK_));
    lvl0.setField(6, "negate", new Clos(env0, C71_negate));
    lvl0.setField(3, "<<", new Clos(env0, C72__LT__LT_));
    lvl0.setField(2, "stream", new Clos(env0, C73_stream));
    lvl0.setField(1, "=", new Clos(env0, C74__EQ_));
    lvl0.setField(0, "switchon", new Clos(env0, C75_switchon));
    lvl0.setField(25, "texParen?", new Clos(env0, C76_texParen_QMARK_));
    hashExtree = foamj.Math.hashCombine(lvl0.getField(33, "").toSInt(), 47420009);
    int domHash = foamj.Math.hashCombine(lvl0.getField(33, "").toSInt(), 51489085);
    int domTypeHash = foamj.Math.hashCombine(32236, domHash);
    // argHash is never changed from domTypeHash, so hashLeafP, hashLeaf, hashOperator,
    // hashArguments and hashNegate all combine with the same value.
    int argHash = domTypeHash;
    hashLeafP = foamj.Math.hashCombine(740244383, argHash);
    argHash = domTypeHash;
    hashLeaf = foamj.Math.hashCombine(990465434, argHash);
    argHash = domTypeHash;
    hashOperator = foamj.Math.hashCombine(772720658, argHash);
    // Forces the environment of the List closure in slot 7 of the parent level before List-based
    // signatures are built; slot 34 below calls that closure.
    Clos.fromValue(lvl2.getField(7, "List")).getEnv().ensure();
    int listHash = foamj.Math.hashCombine(lvl0.getField(33, "").toSInt(), 144194112);
    hashArguments = foamj.Math.hashCombine(listHash, argHash);
    Clos.fromValue(lvl2.getField(7, "List")).getEnv().ensure();
    hashTexParen = foamj.Math.hashCombine(740244383,
        foamj.Math.hashCombine(32236, foamj.Math.hashCombine(foamj.Math.hashCombine(listHash, 591379304), 586463030)));
    // One signature hash shared by nine exports (infix through aldor and <<). Changing it changes
    // the lookup key of all of them.
    hashOutput = foamj.Math.hashCombine(182752316,
        foamj.Math.hashCombine(32236, foamj.Math.hashCombine(lvl0.getField(33, "").toSInt(), 102896482)));
    hashIs = foamj.Math.hashCombine(740244383, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(772720658, domHash)));
    Clos.fromValue(lvl2.getField(7, "List")).getEnv().ensure();
    Clos.fromValue(lvl2.getField(7, "List")).getEnv().ensure();
    hashApply = foamj.Math.hashCombine(lvl0.getField(33, "").toSInt(),
        foamj.Math.hashCombine(32236, foamj.Math.hashCombine(listHash, 670122430)));
    Clos.fromValue(lvl2.getField(7, "List")).getEnv().ensure();
    Clos.fromValue(lvl2.getField(7, "List")).getEnv().ensure();
    Clos.fromValue(lvl2.getField(7, "List")).getEnv().ensure();
    hashNegate = foamj.Math.hashCombine(lvl0.getField(33, "").toSInt(), argHash);
    Clos.fromValue(lvl2.getField(7, "List")).getEnv().ensure();
    Clos.fromValue(lvl2.getField(7, "List")).getEnv().ensure();
    Clos.fromValue(lvl2.getField(7, "List")).getEnv().ensure();
    hashListEq = foamj.Math.hashCombine(740244383,
        foamj.Math.hashCombine(32236, foamj.Math.hashCombine(listHash, foamj.Math.hashCombine(listHash, 51489085))));
    hashEq = foamj.Math.hashCombine(740244383,
        foamj.Math.hashCombine(32236, foamj.Math.hashCombine(lvl0.getField(33, "").toSInt(), domHash)));
    hashTexParenAlt = foamj.Math.hashCombine(740244383,
        foamj.Math.hashCombine(32236, foamj.Math.hashCombine(lvl0.getField(33, "").toSInt(), 586463030)));

    // size and nsize are both 21, equal to the array lengths. Keep them in step if exports are
    // added.
    Record namesRec = new Record(FORMAT_5);
    namesRec.setField(0, "size", Value.U.fromSInt(21));
    namesRec.setField(1, "nsize", Value.U.fromSInt(21));
    namesRec.setField(2, "values", (Value) Word.U.fromArray(exportNames));
    Record hashesRec = new Record(FORMAT_5);
    hashesRec.setField(0, "size", Value.U.fromSInt(21));
    hashesRec.setField(1, "nsize", Value.U.fromSInt(21));
    hashesRec.setField(2, "values", (Value) Word.U.fromArray(exportHashes));
    Record valuesRec = new Record(FORMAT_5);
    valuesRec.setField(0, "size", Value.U.fromSInt(21));
    valuesRec.setField(1, "nsize", Value.U.fromSInt(21));
    valuesRec.setField(2, "values", (Value) Word.U.fromArray(exportValues));
    // Registration happens before the arrays are filled. The entries are written afterwards, in
    // the order below.
    ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("domainAddExports!")), p0_domain, namesRec, hashesRec, valuesRec);
    ccall_WxWWW(Clos.fromValue(Globals.getGlobal("domainAddDefaults!")), p0_domain,
        ccall_WxCCW(Clos.fromValue(Globals.getGlobal("categoryMake")), new Clos(env0, C45_sit__extree),
            ccall_CxI(Clos.fromValue(Globals.getGlobal("rtConstSIntFn")), 608805758),
            ccall_WxA(Clos.fromValue(Globals.getGlobal("rtConstNameFn")), "ExpressionTree\0".toCharArray())), dispatch);

    // Name ids and hashes must equal what callers compute for the same signature, or lookups on
    // this domain fail.
    exportNames[0] = Word.U.fromSInt(472600579);
    exportHashes[0] = Word.U.fromSInt(hashExtree);
    exportValues[0] = Word.U.fromClos(Clos.fromValue(lvl0.getField(30, "extree")));
    exportNames[1] = Word.U.fromSInt(82017764);
    // hashLeafP also serves entry 16 (negative?), so both share one signature hash.
    exportHashes[1] = Word.U.fromSInt(hashLeafP);
    exportValues[1] = Word.U.fromClos(Clos.fromValue(lvl0.getField(29, "leaf?")));
    exportNames[2] = Word.U.fromSInt(682380348);
    exportHashes[2] = Word.U.fromSInt(hashLeaf);
    exportValues[2] = Word.U.fromClos(Clos.fromValue(lvl0.getField(28, "leaf")));
    exportNames[3] = Word.U.fromSInt(894202036);
    exportHashes[3] = Word.U.fromSInt(hashOperator);
    exportValues[3] = Word.U.fromClos(Clos.fromValue(lvl0.getField(27, "operator")));
    exportNames[4] = Word.U.fromSInt(678484615);
    exportHashes[4] = Word.U.fromSInt(hashArguments);
    exportValues[4] = Word.U.fromClos(Clos.fromValue(lvl0.getField(26, "arguments")));
    exportNames[5] = Word.U.fromSInt(484097335);
    exportHashes[5] = Word.U.fromSInt(hashTexParen);
    exportValues[5] = Word.U.fromClos(Clos.fromValue(lvl0.getField(24, "texParen?")));
    exportNames[6] = Word.U.fromSInt(495681579);
    exportHashes[6] = Word.U.fromSInt(hashOutput);
    exportValues[6] = Word.U.fromClos(Clos.fromValue(lvl0.getField(22, "infix")));
    exportNames[7] = Word.U.fromSInt(315786124);
    exportHashes[7] = Word.U.fromSInt(hashOutput);
    exportValues[7] = Word.U.fromClos(Clos.fromValue(lvl0.getField(20, "tex")));
    exportNames[8] = Word.U.fromSInt(464828459);
    exportHashes[8] = Word.U.fromSInt(hashOutput);
    exportValues[8] = Word.U.fromClos(Clos.fromValue(lvl0.getField(18, "axiom")));
    exportNames[9] = Word.U.fromSInt(110526492);
    exportHashes[9] = Word.U.fromSInt(hashOutput);
    exportValues[9] = Word.U.fromClos(Clos.fromValue(lvl0.getField(16, "maple")));
    exportNames[10] = Word.U.fromSInt(200108);
    exportHashes[10] = Word.U.fromSInt(hashOutput);
    exportValues[10] = Word.U.fromClos(Clos.fromValue(lvl0.getField(14, "C")));
    exportNames[11] = Word.U.fromSInt(159547867);
    exportHashes[11] = Word.U.fromSInt(hashOutput);
    exportValues[11] = Word.U.fromClos(Clos.fromValue(lvl0.getField(12, "fortran")));
    exportNames[12] = Word.U.fromSInt(683203164);
    exportHashes[12] = Word.U.fromSInt(hashOutput);
    exportValues[12] = Word.U.fromClos(Clos.fromValue(lvl0.getField(10, "lisp")));
    exportNames[13] = Word.U.fromSInt(937628703);
    exportHashes[13] = Word.U.fromSInt(hashOutput);
    exportValues[13] = Word.U.fromClos(Clos.fromValue(lvl0.getField(8, "aldor")));
    exportNames[14] = Word.U.fromSInt(318722390);
    // hashIs is set apart from the others by its use of domHash.
    exportHashes[14] = Word.U.fromSInt(hashIs);
    exportValues[14] = Word.U.fromClos(Clos.fromValue(lvl0.getField(7, "is?")));
    // Slot 34 holds List applied to this domain. It must be set before slot 32 below, which reads
    // it.
    lvl0.setField(34, "dom",
        (Value) ccall_WxW(Clos.fromValue(lvl2.getField(7, "List")), Word.U.fromValue(lvl0.getField(31, "%"))));
    exportNames[15] = Word.U.fromSInt(306472243);
    exportHashes[15] = Word.U.fromSInt(hashApply);
    exportValues[15] = Word.U.fromClos(Clos.fromValue(lvl0.getField(5, "apply")));
    exportNames[16] = Word.U.fromSInt(424301635);
    exportHashes[16] = Word.U.fromSInt(hashLeafP);
    exportValues[16] = Word.U.fromClos(Clos.fromValue(lvl0.getField(4, "negative?")));
    exportNames[17] = Word.U.fromSInt(495655658);
    exportHashes[17] = Word.U.fromSInt(hashNegate);
    exportValues[17] = Word.U.fromClos(Clos.fromValue(lvl0.getField(6, "negate")));
    exportNames[18] = Word.U.fromSInt(51492426);
    exportHashes[18] = Word.U.fromSInt(hashOutput);
    exportValues[18] = Word.U.fromClos(Clos.fromValue(lvl0.getField(3, "<<")));
    // Slot 32 is a delayed lookup of the = export (name id 200102, hash hashListEq) on List(%). It
    // is a different slot from the exported = in slot 1.
    lvl0.setField(32, "=",
        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(lvl0.getField(34, "dom")), 200102, hashListEq)));
    exportNames[19] = Word.U.fromSInt(200102);
    exportHashes[19] = Word.U.fromSInt(hashEq);
    exportValues[19] = Word.U.fromClos(Clos.fromValue(lvl0.getField(1, "=")));
    // Reuses the name id of entry 5 with a different hash, so texParen? is exported twice under
    // two signatures.
    exportNames[20] = Word.U.fromSInt(484097335);
    exportHashes[20] = Word.U.fromSInt(hashTexParenAlt);
    exportValues[20] = Word.U.fromClos(Clos.fromValue(lvl0.getField(25, "texParen?")));
    return p0_domain;
  }

  /**
   * Called by the category machinery with the category and the domain. It returns nothing, so the
   * wrapper yields null.
   */
  private Fn C45_sit__extree = new Fn("C45_sit__extree") {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      sit_extree.this.c45_sit__extree(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return null;
    }
  };

  /**
   * The category has no exports of its own (all sizes 0). Its two parents come from the
   * grandparent level: OutputType at slot 1 and PrimitiveType at slot 0.
   */
  private void c45_sit__extree(Env env1, Word p0_self, Word p1_dom) {
    Env env2 = env1.parent();
    Env env3 = env2.parent();
    EnvRecord lvl3 = env3.level();
    Word[] exportNames = new Word[0];
    Word[] exportHashes = new Word[0];
    Word[] exportValues = new Word[0];
    Word[] parents = new Word[2];

    Clos.fromValue(lvl3.getField(7, "List")).getEnv().ensure();
    Clos.fromValue(lvl3.getField(7, "List")).getEnv().ensure();
    Record namesRec = new Record(FORMAT_5);
    namesRec.setField(0, "size", Value.U.fromSInt(0));
    namesRec.setField(1, "nsize", Value.U.fromSInt(0));
    namesRec.setField(2, "values", (Value) Word.U.fromArray(exportNames));
    Record hashesRec = new Record(FORMAT_5);
    hashesRec.setField(0, "size", Value.U.fromSInt(0));
    hashesRec.setField(1, "nsize", Value.U.fromSInt(0));
    hashesRec.setField(2, "values", (Value) Word.U.fromArray(exportHashes));
    Record valuesRec = new Record(FORMAT_5);
    valuesRec.setField(0, "size", Value.U.fromSInt(0));
    valuesRec.setField(1, "nsize", Value.U.fromSInt(0));
    valuesRec.setField(2, "values", (Value) Word.U.fromArray(exportValues));
    ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), p0_self, namesRec, hashesRec, valuesRec);
    parents[0] = Word.U.fromValue(lvl3.getField(1, "OutputType"));
    parents[1] = Word.U.fromValue(lvl3.getField(0, "PrimitiveType"));
    Record parentsRec = new Record(FORMAT_5);
    parentsRec.setField(0, "size", Value.U.fromSInt(2));
    parentsRec.setField(1, "nsize", Value.U.fromSInt(2));
    parentsRec.setField(2, "values", (Value) Word.U.fromArray(parents));
    ccall_WxWRW(Clos.fromValue(Globals.getGlobal("categoryAddParents!")), p0_self, parentsRec, p1_dom);
  }

  private Fn C46_extree = new Fn("C46_extree") {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = sit_extree.this.c46_extree(env, Word.U.fromValue(vals[0]));
      return (Value) ret;
    }
  };

  /**
   * Builds a leaf. Tag 0 marks a leaf, and the payload is stored unchanged.
   */
  private Word c46_extree(Env env1, Word p0_l) {
    Record node = new Record(FORMAT_9);
    node.setField(0, "tag", Value.U.fromSInt(0));
    node.setField(1, "value", (Value) p0_l);
    return Word.U.fromRec(node);
  }

  private Fn C47_leaf_QMARK_ = new Fn("C47_leaf_QMARK_") {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = sit_extree.this.c47_leaf_QMARK_(env, Word.U.fromValue(vals[0]));
      return (Value) ret;
    }
  };

  private Word c47_leaf_QMARK_(Env env1, Word p0_t) {
    // Only tag 0 counts as a leaf. p0_t must hold a node record, or the cast throws
    // ClassCastException.
    return Word.U.fromBool(((Record) p0_t).getField(0, "tag").toSInt() == 0);
  }

  private Fn C48_leaf = new Fn("C48_leaf") {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = sit_extree.this.c48_leaf(env, Word.U.fromValue(vals[0]));
      return (Value) ret;
    }
  };

  /**
   * Returns the leaf payload. Any tag other than 0 raises FoamException(103).
   */
  private Word c48_leaf(Env env1, Word p0_t) {
    int target = -1;
    while (true) {
      switch (target) {
        case -1:
          if (((Record) p0_t).getField(0, "tag").toSInt() == 0) {
            target = 0;
            continue;
          }
          throw new FoamException(103);
        case 0:
          return Word.U.fromValue(((Record) p0_t).getField(1, "value"));
        default:
          continue;
      }
    }
  }

  private Fn C49_operator = new Fn("C49_operator") {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = sit_extree.this.c49_operator(env, Word.U.fromValue(vals[0]));
      return (Value) ret;
    }
  };

  /**
   * Tag 1 marks an inner node, whose payload is a record with oper in field 0 and argum in field
   * 1. Leaves raise FoamException(103).
   */
  private Word c49_operator(Env env1, Word p0_t) {
    Record node = null;
    int target = -1;
    while (true) {
      switch (target) {
        case -1:
          if (((Record) p0_t).getField(0, "tag").toSInt() == 1) {
            target = 0;
            continue;
          }
          throw new FoamException(103);
        case 0:
          node = (Record) Word.U.fromValue(((Record) p0_t).getField(1, "value"));
          return Word.U.fromValue(node.getField(0, "oper"));
        default:
          continue;
      }
    }
  }

  private Fn C50_arguments = new Fn("C50_arguments") {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = sit_extree.this.c50_arguments(env, Word.U.fromValue(vals[0]));
      return (Value) ret;
    }
  };

  /**
   * Same tag check as operator. Returns the argum field of the inner record.
   */
  private Word c50_arguments(Env env1, Word p0_t) {
    Record node = null;
    int target = -1;
    while (true) {
      switch (target) {
        case -1:
          if (((Record) p0_t).getField(0, "tag").toSInt() == 1) {
            target = 0;
            continue;
          }
          throw new FoamException(103);
        case 0:
          node = (Record) Word.U.fromValue(((Record) p0_t).getField(1, "value"));
          return Word.U.fromValue(node.getField(1, "argum"));
        default:
          continue;
      }
    }
  }

  private Fn C51_texParen_QMARK_ = new Fn("C51_texParen_QMARK_") {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = sit_extree.this.c51_texParen_QMARK_(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };
}
