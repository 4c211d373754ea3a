/*
 * Loads a module that runs Maple on a script and parses what it prints, on top of the FoamJ
 * runtime. On run, initSitMaple fills a 20-slot top-level environment with lazily loaded String,
 * File, Boolean, Record and InfixExpressionParser domains and their exports, and registers a Maple
 * domain whose exports are Rep, input, maple and run. The exported maple creates a temporary
 * script file and writes its first line; run appends the rest of the script, passes a "maple -q <
 * script > script.out" command to Foam.system, and parses the output with the infix-expression
 * parser; input wraps a script file as a write/flush stream. Closures reach shared state through
 * their environment chain: each export's environment sits under the addLevel0 level, which sits
 * under the top level, so the field indices set in initSitMaple must match those read later. The
 * library init closures guard their loaders with boolean flags in top fields 15 to 19.
 */
package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.Foam;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.Format;
import foamj.Globals;
import foamj.Record;
import foamj.Value;
import foamj.Word;

/**
 * Nothing is initialised until run is called; the constructor only builds closures.
 */
public class sit_maple implements FoamClass
{

  /**
   * Builds the entry closure and one loader closure per imported library through the context; none
   * of the loaders runs here: runtimeInit is called directly by initSitMaple, the others by the
   * guarded *Init methods.
   */
  public sit_maple(FoamContext context)
  {
    ctxt = context;
    // The entry closure has no environment; initSitMaple uses its environment as env0, the parent
    // of the new top level.
    sitMapleInit = new Clos(null, initSitMapleFn);
    
    runtimeInit = ctxt.createLoadFn("runtime");
    salBoolInit = ctxt.createLoadFn("sal_bool");
    salFileInit = ctxt.createLoadFn("sal_file");
    salStringInit = ctxt.createLoadFn("sal_string");
    sitInfexprInit = ctxt.createLoadFn("sit_infexpr");
    salBaseInit = ctxt.createLoadFn("sal_base"); 
  }
  
  public void run()
  {
    // Invokes the entry closure with no arguments, which reaches initSitMaple through
    // initSitMapleFn.
    sitMapleInit.getProg().ocall(sitMapleInit.getEnv(), new Value[0]);
  }

  private Clos sitMapleInit;
  private Clos runtimeInit;
  private Clos salBoolInit;
  private Clos salFileInit;
  private Clos salStringInit;
  private Clos sitInfexprInit;
  private Clos salBaseInit;
  private FoamContext ctxt;
  
  /**
   * Each Format gives only a field count; the names passed to setField document the slots, e.g.
   * WORD_ARRAY_FORMAT holds size, nsize and values, TEMP_FILE_FORMAT holds nam, inp and del?, and
   * PARSER_INPUT_FORMAT holds sreader, prec and errorCode.
   */
  private static Format WORD_ARRAY_FORMAT = new Format(3);
  private static Format ARRAY_FORMAT = new Format(2);
  private static Format TEMP_FILE_FORMAT = new Format(3);
  /**
   * The five slots of the per-domain level in addLevel1: 0 run, 1 maple, 2 input, 3 Rep, 4 the
   * hash code.
   */
  private static Format ADD_LEVEL_FORMAT = new Format(5);
  /**
   * Top-level slots used by initSitMaple: 0 Record, 1 Boolean, 2 String, 3 File, 4
   * InfixExpressionParser, 5 +, 6 and 7 coerce, 8 open, 9 uniqueName, 10, 11 and 14 temporary dom,
   * 12 parse!, 13 parser, 15 to 19 load flags.
   */
  private static Format TOP_LEVEL_FORMAT = new Format(20);
  private static Format STREAM_FORMAT = new Format(2);
  private static Format WRITER_FORMAT = new Format(1);
  private static Format FLUSHER_FORMAT = new Format(1);
  private static Format READER_FORMAT = new Format(2);
  private static Format PUSHER_FORMAT = new Format(1);
  private static Format READER_ENV_FORMAT = new Format(1);
  private static Format PARSER_INPUT_FORMAT = new Format(3);
  
  ///////////////////////////////////////////////////////////////////////////////
  //     init %
  
  
  private Fn initSitMapleFn = new Fn("C0_sit__maple") {
    // Adapts the runtime calling convention: ignores all arguments and returns null.
    public Value ocall(Env env, Value ... arg)
    {
      initSitMaple(env);
      return null;
    }
  };
  
  /**
   * Fills the top level in dependency order: runtime first, then the lazy library closures, the
   * Maple domain, the load flags, the exported name strings, the library domains, and last the
   * exports fetched from those domains.
   */
  private void initSitMaple(Env env0)
  {
    Clos stringClos = null;
    Clos fileClos = null;
    Clos boolClos = null;
    Clos baseClos = null;
    Clos infexprClos = null;

    Env env1;
    EnvRecord l1;

    // env1 is the shared top level: every closure created below captures it, and the export
    // methods reach it two parent() steps up from their own environment.
    env1 = new Env(new EnvRecord(TOP_LEVEL_FORMAT), env0);
    l1 = env1.level();
    
    // The runtime loader runs before every Globals lookup that follows; sit_maple itself is then
    // bound to the noOperation closure.
    callVoid0(runtimeInit);
    Globals.setGlobal("sit_maple", Clos.fromValue(Globals.getGlobal("noOperation")));
 
    // lazy initialisers of the imported libraries
    stringClos = new Clos(env1, stringInitFn);
    // Each init closure captures env1, so its *Init method reads and sets its load flag in this
    // same level record.
    fileClos = new Clos(env1, fileInitFn);
    boolClos = new Clos(env1, boolInitFn);

    baseClos = new Clos(env1, baseInitFn);
 
    infexprClos = new Clos(env1, infexprInitFn);

    // sit_maple_Maple
    Globals.setGlobal("sit_maple_Maple_764211245",
      (Value)callWordClos(
        Clos.fromValue(Globals.getGlobal("domainMake")),
        new Clos(env1, addLevel0Fn))
      );
    
    // flags marking the imported libraries as not yet loaded
    l1.setField(15, "", Value.U.fromBool(false));
    // The flags are cleared before any init closure is handed to rtLazyDomFrInit or rtDelayedInit!
    // below; slot 15 belongs to boolInit, 16 to fileInit, 17 to stringInit, 18 to infexprInit and
    // 19 to baseInit.
    l1.setField(16, "", Value.U.fromBool(false));
    l1.setField(17, "", Value.U.fromBool(false));
    l1.setField(18, "", Value.U.fromBool(false));
    l1.setField(19, "", Value.U.fromBool(false));
    
    // export hashes and their names
    Word[] exportHashes = new Word[4];
    // The arrays are parallel: slot k of exportNames is the NUL-terminated text for the integer in
    // slot k of exportHashes, and addLevel1 later uses the same four integers as export names.
    Word[] exportNames = new Word[4];
    exportHashes[0] = Word.U.fromSInt(318270352); //run
    exportNames[0] = Word.U.fromArray("run\0".toCharArray());
    
    exportHashes[1] = Word.U.fromSInt(316169058); //Rep
    exportNames[1] = Word.U.fromArray("Rep\0".toCharArray());

    exportHashes[2] = Word.U.fromSInt(493997117); //input
    exportNames[2] = Word.U.fromArray("input\0".toCharArray());

    exportHashes[3] = Word.U.fromSInt(110526492); //maple
    exportNames[3] = Word.U.fromArray("maple\0".toCharArray());

    // rtAddStrings
    Record hashesRecord = new Record(WORD_ARRAY_FORMAT);
    // size and nsize are both 4, matching the array length; the names record below uses the same
    // layout.
    hashesRecord.setField(0, "size", Value.U.fromSInt(4));
    hashesRecord.setField(1, "nsize", Value.U.fromSInt(4));
    hashesRecord.setField(2, "values", (Value)Word.U.fromArray(exportHashes));
  
    Record namesRecord = new Record(WORD_ARRAY_FORMAT);
    namesRecord.setField(0, "size", Value.U.fromSInt(4));
    namesRecord.setField(1, "nsize", Value.U.fromSInt(4));
    namesRecord.setField(2, "values", (Value)Word.U.fromArray(exportNames));

    // Registers all four hash/name pairs with the runtime in one call.
    callVoid2(
      Clos.fromValue(Globals.getGlobal("rtAddStrings")), 
      Word.U.fromRec(hashesRecord),
      Word.U.fromRec(namesRecord)
      );
    
    // rtLazyDomFrInit
    l1.setField(2, "String",
      (Value)callWordClosInt(
        Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")),
        stringClos,
        0)
      );

    // rtLazyDomFrInit
    l1.setField(3, "File", 
      (Value)callWordClosInt(
        Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")),
        fileClos,
        0)
      );

    // rtLazyDomFrInit
    l1.setField(1, "Boolean",
      (Value)callWordClosInt(
        Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")),
        boolClos,
        0)
      );
    
    // stdGetWordRetWord0
    // rtDelayedInit!
    l1.setField(0, "Record",
      callClosWord(
        Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
        callWordClosInt(
          Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),
          baseClos,
          0)
        )
      ); 
    
    // stdGetWordWordRetWord0
    // rtDelayedGetExport!
    l1.setField(10, "dom", (Value)Word.U.fromValue(l1.getField(2, "String")));
    
    // Fields 10, 11 and 14 hold the domain word each lookup reads, so each must be set before the
    // lookups that use it. + is fetched from String with two integer keys and wrapped by the
    // two-argument getter, matching its two-argument use in run to build sout and cmd.
    l1.setField(5, "+",
      callClosWord(
        Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
        callWordWordInts( 
          Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
          Word.U.fromValue(l1.getField(10, "dom")),
          200084,
          337920635)
        )
      );
    
    // stdGetWordRetWord0
    // rtDelayedGetExport!
    l1.setField(11, "dom", (Value)Word.U.fromValue(l1.getField(3, "File")));
    
    // Only the environment of this File coerce is used, as the parent of the writer environments
    // in input, maple and run.
    l1.setField(7, "coerce",
      callClosWord(
        Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
        callWordWordInts( 
          Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
          Word.U.fromValue(l1.getField(11, "dom")),
          770345191,
          364939655)
        )
      );
    
    // stdGetWordRetWord0
    // rtDelayedGetExport!
    l1.setField(9, "uniqueName",
      callClosWord( 
        Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
        callWordWordInts(
          Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
          Word.U.fromValue(l1.getField(11, "dom")),
          179335474,
          983197472)
        )
      );

    // stdGetWordWordRetWord0
    // rtDelayedGetExport!
    l1.setField(8, "open",
      callClosWord(
        Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
        callWordWordInts(  
          Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
          Word.U.fromValue(l1.getField(11, "dom")),
          664284502,
          1014006823)
        )
      );
    
    // Shares its first key with field 7 but has a different second key; run uses its environment
    // as the parent of the reader on the output file.
    l1.setField(6, "coerce", 
      callClosWord(
         Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
         callWordWordInts(
           Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
           Word.U.fromValue(l1.getField(11, "dom")),
           770345191,
           994890424)
        )
      );
      
    // rtLazyDomFrInit
    l1.setField(4, "InfixExpressionParser",
      (Value)callWordClosInt(
        Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")),
        infexprClos,
        0)
       );
    
    // stdGetWordRetWord0
    // rtDelayedGetExport!
    l1.setField(14, "dom", (Value)Word.U.fromValue(l1.getField(4, "InfixExpressionParser")));
    
    // parser and parse! both come from InfixExpressionParser through field 14; run uses parser's
    // environment to reach the precedence constructor and calls parse! on the parameter record.
    l1.setField(13, "parser",
      callClosWord( 
        Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
        callWordWordInts(
          Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
          Word.U.fromValue(l1.getField(14, "dom")),
          519596291,
          706924893)
        )
      );
    
    l1.setField(12, "parse!", 
      callClosWord(
        Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
        callWordWordInts(
          Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
          Word.U.fromValue(l1.getField(14, "dom")),
          519596210,
          467464657)
        )
      ); 
  }
  
  ///////////////////////////////////////////////////////////////////////////////
  //      addLevel0 %
    
  private Fn addLevel0Fn = new Fn("C1_addLevel0") {
    public Value ocall(Env env, Value ... arg)
    {
      // Returns the addLevel1 closure as the Value result.
      Clos ret = addLevel0(env, Word.U.fromValue(arg[0]));
      return ret;
    }
  }; 

  /**
   * Names the domain Maple, gives it a fixed hash, and returns an addLevel1 closure whose
   * environment becomes the parent of every export environment.
   */
  private Clos addLevel0(Env env0, Word domain)
  {
    Env env1;
    
    // A level with no record; it exists so that exports find the top level exactly two parent()
    // steps up.
    env1 = new Env(null, env0);
    
    // domainAddNameFn!
    callWord2(
      Clos.fromValue(Globals.getGlobal("domainAddNameFn!")),
      domain,
      callWordChars(
        Clos.fromValue(Globals.getGlobal("rtConstNameFn")),
        "Maple\0".toCharArray())
      );
    
    // domainAddHash!
    callWordWordInt(
      Clos.fromValue(Globals.getGlobal("domainAddHash!")),
      domain,
      110510076);
    
    return new Clos(env1, addLevel1Fn);
    
  }
  
  ///////////////////////////////////////////////////////////////////////////////
  //      addLevel1 %
    
  // exported functions
  private Fn inputFn = new Fn("C3_input") {
    // Each export wrapper passes its single argument through as a Word; the closures themselves
    // are created per domain in addLevel1.
    public Value ocall(Env env, Value ... arg)
    {
      Word ret = input(env, Word.U.fromValue(arg[0]));
      return (Value) ret;
    }
  };
  private Fn mapleFn = new Fn("C4_maple") {
    public Value ocall(Env env, Value ... arg)
    {
      Word ret = maple(env, Word.U.fromValue(arg[0]));
      return (Value) ret;
    }
  };
  private Fn runFn = new Fn("C5_run") {
    public Value ocall(Env env, Value ... arg) 
    {
      Word ret = run(env, Word.U.fromValue(arg[0]));
      return (Value) ret;
    }
  };   
 
  private Fn addLevel1Fn = new Fn("C2_addLevel1") {
    // arguments: the domain and its hash code; returns the filled domain
    public Value ocall(Env env, Value ... arg)
    {
      Word ret = addLevel1(env, Word.U.fromValue(arg[0]), Word.U.fromValue(arg[1]));
      return (Value) ret;
    }
  }; 
  
  /**
   * Binds the three export closures, derives their hashes from hashcode, hands the name, hash and
   * value records to domainAddExports!, builds Rep, and only then writes the array slots.
   */
  private Word addLevel1(Env env0, Word domain, Word hashcode)
  {
    Env env1;
    EnvRecord l1; 
    Word[] names;
    Word[] hashes;
    Word[] values;
    Record namesRecord;
    Record hashesRecord;
    Record valuesRecord;
    Record repFields;
    Word dummyRep;
    Word[] repTypes;
    
    int hash;
    int partialHash;
    int sharedHash;
    int inputHash;
    int mapleHash;
    int runHash;
    
    Env topEnv;
    EnvRecord top;

    // env0 is the addLevel0 environment, so one parent() reaches the top level, from which the
    // library domains for Rep are read.
    topEnv = env0.parent();
    env1 = new Env(new EnvRecord(ADD_LEVEL_FORMAT), env0);
    l1 = env1.level();
    top = topEnv.level();
    
    // exports
    names = new Word[4];
    hashes = new Word[4];
    values = new Word[4];
    // hashcode is stored in field 4 and read back for the derivation; the export closures share
    // env1 and so see this level.
    l1.setField(4, "", Value.U.fromSInt(hashcode.toSInt()));
    l1.setField(2, "input", new Clos(env1, inputFn));
    l1.setField(1, "maple", new Clos(env1, mapleFn));
    l1.setField(0, "run", new Clos(env1, runFn));
    // export hashes
    hash = l1.getField(4, "").toSInt();
    // Hashes chain through hashCombine: partialHash combines hash with one constant, sharedHash
    // combines another constant with partialHash, input and run each combine their own constant
    // with sharedHash, and maple combines hash directly with its constant.
    partialHash = foamj.Math.hashCombine(hash, 51489085);
    sharedHash = foamj.Math.hashCombine(32236, partialHash);
    inputHash = foamj.Math.hashCombine(182752316, sharedHash);
    mapleHash = foamj.Math.hashCombine(hash, 962982603);
    runHash = foamj.Math.hashCombine(117089431, sharedHash);
    namesRecord = new Record(WORD_ARRAY_FORMAT);
    namesRecord.setField(0, "size", Value.U.fromSInt(4));
    namesRecord.setField(1, "nsize", Value.U.fromSInt(4));
    namesRecord.setField(2, "values", (Value)Word.U.fromArray(names));
    hashesRecord = new Record(WORD_ARRAY_FORMAT);
    hashesRecord.setField(0, "size", Value.U.fromSInt(4));
    hashesRecord.setField(1, "nsize", Value.U.fromSInt(4));
    hashesRecord.setField(2, "values", (Value)Word.U.fromArray(hashes));
    valuesRecord = new Record(WORD_ARRAY_FORMAT);
    valuesRecord.setField(0, "size", Value.U.fromSInt(4));
    valuesRecord.setField(1, "nsize", Value.U.fromSInt(4));
    valuesRecord.setField(2, "values", (Value)Word.U.fromArray(values));
    // The three records are passed before names, hashes and values hold anything; their slots are
    // filled at the end of this method.
    callVoidWordRecords(
      Clos.fromValue(Globals.getGlobal("domainAddExports!")),
      domain,
      namesRecord,
      hashesRecord,
      valuesRecord
      );
    // Rep == Record(String, File, Boolean), built through a dummy domain
    l1.setField(3, "Rep", (Value)callWord0(Clos.fromValue(Globals.getGlobal("domainMakeDummy"))));
    // Rep is built in steps: the dummy domain is kept here, the real Record(String, File, Boolean)
    // is computed through top field 0, domainFill! is called with the dummy and that result, and
    // field 3 is reset to the dummy.
    dummyRep = Word.U.fromValue(l1.getField(3, "Rep"));
    repTypes = new Word[3];
    // repFields wraps repTypes with size 3; the slots are set after the record is made and before
    // Record is called.
    repFields = new Record(ARRAY_FORMAT);
    repFields.setField(0, "size", Value.U.fromSInt(3));
    repFields.setField(1, "values", Value.U.fromArray(repTypes));
    // The order String, File, Boolean matches the temporary-file record that maple builds: nam,
    // inp, del?.
    repTypes[0] = Word.U.fromValue(top.getField(2, "String"));
    repTypes[1] = Word.U.fromValue(top.getField(3, "File"));
    repTypes[2] = Word.U.fromValue(top.getField(1, "Boolean"));
    l1.setField(3, "Rep", (Value)callWord1(
      Clos.fromValue(top.getField(0, "Record")),
      Word.U.fromRec(repFields))
      );
    callVoid2(
      Clos.fromValue(Globals.getGlobal("domainFill!")),
      dummyRep,
      Word.U.fromValue(l1.getField(3, "Rep"))
    );
    // Leaves field 3 pointing at the dummy, which values[0] then exports as Rep.
    l1.setField(3, "Rep", (Value)dummyRep);
    
    // The names are the integers registered with rtAddStrings in initSitMaple for Rep, input,
    // maple and run; Rep's hash is a fixed constant while the others come from the derivation
    // above.
    names[0] = Word.U.fromSInt(316169058);
    hashes[0] = Word.U.fromSInt(850925108);
    values[0] = Word.U.fromValue(l1.getField(3, "Rep"));
    names[1] = Word.U.fromSInt(493997117);
    hashes[1] = Word.U.fromSInt(inputHash);
    values[1] = Word.U.fromClos(Clos.fromValue(l1.getField(2, "input")));
    names[2] = Word.U.fromSInt(110526492);
    hashes[2] = Word.U.fromSInt(mapleHash);
    values[2] = Word.U.fromClos(Clos.fromValue(l1.getField(1, "maple")));
    names[3] = Word.U.fromSInt(318270352);
    hashes[3] = Word.U.fromSInt(runHash);
    
    values[3] = Word.U.fromClos(Clos.fromValue(l1.getField(0, "run")));
    // Returns the same domain word it received.
    return domain;
  }
 
  ///////////////////////////////////////////////////////////////////////////////
  //      input %
    
  private Word input(Env env0, Word file)
  {
    // Takes a temporary-file record as built by maple and returns a two-field stream record whose
    // write and flush closures both act on the record's inp field.
    Env levelEnv;
    Env topEnv; 
    EnvRecord top;
    Env coerceEnv;
    Env writeEnv;
    Env flushEnv;
    Word inp;
    Record stream;
    
    // Two parent() steps lead from the export's environment past the addLevel0 level to the top
    // level.
    levelEnv = env0.parent();
    topEnv = levelEnv.parent();
    top = topEnv.level();
    
    // coerce
    Clos.fromValue(top.getField(7, "coerce")).getEnv().ensure(); 
    coerceEnv = Clos.fromValue(top.getField(7, "coerce")).getEnv();
  
    inp =
      Word.U.fromValue(
        ((Record)file).getField(1, "inp"));
    
    // PUTC
    writeEnv = new Env(new EnvRecord(WRITER_FORMAT), coerceEnv);
    // Each closure gets its own one-slot environment holding the stream in field s, with the
    // field-7 coerce environment as parent.
    writeEnv.level().setField(0, "s", (Value)inp);
    
    stream = new Record(STREAM_FORMAT);
    stream.setField(0, "write", new Clos(writeEnv, putcFn));
      
    // FLUSH
    flushEnv = new Env(new EnvRecord(FLUSHER_FORMAT), coerceEnv);
    flushEnv.level().setField(0, "s", (Value)inp);
    
    stream.setField(1, "flush",  new Clos(flushEnv, flushFn));
    
    return Word.U.fromRec(stream);
  }
  ///////////////////////////////////////////////////////////////////////////////
  //      maple %
    
  private Word maple(Env env0, Word debug)
  {
    // Creates the temporary script file and writes its first line; debug only sets del?, which
    // decides whether run deletes the files afterwards.
    Env levelEnv;
    Env topEnv;
    Env nameEnv;
    Env coerceEnv;
    EnvRecord top;
    Clos write;
    char ch = '\0';
    int code = 0;
    Env writeEnv;
    int next, pos = 0, len = 0, i = 0, resume = 0;
    boolean atEnd = false;
    Record tempFile;
    Word fileName;
    Word inp;
    
    // Same two-step walk to the top level as in input.
    levelEnv = env0.parent();
    topEnv = levelEnv.parent();
    top = topEnv.level();
    
    // uniqueName
    Clos.fromValue(top.getField(9, "uniqueName")).getEnv().ensure();
    // uniqueName's environment is used only to reach the closure in field 6 two levels above it,
    // which is called with the prefix and the XXXXXX suffix to build the file name template.
    nameEnv = Clos.fromValue(top.getField(9, "uniqueName")).getEnv();  
    
    // mkstemp("/tmp/sumitMapleXXXXXX")
    fileName = callWord2( 
      Clos.fromValue(nameEnv.nthParent(2).level().getField(6, "+")),
      Word.U.fromArray("/tmp/sumitMaple\0".toCharArray()),
      Word.U.fromArray("XXXXXX\0".toCharArray())
      );
    Foam.mkstemp(fileName);
    
    tempFile = new Record(TEMP_FILE_FORMAT); 
    // Field order nam, inp, del? is what input and run read: field 0 for unlink and the command
    // line, field 1 for writing and fclose, field 2 for the deletion choice.
    tempFile.setField(0, "nam", (Value)fileName);
    // open the script file
    tempFile.setField(1, "inp", (Value)callWord2(
      Clos.fromValue(top.getField(8, "open")),
      fileName,
      Word.U.fromSInt(2))
        );
    // the files are deleted after the run unless debugging
    tempFile.setField(2, "del?", (Value)Word.U.fromBool(! debug.toBool()));

    // coerce
    Clos.fromValue(top.getField(7, "coerce")).getEnv().ensure();
    // The writer is set up as in input, over the field-7 coerce environment.
    coerceEnv = Clos.fromValue(top.getField(7, "coerce")).getEnv();
  
    inp =
      Word.U.fromValue(
        tempFile.getField(1, "inp"));
    
    // PUTC
    writeEnv = new Env(new EnvRecord(WRITER_FORMAT), coerceEnv);
    writeEnv.level().setField(0, "s", (Value)inp);
    write = new Clos(writeEnv, putcFn);
    
    // write the first script line character by character, then a newline
    next = -1;
    // State machine over next: from -1 it sets i and pos to 0 and emits the character at pos;
    // resume 5 leads to case 8, which increments i, then to case 7, which sets pos to i and emits
    // again. So pos 0 writes '1', pos 1 writes ':', and so on until the NUL sends control to case
    // 0, which writes a newline and returns the record.
    epilogue: while(true) {
      switch(next) {
        case -1:
        case 1:
          i = 0;
        case 7:
          resume = 5;
          pos = i;
          break;
        case 3:
          if (++i <= len) {next = 9; continue epilogue;}
        case 0: 
          callVoid1(write, Word.U.fromChar('\n'));
          return Word.U.fromRec(tempFile);
        case 2:
          break;
        case 4:
          if (len <= ++i) {next = 10; continue epilogue;}
          next = 0; continue epilogue;
        case 5:
          i++; resume = 3; pos = i; next = 2; continue epilogue;
        case 6:
          if (++i <= len) {next = 11; continue epilogue;}
          next = 0; continue epilogue;
        case 8:
          i++; next = 7; continue epilogue;
        case 9:
          resume = 1; pos = i; next = 2; continue epilogue;
        case 10:
          resume = 2; pos = i; next = 2; continue epilogue;
        case 11:
          resume = 4; pos = i; next = 2; continue epilogue;
        default:
          continue epilogue;
      }
      // A fresh char array is built for each character; reaching the trailing \0 (code 0) is how
      // the loop ends, since only case 0 returns.
      ch = "1:1:sumitMapleVersion := length(\"\"):\0".toCharArray()[pos];
      code = ch;
      atEnd = code == 0;
      if (atEnd) {next = 0; continue epilogue;}
      callVoid1(write, Word.U.fromChar(ch));
      // resume records where to continue after a character is written; on the path that starts at
      // -1 it is always 5.
      switch(resume) {
        case 0: next = 1; continue epilogue;
        case 1: next = 3; continue epilogue;
        case 2: next = 4; continue epilogue;
        case 3: next = 5; continue epilogue;
        case 4: next = 6; continue epilogue;
        case 5: next = 8; continue epilogue;
        default: continue epilogue;
      }
    }
  }
 
  ///////////////////////////////////////////////////////////////////////////////
  //       run %
  
  private Word run(Env env0, Word file)
  {
    // Appends the rest of the script, closes it, runs maple on it, parses the output and may
    // delete both files; the many locals hold the state of the loop below and of its three string
    // writers.
    Record reader = null;
    Record params = null;
    boolean atEnd1 = false;
    boolean atEnd2 = false;
    boolean atEnd3 = false;
    Word ans = null;
    Word out = null;
    Word cmd = null;
    Word sout = null;
    Word inp2 = null;
    Word inp3 = null;
    char ch1 = '\0';
    char ch2 = '\0';
    char ch3 = '\0';
    Env outCoerceEnv = null;
    Env pushEnv = null;
    Env readEnv = null;
    Env coerceEnv2 = null;
    Env writeEnv2 = null;
    Env coerceEnv3 = null;
    Env writeEnv3 = null;
    Env coerceEnv1 = null;
    Env writeEnv1 = null;
    Env parserEnv = null;
    Word[] precArr1 = null;
    Word[] precArr2 = null;
    Word[] precArr3 = null;
    Word[] precArr4 = null;
    Word[] precArr5 = null;
    Clos write2 = null;
    Clos write3 = null;
    int closeStatus = 0;
    int code1 = 0;
    int pos1 = 0;
    int len1 = 0;
    int i1 = 0;
    int resume1 = 0;
    int code2 = 0;
    int pos2 = 0;
    int len2 = 0;
    int i2 = 0;
    int resume2 = 0;
    int code3 = 0;
    int pos3 = 0;
    int len3 = 0;
    int i3 = 0;
    int resume3 = 0;
    Env levelEnv = env0.parent();
    Env topEnv = levelEnv.parent();
    // Top level reached two parent() steps from the export's environment, as in input.
    EnvRecord top = topEnv.level();
    
    // writer on the script file
    Clos.fromValue(top.getField(7, "coerce")).getEnv().ensure();
    coerceEnv1 = Clos.fromValue(top.getField(7, "coerce")).getEnv();
    // The script's inp stream from the temporary-file record; state 27 closes it with fclose
    // before maple is run.
    Word inp1 = Word.U.fromValue(((Record)file).getField(1, "inp"));
    writeEnv1 = new Env(new EnvRecord(WRITER_FORMAT), coerceEnv1);
    writeEnv1.level().setField(0, "s", (Value)inp1);
    Clos write1 = new Clos(writeEnv1, putcFn);
    
    // write the remaining script lines, run maple on the script and parse its output
    int next = -1;
    // Three writer phases run in turn, each like the loop in maple: write1 emits the if line
    // (states -1, 10, 11), on its NUL state 3 builds write2 and emits the printf/else text (states
    // 16, 17, 22, 23), and on that NUL state 15 builds write3 and emits the closing text (states
    // 28, 29, 34, 35). State 27 then writes a newline and closes the script.
    featureExtract: while(true) {
      // break emitChar skips the resume1/pos1 reset below, for states that already set pos1; break
      // resetResume runs that reset first.
      emitChar: {
        resetResume: {
          switch(next) {
            case -1:
            case 4:
              i1 = 0;
              break resetResume;
            case 0:
              {
                // State 0 is reached only when del? is set: it unlinks the script and the .out
                // file, then state 1 returns ans.
                Foam.unlink(Word.U.fromValue(((Record)file).getField(0, "nam")));
                Foam.unlink(sout);
                next = 1;
                continue featureExtract;
              }
            case 1:
              return ans;
            case 2:
              break;
            // Cases 6, 18 and 30 fall through into the next writer's setup when the index passes
            // len, so their order in this switch matters.
            case 6:
              if (++i1 <= len1) {next = 12; continue featureExtract;}
            case 3:
              Clos.fromValue(top.getField(7, "coerce")).getEnv().ensure();
              coerceEnv2 = Clos.fromValue(top.getField(7, "coerce")).getEnv();
              inp2 = Word.U.fromValue(((Record)file).getField(1, "inp"));
              writeEnv2 = new Env(new EnvRecord(WRITER_FORMAT), coerceEnv2);
              writeEnv2.level().setField(0, "s", (Value)inp2);
              write2 = new Clos(writeEnv2, putcFn);
            // Falling from 3 through 16, 22 and 17 starts the second string at index 0 with
            // resume2 set to 5.
            case 16:
              i2 = 0;
            case 22:
              resume2 = 5;
              pos2 = i2;
            case 17:
              ch2 = "printf(`%a\\n`, eval(`%`)) else \0".toCharArray()[pos2];
              code2 = ch2;
              atEnd2 = code2 == 0;
              if (atEnd2) {next = 15; continue featureExtract;}
              callVoid1(write2, Word.U.fromChar(ch2));
              switch(resume2) {
                case 0: next = 16; continue featureExtract;
                case 1: next = 18; continue featureExtract;
                case 2: next = 19; continue featureExtract;
                case 3: next = 20; continue featureExtract;
                case 4: next = 21; continue featureExtract;
                case 5: next = 23; continue featureExtract;
                default: continue featureExtract;
              }
            case 5:
              break emitChar;
            case 7:
              if (len1 <= ++i1) {next = 13; continue featureExtract;}
              next = 3; continue featureExtract;
            case 8:
              i1++; resume1 = 3; pos1 = i1; next = 5; continue featureExtract;
            case 9:
              if (++i1 <= len1) {next = 14; continue featureExtract;}
              next = 3; continue featureExtract;
            case 10:
              break resetResume;
            case 11:
              i1++; next = 10; continue featureExtract;
            case 12:
              resume1 = 1; pos1 = i1; next = 5; continue featureExtract;
            case 13:
              resume1 = 2; pos1 = i1; next = 5; continue featureExtract;
            case 14:
              resume1 = 4; pos1 = i1; next = 5; continue featureExtract;
            case 18:
              if (++i2 <= len2) {next = 24; continue featureExtract;}
            case 15:
              Clos.fromValue(top.getField(7, "coerce")).getEnv().ensure();
              coerceEnv3 = Clos.fromValue(top.getField(7, "coerce")).getEnv();
              inp3 = Word.U.fromValue(((Record)file).getField(1, "inp"));
              writeEnv3 = new Env(new EnvRecord(WRITER_FORMAT), coerceEnv3);
              writeEnv3.level().setField(0, "s", (Value)inp3);
              write3 = new Clos(writeEnv3, putcFn);
            // As with the second writer, falling through 28, 34 and 29 starts the third string at
            // index 0 with resume3 set to 5.
            case 28:
              i3 = 0;
            case 34:
              resume3 = 5;
              pos3 = i3;
            case 29:
              ch3 = "printf(`%a\\n`, eval(`\"`)) fi: done:\0".toCharArray()[pos3];
              code3 = ch3;
              atEnd3 = code3 == 0;
              if (atEnd3) {next = 27; continue featureExtract;}
              callVoid1(write3, Word.U.fromChar(ch3));
              switch(resume3) {
                case 0: next = 28; continue featureExtract;
                case 1: next = 30; continue featureExtract;
                case 2: next = 31; continue featureExtract;
                case 3: next = 32; continue featureExtract;
                case 4: next = 33; continue featureExtract;
                case 5: next = 35; continue featureExtract;
                default: continue featureExtract;
              }
            case 19:
              if (len2 <= ++i2) {next = 25; continue featureExtract;}
              next = 15; continue featureExtract;
            case 20:
              i2++; resume2 = 3; pos2 = i2; next = 17; continue featureExtract;
            case 21:
              if (++i2 <= len2) {next = 26; continue featureExtract;}
              next = 15; continue featureExtract;
            case 23:
              i2++; next = 22; continue featureExtract;
            case 24:
              resume2 = 1; pos2 = i2; next = 17; continue featureExtract;
            case 25:
              resume2 = 2; pos2 = i2; next = 17; continue featureExtract;
            case 26:
              resume2 = 4; pos2 = i2; next = 17; continue featureExtract;
            case 30:
              if (++i3 <= len3) {next = 36; continue featureExtract;}
            case 27:
              {
                // Writes the script's final newline, then closes the script so the file is
                // complete before maple runs. On status 0 state 2 breaks out of the switch into
                // the code below; otherwise Foam.cerrno is called and the break reaches the same
                // code.
                callVoid1(write3, Word.U.fromChar('\n'));
                closeStatus = Foam.fclose(Word.U.fromValue(((Record)file).getField(1, "inp"))).toSInt();
                if (closeStatus == 0) {next = 2; continue featureExtract;}
                Foam.cerrno();
                break;
              }
            case 31:
              if (len3 <= ++i3) {next = 37; continue featureExtract;}
              next = 27; continue featureExtract;
            case 32:
              i3++; resume3 = 3; pos3 = i3; next = 29; continue featureExtract;
            case 33:
              if (++i3 <= len3) {next = 38; continue featureExtract;}
              next = 27; continue featureExtract;
            case 35:
              i3++; next = 34; continue featureExtract;
            case 36:
              resume3 = 1; pos3 = i3; next = 29; continue featureExtract;
            case 37:
              resume3 = 2; pos3 = i3; next = 29; continue featureExtract;
            case 38:
              resume3 = 4; pos3 = i3; next = 29; continue featureExtract;
            default:
              continue featureExtract;
          }
          // sout
          sout = callWord2(
            Clos.fromValue(top.getField(5, "+")),
            Word.U.fromValue(((Record)file).getField(0, "nam")),
            Word.U.fromArray(".out\0".toCharArray()));
          // sout is nam + ".out", and cmd is ("maple -q < " + nam) + " > " + sout; for nam
          // /tmp/sumitMapleAB12CD that gives maple -q < /tmp/sumitMapleAB12CD >
          // /tmp/sumitMapleAB12CD.out.
          cmd = callWord2(
            Clos.fromValue(top.getField(5, "+")),
            callWord2(
              Clos.fromValue(top.getField(5, "+")),
              callWord2(
                Clos.fromValue(top.getField(5, "+")),
                Word.U.fromArray("maple -q < \0".toCharArray()),
                Word.U.fromValue(((Record)file).getField(0, "nam"))
                ),
              Word.U.fromArray(" > \0".toCharArray())),
            sout);
          // run maple on the script, its output goes to sout
          Foam.system(cmd);
          // Opens the output file with mode argument 1, after Foam.system has returned.
          out = callWord2(
            Clos.fromValue(top.getField(8, "open")),
            sout,
            Word.U.fromSInt(1)
            );
          // reader on the output file
          Clos.fromValue(top.getField(6, "coerce")).getEnv().ensure();
          // read and push each get their own one-slot environment over the field-6 coerce
          // environment, both holding out; push hands a character back to out through lungetc.
          outCoerceEnv = Clos.fromValue(top.getField(6, "coerce")).getEnv();
          pushEnv = new Env(new EnvRecord(PUSHER_FORMAT), outCoerceEnv);
          pushEnv.level().setField(0, "s", (Value)out);
          readEnv = new Env(new EnvRecord(READER_ENV_FORMAT), outCoerceEnv);
          readEnv.level().setField(0, "s", (Value)out);
          reader = new Record(READER_FORMAT);
          reader.setField(0, "read", new Clos(readEnv, getcFn));
          reader.setField(1, "push", new Clos(pushEnv, pushFn));
          // parser
          Clos.fromValue(top.getField(13, "parser")).getEnv().ensure();
          // parserEnv is used only to reach the constructor in field 16 two levels above it,
          // called with 5 to make the prec record whose arr the lines below fill.
          parserEnv = Clos.fromValue(top.getField(13, "parser")).getEnv();
          params = new Record(PARSER_INPUT_FORMAT);
          params.setField(0, "sreader", (Value)Word.U.fromRec(reader));
          params.setField(1, "prec",
            (Value)callWord1(
              Clos.fromValue(parserEnv.nthParent(2).level().getField(16, "new")),
              Word.U.fromSInt(5)));
          // errorCode starts at 0 in the record handed to parse!.
          params.setField(2, "errorCode", (Value)Word.U.fromSInt(0));
          // operator precedences
          precArr1 = (Word[])Word.U.toArray(Word.U.fromValue(((Record)Word.U.fromValue(params.getField(1, "prec")))
            .getField(1, "arr")));
          // Each line re-reads the same "arr" of the 5-slot "prec" record. After the last line below it holds
          // {0, 0, 1, 1, 2}. Slot 0 copies slot 1, and slot 2 copies slot 3, so those assignments
          // must stay after the ones they copy.
          precArr1[1] = Word.U.fromSInt(0);
          precArr2 = (Word[])Word.U.toArray(Word.U.fromValue(((Record)Word.U.fromValue(params.getField(1, "prec")))
            .getField(1, "arr")));
          precArr2[0] = precArr1[1];
          precArr3 = (Word[])Word.U.toArray(Word.U.fromValue(((Record)Word.U.fromValue(params.getField(1, "prec")))
            .getField(1, "arr")));
          precArr3[3] = Word.U.fromSInt(1);
          precArr4 = (Word[])Word.U.toArray(Word.U.fromValue(((Record)Word.U.fromValue(params.getField(1, "prec")))
            .getField(1, "arr")));
          precArr4[2] = precArr3[3];
          precArr5 = (Word[])Word.U.toArray(Word.U.fromValue(((Record)Word.U.fromValue(params.getField(1, "prec")))
            .getField(1, "arr")));
          precArr5[4] = Word.U.fromSInt(2);
          // ans is the parse! result; it is returned whether or not the files are deleted.
          ans = callWord1(
            Clos.fromValue(top.getField(12, "parse!")),
            Word.U.fromRec(params));
          // out is closed on both paths, before the del? check can send control to state 0.
          Foam.fclose(out);
          if (Word.U.fromValue(((Record)file).getField(2, "del?")).toBool()) {
            next = 0;
            continue featureExtract;
          }
          return ans;
        }
        // Reached after break resetResume: restarts emission of the first string at pos1 = i1 with
        // resume 5.
        resume1 = 5;
        pos1 = i1;
      }
      // ch1 reads the first string; its NUL sends control to state 3, which starts the second
      // writer.
      ch1 = "if sumitMapleVersion = 0 then \0".toCharArray()[pos1];
      code1 = ch1;
      atEnd1 = code1 == 0;
      if (atEnd1) {next = 3; continue featureExtract;}
      callVoid1(write1, Word.U.fromChar(ch1));
      // Resume 5 leads to state 11, which increments i1; state 10 then loops back through the
      // reset above.
      switch(resume1) {
        case 0: next = 4; continue featureExtract;
        case 1: next = 6; continue featureExtract;
        case 2: next = 7; continue featureExtract;
        case 3: next = 8; continue featureExtract;
        case 4: next = 9; continue featureExtract;
        case 5: next = 11; continue featureExtract;
        default: continue featureExtract;
      }
    }
  }

  ///////////////////////////////////////////////////////////////////////////////
  //     boolInit %
    
  private Fn boolInitFn = new Fn("C6_sal__bool_MINUS_init") {
    public Value ocall(Env env, Value ... arg) 
    {
      // arg[0] is read as an int and passed as idx.
      Word ret = boolInit(env, arg[0].toSInt());
      return (Value) ret;
    }
  };

  /**
   * Loads sal_bool on the first call for this top level and returns the Boolean domain global on
   * every call. The flag in slot 15 is set before the loader is called, so a second call, even one
   * made while the loader runs, skips loading.
   */
  private Word boolInit(Env env0, int idx)
  { 
    EnvRecord toplevel;
    
    toplevel = env0.level();
    
    // switch(-1) always takes case -1; break next skips the loader when the flag is already true.
    next:
    switch(-1) {
      case -1:  if (! toplevel.getField(15, "").toBool()) {toplevel.setField(15, "", Value.U.fromBool(true));}
                else
                  break next;
                
                callVoid0(salBoolInit);
    }
    // The global is read after any load for this call has finished.
    return Word.U.fromValue(Globals.getGlobal("sal_bool_Boolean_1069708321"));
  }
 
  ///////////////////////////////////////////////////////////////////////////////
  //       fileInit %
    
  private Fn fileInitFn = new Fn("C7_sal__file_MINUS_init") {
    public Value ocall(Env env, Value ... arg)
    {
      Word ret = fileInit(env, arg[0].toSInt());
      return (Value) ret;
    }
  }; 

  /**
   * Same scheme as boolInit, with flag slot 16 and the sal_file loader, returning the File domain
   * global.
   */
  private Word fileInit(Env env0, int idx)
  {
    EnvRecord toplevel;
    
    toplevel = env0.level();
    
    next:
    switch(-1) {
      case -1:  if (! toplevel.getField(16, "").toBool()) {toplevel.setField(16, "", Value.U.fromBool(true));}
                else
                  break next;
                
                callVoid0(salFileInit);
    }
    return Word.U.fromValue(Globals.getGlobal("sal_file_File_656970419"));
  }

 
  ///////////////////////////////////////////////////////////////////////////////
  //      stringInit %
    
  private Fn stringInitFn = new Fn("C8_sal__string_MINUS_init") {
    public Value ocall(Env env, Value ... arg) 
    {
      Word ret = stringInit(env, arg[0].toSInt());
      return (Value) ret;
    }
  };

  /**
   * Same scheme as boolInit, with flag slot 17 and the sal_string loader, returning the String
   * domain global.
   */
  private Word stringInit(Env env0, int idx)
  {
    EnvRecord toplevel;
    
    toplevel = env0.level();
    
    next:
    switch(-1) {
      case -1:  if (! toplevel.getField(17, "").toBool()) {toplevel.setField(17, "", Value.U.fromBool(true));}
                else
                  break next;
                callVoid0(salStringInit);
    }
    return Word.U.fromValue(Globals.getGlobal("sal_string_String_530121858"));
  }

 
  ///////////////////////////////////////////////////////////////////////////////
  //     infexprInit %
    
  private Fn infexprInitFn = new Fn("C9_sit__infexpr_MINUS_init") {
    public Value ocall(Env env, Value ... arg)
    {
      Word ret = infexprInit(env, arg[0].toSInt());
      return (Value) ret;
    }
  }; 

  /**
   * Same scheme as boolInit, with flag slot 18 and the sit_infexpr loader, returning the
   * InfixExpressionParser domain global.
   */
  private Word infexprInit(Env env0, int idx)
  {
    EnvRecord toplevel;
    
    toplevel = env0.level();
    
    next:
    switch(-1) {
        case -1:  if (! toplevel.getField(18, "").toBool()) {toplevel.setField(18, "", Value.U.fromBool(true));}
                else
                  break next;
                callVoid0(sitInfexprInit);
    }
    return Word.U.fromValue(Globals.getGlobal("sit_infexpr_InfixExpressionParser_791246154"));
  }

 
  ///////////////////////////////////////////////////////////////////////////////
  //        baseInit %
    
  private Fn baseInitFn = new Fn("C10_sal__base_MINUS_init") {
    public Value ocall(Env env, Value ... arg)
    {
      Word ret = baseInit(env, arg[0].toSInt());
      return (Value) ret;
    }
  }; 

  /**
   * Same scheme with flag slot 19 and the sal_base loader; unlike the others it returns the Record
   * global as a closure, which initSitMaple passes through rtDelayedInit! and stdGetWordRetWord0
   * into top field 0.
   */
  private Word baseInit(Env env0, int idx)
  {
    EnvRecord toplevel;
 
    toplevel = env0.level();
    
    next:
    switch(-1) {
        case -1:  if (! toplevel.getField(19, "").toBool()) {toplevel.setField(19, "", Value.U.fromBool(true));}
                else
                  break next;
                callVoid0(salBaseInit);
    }
    return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sal_base_Record_935681944")));
  }
  
  ///////////////////////////////////////////////////////////////////////////////
  // putc %
      
  private Fn putcFn = new Fn("C11_putc_BANG_") {
    public Value ocall(Env env, Value ... arg)
    {
      putc(env, Word.U.fromValue(arg[0]));
      return null;
    }
  };

  /**
   * Writes c to the stream in field s of its own environment; the char is widened to an int word
   * for Foam.lfputc, so 'A' is passed as 65.
   */
  private void putc(Env env0, Word c)
  {
    EnvRecord level;
    
    level = env0.level();
    
    Foam.lfputc(Word.U.fromSInt(c.toChar()), Word.U.fromValue(level.getField(0, "s")) );
  }
  
  ///////////////////////////////////////////////////////////////////////////////
  //     flush %
  
  private Fn flushFn = new Fn("C12_flush") {
    public Value ocall(Env env, Value ... arg)
    {
      flush(env);
      return null;
    }
  };
  
  /**
   * Flushes the stream held in field s; input's stream record exposes this as flush.
   */
  private void flush(Env env0)
  {
    EnvRecord level;
    level = env0.level();
  
    Foam.fflush(Word.U.fromValue(level.getField(0, "s")));
  }
  
  ///////////////////////////////////////////////////////////////////////////////
  //    getc %
 
  private Fn getcFn = new Fn("C13_getc") {
    public Value ocall(Env env, Value ... arg)
    {
      Word ret = getc(env);
      return (Value) ret;
    }
  };
  
  private Word getc(Env env0)
  {
    EnvRecord level;
    int ch;
    
    level = env0.level();
  
    ch = Foam.fgetc(Word.U.fromValue(level.getField(0, "s"))).toSInt();
    return Word.U.fromChar((char) ch);
  }
  
  ///////////////////////////////////////////////////////////////////////////////
  //       push %
    
  private Fn pushFn = new Fn("C14_push") {
    public Value ocall(Env env, Value ... arg) 
    {
        push(env, Word.U.fromValue(arg[0]));
        return null;
    }
  };  
  
  /**
   * Returns character c to the stream in field s through Foam.lungetc, with c widened to an int as
   * in putc.
   */
  private void push(Env env0, Word c)
  {
    EnvRecord level;
  
    level = env0.level();
  
    Foam.lungetc(
        Word.U.fromSInt(c.toChar()), 
        Word.U.fromValue(level.getField(0, "s"))
    );
  }
  
  ///////////////////////////////////////////////////////////////////////////////
  //   Helper Functions 
  
  private static void callVoid1(Clos fn, Word a0)
  {
    // Each helper packs its arguments into a Value array and calls the closure; the name gives the
    // result and argument kinds, e.g. callWordWordInts takes a Word and two ints and converts the
    // result with Word.U.fromValue.
    fn.call(new Value[]{(Value) a0});
  }

  private static void callVoidWordRecords(Clos fn, Word a0, Record a1, Record a2, Record a3)
  {
    // Records go into the array directly as Values, without Word conversion.
    fn.call(new Value[]{(Value) a0, a1, a2, a3});
  }
  
  private static Word callWord0(Clos method)
  {
    Value ret = method.call(new Value[0]); // zero args
    return Word.U.fromValue(ret);
  }

  private static Word callWord1(Clos fn, Word a0)
  {
    Value ret = fn.call(new Value[]{(Value) a0});
    return Word.U.fromValue(ret);
  }
  
  private static Word callWordChars(Clos method, char[] a0)
  {
    Value ret = method.call(new Value[]{Value.U.fromArray(a0)});
    return Word.U.fromValue(ret);
  }

  private static Word callWord2(Clos fn, Word a0, Word a1)
  {
    Value ret = fn.call(new Value[]{(Value) a0, (Value) a1});
    return Word.U.fromValue(ret);
  }
  
  private static Word callWordWordInt(Clos fn, Word a0, int a1)
  {
    Value ret = fn.call(new Value[]{(Value) a0, Value.U.fromSInt(a1)});
    return Word.U.fromValue(ret);
  }
  
  private static void callVoid0(Clos fn)
  {
    fn.call(new Value[0]);
  }

  private static Word callWordClos(Clos fn, Clos a0)
  {
    Value ret = fn.call(new Value[]{a0});
    return Word.U.fromValue(ret);
  }  
  
  private static void callVoid2(Clos fn, Word a0, Word a1)
  {
    fn.call(new Value[]{(Value) a0, (Value) a1});
  }

  private static Word callWordClosInt(Clos fn, Clos a0, int a1)
  {
    Value ret = fn.call(new Value[]{a0, Value.U.fromSInt(a1)});
    return Word.U.fromValue(ret);
  }
  
  private static Clos callClosWord(Clos fn, Word a0)
  {
    Value ret = fn.call(new Value[]{(Value) a0});
    // Converts the result to a Clos, which is why these results can be stored in top fields that
    // are later read with Clos.fromValue.
    return Clos.fromValue(ret);
  }

  private static Word callWordWordInts(Clos fn, Word a0, int a1, int a2)
  {
    Value ret = fn.call(new Value[]{(Value) a0, Value.U.fromSInt(a1), Value.U.fromSInt(a2)});
    return Word.U.fromValue(ret);
  }
  
}
