/*
 * Publishes a domain constructor, ExponentCategoryTestPackage(V, E), whose only export,
 * exponentTest, checks exponent arithmetic on three variables. run() executes initialize, which
 * loads the runtime, stores lazy handles to List, TextWriter, String, stdout and << in a root
 * environment, and registers the constructor as a global. The constructor keeps one domain per (V,
 * E) in a cache; addLevel0 names and hashes a new domain, and addLevel1 resolves the E, V, List(V)
 * and List(E) operations into slots and exports exponentTest. Each closure reads its parents'
 * slots by walking Env.parent(), so the nesting order of these environments fixes every slot index
 * used below.
 */
package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.Format;
import foamj.Globals;
import foamj.MultiRecord;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;

public class sm_exppkgt implements FoamClass {
  
  /**
   * Record layouts used below: FORMAT_5 for size/values records (the cache key and the name
   * parts), FORMAT_7 for size/nsize/values tables (the string table and the export tables),
   * FORMAT_15 for list cells with elt and next, and FORMAT_10, FORMAT_11, FORMAT_12 and FORMAT_13
   * for the environments of addLevel1, the constructor, lazyFnGetter and initialize.
   */
  private static Format FORMAT_5 = new Format( 2 );
  private static Format FORMAT_7 = new Format( 3 );
  private static Format FORMAT_10 = new Format( 26 );
  private static Format FORMAT_11 = new Format( 2 );
  private static Format FORMAT_12 = new Format( 3 );
  private static Format FORMAT_13 = new Format( 11 );
  private static Format FORMAT_15 = new Format( 2 );
  /**
   * Wraps initFn with a null environment; run() passes that environment on, so the environment
   * initialize builds has no parent and is the last one exponentTest reaches when it walks upward.
   */
  private Clos sm_exppkgt_init;
  /**
   * Loader closures for the libraries this package uses; initialize runs runtime_init directly,
   * while the other three are run only from salListInit, aldSymtabInit and sitBasicInit, each
   * guarded by its own flag.
   */
  private Clos runtime_init;
  private Clos sal_list_init;
  private Clos ald_symtab_init;
  private Clos sit_basic_init;
  
  private FoamContext context;
  
  /**
   * None of this class's own functions run here; the globals below are registered only once run()
   * invokes initialize.
   */
  public sm_exppkgt(FoamContext context) {
    this.context = context;
    sm_exppkgt_init = new Clos( null, initFn );
    runtime_init = context.createLoadFn( "runtime" );
    sal_list_init = context.createLoadFn( "sal_list" );
    ald_symtab_init = context.createLoadFn( "ald_symtab" );
    sit_basic_init = context.createLoadFn( "sit_basic" );
  }
  
  public void run() {
    // Calls the init closure with no arguments and with its own environment, which becomes the
    // outer environment of initialize.
    sm_exppkgt_init.getProg().ocall( sm_exppkgt_init.getEnv(), new Value[ 0 ] );
  }
  
  /**
   * Adapter from the closure calling convention to initialize; it takes no arguments and returns
   * null.
   */
  private Fn initFn = new Fn( "C0_sm__exppkgt" ) {
    public Value ocall( Env env, Value ... vals ) {
      initialize( env );
      return null;
    } };
  
  /**
   * Builds the package's root slots and registers its globals. Order matters: runtime_init runs
   * before the first Globals lookup, slot 5 is cleared before the constructor can be called, and
   * slots 6 and 7 are filled before the stdout and << lookups read them.
   */
  private void initialize( Env outer ) {
    Clos listClos = null;
    Clos stringClos = null;
    Clos writerClos = null;
    // Slot map of this environment: 0 List, 1 TextWriter, 2 String, 3 <<, 4 stdout, 5 the
    // constructor's cache, 6 and 7 Word copies of the TextWriter and String domains, 8 to 10 the
    // once-flags of the three library init closures.
    Env env = new Env( new EnvRecord( FORMAT_13 ), outer );
    EnvRecord slots = env.level();
    
    // Runs the runtime loader first; every later step fetches functions such as rtAddStrings,
    // rtDelayedInit! and rtLazyDomFrInit from Globals by name.
    invokeVoid( runtime_init );
    // The package's own global name is bound to the noOperation closure.
    Globals.setGlobal( "sm_exppkgt", Clos.fromValue( Globals.getGlobal(
                                                                       "noOperation" ) ) );
    // The three init closures share this environment because their once-flags live in its slots 8,
    // 9 and 10, and each function reads its flag through env.level().
    listClos = new Clos( env, salListInitFn );
    stringClos = new Clos( env, sitBasicInitFn );
    writerClos = new Clos( env, aldSymtabInitFn );
    // Null here means the constructor's cache does not exist yet; makeExponentCategoryTestPackage
    // creates it on its first call and stores it back into this slot.
    slots.setField( 5, "", (Value) null );
    // Publishes the constructor under its global name with this environment, so the constructor's
    // outer slots, including the cache in slot 5, are the ones set in this method.
    Globals.setGlobal( "sm_exppkgt_ExponentCategoryTestPackage_1038395742",
                       new Clos( env, exponentCategoryTestPackageFn ) );
    // Sets info 0 of the constructor's program to the same constant that addLevel0 folds into
    // every domain hash it computes.
    Clos.fromValue( Globals.getGlobal( "sm_exppkgt_ExponentCategoryTestPackage_1038395742" ) )
    .getProg().setInfo( 0, 899212782 );
    // Clears the once-flags read by salListInit, aldSymtabInit and sitBasicInit, so the first call
    // of each runs its library loader and later calls skip it.
    slots.setField( 8, "", Value.U.fromBool( false ) );
    slots.setField( 9, "", Value.U.fromBool( false ) );
    slots.setField( 10, "", Value.U.fromBool( false ) );
    
    // Registers a one-entry string table with rtAddStrings: id 253202429 paired with the
    // NUL-terminated text exponentTest, the same id addLevel1 gives its exported entry. Both
    // tables use the size/nsize/values layout with size and nsize set to 1, matching the
    // one-element arrays.
    Word[] intArr = new Word[ 1 ];
    Word[] strArr = new Word[ 1 ];
    intArr[ 0 ] = Word.U.fromSInt( 253202429 );
    strArr[ 0 ] = Word.U.fromArray( "exponentTest\0".toCharArray() );
    Record intRec = new Record( FORMAT_7 );
    intRec.setField( 0, "size", Value.U.fromSInt( 1 ) );
    intRec.setField( 1, "nsize", Value.U.fromSInt( 1 ) );
    intRec.setField( 2, "values", (Value) Word.U.fromArray( intArr ) );
    Record strRec = new Record( FORMAT_7 );
    strRec.setField( 0, "size", Value.U.fromSInt( 1 ) );
    strRec.setField( 1, "nsize", Value.U.fromSInt( 1 ) );
    strRec.setField( 2, "values", (Value) Word.U.fromArray( strArr ) );
    invokeVoidWW( Clos.fromValue( Globals.getGlobal( "rtAddStrings" ) ),
                  Word.U.fromRec( intRec ), Word.U.fromRec( strRec ) );
    // Slot 0 holds the List constructor: rtDelayedInit! receives listClos and index 0, and
    // stdGetWordRetWord0 turns the result into a one-argument closure that addLevel1 calls with V
    // and with E to obtain List(V) and List(E).
    slots.setField( 0, "List", invokeCW( Clos.fromValue( Globals
                                                         .getGlobal( "stdGetWordRetWord0" ) ),
                                         invokeWCI( Clos.fromValue( Globals
                                                                    .getGlobal( "rtDelayedInit!" ) ),
                                                    listClos, 0 ) ) );
    Clos.fromValue( slots.getField( 0, "List" ) ).getEnv().ensure();
    Clos.fromValue( slots.getField( 0, "List" ) ).getEnv().ensure();
    // Slot 1 holds the TextWriter domain, built through rtLazyDomFrInit from writerClos, whose
    // function returns the ald_symtab TextWriter global after loading that library at most once.
    slots.setField( 1, "TextWriter",
                    (Value) invokeWCI( Clos.fromValue( Globals
                                                       .getGlobal( "rtLazyDomFrInit" ) ),
                                       writerClos, 0 ) );
    // Slot 6 copies the TextWriter domain as a Word so the stdout lookup below can pass it as the
    // domain argument.
    slots.setField( 6, "dom",
                    (Value) Word.U.fromValue( slots.getField( 1, "TextWriter" ) ) );
    // Slot 4 holds stdout as a lazy export of TextWriter; exponentTest forces it with
    // lazyForceImport each time it prints a message.
    slots.setField( 4, "stdout", (Value) invokeWWII( Clos.fromValue( Globals
                                                                     .getGlobal( "lazyGetExport!" ) ),
                                                     Word.U.fromValue( slots.getField( 6, "dom" ) ),
                                                     113466905, 182752316 ) );
    // Index 1 makes sitBasicInit return the String domain; any other index would make it return
    // Boolean.
    slots.setField( 2, "String",
                    (Value) invokeWCI( Clos.fromValue( Globals
                                                       .getGlobal( "rtLazyDomFrInit" ) ),
                                       stringClos, 1 ) );
    // Slot 7 copies the String domain as a Word for the << lookup below.
    slots.setField( 7, "dom",
                    (Value) Word.U.fromValue( slots.getField( 2, "String" ) ) );
    // Slot 3 holds << fetched from the String domain and wrapped for two-argument calls;
    // exponentTest calls it with the forced stdout and the text of message 25.
    slots.setField( 3, "<<", invokeCW( Clos.fromValue( Globals
                                                       .getGlobal( "stdGetWordWordRetWord0" ) ),
                                       invokeWWII( Clos.fromValue( Globals
                                                                   .getGlobal( "rtDelayedGetExport!" ) ),
                                                   Word.U.fromValue( slots.getField( 7, "dom" ) ),
                                                   51492426,
                                                   735381330 ) ) );
  }
  
  /**
   * Closure entry for the constructor: unpacks V and E from the argument array and returns the
   * domain Word, cached or new.
   */
  private Fn exponentCategoryTestPackageFn = new Fn(
                                                    "C1_ExponentCategoryTestPackage" ) {
    public Value ocall( Env env, Value ... vals ) {
      Word ret = makeExponentCategoryTestPackage( env, Word.U.fromValue( vals[ 0 ] ),
                                                  Word.U.fromValue( vals[ 1 ] ) );
      return (Value) ret;
    } };
  
  // Domains are cached per (V, E) argument pair.
  private Word makeExponentCategoryTestPackage( Env outer, Word V, Word E ) {
    boolean found = false;
    Word result = null;
    Word foundValue = null;
    // This environment holds V in slot 0 and E in slot 1; it becomes the parent of addLevel0's
    // environment, which is how addName and addLevel1 read V and E.
    Env env = new Env( new EnvRecord( FORMAT_11 ), outer );
    EnvRecord slots = env.level();
    // outerSlots is initialize's environment; its slot 5 holds the cache shared by every call of
    // the constructor.
    EnvRecord outerSlots = outer.level();
    
    slots.setField( 0, "V", (Value) V );
    slots.setField( 1, "E", (Value) E );
    // The cache key is a size-2 record over an array that case 1 fills with [V, E] just before the
    // lookup, so the key for every lookup and insert is the argument pair.
    Word[] keyArr = new Word[ 2 ];
    Record keyRec = new Record( FORMAT_5 );
    keyRec.setField( 0, "size", Value.U.fromSInt( 2 ) );
    keyRec.setField( 1, "values", Value.U.fromArray( keyArr ) );
    int target = -1;
    while( true ) {
      switch( target ) {
        case -1:
          // With no cache yet, go to case 3 to create it; otherwise fall through into case 1 and
          // look the pair up.
          if( Word.U.fromValue( outerSlots.getField( 5, "" ) ) == null ) {
            target = 3;
            continue;
          }
        case 1:
          {
            keyArr[ 0 ] = Word.U.fromValue( slots.getField( 0, "V" ) );
            keyArr[ 1 ] = Word.U.fromValue( slots.getField( 1, "E" ) );
            // rtCacheCheck returns two values, the cached value in field 0 and a found flag in
            // field 1; result keeps field 0, which is what case 0 returns on a hit.
            MultiRecord cached = invokeMultiWW( Clos
                                                .fromValue( Globals.getGlobal( "rtCacheCheck" ) ), Word.U
                                                .fromValue( outerSlots.getField( 5, "" ) ),
                                                Word.U.fromRec( keyRec ) );
            result = Word.U.fromValue( cached.getField( 0, "value" ) );
            foundValue = Word.U.fromValue( cached.getField( 1, "found" ) );
            found = foundValue.toBool();
            if( found ) {
              target = 0;
              continue;
            }
            // On a miss, domainMake is handed a closure over this environment, so the new domain's
            // addLevel0 step sees this call's V and E as its outer slots.
            result = invokeWC( Clos.fromValue( Globals.getGlobal( "domainMake" ) ),
                               new Clos( env, addLevel0Fn ) );
            // Stores the new domain under the (V, E) key; the value rtCacheAdd returns is what
            // this call returns, and later calls with the same pair can find it in case 1.
            result = invokeWWWW( Clos.fromValue( Globals.getGlobal( "rtCacheAdd" ) ),
                                 Word.U.fromValue( outerSlots.getField( 5, "" ) ),
                                 Word.U.fromRec( keyRec ), result );
            break;
          }
        case 0:
          break;
        case 3:
          // Creates the cache once and stores it in initialize's slot 5 so every later call shares
          // it; control then resumes at case 1 to do the lookup with the new cache.
          outerSlots.setField( 5, "",
                               (Value) invokeWI( Clos.fromValue( Globals.getGlobal( "rtCacheExplicitMake" ) ),
                                                 15 ) );
          target = 1;
          continue;
        default:
          continue;
      }
      return result;
    }
  }
  
  private Fn addLevel0Fn = new Fn( "C2_addLevel0" ) {
    public Value ocall( Env env, Value ... vals ) {
      // Adapter that passes the domain being built to addLevel0 and returns the closure for the
      // next level.
      Clos ret = addLevel0( env, Word.U.fromValue( vals[ 0 ] ) );
      return ret;
    } };
  
  /**
   * Runs with the constructor's environment as outer. The new environment has no record of its
   * own; it only links addName and addLevel1 to V and E. The domain hash is hashCombine(hash(E),
   * hashCombine(hash(V), 899212782)), using the constant initialize stored as the program's info.
   */
  private Clos addLevel0( Env outer, Word domain ) {
    Env env = new Env( null, outer );
    EnvRecord outerSlots = outer.level();
    // Registers addName as the domain's name function, so the name is computed from V and E by
    // addName rather than fixed here.
    invokeWWC( Clos.fromValue( Globals.getGlobal( "domainAddNameFn!" ) ), domain,
               new Clos( env, addNameFn ) );
    invokeWWI( Clos.fromValue( Globals.getGlobal( "domainAddHash!" ) ), domain,
               foamj.Math.hashCombine( invokeIW( Clos.fromValue( Globals.getGlobal( "domainHash!" ) ),
                                                 Word.U.fromValue( outerSlots.getField( 1, "E" ) ) ),
                                       foamj.Math.hashCombine( invokeIW( Clos.fromValue( Globals.getGlobal( "domainHash!" ) ),
                                                                         Word.U.fromValue( outerSlots.getField( 0, "V" ) ) ),
                                                               899212782 ) ) );
    // The returned closure runs addLevel1 with this environment as its inner, so addLevel1 reaches
    // V and E one level up and initialize's slots two levels up.
    return new Clos( env, addLevel1Fn );
  }
  
  private Fn addNameFn = new Fn( "C3_addNameFn" ) {
    public Value ocall( Env env, Value ... vals ) {
      // Adapter for the name function; it takes no arguments because addName reads V and E from
      // the environment.
      Word ret = addName( env );
      return (Value) ret;
    } };
  
  /**
   * inner is addLevel0's environment; its parent is the constructor's, which holds V and E. The
   * result is built by namePartConcat from three parts: the constructor's own name, then the name
   * of V, then the name of E.
   */
  private Word addName( Env inner ) {
    Env outer = inner.parent();
    EnvRecord outerSlots = outer.level();
    Word[] nameParts = new Word[ 3 ];
    // Strings are passed as NUL-terminated char arrays, the same form the print loops in
    // exponentTest scan for their end.
    nameParts[ 0 ] = invokeWA( Clos.fromValue( Globals.getGlobal( "namePartFrString" ) ),
                               "ExponentCategoryTestPackage\0".toCharArray() );
    nameParts[ 1 ] = invokeWW( Clos.fromValue( Globals.getGlobal( "domainName" ) ),
                               Word.U.fromValue( outerSlots.getField( 0, "V" ) ) );
    nameParts[ 2 ] = invokeWW( Clos.fromValue( Globals.getGlobal( "domainName" ) ),
                               Word.U.fromValue( outerSlots.getField( 1, "E" ) ) );
    // Wraps the three parts in a size/values record whose size, 3, matches the array length; the
    // false flag is passed to namePartConcat unchanged.
    Record namesRec = new Record( FORMAT_5 );
    namesRec.setField( 0, "size", Value.U.fromSInt( 3 ) );
    namesRec.setField( 1, "values", Value.U.fromArray( nameParts ) );
    return invokeWBR( Clos.fromValue( Globals.getGlobal( "namePartConcat" ) ), false,
                      namesRec );
  }
  
  private Fn addLevel1Fn = new Fn( "C4_addLevel1" ) {
    public Value ocall( Env env, Value ... vals ) {
      // Adapter that unpacks the domain and a hash code and returns the domain Word from
      // addLevel1.
      Word ret = addLevel1( env, Word.U.fromValue( vals[ 0 ] ),
                            Word.U.fromValue( vals[ 1 ] ) );
      return (Value) ret;
    } };
  
  /**
   * Resolves every operation exponentTest needs and exports exponentTest. inner is addLevel0's
   * environment, mid the constructor's with V and E, outer initialize's with the List constructor.
   * The new environment, whose parent is inner, is the one exponentTest's closure captures, so the
   * slot numbers written here are the ones exponentTest reads through its own outer.
   */
  private Word addLevel1( Env inner, Word domain, Word hashcode ) {
    int hashExponentV = 0;
    int hashZero = 0;
    int hashNotEq = 0;
    int hashExponentList = 0;
    int hashAdd = 0;
    int hashDegree = 0;
    int hashGenE = 0;
    int hashGenV = 0;
    int hashTerms = 0;
    int hashExponentGen = 0;
    int hashMainVar = 0;
    int hashVNotEq = 0;
    int hashTotalDegree = 0;
    int hashSyzygy = 0;
    int hashCancelIfCan = 0;
    int hashV2 = 0;
    int hashV = 0;
    int hashE = 0;
    Env mid = inner.parent();
    Env outer = mid.parent();
    // Slot map: 0 exponentTest, 1 ~= on V, 2 ~= on E, 3 the zero constant, 4 +, 5 zero?, 6 cancel,
    // 7 cancel?, 8 cancelIfCan, 9 to 11 three exponent exports, 12 terms, 13 mainVariable, 14
    // degree, 15 totalDegree, 16 add!, 17 gcd, 18 lcm, 19 syzygy, 20 and 21 the V-list and E-list
    // generators, 22 to 25 the domains List(V), E, List(E) and V.
    Env env = new Env( new EnvRecord( FORMAT_10 ), inner );
    EnvRecord slots = env.level();
    EnvRecord midSlots = mid.level();
    EnvRecord outerSlots = outer.level();
    
    // One-entry export tables: they are handed to domainAddExports! below while still empty, and
    // their single entries are written only in the last lines of this method, after the records
    // that wrap them were registered.
    Word[] exportIds = new Word[ 1 ];
    Word[] exportTypes = new Word[ 1 ];
    Word[] exportValues = new Word[ 1 ];
    // The closure captures this new environment, so exponentTest reads the operation slots filled
    // below through its outer.
    slots.setField( 0, "exponentTest", new Clos( env, exponentTestFn ) );
    
    // Domain hashes of E and V feed every type hash below; hashV2 is a second hash of V that is
    // read only for the export's own type hash at the end.
    hashE = invokeIW( Clos.fromValue( Globals.getGlobal( "domainHash!" ) ), Word.U
                      .fromValue( midSlots.getField( 1, "E" ) ) );
    hashV = invokeIW( Clos.fromValue( Globals.getGlobal( "domainHash!" ) ), Word.U
                      .fromValue( midSlots.getField( 0, "V" ) ) );
    hashV2 = invokeIW( Clos.fromValue( Globals.getGlobal( "domainHash!" ) ), Word.U
                       .fromValue( midSlots.getField( 0, "V" ) ) );
    Clos.fromValue( outerSlots.getField( 0, "List" ) ).getEnv().ensure();
    Clos.fromValue( outerSlots.getField( 0, "List" ) ).getEnv().ensure();
    Clos.fromValue( outerSlots.getField( 0, "List" ) ).getEnv().ensure();
    Clos.fromValue( outerSlots.getField( 0, "List" ) ).getEnv().ensure();
    
    // Type hashes of the imported exports.
    int vBase = foamj.Math.hashCombine( hashV, 51489085 );
    // Each type hash is a nest of hashCombine calls over hashE, hashV and fixed constants, and is
    // passed together with a name id to rtDelayedGetExport! or lazyGetExport! below, so changing
    // any nesting changes which export a slot requests. Shared parts are built once: vBase, eBase,
    // unarySig, binSig, veBase, vConstBase and vPrefix3 each feed two or more hashes.
    hashExponentV = foamj.Math.hashCombine( hashE, foamj.Math.hashCombine( 32236, vBase ) );
    int eBase = foamj.Math.hashCombine( hashE, 51489085 );
    int unarySig = foamj.Math.hashCombine( 32236, eBase );
    hashZero = foamj.Math.hashCombine( 740244383, unarySig );
    int eeBase = foamj.Math.hashCombine( hashE, eBase );
    int binSig = foamj.Math.hashCombine( 32236, eeBase );
    // hashBinary is shared by the gcd, +, lcm and cancel lookups and also seeds hashSyzygy.
    int hashBinary = foamj.Math.hashCombine( hashE, binSig );
    // hashNotEq serves both the ~= lookup on E and the cancel? lookup.
    hashNotEq = foamj.Math.hashCombine( 740244383, binSig );
    Clos.fromValue( outerSlots.getField( 0, "List" ) ).getEnv().ensure();
    int vConst = foamj.Math.hashCombine( hashV, 144194112 );
    Clos.fromValue( outerSlots.getField( 0, "List" ) ).getEnv().ensure();
    int vConstBase = foamj.Math.hashCombine( vConst, 51489085 );
    hashExponentList = foamj.Math.hashCombine( hashE, foamj.Math.hashCombine( 32236,
                                                                               foamj.Math.hashCombine( 855026517, vConstBase ) ) );
    int veBase = foamj.Math.hashCombine( hashV, eBase );
    hashAdd = foamj.Math.hashCombine( hashE, foamj.Math.hashCombine( 32236,
                                                                      foamj.Math.hashCombine( 857429164, veBase ) ) );
    // veBase, built from hashV and eBase, feeds both hashAdd and hashDegree.
    hashDegree = foamj.Math.hashCombine( 857429164, foamj.Math.hashCombine( 32236, veBase ) );
    Clos.fromValue( outerSlots.getField( 0, "List" ) ).getEnv().ensure();
    Clos.fromValue( outerSlots.getField( 0, "List" ) ).getEnv().ensure();
    int eConst = foamj.Math.hashCombine( hashE, 144194112 );
    hashGenE = foamj.Math.hashCombine( foamj.Math.hashCombine( hashE, 83976792 ),
                                       foamj.Math.hashCombine( 32236, foamj.Math.hashCombine( eConst, 51489085 ) ) );
    Clos.fromValue( outerSlots.getField( 0, "List" ) ).getEnv().ensure();
    hashGenV = foamj.Math.hashCombine( foamj.Math.hashCombine( hashV, 83976792 ),
                                       foamj.Math.hashCombine( 32236, vConstBase ) );
    int vPrefix = foamj.Math.hashCombine( hashV, 697326103 );
    int vPrefix2 = foamj.Math.hashCombine( 857429164, vPrefix );
    int vPrefix3 = foamj.Math.hashCombine( vPrefix2, 83976792 );
    // unarySig is reused here and in hashZero, hashMainVar and hashTotalDegree; vPrefix3 also
    // feeds hashExponentGen.
    hashTerms = foamj.Math.hashCombine( vPrefix3, unarySig );
    hashExponentGen = foamj.Math.hashCombine( hashE, foamj.Math.hashCombine( 32236,
                                                                              foamj.Math.hashCombine( vPrefix3, 51489085 ) ) );
    int vMarker = foamj.Math.hashCombine( hashV, 704555436 );
    hashMainVar = foamj.Math.hashCombine( vMarker, unarySig );
    hashVNotEq = foamj.Math.hashCombine( 740244383, foamj.Math.hashCombine( 32236,
                                                                             foamj.Math.hashCombine( hashV, vBase ) ) );
    hashTotalDegree = foamj.Math.hashCombine( 857429164, unarySig );
    Clos.fromValue( outerSlots.getField( 0, "List" ) ).getEnv().ensure();
    Clos.fromValue( outerSlots.getField( 0, "List" ) ).getEnv().ensure();
    // hashSyzygy wraps hashBinary with hashE once more, and hashCancelIfCan pairs binSig with its
    // own prefix built from hashE.
    hashSyzygy = foamj.Math.hashCombine( hashE, hashBinary );
    int eMarker = foamj.Math.hashCombine( hashE, 704555436 );
    hashCancelIfCan = foamj.Math.hashCombine( eMarker, binSig );
    
    Record idRec = new Record( FORMAT_7 );
    idRec.setField( 0, "size", Value.U.fromSInt( 1 ) );
    idRec.setField( 1, "nsize", Value.U.fromSInt( 1 ) );
    idRec.setField( 2, "values", (Value) Word.U.fromArray( exportIds ) );
    Record typeRec = new Record( FORMAT_7 );
    typeRec.setField( 0, "size", Value.U.fromSInt( 1 ) );
    typeRec.setField( 1, "nsize", Value.U.fromSInt( 1 ) );
    typeRec.setField( 2, "values", (Value) Word.U.fromArray( exportTypes ) );
    Record valueRec = new Record( FORMAT_7 );
    valueRec.setField( 0, "size", Value.U.fromSInt( 1 ) );
    valueRec.setField( 1, "nsize", Value.U.fromSInt( 1 ) );
    valueRec.setField( 2, "values", (Value) Word.U.fromArray( exportValues ) );
    invokeVoidWRRR( Clos.fromValue( Globals.getGlobal( "domainAddExports!" ) ), domain,
                    idRec, typeRec, valueRec );
    
    // Slot 22 is List(V), obtained by calling the List constructor from initialize's slot 0 with
    // V; the V-list generator is looked up on it.
    slots.setField( 22, "dom",
                    (Value) invokeWW( Clos.fromValue( outerSlots.getField( 0, "List" ) ),
                                      Word.U.fromValue( midSlots.getField( 0, "V" ) ) ) );
    // Slot 23 is E itself, the domain from which most operations below are fetched.
    slots.setField( 23, "dom", (Value) Word.U.fromValue( midSlots.getField( 1, "E" ) ) );
    // Slot 9 is the one-argument exponent that exponentTest applies to each variable to get eX, eY
    // and eZ; slots 11 and 10 use the same name id 13508537 and differ only by type hash, the
    // first taking a variable list and a degree list, the second taking the result of terms.
    slots.setField( 9, "exponent",
                    invokeCW( Clos.fromValue( Globals.getGlobal( "stdGetWordRetWord0" ) ),
                              invokeWWII( Clos.fromValue( Globals.getGlobal( "rtDelayedGetExport!" ) ),
                                          Word.U.fromValue( slots.getField( 23, "dom" ) ), 13508537,
                                          hashExponentV ) ) );
    // Slot 3 is the zero constant as a lazy import with type hash hashE; exponentTest forces it
    // once into e0.
    slots.setField( 3, "0",
                    (Value) invokeWWII( Clos.fromValue( Globals.getGlobal( "lazyGetExport!" ) ),
                                        Word.U.fromValue( slots.getField( 23, "dom" ) ), 200089, hashE ) );
    // Slots 5, 17, 2, 4, 18 and 16 hold zero?, gcd, ~=, +, lcm and add! of E; the stdGet wrapper
    // chosen for each matches its argument count of one, two or three Words.
    slots.setField( 5, "zero?",
                    invokeCW( Clos.fromValue( Globals.getGlobal( "stdGetWordRetWord0" ) ),
                              invokeWWII( Clos.fromValue( Globals.getGlobal( "rtDelayedGetExport!" ) ),
                                          Word.U.fromValue( slots.getField( 23, "dom" ) ), 206475020,
                                          hashZero ) ) );
    slots.setField( 17, "gcd",
                    invokeCW( Clos.fromValue( Globals.getGlobal( "stdGetWordWordRetWord0" ) ),
                              invokeWWII( Clos.fromValue( Globals.getGlobal( "rtDelayedGetExport!" ) ),
                                          Word.U.fromValue( slots.getField( 23, "dom" ) ), 318604649,
                                          hashBinary ) ) );
    slots.setField( 2, "~=",
                    invokeCW( Clos.fromValue( Globals.getGlobal( "stdGetWordWordRetWord0" ) ),
                              invokeWWII( Clos.fromValue( Globals.getGlobal( "rtDelayedGetExport!" ) ),
                                          Word.U.fromValue( slots.getField( 23, "dom" ) ), 51509389,
                                          hashNotEq ) ) );
    slots.setField( 11, "exponent",
                    invokeCW( Clos.fromValue( Globals.getGlobal( "stdGetWordWordRetWord0" ) ),
                              invokeWWII( Clos.fromValue( Globals.getGlobal( "rtDelayedGetExport!" ) ),
                                          Word.U.fromValue( slots.getField( 23, "dom" ) ), 13508537,
                                          hashExponentList ) ) );
    slots.setField( 4, "+",
                    invokeCW( Clos.fromValue( Globals.getGlobal( "stdGetWordWordRetWord0" ) ),
                              invokeWWII( Clos.fromValue( Globals.getGlobal( "rtDelayedGetExport!" ) ),
                                          Word.U.fromValue( slots.getField( 23, "dom" ) ), 200084,
                                          hashBinary ) ) );
    slots.setField( 18, "lcm",
                    invokeCW( Clos.fromValue( Globals.getGlobal( "stdGetWordWordRetWord0" ) ),
                              invokeWWII( Clos.fromValue( Globals.getGlobal( "rtDelayedGetExport!" ) ),
                                          Word.U.fromValue( slots.getField( 23, "dom" ) ), 318395767,
                                          hashBinary ) ) );
    // add! takes three arguments: exponentTest passes an exponent, a variable and a BigInteger
    // amount to add to that variable's degree.
    slots.setField( 16, "add!",
                    invokeCW( Clos.fromValue( Globals.getGlobal( "stdGetWordWordWordRetWord0" ) ),
                              invokeWWII( Clos.fromValue( Globals.getGlobal( "rtDelayedGetExport!" ) ),
                                          Word.U.fromValue( slots.getField( 23, "dom" ) ), 362430958,
                                          hashAdd ) ) );
    // degree takes an exponent and a variable; exponentTest converts its result with toBInt before
    // comparing.
    slots.setField( 14, "degree",
                    invokeCW( Clos.fromValue( Globals.getGlobal( "stdGetWordWordRetWord0" ) ),
                              invokeWWII( Clos.fromValue( Globals.getGlobal( "rtDelayedGetExport!" ) ),
                                          Word.U.fromValue( slots.getField( 23, "dom" ) ), 567171042,
                                          hashDegree ) ) );
    // Slot 24 is List(E), used only to fetch the E-list generator in slot 21.
    slots.setField( 24, "dom",
                    (Value) invokeWW( Clos.fromValue( outerSlots.getField( 0, "List" ) ),
                                      Word.U.fromValue( midSlots.getField( 1, "E" ) ) ) );
    // Both generators are wrapped by lazyFnGetter instead of a stdGet wrapper: the export is
    // resolved on the first call, and each call with a list returns a closure that yields a
    // generator record of done?, step!, value and bound.
    slots.setField( 21, "generator",
                    lazyFnGetter( outer,
                                  invokeWWII( Clos.fromValue( Globals.getGlobal( "rtDelayedGetExport!" ) ),
                                              Word.U.fromValue( slots.getField( 24, "dom" ) ), 113320568,
                                              hashGenE ) ) );
    slots.setField( 20, "generator",
                    lazyFnGetter( outer,
                                  invokeWWII( Clos.fromValue( Globals.getGlobal( "rtDelayedGetExport!" ) ),
                                              Word.U.fromValue( slots.getField( 22, "dom" ) ), 113320568,
                                              hashGenV ) ) );
    // terms is also wrapped lazily; check 24 feeds its result to the slot 10 exponent and expects
    // the original exponent back.
    slots.setField( 12, "terms",
                    lazyFnGetter( outer,
                                  invokeWWII( Clos.fromValue( Globals.getGlobal( "rtDelayedGetExport!" ) ),
                                              Word.U.fromValue( slots.getField( 23, "dom" ) ), 340417848,
                                              hashTerms ) ) );
    // This exponent is wrapped with stdGetClosRetWord0, unlike the slot 9 and slot 11 variants,
    // because its single argument is what terms returns.
    slots.setField( 10, "exponent",
                    invokeCW( Clos.fromValue( Globals.getGlobal( "stdGetClosRetWord0" ) ),
                              invokeWWII( Clos.fromValue( Globals.getGlobal( "rtDelayedGetExport!" ) ),
                                          Word.U.fromValue( slots.getField( 23, "dom" ) ), 13508537,
                                          hashExponentGen ) ) );
    // mainVariable returns a record whose val field check 25 compares with the expected variable.
    slots.setField( 13, "mainVariable",
                    invokeCW( Clos.fromValue( Globals.getGlobal( "stdGetWordRetWord0" ) ),
                              invokeWWII( Clos.fromValue( Globals.getGlobal( "rtDelayedGetExport!" ) ),
                                          Word.U.fromValue( slots.getField( 23, "dom" ) ), 328860343,
                                          hashMainVar ) ) );
    // Slot 25 is V, used only to fetch ~= on variables into slot 1.
    slots.setField( 25, "dom", (Value) Word.U.fromValue( midSlots.getField( 0, "V" ) ) );
    slots.setField( 1, "~=",
                    invokeCW( Clos.fromValue( Globals.getGlobal( "stdGetWordWordRetWord0" ) ),
                              invokeWWII( Clos.fromValue( Globals.getGlobal( "rtDelayedGetExport!" ) ),
                                          Word.U.fromValue( slots.getField( 25, "dom" ) ), 51509389,
                                          hashVNotEq ) ) );
    // totalDegree is resolved here, and exponentTest calls it once for each exponent in its list
    // loop.
    slots.setField( 15, "totalDegree",
                    invokeCW( Clos.fromValue( Globals.getGlobal( "stdGetWordRetWord0" ) ),
                              invokeWWII( Clos.fromValue( Globals.getGlobal( "rtDelayedGetExport!" ) ),
                                          Word.U.fromValue( slots.getField( 23, "dom" ) ), 190897395,
                                          hashTotalDegree ) ) );
    // syzygy returns two values, hence the stdGetWordWordRetNOp2 wrapper; exponentTest reads them
    // as fields 0 and 1 of a MultiRecord.
    slots.setField( 19, "syzygy",
                    invokeCW( Clos.fromValue( Globals.getGlobal( "stdGetWordWordRetNOp2" ) ),
                              invokeWWII( Clos.fromValue( Globals.getGlobal( "rtDelayedGetExport!" ) ),
                                          Word.U.fromValue( slots.getField( 23, "dom" ) ), 575687733,
                                          hashSyzygy ) ) );
    // cancelIfCan returns a record with a val field or null; checks 29 to 31 compare it with the
    // answers of cancel? and cancel.
    slots.setField( 8, "cancelIfCan",
                    invokeCW( Clos.fromValue( Globals.getGlobal( "stdGetWordWordRetWord0" ) ),
                              invokeWWII( Clos.fromValue( Globals.getGlobal( "rtDelayedGetExport!" ) ),
                                          Word.U.fromValue( slots.getField( 23, "dom" ) ), 100289450,
                                          hashCancelIfCan ) ) );
    // cancel? is fetched with hashNotEq, the same type hash as ~= on E, under its own name id.
    slots.setField( 7, "cancel?",
                    invokeCW( Clos.fromValue( Globals.getGlobal( "stdGetWordWordRetWord0" ) ),
                              invokeWWII( Clos.fromValue( Globals.getGlobal( "rtDelayedGetExport!" ) ),
                                          Word.U.fromValue( slots.getField( 23, "dom" ) ), 277804932,
                                          hashNotEq ) ) );
    slots.setField( 6, "cancel",
                    invokeCW( Clos.fromValue( Globals.getGlobal( "stdGetWordWordRetWord0" ) ),
                              invokeWWII( Clos.fromValue( Globals.getGlobal( "rtDelayedGetExport!" ) ),
                                          Word.U.fromValue( slots.getField( 23, "dom" ) ), 784217564,
                                          hashBinary ) ) );
    Clos.fromValue( outerSlots.getField( 0, "List" ) ).getEnv().ensure();
    int hashListV = foamj.Math.hashCombine( hashV2, 144194112 );
    // Fills the export tables registered earlier: the id matches the string registered in
    // initialize, the type hash is built from hashV2, and the value is the exponentTest closure
    // from slot 0.
    exportIds[ 0 ] = Word.U.fromSInt( 253202429 );
    exportTypes[ 0 ] = Word.U.fromSInt( foamj.Math.hashCombine( 740244383,
                                                                foamj.Math.hashCombine( 32236, foamj.Math.hashCombine( 740244383,
                                                                                                                       foamj.Math.hashCombine( hashListV, 51489085 ) ) ) ) );
    exportValues[ 0 ] = Word.U.fromClos( Clos.fromValue( slots.getField( 0,
                                                                         "exponentTest" ) ) );
    // Returns the same domain it was given, now with its export table registered.
    return domain;
  }
  
  private Fn exponentTestFn = new Fn( "C5_exponentTest" ) {
    public Value ocall( Env env, Value ... vals ) {
      // vals[0] is the variable list and vals[1] the debugging flag.
      Word ret = exponentTest( env, Word.U.fromValue( vals[ 0 ] ),
                               Word.U.fromValue( vals[ 1 ] ) );
      return (Value) ret;
    } };
  
  // Checks the exponent operations on the variables x, y and z. Returns false at the
  // first failing check; with debugging set, the number of that check is printed first.
  private Word exponentTest( Env outer, Word variables, Word debugging ) {
    // Degree lists in the order x, y, z for the products built below, for example degsX3Y2Z = [3,
    // 2, 1]; the nine-entry arrays hold the exponents to iterate over, their expected main
    // variables and their degree sums.
    Word[] degsXY = null;
    Word[] degsXZ = null;
    Word[] degsYZ = null;
    Word[] degsXYZ = null;
    Word[] degsX3Y2Z = null;
    Word[] expArr = null;
    Word[] mvArr = null;
    Word[] tdArr = null;
    BigInteger degY = null;
    BigInteger degX = null;
    BigInteger degZ = null;
    // Per-message print state: the suffix is the number the block prints (Done for the closing
    // text), ch and code hold the current character, end marks the terminating NUL, pos indexes
    // the string, cnt counts written characters and state chooses where control goes after each
    // write.
    boolean end13 = false;
    boolean end18 = false;
    boolean end16 = false;
    boolean end15 = false;
    boolean end22 = false;
    boolean end17 = false;
    boolean end31 = false;
    boolean end10 = false;
    boolean end9 = false;
    boolean end11 = false;
    boolean end14 = false;
    boolean end4 = false;
    boolean end28 = false;
    boolean end30 = false;
    boolean end6 = false;
    boolean end27 = false;
    boolean end7 = false;
    boolean end24 = false;
    boolean end5 = false;
    boolean end2 = false;
    boolean end3 = false;
    boolean end21 = false;
    boolean end20 = false;
    boolean end19 = false;
    boolean end26 = false;
    boolean endDone = false;
    boolean end29 = false;
    boolean end23 = false;
    boolean tdAtEnd = false;
    boolean end12 = false;
    boolean end8 = false;
    boolean end1 = false;
    char ch13 = '\0';
    char ch18 = '\0';
    char ch16 = '\0';
    char ch15 = '\0';
    char ch22 = '\0';
    char ch17 = '\0';
    char ch31 = '\0';
    char ch10 = '\0';
    char ch9 = '\0';
    char ch11 = '\0';
    char ch14 = '\0';
    char ch4 = '\0';
    char ch28 = '\0';
    char ch30 = '\0';
    char ch6 = '\0';
    char ch27 = '\0';
    char ch7 = '\0';
    char ch24 = '\0';
    char ch5 = '\0';
    char ch2 = '\0';
    char ch3 = '\0';
    char ch21 = '\0';
    char ch20 = '\0';
    char ch19 = '\0';
    char ch26 = '\0';
    char chDone = '\0';
    char ch29 = '\0';
    char ch23 = '\0';
    char ch12 = '\0';
    char ch8 = '\0';
    char ch1 = '\0';
    // Records returned by operations (cancelled, mainVar), list cells under construction, and the
    // stdout records each print block writes through.
    Record cancelled = null;
    Record mainVar = null;
    Record out25 = null;
    Record pairList = null;
    Record tdCell = null;
    Record mvCell = null;
    Record cellX3Y2Z = null;
    Record cellXYZ = null;
    Record cellYZ = null;
    Record cellXY = null;
    Record varCell = null;
    Record expCell = null;
    Record cellXZ = null;
    Record out13 = null;
    Record out18 = null;
    Record out16 = null;
    Record out15 = null;
    Record out22 = null;
    Record out17 = null;
    Record out31 = null;
    Record out10 = null;
    Record out9 = null;
    Record out11 = null;
    Record out14 = null;
    Record out4 = null;
    Record out28 = null;
    Record out30 = null;
    Record out6 = null;
    Record out27 = null;
    Record out7 = null;
    Record out24 = null;
    Record out5 = null;
    Record out2 = null;
    Record out3 = null;
    Record out21 = null;
    Record out20 = null;
    Record out19 = null;
    Record out26 = null;
    Record outDone = null;
    Record out29 = null;
    Record out23 = null;
    Record out12 = null;
    Record out8 = null;
    Record out1 = null;
    // Word values: exponents named after their degree lists (eXY has [1, 1, 0], eXY2Z3 has [1, 2,
    // 3]), the pair under test in the pair loop (left, right, syzLeft, syzRight, lcmLR, quotient),
    // and heads and tails of lists being built or walked.
    Word cancelledVal = null;
    Word quotient = null;
    Word lcmLR = null;
    Word eX3Y2Z = null;
    Word eXY2Z3 = null;
    Word tmp = null;
    Word eXYZ = null;
    Word eYZ = null;
    Word eXZ = null;
    Word eXY = null;
    Word e0 = null;
    Word eZ = null;
    Word eY = null;
    Word eX = null;
    Word expected = null;
    Word expo = null;
    Word left = null;
    Word right = null;
    Word syzLeft = null;
    Word syzRight = null;
    Word tdCons = null;
    Word tdList = null;
    Word tdHead = null;
    Word mvCons = null;
    Word mvList = null;
    Word mvHead = null;
    Word consX3Y2Z = null;
    Word listX3Y2Z = null;
    Word headX3Y2Z = null;
    Word consXYZ = null;
    Word listXYZ = null;
    Word headXYZ = null;
    Word consYZ = null;
    Word listYZ = null;
    Word headYZ = null;
    Word consXY = null;
    Word listXY = null;
    Word headXY = null;
    Word vars = null;
    Word varHead = null;
    Word expCons = null;
    Word expList = null;
    Word expHead = null;
    Word consXZ = null;
    Word listXZ = null;
    Word headXZ = null;
    Word tdRest = null;
    // done?, step!, value and bound closures of the four generators: the exponent list, the
    // main-variable list, and the outer and inner walks over the pair list.
    Clos expDone = null;
    Clos expStep = null;
    Clos expValue = null;
    Clos expBound = null;
    Clos mvDone = null;
    Clos mvStep = null;
    Clos mvValue = null;
    Clos mvBound = null;
    Clos outerDone = null;
    Clos outerStep = null;
    Clos outerValue = null;
    Clos outerBound = null;
    Clos innerDone = null;
    Clos innerStep = null;
    Clos innerValue = null;
    Clos innerBound = null;
    // Remaining counts of the list builders; each builder decrements its count once per consed
    // cell until it reaches zero.
    int tdCount = 0;
    int tdIdx = 0;
    int mvCount = 0;
    int mvIdx = 0;
    int countX3Y2Z = 0;
    int idxX3Y2Z = 0;
    int countXYZ = 0;
    int idxXYZ = 0;
    int countYZ = 0;
    int idxYZ = 0;
    int countXY = 0;
    int idxXY = 0;
    int varIdx = 0;
    int expCount = 0;
    int expIdx = 0;
    int countXZ = 0;
    int idxXZ = 0;
    int code13 = 0;
    int pos13 = 0;
    int lim13 = 0;
    int cnt13 = 0;
    int state13 = 0;
    int code18 = 0;
    int pos18 = 0;
    int lim18 = 0;
    int cnt18 = 0;
    int state18 = 0;
    int code16 = 0;
    int pos16 = 0;
    int lim16 = 0;
    int cnt16 = 0;
    int state16 = 0;
    int code15 = 0;
    int pos15 = 0;
    int lim15 = 0;
    int cnt15 = 0;
    int state15 = 0;
    int code22 = 0;
    int pos22 = 0;
    int lim22 = 0;
    int cnt22 = 0;
    int state22 = 0;
    int code17 = 0;
    int pos17 = 0;
    int lim17 = 0;
    int cnt17 = 0;
    int state17 = 0;
    int code31 = 0;
    int pos31 = 0;
    int lim31 = 0;
    int cnt31 = 0;
    int state31 = 0;
    int code10 = 0;
    int pos10 = 0;
    int lim10 = 0;
    int cnt10 = 0;
    int state10 = 0;
    int code9 = 0;
    int pos9 = 0;
    int lim9 = 0;
    int cnt9 = 0;
    int state9 = 0;
    int code11 = 0;
    int pos11 = 0;
    int lim11 = 0;
    int cnt11 = 0;
    int state11 = 0;
    int code14 = 0;
    int pos14 = 0;
    int lim14 = 0;
    int cnt14 = 0;
    int state14 = 0;
    int code4 = 0;
    int pos4 = 0;
    int lim4 = 0;
    int cnt4 = 0;
    int state4 = 0;
    int code28 = 0;
    int pos28 = 0;
    int lim28 = 0;
    int cnt28 = 0;
    int state28 = 0;
    int code30 = 0;
    int pos30 = 0;
    int lim30 = 0;
    int cnt30 = 0;
    int state30 = 0;
    int code6 = 0;
    int pos6 = 0;
    int lim6 = 0;
    int cnt6 = 0;
    int state6 = 0;
    int code27 = 0;
    int pos27 = 0;
    int lim27 = 0;
    int cnt27 = 0;
    int state27 = 0;
    int code7 = 0;
    int pos7 = 0;
    int lim7 = 0;
    int cnt7 = 0;
    int state7 = 0;
    int code24 = 0;
    int pos24 = 0;
    int lim24 = 0;
    int cnt24 = 0;
    int state24 = 0;
    int code5 = 0;
    int pos5 = 0;
    int lim5 = 0;
    int cnt5 = 0;
    int state5 = 0;
    int code2 = 0;
    int pos2 = 0;
    int lim2 = 0;
    int cnt2 = 0;
    int state2 = 0;
    int code3 = 0;
    int pos3 = 0;
    int lim3 = 0;
    int cnt3 = 0;
    int state3 = 0;
    int code21 = 0;
    int pos21 = 0;
    int lim21 = 0;
    int cnt21 = 0;
    int state21 = 0;
    int code20 = 0;
    int pos20 = 0;
    int lim20 = 0;
    int cnt20 = 0;
    int state20 = 0;
    int code19 = 0;
    int pos19 = 0;
    int lim19 = 0;
    int cnt19 = 0;
    int state19 = 0;
    int code26 = 0;
    int pos26 = 0;
    int lim26 = 0;
    int cnt26 = 0;
    int state26 = 0;
    int codeDone = 0;
    int posDone = 0;
    int limDone = 0;
    int cntDone = 0;
    int stateDone = 0;
    int code29 = 0;
    int pos29 = 0;
    int lim29 = 0;
    int cnt29 = 0;
    int state29 = 0;
    int code23 = 0;
    int pos23 = 0;
    int lim23 = 0;
    int cnt23 = 0;
    int state23 = 0;
    int code12 = 0;
    int pos12 = 0;
    int lim12 = 0;
    int cnt12 = 0;
    int state12 = 0;
    int code8 = 0;
    int pos8 = 0;
    int lim8 = 0;
    int cnt8 = 0;
    int state8 = 0;
    int code1 = 0;
    int pos1 = 0;
    int lim1 = 0;
    int cnt1 = 0;
    int state1 = 0;
    // Walks up the chain: outer is addLevel1's environment with the operation slots, outer2
    // addLevel0's, outer3 the constructor's, and outer4 initialize's, which holds << and stdout.
    Env outer2 = outer.parent();
    Env outer3 = outer2.parent();
    Env outer4 = outer3.parent();
    EnvRecord outerSlots = outer.level();
    EnvRecord outerSlots4 = outer4.level();
    // Takes x, y and z from the first three cells of the variable list, so that list needs at
    // least three cells; cells after the third are not read.
    Word x = Word.U.fromValue( ( (Record) variables ).getField( 0, "elt" ) );
    variables = Word.U.fromValue( ( (Record) variables ).getField( 1, "next" ) );
    Word y = Word.U.fromValue( ( (Record) variables ).getField( 0, "elt" ) );
    variables = Word.U.fromValue( ( (Record) variables ).getField( 1, "next" ) );
    Word z = Word.U.fromValue( ( (Record) variables ).getField( 0, "elt" ) );
    // Rebuilds x, y, z as a fresh list vars, which the list-form exponent in slot 11 receives
    // together with each degree list.
    Word[] varArr = new Word[ 3 ];
    varArr[ 0 ] = x;
    varArr[ 1 ] = y;
    varArr[ 2 ] = z;
    Word varCons = null;
    int varCount = 3;
    // Control is a switch on target inside an endless loop: setting target and continuing jumps to
    // a label, a case that ends without continue falls into the next label, and a break leaves the
    // switch for the final return false.
    int target = -1;
    while( true ) {
      switch( target ) {
        case -1:
        case 108:
          // Cases 108 and 109 loop until varCount reaches 0; 109 conses varArr from the last
          // element down, so the finished list reads x, y, z.
          if( 1 <= varCount ) {
            target = 109;
            continue;
          }
          varHead = varCons;
          vars = varHead;
          // eX, eY and eZ are the exponents of single variables; e0 forces the zero constant from
          // its lazy import.
          eX = invokeWW( Clos.fromValue( outerSlots.getField( 9, "exponent" ) ), x );
          eY = invokeWW( Clos.fromValue( outerSlots.getField( 9, "exponent" ) ), y );
          eZ = invokeWW( Clos.fromValue( outerSlots.getField( 9, "exponent" ) ), z );
          e0 = invokeWW( Clos.fromValue( Globals.getGlobal( "lazyForceImport" ) ),
                         Word.U.fromValue( outerSlots.getField( 3, "0" ) ) );
          // Check 1: e0 must be zero; only then do the remaining checks run, starting at case 487.
          if( invokeWW( Clos.fromValue( outerSlots.getField( 5, "zero?" ) ), e0 ).toBool() ) {
            target = 487;
            continue;
          }
          // Check 1 failed: with debugging go print 1, otherwise break to the final return false.
          if( debugging.toBool() ) {
            target = 94;
            continue;
          }
          break;
        // Check 2 failed (gcd of eX and eY is not zero): with debugging go print 2 at case 92,
        // otherwise fall into case 93 and return false. Cases 1 to 20 below follow the same
        // pattern, each printing a number two more than its case label.
        case 0:
          if( debugging.toBool() ) {
            target = 92;
            continue;
          }
        case 93:
          return Word.U.fromBool( false );
        // Check 3 failed: gcd of eY and eZ is not zero.
        case 1:
          if( debugging.toBool() ) {
            target = 90;
            continue;
          }
        case 91:
          return Word.U.fromBool( false );
        // Check 4 failed: gcd of eZ and eX is not zero.
        case 2:
          if( debugging.toBool() ) {
            target = 88;
            continue;
          }
        case 89:
          return Word.U.fromBool( false );
        // Check 5 failed: eX + e0 differs from eX, so adding the zero exponent changed it.
        case 3:
          if( debugging.toBool() ) {
            target = 86;
            continue;
          }
        case 87:
          return Word.U.fromBool( false );
        // Check 6 failed: eX + eY differs from eXY.
        case 4:
          if( debugging.toBool() ) {
            target = 84;
            continue;
          }
        case 85:
          return Word.U.fromBool( false );
        // Check 7 failed: eY + eZ differs from eYZ.
        case 5:
          if( debugging.toBool() ) {
            target = 82;
            continue;
          }
        case 83:
          return Word.U.fromBool( false );
        // Check 8 failed: eZ + eX differs from eXZ.
        case 6:
          if( debugging.toBool() ) {
            target = 80;
            continue;
          }
        case 81:
          return Word.U.fromBool( false );
        // Check 9 failed: gcd of eXY and eXZ is not eX.
        case 7:
          if( debugging.toBool() ) {
            target = 78;
            continue;
          }
        case 79:
          return Word.U.fromBool( false );
        // Check 10 failed: gcd of eXY and eYZ is not eY.
        case 8:
          if( debugging.toBool() ) {
            target = 76;
            continue;
          }
        case 77:
          return Word.U.fromBool( false );
        // Check 11 failed: gcd of eXZ and eYZ is not eZ.
        case 9:
          if( debugging.toBool() ) {
            target = 74;
            continue;
          }
        case 75:
          return Word.U.fromBool( false );
        // Check 12 failed: gcd of e0 and eXZ is not zero.
        case 10:
          if( debugging.toBool() ) {
            target = 72;
            continue;
          }
        case 73:
          return Word.U.fromBool( false );
        // Check 13 failed: gcd of e0 and eZ is not zero.
        case 11:
          if( debugging.toBool() ) {
            target = 70;
            continue;
          }
        case 71:
          return Word.U.fromBool( false );
        // Check 14 failed: gcd of e0 and eXYZ is not zero.
        case 12:
          if( debugging.toBool() ) {
            target = 68;
            continue;
          }
        case 69:
          return Word.U.fromBool( false );
        // Check 15 failed: lcm of eXY and eXZ is not eXYZ.
        case 13:
          if( debugging.toBool() ) {
            target = 66;
            continue;
          }
        case 67:
          return Word.U.fromBool( false );
        // Check 16 failed: lcm of eXY and eYZ is not eXYZ.
        case 14:
          if( debugging.toBool() ) {
            target = 64;
            continue;
          }
        case 65:
          return Word.U.fromBool( false );
        // Check 17 failed: lcm of eXZ and eYZ is not eXYZ.
        case 15:
          if( debugging.toBool() ) {
            target = 62;
            continue;
          }
        case 63:
          return Word.U.fromBool( false );
        // Check 18 failed: after the two add! calls, tmp differs from their result.
        case 16:
          if( debugging.toBool() ) {
            target = 60;
            continue;
          }
        case 61:
          return Word.U.fromBool( false );
        // Check 19 failed: the degree of x in eXY2Z3 is not 1.
        case 17:
          if( debugging.toBool() ) {
            target = 58;
            continue;
          }
        case 59:
          return Word.U.fromBool( false );
        // Check 20 failed: the degree of y in eXY2Z3 is not 2.
        case 18:
          if( debugging.toBool() ) {
            target = 56;
            continue;
          }
        case 57:
          return Word.U.fromBool( false );
        // Check 21 failed: the degree of z in eXY2Z3 is not 3.
        case 19:
          if( debugging.toBool() ) {
            target = 54;
            continue;
          }
        case 55:
          return Word.U.fromBool( false );
        // Check 22 failed: eY + eXYZ differs from the gcd of eXY2Z3 and eX3Y2Z.
        case 20:
          if( debugging.toBool() ) {
            target = 52;
            continue;
          }
        case 53:
          return Word.U.fromBool( false );
        case 21:
          {
            // Case 21 starts once the per-exponent loop ends: pairList is e0 followed by the nine
            // exponents, and two nested generators over it visit all 100 ordered pairs (left,
            // right), including each exponent paired with itself and with e0.
            pairList = new Record( FORMAT_15 );
            pairList.setField( 0, "elt", (Value) e0 );
            // The new cell's next is expList itself, so the nine cells of the exponent list are
            // shared rather than copied.
            pairList.setField( 1, "next", (Value) expList );
            // The generator slot returns a closure; calling it with no arguments yields the record
            // of done?, step!, value and bound.
            MultiRecord outerGen = invokeMulti( (Clos) invokeWW( Clos.fromValue( outerSlots.getField( 21, "generator" ) ),
                                                                 Word.U.fromRec( pairList ) ) );
            outerDone = Clos.fromValue( outerGen.getField( 0, "done?" ) );
            outerStep = Clos.fromValue( outerGen.getField( 1, "step!" ) );
            outerValue = Clos.fromValue( outerGen.getField( 2, "value" ) );
            outerBound = Clos.fromValue( outerGen.getField( 3, "bound" ) );
          }
        case 31:
          {
            // Each pass steps first and reads value only when not done. When the outer walk ends
            // every pair has passed, so control goes to case 32 to print done and return true.
            invokeVoid( outerStep );
            if( invokeW( outerDone ).toBool() ) {
              target = 32;
              continue;
            }
            left = invokeW( outerValue );
            // A fresh inner generator is made for each left, so the inner walk restarts at e0
            // every time.
            MultiRecord innerGen = invokeMulti( (Clos) invokeWW( Clos.fromValue( outerSlots.getField( 21, "generator" ) ),
                                                                 Word.U.fromRec( pairList ) ) );
            innerDone = Clos.fromValue( innerGen.getField( 0, "done?" ) );
            innerStep = Clos.fromValue( innerGen.getField( 1, "step!" ) );
            innerValue = Clos.fromValue( innerGen.getField( 2, "value" ) );
            innerBound = Clos.fromValue( innerGen.getField( 3, "bound" ) );
          }
        case 33:
          {
            invokeVoid( innerStep );
            // When the inner walk ends, control returns to case 31 for the next left.
            if( invokeW( innerDone ).toBool() ) {
              target = 31;
              continue;
            }
            right = invokeW( innerValue );
            // Checks 26 and 27: syzygy must return the amounts that lift each side to lcm(left,
            // right). In the degree-list terms of the earlier checks, left [1, 2, 3] and right [3,
            // 2, 1] have lcm [3, 2, 3], so syzLeft must be [2, 0, 0] and syzRight [0, 0, 2].
            MultiRecord syz = invokeMultiWW( Clos.fromValue( outerSlots.getField( 19, "syzygy" ) ), left, right );
            syzLeft = Word.U.fromValue( syz.getField( 0, "" ) );
            syzRight = Word.U.fromValue( syz.getField( 1, "" ) );
            lcmLR = invokeWWW( Clos.fromValue( outerSlots.getField( 18, "lcm" ) ), left, right );
            if( invokeWWW( Clos.fromValue( outerSlots.getField( 2, "~=" ) ),
                           invokeWWW( Clos.fromValue( outerSlots.getField( 4, "+" ) ), syzLeft, left ),
                           lcmLR ).toBool() ) {
              target = 34;
              continue;
            }
            if( invokeWWW( Clos.fromValue( outerSlots.getField( 2, "~=" ) ),
                           invokeWWW( Clos.fromValue( outerSlots.getField( 4, "+" ) ), syzRight, right ),
                           lcmLR ).toBool() ) {
              target = 35;
              continue;
            }
            // cancelIfCan is called before cancel? so the two answers can be compared: when
            // cancel? holds, case 36 checks cancel against cancelIfCan; when it does not, a
            // non-null record from cancelIfCan is a failure.
            cancelled = (Record) invokeWWW( Clos.fromValue( outerSlots.getField( 8, "cancelIfCan" ) ), left, right );
            if( invokeWWW( Clos.fromValue( outerSlots.getField( 7, "cancel?" ) ), left, right ).toBool() ) {
              target = 36;
              continue;
            }
            // Both agree that right does not cancel from left, so move on to the next right.
            if( cancelled == null ) {
              target = 33;
              continue;
            }
            // Check 31 failed: cancelIfCan returned a value although cancel? said no; with
            // debugging print 31, otherwise fall into case 38 and return false.
            if( debugging.toBool() ) {
              target = 37;
              continue;
            }
          }
        case 38:
          return Word.U.fromBool( false );
        // Check 23 failed: an exponent in the list answered true to zero?.
        case 22:
          if( debugging.toBool() ) {
            target = 29;
            continue;
          }
        case 30:
          return Word.U.fromBool( false );
        // Check 24 failed: exponent(terms(expo)) did not give expo back.
        case 23:
          if( debugging.toBool() ) {
            target = 27;
            continue;
          }
        case 28:
          return Word.U.fromBool( false );
        // Check 25 failed: mainVariable of expo differs from the expected variable.
        case 24:
          if( debugging.toBool() ) {
            target = 25;
            continue;
          }
        case 26:
          return Word.U.fromBool( false );
        // Message 25 is printed through << instead of a character loop: << is called with the
        // forced stdout and the whole string, and the write of the record it returns adds the
        // newline before case 26 returns false.
        case 25:
          out25 = (Record) invokeWWW( Clos.fromValue( outerSlots4.getField( 3, "<<" ) ),
                                      invokeWW( Clos.fromValue( Globals.getGlobal( "lazyForceImport" ) ),
                                                Word.U.fromValue( outerSlots4.getField( 4, "stdout" ) ) ),
                                      Word.U.fromArray( "25\0".toCharArray() ) );
          invokeVoidW( Clos.fromValue( out25.getField( 0, "write" ) ), Word.U.fromChar( '\n' ) );
          target = 26;
          continue;
        // Each of the following blocks writes its number to stdout one character at a time.
        case 27:
          // Prints 24 for check 24, entered from case 23. Like every character block below, it
          // first calls ensure on the environment of initialize's << closure and forces stdout;
          // after the NUL a newline case writes a line end and jumps to the return-false case of
          // the same check.
          Clos.fromValue( outerSlots4.getField( 3, "<<" ) ).getEnv().ensure();
          out24 = (Record) invokeWW( Clos.fromValue( Globals.getGlobal( "lazyForceImport" ) ),
                                     Word.U.fromValue( outerSlots4.getField( 4, "stdout" ) ) );
        case 319:
          // Trace for 24: cnt24 starts at 0 and case 325 sets state24 to 5 and pos24 to 0, so case
          // 320 writes '2'; state 5 sends control to 326, which bumps cnt24 to 1 and re-enters
          // 325, so '4' is written next; at pos24 2 the NUL sends control to 318.
          cnt24 = 0;
        case 325:
          state24 = 5;
          pos24 = cnt24;
        case 320:
          ch24 = "24\0".toCharArray()[ pos24 ];
          code24 = ch24;
          end24 = code24 == 0;
          if( end24 ) {
            target = 318;
            continue;
          }
          invokeVoidW( Clos.fromValue( out24.getField( 0, "write" ) ), Word.U.fromChar( ch24 ) );
          switch( state24 ) {
            case 0: target = 319; continue;
            case 1: target = 321; continue;
            case 2: target = 322; continue;
            case 3: target = 323; continue;
            case 4: target = 324; continue;
            case 5: target = 326; continue;
            default: continue;
          }
        case 29:
          // Prints 23 for check 23, entered from case 22; the newline at case 438 then leads to
          // case 30, which returns false.
          Clos.fromValue( outerSlots4.getField( 3, "<<" ) ).getEnv().ensure();
          out23 = (Record) invokeWW( Clos.fromValue( Globals.getGlobal( "lazyForceImport" ) ),
                                     Word.U.fromValue( outerSlots4.getField( 4, "stdout" ) ) );
        case 439:
          cnt23 = 0;
        case 445:
          state23 = 5;
          pos23 = cnt23;
        case 440:
          ch23 = "23\0".toCharArray()[ pos23 ];
          code23 = ch23;
          end23 = code23 == 0;
          if( end23 ) {
            target = 438;
            continue;
          }
          invokeVoidW( Clos.fromValue( out23.getField( 0, "write" ) ), Word.U.fromChar( ch23 ) );
          switch( state23 ) {
            case 0: target = 439; continue;
            case 1: target = 441; continue;
            case 2: target = 442; continue;
            case 3: target = 443; continue;
            case 4: target = 444; continue;
            case 5: target = 446; continue;
            default: continue;
          }
        case 32:
          // Reached when the outer pair walk ends, with or without debugging: writes the six
          // characters of " done " to stdout and then, at case 414, returns true without writing a
          // newline.
          Clos.fromValue( outerSlots4.getField( 3, "<<" ) ).getEnv().ensure();
          outDone = (Record) invokeWW( Clos.fromValue( Globals.getGlobal( "lazyForceImport" ) ),
                                       Word.U.fromValue( outerSlots4.getField( 4, "stdout" ) ) );
        case 415:
          cntDone = 0;
        case 421:
          stateDone = 5;
          posDone = cntDone;
        case 416:
          chDone = " done \0".toCharArray()[ posDone ];
          codeDone = chDone;
          endDone = codeDone == 0;
          if( endDone ) {
            target = 414;
            continue;
          }
          invokeVoidW( Clos.fromValue( outDone.getField( 0, "write" ) ), Word.U.fromChar( chDone ) );
          switch( stateDone ) {
            case 0: target = 415; continue;
            case 1: target = 417; continue;
            case 2: target = 418; continue;
            case 3: target = 419; continue;
            case 4: target = 420; continue;
            case 5: target = 422; continue;
            default: continue;
          }
        // Check 26 failed: syzLeft + left differs from lcm(left, right).
        case 34:
          if( debugging.toBool() ) {
            target = 50;
            continue;
          }
        case 51:
          return Word.U.fromBool( false );
        // Check 27 failed: syzRight + right differs from lcm(left, right).
        case 35:
          if( debugging.toBool() ) {
            target = 48;
            continue;
          }
        case 49:
          return Word.U.fromBool( false );
        case 36:
          // cancel? said right cancels from left. Check 28 wants quotient + right to equal left;
          // for left [1, 1, 1] and right [1, 0, 0] that makes the quotient [0, 1, 1], the degree
          // list of eYZ.
          quotient = invokeWWW( Clos.fromValue( outerSlots.getField( 6, "cancel" ) ), left, right );
          if( invokeWWW( Clos.fromValue( outerSlots.getField( 2, "~=" ) ),
                         invokeWWW( Clos.fromValue( outerSlots.getField( 4, "+" ) ), quotient, right ),
                         left ).toBool() ) {
            target = 39;
            continue;
          }
          // Check 29: cancelIfCan must not be null when cancel? holds; check 30: its val must
          // equal the quotient from cancel. A pair that passes both goes back to case 33 for the
          // next right.
          if( cancelled == null ) {
            target = 40;
            continue;
          }
          cancelledVal = Word.U.fromValue( cancelled.getField( 0, "val" ) );
          if( invokeWWW( Clos.fromValue( outerSlots.getField( 2, "~=" ) ), quotient, cancelledVal ).toBool() ) {
            target = 41;
            continue;
          }
          target = 33;
          continue;
        case 37:
          // Prints 31 for check 31, entered from case 33; case 186 then writes the newline and
          // goes to case 38.
          Clos.fromValue( outerSlots4.getField( 3, "<<" ) ).getEnv().ensure();
          out31 = (Record) invokeWW( Clos.fromValue( Globals.getGlobal( "lazyForceImport" ) ),
                                     Word.U.fromValue( outerSlots4.getField( 4, "stdout" ) ) );
        case 187:
          cnt31 = 0;
        case 193:
          state31 = 5;
          pos31 = cnt31;
        case 188:
          ch31 = "31\0".toCharArray()[ pos31 ];
          code31 = ch31;
          end31 = code31 == 0;
          if( end31 ) {
            target = 186;
            continue;
          }
          invokeVoidW( Clos.fromValue( out31.getField( 0, "write" ) ), Word.U.fromChar( ch31 ) );
          switch( state31 ) {
            case 0: target = 187; continue;
            case 1: target = 189; continue;
            case 2: target = 190; continue;
            case 3: target = 191; continue;
            case 4: target = 192; continue;
            case 5: target = 194; continue;
            default: continue;
          }
        // Check 28 failed: quotient + right differs from left.
        case 39:
          if( debugging.toBool() ) {
            target = 46;
            continue;
          }
        case 47:
          return Word.U.fromBool( false );
        // Check 29 failed: cancel? held but cancelIfCan returned null.
        case 40:
          if( debugging.toBool() ) {
            target = 44;
            continue;
          }
        case 45:
          return Word.U.fromBool( false );
        // Check 30 failed: the val from cancelIfCan differs from the quotient from cancel.
        case 41:
          if( debugging.toBool() ) {
            target = 42;
            continue;
          }
        case 43:
          return Word.U.fromBool( false );
        case 42:
          // Prints 30 for check 30; case 270 writes the newline and goes to case 43.
          Clos.fromValue( outerSlots4.getField( 3, "<<" ) ).getEnv().ensure();
          out30 = (Record) invokeWW( Clos.fromValue( Globals.getGlobal( "lazyForceImport" ) ),
                                     Word.U.fromValue( outerSlots4.getField( 4, "stdout" ) ) );
        case 271:
          cnt30 = 0;
        case 277:
          state30 = 5;
          pos30 = cnt30;
        case 272:
          ch30 = "30\0".toCharArray()[ pos30 ];
          code30 = ch30;
          end30 = code30 == 0;
          if( end30 ) {
            target = 270;
            continue;
          }
          invokeVoidW( Clos.fromValue( out30.getField( 0, "write" ) ), Word.U.fromChar( ch30 ) );
          switch( state30 ) {
            case 0: target = 271; continue;
            case 1: target = 273; continue;
            case 2: target = 274; continue;
            case 3: target = 275; continue;
            case 4: target = 276; continue;
            case 5: target = 278; continue;
            default: continue;
          }
        case 44:
          // Prints 29 for check 29; case 426 writes the newline and goes to case 45.
          Clos.fromValue( outerSlots4.getField( 3, "<<" ) ).getEnv().ensure();
          out29 = (Record) invokeWW( Clos.fromValue( Globals.getGlobal( "lazyForceImport" ) ),
                                     Word.U.fromValue( outerSlots4.getField( 4, "stdout" ) ) );
        case 427:
          cnt29 = 0;
        case 433:
          state29 = 5;
          pos29 = cnt29;
        case 428:
          ch29 = "29\0".toCharArray()[ pos29 ];
          code29 = ch29;
          end29 = code29 == 0;
          if( end29 ) {
            target = 426;
            continue;
          }
          invokeVoidW( Clos.fromValue( out29.getField( 0, "write" ) ), Word.U.fromChar( ch29 ) );
          switch( state29 ) {
            case 0: target = 427; continue;
            case 1: target = 429; continue;
            case 2: target = 430; continue;
            case 3: target = 431; continue;
            case 4: target = 432; continue;
            case 5: target = 434; continue;
            default: continue;
          }
        case 46:
          // Prints 28 for check 28; case 258 writes the newline and goes to case 47.
          Clos.fromValue( outerSlots4.getField( 3, "<<" ) ).getEnv().ensure();
          out28 = (Record) invokeWW( Clos.fromValue( Globals.getGlobal( "lazyForceImport" ) ),
                                     Word.U.fromValue( outerSlots4.getField( 4, "stdout" ) ) );
        case 259:
          cnt28 = 0;
        case 265:
          state28 = 5;
          pos28 = cnt28;
        case 260:
          ch28 = "28\0".toCharArray()[ pos28 ];
          code28 = ch28;
          end28 = code28 == 0;
          if( end28 ) {
            target = 258;
            continue;
          }
          invokeVoidW( Clos.fromValue( out28.getField( 0, "write" ) ), Word.U.fromChar( ch28 ) );
          switch( state28 ) {
            case 0: target = 259; continue;
            case 1: target = 261; continue;
            case 2: target = 262; continue;
            case 3: target = 263; continue;
            case 4: target = 264; continue;
            case 5: target = 266; continue;
            default: continue;
          }
        case 48:
          // Prints 27 for check 27; case 294 writes the newline and goes to case 49.
          Clos.fromValue( outerSlots4.getField( 3, "<<" ) ).getEnv().ensure();
          out27 = (Record) invokeWW( Clos.fromValue( Globals.getGlobal( "lazyForceImport" ) ),
                                     Word.U.fromValue( outerSlots4.getField( 4, "stdout" ) ) );
        case 295:
          cnt27 = 0;
        case 301:
          state27 = 5;
          pos27 = cnt27;
        case 296:
          ch27 = "27\0".toCharArray()[ pos27 ];
          code27 = ch27;
          end27 = code27 == 0;
          if( end27 ) {
            target = 294;
            continue;
          }
          invokeVoidW( Clos.fromValue( out27.getField( 0, "write" ) ), Word.U.fromChar( ch27 ) );
          switch( state27 ) {
            case 0: target = 295; continue;
            case 1: target = 297; continue;
            case 2: target = 298; continue;
            case 3: target = 299; continue;
            case 4: target = 300; continue;
            case 5: target = 302; continue;
            default: continue;
          }
        case 50:
          // Prints 26 for check 26; case 402 writes the newline and goes to case 51.
          Clos.fromValue( outerSlots4.getField( 3, "<<" ) ).getEnv().ensure();
          out26 = (Record) invokeWW( Clos.fromValue( Globals.getGlobal( "lazyForceImport" ) ),
                                     Word.U.fromValue( outerSlots4.getField( 4, "stdout" ) ) );
        case 403:
          cnt26 = 0;
        case 409:
          state26 = 5;
          pos26 = cnt26;
        case 404:
          ch26 = "26\0".toCharArray()[ pos26 ];
          code26 = ch26;
          end26 = code26 == 0;
          if( end26 ) {
            target = 402;
            continue;
          }
          invokeVoidW( Clos.fromValue( out26.getField( 0, "write" ) ), Word.U.fromChar( ch26 ) );
          switch( state26 ) {
            case 0: target = 403; continue;
            case 1: target = 405; continue;
            case 2: target = 406; continue;
            case 3: target = 407; continue;
            case 4: target = 408; continue;
            case 5: target = 410; continue;
            default: continue;
          }
        case 52:
          // Prints 22 for check 22; case 162 writes the newline and goes to case 53.
          Clos.fromValue( outerSlots4.getField( 3, "<<" ) ).getEnv().ensure();
          out22 = (Record) invokeWW( Clos.fromValue( Globals.getGlobal( "lazyForceImport" ) ),
                                     Word.U.fromValue( outerSlots4.getField( 4, "stdout" ) ) );
        case 163:
          cnt22 = 0;
        case 169:
          state22 = 5;
          pos22 = cnt22;
        case 164:
          ch22 = "22\0".toCharArray()[ pos22 ];
          code22 = ch22;
          end22 = code22 == 0;
          if( end22 ) {
            target = 162;
            continue;
          }
          invokeVoidW( Clos.fromValue( out22.getField( 0, "write" ) ), Word.U.fromChar( ch22 ) );
          switch( state22 ) {
            case 0: target = 163; continue;
            case 1: target = 165; continue;
            case 2: target = 166; continue;
            case 3: target = 167; continue;
            case 4: target = 168; continue;
            case 5: target = 170; continue;
            default: continue;
          }
        case 54:
          // Prints 21 for check 21; case 366 writes the newline and goes to case 55.
          Clos.fromValue( outerSlots4.getField( 3, "<<" ) ).getEnv().ensure();
          out21 = (Record) invokeWW( Clos.fromValue( Globals.getGlobal( "lazyForceImport" ) ),
                                     Word.U.fromValue( outerSlots4.getField( 4, "stdout" ) ) );
        case 367:
          cnt21 = 0;
        case 373:
          state21 = 5;
          pos21 = cnt21;
        case 368:
          ch21 = "21\0".toCharArray()[ pos21 ];
          code21 = ch21;
          end21 = code21 == 0;
          if( end21 ) {
            target = 366;
            continue;
          }
          invokeVoidW( Clos.fromValue( out21.getField( 0, "write" ) ), Word.U.fromChar( ch21 ) );
          switch( state21 ) {
            case 0: target = 367; continue;
            case 1: target = 369; continue;
            case 2: target = 370; continue;
            case 3: target = 371; continue;
            case 4: target = 372; continue;
            case 5: target = 374; continue;
            default: continue;
          }
        case 56:
          // Prints 20 for check 20; case 378 writes the newline and goes to case 57.
          Clos.fromValue( outerSlots4.getField( 3, "<<" ) ).getEnv().ensure();
          out20 = (Record) invokeWW( Clos.fromValue( Globals.getGlobal( "lazyForceImport" ) ),
                                     Word.U.fromValue( outerSlots4.getField( 4, "stdout" ) ) );
        case 379:
          cnt20 = 0;
        case 385:
          state20 = 5;
          pos20 = cnt20;
        case 380:
          ch20 = "20\0".toCharArray()[ pos20 ];
          code20 = ch20;
          end20 = code20 == 0;
          if( end20 ) {
            target = 378;
            continue;
          }
          invokeVoidW( Clos.fromValue( out20.getField( 0, "write" ) ), Word.U.fromChar( ch20 ) );
          switch( state20 ) {
            case 0: target = 379; continue;
            case 1: target = 381; continue;
            case 2: target = 382; continue;
            case 3: target = 383; continue;
            case 4: target = 384; continue;
            case 5: target = 386; continue;
            default: continue;
          }
        case 58:
          // Prints 19 for check 19; case 390 writes the newline and goes to case 59.
          Clos.fromValue( outerSlots4.getField( 3, "<<" ) ).getEnv().ensure();
          out19 = (Record) invokeWW( Clos.fromValue( Globals.getGlobal( "lazyForceImport" ) ),
                                     Word.U.fromValue( outerSlots4.getField( 4, "stdout" ) ) );
        case 391:
          cnt19 = 0;
        case 397:
          state19 = 5;
          pos19 = cnt19;
        case 392:
          ch19 = "19\0".toCharArray()[ pos19 ];
          code19 = ch19;
          end19 = code19 == 0;
          if( end19 ) {
            target = 390;
            continue;
          }
          invokeVoidW( Clos.fromValue( out19.getField( 0, "write" ) ), Word.U.fromChar( ch19 ) );
          switch( state19 ) {
            case 0: target = 391; continue;
            case 1: target = 393; continue;
            case 2: target = 394; continue;
            case 3: target = 395; continue;
            case 4: target = 396; continue;
            case 5: target = 398; continue;
            default: continue;
          }
        case 60:
          // Prints 18 for check 18; case 126 writes the newline and goes to case 61.
          Clos.fromValue( outerSlots4.getField( 3, "<<" ) ).getEnv().ensure();
          out18 = (Record) invokeWW( Clos.fromValue( Globals.getGlobal( "lazyForceImport" ) ),
                                     Word.U.fromValue( outerSlots4.getField( 4, "stdout" ) ) );
        case 127:
          cnt18 = 0;
        case 133:
          state18 = 5;
          pos18 = cnt18;
        case 128:
          ch18 = "18\0".toCharArray()[ pos18 ];
          code18 = ch18;
          end18 = code18 == 0;
          if( end18 ) {
            target = 126;
            continue;
          }
          invokeVoidW( Clos.fromValue( out18.getField( 0, "write" ) ), Word.U.fromChar( ch18 ) );
          switch( state18 ) {
            case 0: target = 127; continue;
            case 1: target = 129; continue;
            case 2: target = 130; continue;
            case 3: target = 131; continue;
            case 4: target = 132; continue;
            case 5: target = 134; continue;
            default: continue;
          }
        case 62:
          // Prints 17 for check 17; case 174 writes the newline and goes to case 63.
          Clos.fromValue( outerSlots4.getField( 3, "<<" ) ).getEnv().ensure();
          out17 = (Record) invokeWW( Clos.fromValue( Globals.getGlobal( "lazyForceImport" ) ),
                                     Word.U.fromValue( outerSlots4.getField( 4, "stdout" ) ) );
        case 175:
          cnt17 = 0;
        case 181:
          state17 = 5;
          pos17 = cnt17;
        case 176:
          ch17 = "17\0".toCharArray()[ pos17 ];
          code17 = ch17;
          end17 = code17 == 0;
          if( end17 ) {
            target = 174;
            continue;
          }
          invokeVoidW( Clos.fromValue( out17.getField( 0, "write" ) ), Word.U.fromChar( ch17 ) );
          switch( state17 ) {
            case 0: target = 175; continue;
            case 1: target = 177; continue;
            case 2: target = 178; continue;
            case 3: target = 179; continue;
            case 4: target = 180; continue;
            case 5: target = 182; continue;
            default: continue;
          }
        case 64:
          // Prints 16 for check 16; case 138 writes the newline and goes to case 65.
          Clos.fromValue( outerSlots4.getField( 3, "<<" ) ).getEnv().ensure();
          out16 = (Record) invokeWW( Clos.fromValue( Globals.getGlobal( "lazyForceImport" ) ),
                                     Word.U.fromValue( outerSlots4.getField( 4, "stdout" ) ) );
        case 139:
          cnt16 = 0;
        case 145:
          state16 = 5;
          pos16 = cnt16;
        case 140:
          ch16 = "16\0".toCharArray()[ pos16 ];
          code16 = ch16;
          end16 = code16 == 0;
          if( end16 ) {
            target = 138;
            continue;
          }
          invokeVoidW( Clos.fromValue( out16.getField( 0, "write" ) ), Word.U.fromChar( ch16 ) );
          switch( state16 ) {
            case 0: target = 139; continue;
            case 1: target = 141; continue;
            case 2: target = 142; continue;
            case 3: target = 143; continue;
            case 4: target = 144; continue;
            case 5: target = 146; continue;
            default: continue;
          }
        case 66:
          // Prints 15 for check 15; case 150 writes the newline and goes to case 67.
          Clos.fromValue( outerSlots4.getField( 3, "<<" ) ).getEnv().ensure();
          out15 = (Record) invokeWW( Clos.fromValue( Globals.getGlobal( "lazyForceImport" ) ),
                                     Word.U.fromValue( outerSlots4.getField( 4, "stdout" ) ) );
        case 151:
          cnt15 = 0;
        case 157:
          state15 = 5;
          pos15 = cnt15;
        case 152:
          ch15 = "15\0".toCharArray()[ pos15 ];
          code15 = ch15;
          end15 = code15 == 0;
          if( end15 ) {
            target = 150;
            continue;
          }
          invokeVoidW( Clos.fromValue( out15.getField( 0, "write" ) ), Word.U.fromChar( ch15 ) );
          switch( state15 ) {
            case 0: target = 151; continue;
            case 1: target = 153; continue;
            case 2: target = 154; continue;
            case 3: target = 155; continue;
            case 4: target = 156; continue;
            case 5: target = 158; continue;
            default: continue;
          }
        case 68:
          // Prints 14 for check 14; case 234 writes the newline and goes to case 69.
          Clos.fromValue( outerSlots4.getField( 3, "<<" ) ).getEnv().ensure();
          out14 = (Record) invokeWW( Clos.fromValue( Globals.getGlobal( "lazyForceImport" ) ),
                                     Word.U.fromValue( outerSlots4.getField( 4, "stdout" ) ) );
        case 235:
          cnt14 = 0;
        case 241:
          state14 = 5;
          pos14 = cnt14;
        case 236:
          ch14 = "14\0".toCharArray()[ pos14 ];
          code14 = ch14;
          end14 = code14 == 0;
          if( end14 ) {
            target = 234;
            continue;
          }
          invokeVoidW( Clos.fromValue( out14.getField( 0, "write" ) ), Word.U.fromChar( ch14 ) );
          switch( state14 ) {
            case 0: target = 235; continue;
            case 1: target = 237; continue;
            case 2: target = 238; continue;
            case 3: target = 239; continue;
            case 4: target = 240; continue;
            case 5: target = 242; continue;
            default: continue;
          }
        case 70:
          // Prints 13 for check 13; case 114 writes the newline and goes to case 71.
          Clos.fromValue( outerSlots4.getField( 3, "<<" ) ).getEnv().ensure();
          out13 = (Record) invokeWW( Clos.fromValue( Globals.getGlobal( "lazyForceImport" ) ),
                                     Word.U.fromValue( outerSlots4.getField( 4, "stdout" ) ) );
        case 115:
          cnt13 = 0;
        case 121:
          state13 = 5;
          pos13 = cnt13;
        case 116:
          ch13 = "13\0".toCharArray()[ pos13 ];
          code13 = ch13;
          end13 = code13 == 0;
          if( end13 ) {
            target = 114;
            continue;
          }
          invokeVoidW( Clos.fromValue( out13.getField( 0, "write" ) ), Word.U.fromChar( ch13 ) );
          switch( state13 ) {
            case 0: target = 115; continue;
            case 1: target = 117; continue;
            case 2: target = 118; continue;
            case 3: target = 119; continue;
            case 4: target = 120; continue;
            case 5: target = 122; continue;
            default: continue;
          }
        case 72:
          // Prints 12 for check 12; case 451 writes the newline and goes to case 73.
          Clos.fromValue( outerSlots4.getField( 3, "<<" ) ).getEnv().ensure();
          out12 = (Record) invokeWW( Clos.fromValue( Globals.getGlobal( "lazyForceImport" ) ),
                                     Word.U.fromValue( outerSlots4.getField( 4, "stdout" ) ) );
        case 452:
          cnt12 = 0;
        case 458:
          state12 = 5;
          pos12 = cnt12;
        case 453:
          ch12 = "12\0".toCharArray()[ pos12 ];
          code12 = ch12;
          end12 = code12 == 0;
          if( end12 ) {
            target = 451;
            continue;
          }
          invokeVoidW( Clos.fromValue( out12.getField( 0, "write" ) ), Word.U.fromChar( ch12 ) );
          switch( state12 ) {
            case 0: target = 452; continue;
            case 1: target = 454; continue;
            case 2: target = 455; continue;
            case 3: target = 456; continue;
            case 4: target = 457; continue;
            case 5: target = 459; continue;
            default: continue;
          }
        case 74:
          // Prints 11 for check 11; case 222 writes the newline and goes to case 75.
          Clos.fromValue( outerSlots4.getField( 3, "<<" ) ).getEnv().ensure();
          out11 = (Record) invokeWW( Clos.fromValue( Globals.getGlobal( "lazyForceImport" ) ),
                                     Word.U.fromValue( outerSlots4.getField( 4, "stdout" ) ) );
        case 223:
          cnt11 = 0;
        case 229:
          state11 = 5;
          pos11 = cnt11;
        case 224:
          ch11 = "11\0".toCharArray()[ pos11 ];
          code11 = ch11;
          end11 = code11 == 0;
          if( end11 ) {
            target = 222;
            continue;
          }
          invokeVoidW( Clos.fromValue( out11.getField( 0, "write" ) ), Word.U.fromChar( ch11 ) );
          switch( state11 ) {
            case 0: target = 223; continue;
            case 1: target = 225; continue;
            case 2: target = 226; continue;
            case 3: target = 227; continue;
            case 4: target = 228; continue;
            case 5: target = 230; continue;
            default: continue;
          }
        case 76:
          // Prints 10 for check 10; case 198 writes the newline and goes to case 77.
          Clos.fromValue( outerSlots4.getField( 3, "<<" ) ).getEnv().ensure();
          out10 = (Record) invokeWW( Clos.fromValue( Globals.getGlobal( "lazyForceImport" ) ),
                                     Word.U.fromValue( outerSlots4.getField( 4, "stdout" ) ) );
        case 199:
          cnt10 = 0;
        case 205:
          state10 = 5;
          pos10 = cnt10;
        case 200:
          ch10 = "10\0".toCharArray()[ pos10 ];
          code10 = ch10;
          end10 = code10 == 0;
          if( end10 ) {
            target = 198;
            continue;
          }
          invokeVoidW( Clos.fromValue( out10.getField( 0, "write" ) ), Word.U.fromChar( ch10 ) );
          switch( state10 ) {
            case 0: target = 199; continue;
            case 1: target = 201; continue;
            case 2: target = 202; continue;
            case 3: target = 203; continue;
            case 4: target = 204; continue;
            case 5: target = 206; continue;
            default: continue;
          }
        case 78:
          // Prints 9 for check 9; the one-character string reaches its NUL at pos9 1, and case 210
          // writes the newline and goes to case 79.
          Clos.fromValue( outerSlots4.getField( 3, "<<" ) ).getEnv().ensure();
          out9 = (Record) invokeWW( Clos.fromValue( Globals.getGlobal( "lazyForceImport" ) ),
                                    Word.U.fromValue( outerSlots4.getField( 4, "stdout" ) ) );
        case 211:
          cnt9 = 0;
        case 217:
          state9 = 5;
          pos9 = cnt9;
        case 212:
          ch9 = "9\0".toCharArray()[ pos9 ];
          code9 = ch9;
          end9 = code9 == 0;
          if( end9 ) {
            target = 210;
            continue;
          }
          invokeVoidW( Clos.fromValue( out9.getField( 0, "write" ) ), Word.U.fromChar( ch9 ) );
          switch( state9 ) {
            case 0: target = 211; continue;
            case 1: target = 213; continue;
            case 2: target = 214; continue;
            case 3: target = 215; continue;
            case 4: target = 216; continue;
            case 5: target = 218; continue;
            default: continue;
          }
        case 80:
          // Prints 8 for check 8; case 463 writes the newline and goes to case 81.
          Clos.fromValue( outerSlots4.getField( 3, "<<" ) ).getEnv().ensure();
          out8 = (Record) invokeWW( Clos.fromValue( Globals.getGlobal( "lazyForceImport" ) ),
                                    Word.U.fromValue( outerSlots4.getField( 4, "stdout" ) ) );
        case 464:
          cnt8 = 0;
        case 470:
          state8 = 5;
          pos8 = cnt8;
        case 465:
          ch8 = "8\0".toCharArray()[ pos8 ];
          code8 = ch8;
          end8 = code8 == 0;
          if( end8 ) {
            target = 463;
            continue;
          }
          invokeVoidW( Clos.fromValue( out8.getField( 0, "write" ) ), Word.U.fromChar( ch8 ) );
          switch( state8 ) {
            case 0: target = 464; continue;
            case 1: target = 466; continue;
            case 2: target = 467; continue;
            case 3: target = 468; continue;
            case 4: target = 469; continue;
            case 5: target = 471; continue;
            default: continue;
          }
        case 82:
          // Prints 7 for check 7; case 306 writes the newline and goes to case 83.
          Clos.fromValue( outerSlots4.getField( 3, "<<" ) ).getEnv().ensure();
          out7 = (Record) invokeWW( Clos.fromValue( Globals.getGlobal( "lazyForceImport" ) ),
                                    Word.U.fromValue( outerSlots4.getField( 4, "stdout" ) ) );
        case 307:
          cnt7 = 0;
        case 313:
          state7 = 5;
          pos7 = cnt7;
        case 308:
          ch7 = "7\0".toCharArray()[ pos7 ];
          code7 = ch7;
          end7 = code7 == 0;
          if( end7 ) {
            target = 306;
            continue;
          }
          invokeVoidW( Clos.fromValue( out7.getField( 0, "write" ) ), Word.U.fromChar( ch7 ) );
          switch( state7 ) {
            case 0: target = 307; continue;
            case 1: target = 309; continue;
            case 2: target = 310; continue;
            case 3: target = 311; continue;
            case 4: target = 312; continue;
            case 5: target = 314; continue;
            default: continue;
          }
        case 84:
          // Prints 6 for check 6; case 282 writes the newline and goes to case 85.
          Clos.fromValue( outerSlots4.getField( 3, "<<" ) ).getEnv().ensure();
          out6 = (Record) invokeWW( Clos.fromValue( Globals.getGlobal( "lazyForceImport" ) ),
                                    Word.U.fromValue( outerSlots4.getField( 4, "stdout" ) ) );
        case 283:
          cnt6 = 0;
        case 289:
          state6 = 5;
          pos6 = cnt6;
        case 284:
          ch6 = "6\0".toCharArray()[ pos6 ];
          code6 = ch6;
          end6 = code6 == 0;
          if( end6 ) {
            target = 282;
            continue;
          }
          invokeVoidW( Clos.fromValue( out6.getField( 0, "write" ) ), Word.U.fromChar( ch6 ) );
          switch( state6 ) {
            case 0: target = 283; continue;
            case 1: target = 285; continue;
            case 2: target = 286; continue;
            case 3: target = 287; continue;
            case 4: target = 288; continue;
            case 5: target = 290; continue;
            default: continue;
          }
        case 86:
          // Prints 5 for check 5; case 330 writes the newline and goes to case 87.
          Clos.fromValue( outerSlots4.getField( 3, "<<" ) ).getEnv().ensure();
          out5 = (Record) invokeWW( Clos.fromValue( Globals.getGlobal( "lazyForceImport" ) ),
                                    Word.U.fromValue( outerSlots4.getField( 4, "stdout" ) ) );
        case 331:
          cnt5 = 0;
        case 337:
          state5 = 5;
          pos5 = cnt5;
        case 332:
          ch5 = "5\0".toCharArray()[ pos5 ];
          code5 = ch5;
          end5 = code5 == 0;
          if( end5 ) {
            target = 330;
            continue;
          }
          invokeVoidW( Clos.fromValue( out5.getField( 0, "write" ) ), Word.U.fromChar( ch5 ) );
          switch( state5 ) {
            case 0: target = 331; continue;
            case 1: target = 333; continue;
            case 2: target = 334; continue;
            case 3: target = 335; continue;
            case 4: target = 336; continue;
            case 5: target = 338; continue;
            default: continue;
          }
        case 88:
          // Prints 4 for check 4; case 246 writes the newline and goes to case 89.
          Clos.fromValue( outerSlots4.getField( 3, "<<" ) ).getEnv().ensure();
          out4 = (Record) invokeWW( Clos.fromValue( Globals.getGlobal( "lazyForceImport" ) ),
                                    Word.U.fromValue( outerSlots4.getField( 4, "stdout" ) ) );
        case 247:
          cnt4 = 0;
        case 253:
          state4 = 5;
          pos4 = cnt4;
        case 248:
          ch4 = "4\0".toCharArray()[ pos4 ];
          code4 = ch4;
          end4 = code4 == 0;
          if( end4 ) {
            target = 246;
            continue;
          }
          invokeVoidW( Clos.fromValue( out4.getField( 0, "write" ) ), Word.U.fromChar( ch4 ) );
          switch( state4 ) {
            case 0: target = 247; continue;
            case 1: target = 249; continue;
            case 2: target = 250; continue;
            case 3: target = 251; continue;
            case 4: target = 252; continue;
            case 5: target = 254; continue;
            default: continue;
          }
        case 90:
          // Prints 3 for check 3; case 354 writes the newline and goes to case 91.
          Clos.fromValue( outerSlots4.getField( 3, "<<" ) ).getEnv().ensure();
          out3 = (Record) invokeWW( Clos.fromValue( Globals.getGlobal( "lazyForceImport" ) ),
                                    Word.U.fromValue( outerSlots4.getField( 4, "stdout" ) ) );
        case 355:
          cnt3 = 0;
        case 361:
          state3 = 5;
          pos3 = cnt3;
        case 356:
          ch3 = "3\0".toCharArray()[ pos3 ];
          code3 = ch3;
          end3 = code3 == 0;
          if( end3 ) {
            target = 354;
            continue;
          }
          invokeVoidW( Clos.fromValue( out3.getField( 0, "write" ) ), Word.U.fromChar( ch3 ) );
          switch( state3 ) {
            case 0: target = 355; continue;
            case 1: target = 357; continue;
            case 2: target = 358; continue;
            case 3: target = 359; continue;
            case 4: target = 360; continue;
            case 5: target = 362; continue;
            default: continue;
          }
        case 92:
          // Prints 2 for check 2; case 342 writes the newline and goes to case 93.
          Clos.fromValue( outerSlots4.getField( 3, "<<" ) ).getEnv().ensure();
          out2 = (Record) invokeWW( Clos.fromValue( Globals.getGlobal( "lazyForceImport" ) ),
                                    Word.U.fromValue( outerSlots4.getField( 4, "stdout" ) ) );
        case 343:
          cnt2 = 0;
        case 349:
          state2 = 5;
          pos2 = cnt2;
        case 344:
          ch2 = "2\0".toCharArray()[ pos2 ];
          code2 = ch2;
          end2 = code2 == 0;
          if( end2 ) {
            target = 342;
            continue;
          }
          invokeVoidW( Clos.fromValue( out2.getField( 0, "write" ) ), Word.U.fromChar( ch2 ) );
          switch( state2 ) {
            case 0: target = 343; continue;
            case 1: target = 345; continue;
            case 2: target = 346; continue;
            case 3: target = 347; continue;
            case 4: target = 348; continue;
            case 5: target = 350; continue;
            default: continue;
          }
        case 94:
          // Prints 1 for check 1; case 475 writes the newline and goes to case 95.
          Clos.fromValue( outerSlots4.getField( 3, "<<" ) ).getEnv().ensure();
          out1 = (Record) invokeWW( Clos.fromValue( Globals.getGlobal( "lazyForceImport" ) ),
                                    Word.U.fromValue( outerSlots4.getField( 4, "stdout" ) ) );
        case 476:
          cnt1 = 0;
        case 482:
          state1 = 5;
          pos1 = cnt1;
        case 477:
          ch1 = "1\0".toCharArray()[ pos1 ];
          code1 = ch1;
          end1 = code1 == 0;
          if( end1 ) {
            target = 475;
            continue;
          }
          invokeVoidW( Clos.fromValue( out1.getField( 0, "write" ) ), Word.U.fromChar( ch1 ) );
          switch( state1 ) {
            case 0: target = 476; continue;
            case 1: target = 478; continue;
            case 2: target = 479; continue;
            case 3: target = 480; continue;
            case 4: target = 481; continue;
            case 5: target = 483; continue;
            default: continue;
          }
        // After 1 is printed, break leaves the switch and the final return false runs.
        case 95:
          break;
        case 487:
          // Checks 2 to 4: the gcd of each pair of single-variable exponents must equal e0, so
          // distinct variables share no degree.
          if( invokeWWW( Clos.fromValue( outerSlots.getField( 2, "~=" ) ), e0,
                         invokeWWW( Clos.fromValue( outerSlots.getField( 17, "gcd" ) ), eX, eY ) ).toBool() ) {
            target = 0;
            continue;
          }
          if( invokeWWW( Clos.fromValue( outerSlots.getField( 2, "~=" ) ), e0,
                         invokeWWW( Clos.fromValue( outerSlots.getField( 17, "gcd" ) ), eY, eZ ) ).toBool() ) {
            target = 1;
            continue;
          }
          if( invokeWWW( Clos.fromValue( outerSlots.getField( 2, "~=" ) ), e0,
                         invokeWWW( Clos.fromValue( outerSlots.getField( 17, "gcd" ) ), eZ, eX ) ).toBool() ) {
            target = 2;
            continue;
          }
          // Degree list [1, 1, 0] for eXY; cases 106 and 107 cons it into listXY, and the three
          // blocks after it do the same for eXZ, eYZ and eXYZ.
          degsXY = new Word[ 3 ];
          degsXY[ 0 ] = Word.U.fromBInt( BigInteger.ONE );
          degsXY[ 1 ] = Word.U.fromBInt( BigInteger.ONE );
          degsXY[ 2 ] = Word.U.fromBInt( BigInteger.ZERO );
          consXY = null;
          countXY = 3;
        case 106:
          if( 1 <= countXY ) {
            target = 107;
            continue;
          }
          headXY = consXY;
          listXY = headXY;
          // The slot 11 exponent receives the variable list and a degree list of the same length
          // and order, x, y, z.
          eXY = invokeWWW( Clos.fromValue( outerSlots.getField( 11, "exponent" ) ), vars, listXY );
          degsXZ = new Word[ 3 ];
          degsXZ[ 0 ] = Word.U.fromBInt( BigInteger.ONE );
          degsXZ[ 1 ] = Word.U.fromBInt( BigInteger.ZERO );
          degsXZ[ 2 ] = Word.U.fromBInt( BigInteger.ONE );
          consXZ = null;
          countXZ = 3;
        case 112:
          if( 1 <= countXZ ) {
            target = 113;
            continue;
          }
          headXZ = consXZ;
          listXZ = headXZ;
          eXZ = invokeWWW( Clos.fromValue( outerSlots.getField( 11, "exponent" ) ), vars, listXZ );
          degsYZ = new Word[ 3 ];
          degsYZ[ 0 ] = Word.U.fromBInt( BigInteger.ZERO );
          degsYZ[ 1 ] = Word.U.fromBInt( BigInteger.ONE );
          degsYZ[ 2 ] = Word.U.fromBInt( BigInteger.ONE );
          consYZ = null;
          countYZ = 3;
        case 104:
          if( 1 <= countYZ ) {
            target = 105;
            continue;
          }
          headYZ = consYZ;
          listYZ = headYZ;
          eYZ = invokeWWW( Clos.fromValue( outerSlots.getField( 11, "exponent" ) ), vars, listYZ );
          degsXYZ = new Word[ 3 ];
          degsXYZ[ 0 ] = Word.U.fromBInt( BigInteger.ONE );
          degsXYZ[ 1 ] = Word.U.fromBInt( BigInteger.ONE );
          degsXYZ[ 2 ] = Word.U.fromBInt( BigInteger.ONE );
          consXYZ = null;
          countXYZ = 3;
        case 102:
          if( 1 <= countXYZ ) {
            target = 103;
            continue;
          }
          headXYZ = consXYZ;
          listXYZ = headXYZ;
          eXYZ = invokeWWW( Clos.fromValue( outerSlots.getField( 11, "exponent" ) ), vars, listXYZ );
          // Checks 5 to 8 expect + to add degree lists: check 6 wants eX + eY, [1, 0, 0] plus [0,
          // 1, 0], to equal eXY with [1, 1, 0].
          if( invokeWWW( Clos.fromValue( outerSlots.getField( 2, "~=" ) ),
                         invokeWWW( Clos.fromValue( outerSlots.getField( 4, "+" ) ), eX, e0 ), eX ).toBool() ) {
            target = 3;
            continue;
          }
          if( invokeWWW( Clos.fromValue( outerSlots.getField( 2, "~=" ) ),
                         invokeWWW( Clos.fromValue( outerSlots.getField( 4, "+" ) ), eX, eY ), eXY ).toBool() ) {
            target = 4;
            continue;
          }
          if( invokeWWW( Clos.fromValue( outerSlots.getField( 2, "~=" ) ),
                         invokeWWW( Clos.fromValue( outerSlots.getField( 4, "+" ) ), eY, eZ ), eYZ ).toBool() ) {
            target = 5;
            continue;
          }
          if( invokeWWW( Clos.fromValue( outerSlots.getField( 2, "~=" ) ),
                         invokeWWW( Clos.fromValue( outerSlots.getField( 4, "+" ) ), eZ, eX ), eXZ ).toBool() ) {
            target = 6;
            continue;
          }
          // Checks 9 to 11 expect gcd to keep the common part: gcd(eXY, eXZ), [1, 1, 0] and [1, 0,
          // 1], should give eX, [1, 0, 0].
          if( invokeWWW( Clos.fromValue( outerSlots.getField( 2, "~=" ) ), eX,
                         invokeWWW( Clos.fromValue( outerSlots.getField( 17, "gcd" ) ), eXY, eXZ ) ).toBool() ) {
            target = 7;
            continue;
          }
          if( invokeWWW( Clos.fromValue( outerSlots.getField( 2, "~=" ) ), eY,
                         invokeWWW( Clos.fromValue( outerSlots.getField( 17, "gcd" ) ), eXY, eYZ ) ).toBool() ) {
            target = 8;
            continue;
          }
          if( invokeWWW( Clos.fromValue( outerSlots.getField( 2, "~=" ) ), eZ,
                         invokeWWW( Clos.fromValue( outerSlots.getField( 17, "gcd" ) ), eXZ, eYZ ) ).toBool() ) {
            target = 9;
            continue;
          }
          // Checks 12 to 14: a gcd with the zero exponent must stay zero.
          if( invokeWWW( Clos.fromValue( outerSlots.getField( 2, "~=" ) ), e0,
                         invokeWWW( Clos.fromValue( outerSlots.getField( 17, "gcd" ) ), e0, eXZ ) ).toBool() ) {
            target = 10;
            continue;
          }
          if( invokeWWW( Clos.fromValue( outerSlots.getField( 2, "~=" ) ), e0,
                         invokeWWW( Clos.fromValue( outerSlots.getField( 17, "gcd" ) ), e0, eZ ) ).toBool() ) {
            target = 11;
            continue;
          }
          if( invokeWWW( Clos.fromValue( outerSlots.getField( 2, "~=" ) ), e0,
                         invokeWWW( Clos.fromValue( outerSlots.getField( 17, "gcd" ) ), e0, eXYZ ) ).toBool() ) {
            target = 12;
            continue;
          }
          // Checks 15 to 17: the lcm of any two of eXY, eXZ and eYZ must be eXYZ, e.g. [1, 1, 0]
          // and [0, 1, 1] give [1, 1, 1].
          if( invokeWWW( Clos.fromValue( outerSlots.getField( 2, "~=" ) ), eXYZ,
                         invokeWWW( Clos.fromValue( outerSlots.getField( 18, "lcm" ) ), eXY, eXZ ) ).toBool() ) {
            target = 13;
            continue;
          }
          if( invokeWWW( Clos.fromValue( outerSlots.getField( 2, "~=" ) ), eXYZ,
                         invokeWWW( Clos.fromValue( outerSlots.getField( 18, "lcm" ) ), eXY, eYZ ) ).toBool() ) {
            target = 14;
            continue;
          }
          if( invokeWWW( Clos.fromValue( outerSlots.getField( 2, "~=" ) ), eXYZ,
                         invokeWWW( Clos.fromValue( outerSlots.getField( 18, "lcm" ) ), eXZ, eYZ ) ).toBool() ) {
            target = 15;
            continue;
          }
          // tmp starts as lcm(eX, eY), degrees [1, 1, 0]; add! then raises y by 1 and z by 3,
          // giving [1, 2, 3]. Check 18 compares the result with tmp afterwards, so it passes only
          // when tmp itself holds the updated value.
          tmp = invokeWWW( Clos.fromValue( outerSlots.getField( 18, "lcm" ) ), eX, eY );
          eXY2Z3 = invokeWWWW( Clos.fromValue( outerSlots.getField( 16, "add!" ) ),
                               invokeWWWW( Clos.fromValue( outerSlots.getField( 16, "add!" ) ), tmp, y,
                                           Word.U.fromBInt( BigInteger.ONE ) ),
                               z, Word.U.fromBInt( BigInteger.valueOf( 3L ) ) );
          if( invokeWWW( Clos.fromValue( outerSlots.getField( 2, "~=" ) ), eXY2Z3, tmp ).toBool() ) {
            target = 16;
            continue;
          }
          // Checks 19 to 21 read each degree back as a BigInteger and compare it with
          // foamj.Math.ne against 1, 2 and 3.
          degX = invokeWWW( Clos.fromValue( outerSlots.getField( 14, "degree" ) ), eXY2Z3, x ).toBInt();
          if( foamj.Math.ne( degX, BigInteger.ONE ) ) {
            target = 17;
            continue;
          }
          degY = invokeWWW( Clos.fromValue( outerSlots.getField( 14, "degree" ) ), eXY2Z3, y ).toBInt();
          if( foamj.Math.ne( degY, BigInteger.valueOf( 2L ) ) ) {
            target = 18;
            continue;
          }
          degZ = invokeWWW( Clos.fromValue( outerSlots.getField( 14, "degree" ) ), eXY2Z3, z ).toBInt();
          if( foamj.Math.ne( degZ, BigInteger.valueOf( 3L ) ) ) {
            target = 19;
            continue;
          }
          // Degree list [3, 2, 1] for eX3Y2Z, the reverse of eXY2Z3.
          degsX3Y2Z = new Word[ 3 ];
          degsX3Y2Z[ 0 ] = Word.U.fromBInt( BigInteger.valueOf( 3L ) );
          degsX3Y2Z[ 1 ] = Word.U.fromBInt( BigInteger.valueOf( 2L ) );
          degsX3Y2Z[ 2 ] = Word.U.fromBInt( BigInteger.ONE );
          consX3Y2Z = null;
          countX3Y2Z = 3;
        case 100:
          if( 1 <= countX3Y2Z ) {
            target = 101;
            continue;
          }
          headX3Y2Z = consX3Y2Z;
          listX3Y2Z = headX3Y2Z;
          eX3Y2Z = invokeWWW( Clos.fromValue( outerSlots.getField( 11, "exponent" ) ), vars, listX3Y2Z );
          // Check 22: the gcd of [1, 2, 3] and [3, 2, 1] should be [1, 2, 1], which is eY [0, 1,
          // 0] plus eXYZ [1, 1, 1].
          if( invokeWWW( Clos.fromValue( outerSlots.getField( 2, "~=" ) ),
                         invokeWWW( Clos.fromValue( outerSlots.getField( 4, "+" ) ), eY, eXYZ ),
                         invokeWWW( Clos.fromValue( outerSlots.getField( 17, "gcd" ) ), eXY2Z3, eX3Y2Z ) ).toBool() ) {
            target = 20;
            continue;
          }
          // The nine exponents walked by the per-exponent loop and, with e0 in front, by the pair
          // loop at case 21.
          expArr = new Word[ 9 ];
          expArr[ 0 ] = eX;
          expArr[ 1 ] = eY;
          expArr[ 2 ] = eZ;
          expArr[ 3 ] = eXYZ;
          expArr[ 4 ] = eXY;
          expArr[ 5 ] = eXZ;
          expArr[ 6 ] = eYZ;
          expArr[ 7 ] = eXY2Z3;
          expArr[ 8 ] = eX3Y2Z;
          expCons = null;
          expCount = 9;
        case 110:
          if( 1 <= expCount ) {
            target = 111;
            continue;
          }
          expHead = expCons;
          expList = expHead;
          // Expected main variable for the exponent at the same index: the first of x, y, z with a
          // nonzero degree, e.g. y for eYZ [0, 1, 1] and x for eX3Y2Z.
          mvArr = new Word[ 9 ];
          mvArr[ 0 ] = x;
          mvArr[ 1 ] = y;
          mvArr[ 2 ] = z;
          mvArr[ 3 ] = x;
          mvArr[ 4 ] = x;
          mvArr[ 5 ] = x;
          mvArr[ 6 ] = y;
          mvArr[ 7 ] = x;
          mvArr[ 8 ] = x;
          mvCons = null;
          mvCount = 9;
        case 98:
          if( 1 <= mvCount ) {
            target = 99;
            continue;
          }
          mvHead = mvCons;
          mvList = mvHead;
          // Degree sums of the nine exponents in the same order, e.g. 6 for [1, 2, 3]; tdRest
          // walks this list alongside the two generators.
          tdArr = new Word[ 9 ];
          tdArr[ 0 ] = Word.U.fromBInt( BigInteger.ONE );
          tdArr[ 1 ] = Word.U.fromBInt( BigInteger.ONE );
          tdArr[ 2 ] = Word.U.fromBInt( BigInteger.ONE );
          tdArr[ 3 ] = Word.U.fromBInt( BigInteger.valueOf( 3L ) );
          tdArr[ 4 ] = Word.U.fromBInt( BigInteger.valueOf( 2L ) );
          tdArr[ 5 ] = Word.U.fromBInt( BigInteger.valueOf( 2L ) );
          tdArr[ 6 ] = Word.U.fromBInt( BigInteger.valueOf( 2L ) );
          tdArr[ 7 ] = Word.U.fromBInt( BigInteger.valueOf( 6L ) );
          tdArr[ 8 ] = Word.U.fromBInt( BigInteger.valueOf( 6L ) );
          tdCons = null;
          tdCount = 9;
        case 96:
          {
            if( 1 <= tdCount ) {
              target = 97;
              continue;
            }
            tdHead = tdCons;
            tdList = tdHead;
            // Generators over the exponent list (List(E), slot 21) and the expected variables
            // (List(V), slot 20) are stepped in lockstep; the first value of each is read here,
            // before entering the loop at case 450.
            MultiRecord expGen = invokeMulti( (Clos) invokeWW( Clos.fromValue( outerSlots.getField( 21, "generator" ) ),
                                                               expList ) );
            expDone = Clos.fromValue( expGen.getField( 0, "done?" ) );
            expStep = Clos.fromValue( expGen.getField( 1, "step!" ) );
            expValue = Clos.fromValue( expGen.getField( 2, "value" ) );
            expBound = Clos.fromValue( expGen.getField( 3, "bound" ) );
            MultiRecord mvGen = invokeMulti( (Clos) invokeWW( Clos.fromValue( outerSlots.getField( 20, "generator" ) ),
                                                              mvList ) );
            mvDone = Clos.fromValue( mvGen.getField( 0, "done?" ) );
            mvStep = Clos.fromValue( mvGen.getField( 1, "step!" ) );
            mvValue = Clos.fromValue( mvGen.getField( 2, "value" ) );
            mvBound = Clos.fromValue( mvGen.getField( 3, "bound" ) );
            tdRest = tdList;
            invokeVoid( expStep );
            // If either list is already exhausted the loop is skipped and the pair checks at case
            // 21 begin.
            if( invokeW( expDone ).toBool() ) {
              target = 21;
              continue;
            }
            expo = invokeW( expValue );
            invokeVoid( mvStep );
            if( invokeW( mvDone ).toBool() ) {
              target = 21;
              continue;
            }
            expected = invokeW( mvValue );
          }
        case 450:
          {
            // Loop body, once per exponent: it ends when tdRest runs out, otherwise it runs checks
            // 23 to 25 on expo.
            tdAtEnd = tdRest == null;
            if( tdAtEnd ) {
              target = 21;
              continue;
            }
            if( invokeWW( Clos.fromValue( outerSlots.getField( 5, "zero?" ) ), expo ).toBool() ) {
              target = 22;
              continue;
            }
            // Check 24: rebuilding an exponent from its terms must give the same exponent back.
            if( invokeWWW( Clos.fromValue( outerSlots.getField( 2, "~=" ) ), expo,
                           invokeWW( Clos.fromValue( outerSlots.getField( 10, "exponent" ) ),
                                     invokeWW( Clos.fromValue( outerSlots.getField( 12, "terms" ) ), expo ) ) ).toBool() ) {
              target = 23;
              continue;
            }
            // Check 25 compares the val field of mainVariable's record with the expected variable,
            // using ~= on V from slot 1.
            mainVar = (Record) invokeWW( Clos.fromValue( outerSlots.getField( 13, "mainVariable" ) ), expo );
            if( invokeWWW( Clos.fromValue( outerSlots.getField( 1, "~=" ) ),
                           Word.U.fromValue( mainVar.getField( 0, "val" ) ), expected ).toBool() ) {
              target = 24;
              continue;
            }
            invokeWW( Clos.fromValue( outerSlots.getField( 15, "totalDegree" ) ), expo );
            // Advances both generators and tdRest together; the generators end first, since tdRest
            // is advanced only after both step, so with nine entries each control reaches case 21
            // after the ninth exponent.
            invokeVoid( expStep );
            if( invokeW( expDone ).toBool() ) {
              target = 21;
              continue;
            }
            expo = invokeW( expValue );
            invokeVoid( mvStep );
            if( invokeW( mvDone ).toBool() ) {
              target = 21;
              continue;
            }
            expected = invokeW( mvValue );
            tdRest = Word.U.fromValue( ( (Record) tdRest ).getField( 1, "next" ) );
            target = 450;
            continue;
          }
        // List builders: each step conses the next array element, last to first.
        case 97:
          tdCell = new Record( FORMAT_15 );
          tdIdx = tdCount - 1;
          tdCell.setField( 0, "elt", (Value) tdArr[ tdIdx ] );
          tdCell.setField( 1, "next", (Value) tdCons );
          tdCons = Word.U.fromRec( tdCell );
          tdCount = tdIdx;
          target = 96;
          continue;
        case 99:
          mvCell = new Record( FORMAT_15 );
          mvIdx = mvCount - 1;
          mvCell.setField( 0, "elt", (Value) mvArr[ mvIdx ] );
          mvCell.setField( 1, "next", (Value) mvCons );
          mvCons = Word.U.fromRec( mvCell );
          mvCount = mvIdx;
          target = 98;
          continue;
        case 101:
          cellX3Y2Z = new Record( FORMAT_15 );
          idxX3Y2Z = countX3Y2Z - 1;
          cellX3Y2Z.setField( 0, "elt", (Value) degsX3Y2Z[ idxX3Y2Z ] );
          cellX3Y2Z.setField( 1, "next", (Value) consX3Y2Z );
          consX3Y2Z = Word.U.fromRec( cellX3Y2Z );
          countX3Y2Z = idxX3Y2Z;
          target = 100;
          continue;
        case 103:
          cellXYZ = new Record( FORMAT_15 );
          idxXYZ = countXYZ - 1;
          cellXYZ.setField( 0, "elt", (Value) degsXYZ[ idxXYZ ] );
          cellXYZ.setField( 1, "next", (Value) consXYZ );
          consXYZ = Word.U.fromRec( cellXYZ );
          countXYZ = idxXYZ;
          target = 102;
          continue;
        case 105:
          cellYZ = new Record( FORMAT_15 );
          idxYZ = countYZ - 1;
          cellYZ.setField( 0, "elt", (Value) degsYZ[ idxYZ ] );
          cellYZ.setField( 1, "next", (Value) consYZ );
          consYZ = Word.U.fromRec( cellYZ );
          countYZ = idxYZ;
          target = 104;
          continue;
        // For degsXY [1, 1, 0] the passes cons 0, then 1, then 1, so listXY reads 1, 1, 0 in array
        // order; when the count reaches 0, case 106 goes on to compute eXY.
        case 107:
          cellXY = new Record( FORMAT_15 );
          idxXY = countXY - 1;
          cellXY.setField( 0, "elt", (Value) degsXY[ idxXY ] );
          cellXY.setField( 1, "next", (Value) consXY );
          consXY = Word.U.fromRec( cellXY );
          countXY = idxXY;
          target = 106;
          continue;
        // Three passes over varArr leave vars reading x, y, z.
        case 109:
          varCell = new Record( FORMAT_15 );
          varIdx = varCount - 1;
          varCell.setField( 0, "elt", (Value) varArr[ varIdx ] );
          varCell.setField( 1, "next", (Value) varCons );
          varCons = Word.U.fromRec( varCell );
          varCount = varIdx;
          target = 108;
          continue;
        case 111:
          expCell = new Record( FORMAT_15 );
          expIdx = expCount - 1;
          expCell.setField( 0, "elt", (Value) expArr[ expIdx ] );
          expCell.setField( 1, "next", (Value) expCons );
          expCons = Word.U.fromRec( expCell );
          expCount = expIdx;
          target = 110;
          continue;
        case 113:
          cellXZ = new Record( FORMAT_15 );
          idxXZ = countXZ - 1;
          cellXZ.setField( 0, "elt", (Value) degsXZ[ idxXZ ] );
          cellXZ.setField( 1, "next", (Value) consXZ );
          consXZ = Word.U.fromRec( cellXZ );
          countXZ = idxXZ;
          target = 112;
          continue;
        case 117:
          if( ++cnt13 <= lim13 ) {
            target = 123;
            continue;
          }
        // Ends message 13 with a newline and goes to case 71, which returns false.
        case 114:
          invokeVoidW( Clos.fromValue( out13.getField( 0, "write" ) ), Word.U.fromChar( '\n' ) );
          target = 71;
          continue;
        case 118:
          if( lim13 <= ++cnt13 ) {
            target = 124;
            continue;
          }
          target = 114;
          continue;
        case 119:
          cnt13++;
          state13 = 3;
          pos13 = cnt13;
          target = 116;
          continue;
        case 120:
          if( ++cnt13 <= lim13 ) {
            target = 125;
            continue;
          }
          target = 114;
          continue;
        // The state-5 continuation: it bumps cnt13 and re-enters case 121, which points pos13 at
        // the next character.
        case 122:
          cnt13++;
          target = 121;
          continue;
        case 123:
          state13 = 1;
          pos13 = cnt13;
          target = 116;
          continue;
        case 124:
          state13 = 2;
          pos13 = cnt13;
          target = 116;
          continue;
        case 125:
          state13 = 4;
          pos13 = cnt13;
          target = 116;
          continue;
        case 129:
          if( ++cnt18 <= lim18 ) {
            target = 135;
            continue;
          }
        // Ends message 18 with a newline and goes to case 61, which returns false.
        case 126:
          invokeVoidW( Clos.fromValue( out18.getField( 0, "write" ) ), Word.U.fromChar( '\n' ) );
          target = 61;
          continue;
        case 130:
          if( lim18 <= ++cnt18 ) {
            target = 136;
            continue;
          }
          target = 126;
          continue;
        case 131:
          cnt18++;
          state18 = 3;
          pos18 = cnt18;
          target = 128;
          continue;
        case 132:
          if( ++cnt18 <= lim18 ) {
            target = 137;
            continue;
          }
          target = 126;
          continue;
        case 134:
          cnt18++;
          target = 133;
          continue;
        case 135:
          state18 = 1;
          pos18 = cnt18;
          target = 128;
          continue;
        case 136:
          state18 = 2;
          pos18 = cnt18;
          target = 128;
          continue;
        case 137:
          state18 = 4;
          pos18 = cnt18;
          target = 128;
          continue;
        case 141:
          if( ++cnt16 <= lim16 ) {
            target = 147;
            continue;
          }
        // Ends message 16 with a newline and goes to case 65, which returns false.
        case 138:
          invokeVoidW( Clos.fromValue( out16.getField( 0, "write" ) ), Word.U.fromChar( '\n' ) );
          target = 65;
          continue;
        case 142:
          if( lim16 <= ++cnt16 ) {
            target = 148;
            continue;
          }
          target = 138;
          continue;
        case 143:
          cnt16++;
          state16 = 3;
          pos16 = cnt16;
          target = 140;
          continue;
        case 144:
          if( ++cnt16 <= lim16 ) {
            target = 149;
            continue;
          }
          target = 138;
          continue;
        case 146:
          cnt16++;
          target = 145;
          continue;
        case 147:
          state16 = 1;
          pos16 = cnt16;
          target = 140;
          continue;
        case 148:
          state16 = 2;
          pos16 = cnt16;
          target = 140;
          continue;
        case 149:
          state16 = 4;
          pos16 = cnt16;
          target = 140;
          continue;
        case 153:
          if( ++cnt15 <= lim15 ) {
            target = 159;
            continue;
          }
        // Ends message 15 with a newline and goes to case 67, which returns false.
        case 150:
          invokeVoidW( Clos.fromValue( out15.getField( 0, "write" ) ), Word.U.fromChar( '\n' ) );
          target = 67;
          continue;
        case 154:
          if( lim15 <= ++cnt15 ) {
            target = 160;
            continue;
          }
          target = 150;
          continue;
        case 155:
          cnt15++;
          state15 = 3;
          pos15 = cnt15;
          target = 152;
          continue;
        case 156:
          if( ++cnt15 <= lim15 ) {
            target = 161;
            continue;
          }
          target = 150;
          continue;
        case 158:
          cnt15++;
          target = 157;
          continue;
        case 159:
          state15 = 1;
          pos15 = cnt15;
          target = 152;
          continue;
        case 160:
          state15 = 2;
          pos15 = cnt15;
          target = 152;
          continue;
        case 161:
          state15 = 4;
          pos15 = cnt15;
          target = 152;
          continue;
        case 165:
          if( ++cnt22 <= lim22 ) {
            target = 171;
            continue;
          }
        // Ends message 22 with a newline and goes to case 53, which returns false.
        case 162:
          invokeVoidW( Clos.fromValue( out22.getField( 0, "write" ) ), Word.U.fromChar( '\n' ) );
          target = 53;
          continue;
        case 166:
          if( lim22 <= ++cnt22 ) {
            target = 172;
            continue;
          }
          target = 162;
          continue;
        case 167:
          cnt22++;
          state22 = 3;
          pos22 = cnt22;
          target = 164;
          continue;
        case 168:
          if( ++cnt22 <= lim22 ) {
            target = 173;
            continue;
          }
          target = 162;
          continue;
        case 170:
          cnt22++;
          target = 169;
          continue;
        case 171:
          state22 = 1;
          pos22 = cnt22;
          target = 164;
          continue;
        case 172:
          state22 = 2;
          pos22 = cnt22;
          target = 164;
          continue;
        case 173:
          state22 = 4;
          pos22 = cnt22;
          target = 164;
          continue;
        case 177:
          if( ++cnt17 <= lim17 ) {
            target = 183;
            continue;
          }
        // Ends message 17 with a newline and goes to case 63, which returns false.
        case 174:
          invokeVoidW( Clos.fromValue( out17.getField( 0, "write" ) ), Word.U.fromChar( '\n' ) );
          target = 63;
          continue;
        case 178:
          if( lim17 <= ++cnt17 ) {
            target = 184;
            continue;
          }
          target = 174;
          continue;
        case 179:
          cnt17++;
          state17 = 3;
          pos17 = cnt17;
          target = 176;
          continue;
        case 180:
          if( ++cnt17 <= lim17 ) {
            target = 185;
            continue;
          }
          target = 174;
          continue;
        case 182:
          cnt17++;
          target = 181;
          continue;
        case 183:
          state17 = 1;
          pos17 = cnt17;
          target = 176;
          continue;
        case 184:
          state17 = 2;
          pos17 = cnt17;
          target = 176;
          continue;
        case 185:
          state17 = 4;
          pos17 = cnt17;
          target = 176;
          continue;
        case 189:
          if( ++cnt31 <= lim31 ) {
            target = 195;
            continue;
          }
        // Ends message 31 with a newline and goes to case 38, which returns false.
        case 186:
          invokeVoidW( Clos.fromValue( out31.getField( 0, "write" ) ), Word.U.fromChar( '\n' ) );
          target = 38;
          continue;
        case 190:
          if( lim31 <= ++cnt31 ) {
            target = 196;
            continue;
          }
          target = 186;
          continue;
        case 191:
          cnt31++;
          state31 = 3;
          pos31 = cnt31;
          target = 188;
          continue;
        case 192:
          if( ++cnt31 <= lim31 ) {
            target = 197;
            continue;
          }
          target = 186;
          continue;
        case 194:
          cnt31++;
          target = 193;
          continue;
        case 195:
          state31 = 1;
          pos31 = cnt31;
          target = 188;
          continue;
        case 196:
          state31 = 2;
          pos31 = cnt31;
          target = 188;
          continue;
        case 197:
          state31 = 4;
          pos31 = cnt31;
          target = 188;
          continue;
        case 201:
          if( ++cnt10 <= lim10 ) {
            target = 207;
            continue;
          }
        // Ends message 10 with a newline and goes to case 77, which returns false.
        case 198:
          invokeVoidW( Clos.fromValue( out10.getField( 0, "write" ) ), Word.U.fromChar( '\n' ) );
          target = 77;
          continue;
        case 202:
          if( lim10 <= ++cnt10 ) {
            target = 208;
            continue;
          }
          target = 198;
          continue;
        case 203:
          cnt10++;
          state10 = 3;
          pos10 = cnt10;
          target = 200;
          continue;
        case 204:
          if( ++cnt10 <= lim10 ) {
            target = 209;
            continue;
          }
          target = 198;
          continue;
        case 206:
          cnt10++;
          target = 205;
          continue;
        case 207:
          state10 = 1;
          pos10 = cnt10;
          target = 200;
          continue;
        case 208:
          state10 = 2;
          pos10 = cnt10;
          target = 200;
          continue;
        case 209:
          state10 = 4;
          pos10 = cnt10;
          target = 200;
          continue;
        case 213:
          if( ++cnt9 <= lim9 ) {
            target = 219;
            continue;
          }
        // Ends message 9 with a newline and goes to case 79, which returns false.
        case 210:
          invokeVoidW( Clos.fromValue( out9.getField( 0, "write" ) ), Word.U.fromChar( '\n' ) );
          target = 79;
          continue;
        case 214:
          if( lim9 <= ++cnt9 ) {
            target = 220;
            continue;
          }
          target = 210;
          continue;
        case 215:
          cnt9++;
          state9 = 3;
          pos9 = cnt9;
          target = 212;
          continue;
        case 216:
          if( ++cnt9 <= lim9 ) {
            target = 221;
            continue;
          }
          target = 210;
          continue;
        case 218:
          cnt9++;
          target = 217;
          continue;
        case 219:
          state9 = 1;
          pos9 = cnt9;
          target = 212;
          continue;
        case 220:
          state9 = 2;
          pos9 = cnt9;
          target = 212;
          continue;
        case 221:
          state9 = 4;
          pos9 = cnt9;
          target = 212;
          continue;
        case 225:
          if( ++cnt11 <= lim11 ) {
            target = 231;
            continue;
          }
        // Ends message 11 with a newline and goes to case 75, which returns false.
        case 222:
          invokeVoidW( Clos.fromValue( out11.getField( 0, "write" ) ), Word.U.fromChar( '\n' ) );
          target = 75;
          continue;
        case 226:
          if( lim11 <= ++cnt11 ) {
            target = 232;
            continue;
          }
          target = 222;
          continue;
        case 227:
          cnt11++;
          state11 = 3;
          pos11 = cnt11;
          target = 224;
          continue;
        case 228:
          if( ++cnt11 <= lim11 ) {
            target = 233;
            continue;
          }
          target = 222;
          continue;
        case 230:
          cnt11++;
          target = 229;
          continue;
        case 231:
          state11 = 1;
          pos11 = cnt11;
          target = 224;
          continue;
        case 232:
          state11 = 2;
          pos11 = cnt11;
          target = 224;
          continue;
        case 233:
          state11 = 4;
          pos11 = cnt11;
          target = 224;
          continue;
        case 237:
          if( ++cnt14 <= lim14 ) {
            target = 243;
            continue;
          }
        // Ends message 14 with a newline and goes to case 69, which returns false.
        case 234:
          invokeVoidW( Clos.fromValue( out14.getField( 0, "write" ) ), Word.U.fromChar( '\n' ) );
          target = 69;
          continue;
        case 238:
          if( lim14 <= ++cnt14 ) {
            target = 244;
            continue;
          }
          target = 234;
          continue;
        case 239:
          cnt14++;
          state14 = 3;
          pos14 = cnt14;
          target = 236;
          continue;
        case 240:
          if( ++cnt14 <= lim14 ) {
            target = 245;
            continue;
          }
          target = 234;
          continue;
        case 242:
          cnt14++;
          target = 241;
          continue;
        case 243:
          state14 = 1;
          pos14 = cnt14;
          target = 236;
          continue;
        case 244:
          state14 = 2;
          pos14 = cnt14;
          target = 236;
          continue;
        case 245:
          state14 = 4;
          pos14 = cnt14;
          target = 236;
          continue;
        case 249:
          if( ++cnt4 <= lim4 ) {
            target = 255;
            continue;
          }
        // Ends message 4 with a newline and goes to case 89, which returns false.
        case 246:
          invokeVoidW( Clos.fromValue( out4.getField( 0, "write" ) ), Word.U.fromChar( '\n' ) );
          target = 89;
          continue;
        case 250:
          if( lim4 <= ++cnt4 ) {
            target = 256;
            continue;
          }
          target = 246;
          continue;
        case 251:
          cnt4++;
          state4 = 3;
          pos4 = cnt4;
          target = 248;
          continue;
        case 252:
          if( ++cnt4 <= lim4 ) {
            target = 257;
            continue;
          }
          target = 246;
          continue;
        case 254:
          cnt4++;
          target = 253;
          continue;
        case 255:
          state4 = 1;
          pos4 = cnt4;
          target = 248;
          continue;
        case 256:
          state4 = 2;
          pos4 = cnt4;
          target = 248;
          continue;
        case 257:
          state4 = 4;
          pos4 = cnt4;
          target = 248;
          continue;
        case 261:
          if( ++cnt28 <= lim28 ) {
            target = 267;
            continue;
          }
        // Ends message 28 with a newline and goes to case 47, which returns false.
        case 258:
          invokeVoidW( Clos.fromValue( out28.getField( 0, "write" ) ), Word.U.fromChar( '\n' ) );
          target = 47;
          continue;
        case 262:
          if( lim28 <= ++cnt28 ) {
            target = 268;
            continue;
          }
          target = 258;
          continue;
        case 263:
          cnt28++;
          state28 = 3;
          pos28 = cnt28;
          target = 260;
          continue;
        case 264:
          if( ++cnt28 <= lim28 ) {
            target = 269;
            continue;
          }
          target = 258;
          continue;
        case 266:
          cnt28++;
          target = 265;
          continue;
        case 267:
          state28 = 1;
          pos28 = cnt28;
          target = 260;
          continue;
        case 268:
          state28 = 2;
          pos28 = cnt28;
          target = 260;
          continue;
        case 269:
          state28 = 4;
          pos28 = cnt28;
          target = 260;
          continue;
        case 273:
          if( ++cnt30 <= lim30 ) {
            target = 279;
            continue;
          }
        // Ends message 30 with a newline and goes to case 43, which returns false.
        case 270:
          invokeVoidW( Clos.fromValue( out30.getField( 0, "write" ) ), Word.U.fromChar( '\n' ) );
          target = 43;
          continue;
        case 274:
          if( lim30 <= ++cnt30 ) {
            target = 280;
            continue;
          }
          target = 270;
          continue;
        case 275:
          cnt30++;
          state30 = 3;
          pos30 = cnt30;
          target = 272;
          continue;
        case 276:
          if( ++cnt30 <= lim30 ) {
            target = 281;
            continue;
          }
          target = 270;
          continue;
        case 278:
          cnt30++;
          target = 277;
          continue;
        case 279:
          state30 = 1;
          pos30 = cnt30;
          target = 272;
          continue;
        case 280:
          state30 = 2;
          pos30 = cnt30;
          target = 272;
          continue;
        case 281:
          state30 = 4;
          pos30 = cnt30;
          target = 272;
          continue;
        case 285:
          if( ++cnt6 <= lim6 ) {
            target = 291;
            continue;
          }
        // Ends message 6 with a newline and goes to case 85, which returns false.
        case 282:
          invokeVoidW( Clos.fromValue( out6.getField( 0, "write" ) ), Word.U.fromChar( '\n' ) );
          target = 85;
          continue;
        case 286:
          if( lim6 <= ++cnt6 ) {
            target = 292;
            continue;
          }
          target = 282;
          continue;
        case 287:
          cnt6++;
          state6 = 3;
          pos6 = cnt6;
          target = 284;
          continue;
        case 288:
          if( ++cnt6 <= lim6 ) {
            target = 293;
            continue;
          }
          target = 282;
          continue;
        case 290:
          cnt6++;
          target = 289;
          continue;
        case 291:
          state6 = 1;
          pos6 = cnt6;
          target = 284;
          continue;
        case 292:
          state6 = 2;
          pos6 = cnt6;
          target = 284;
          continue;
        case 293:
          state6 = 4;
          pos6 = cnt6;
          target = 284;
          continue;
        case 297:
          if( ++cnt27 <= lim27 ) {
            target = 303;
            continue;
          }
        // Ends message 27 with a newline and goes to case 49, which returns false.
        case 294:
          invokeVoidW( Clos.fromValue( out27.getField( 0, "write" ) ), Word.U.fromChar( '\n' ) );
          target = 49;
          continue;
        case 298:
          if( lim27 <= ++cnt27 ) {
            target = 304;
            continue;
          }
          target = 294;
          continue;
        case 299:
          cnt27++;
          state27 = 3;
          pos27 = cnt27;
          target = 296;
          continue;
        case 300:
          if( ++cnt27 <= lim27 ) {
            target = 305;
            continue;
          }
          target = 294;
          continue;
        case 302:
          cnt27++;
          target = 301;
          continue;
        case 303:
          state27 = 1;
          pos27 = cnt27;
          target = 296;
          continue;
        case 304:
          state27 = 2;
          pos27 = cnt27;
          target = 296;
          continue;
        case 305:
          state27 = 4;
          pos27 = cnt27;
          target = 296;
          continue;
        case 309:
          if( ++cnt7 <= lim7 ) {
            target = 315;
            continue;
          }
        // Ends message 7 with a newline and goes to case 83, which returns false.
        case 306:
          invokeVoidW( Clos.fromValue( out7.getField( 0, "write" ) ), Word.U.fromChar( '\n' ) );
          target = 83;
          continue;
        case 310:
          if( lim7 <= ++cnt7 ) {
            target = 316;
            continue;
          }
          target = 306;
          continue;
        case 311:
          cnt7++;
          state7 = 3;
          pos7 = cnt7;
          target = 308;
          continue;
        case 312:
          if( ++cnt7 <= lim7 ) {
            target = 317;
            continue;
          }
          target = 306;
          continue;
        case 314:
          cnt7++;
          target = 313;
          continue;
        case 315:
          state7 = 1;
          pos7 = cnt7;
          target = 308;
          continue;
        case 316:
          state7 = 2;
          pos7 = cnt7;
          target = 308;
          continue;
        case 317:
          state7 = 4;
          pos7 = cnt7;
          target = 308;
          continue;
        case 321:
          if( ++cnt24 <= lim24 ) {
            target = 327;
            continue;
          }
        // Ends message 24 with a newline and goes to case 28, which returns false.
        case 318:
          invokeVoidW( Clos.fromValue( out24.getField( 0, "write" ) ), Word.U.fromChar( '\n' ) );
          target = 28;
          continue;
        case 322:
          if( lim24 <= ++cnt24 ) {
            target = 328;
            continue;
          }
          target = 318;
          continue;
        case 323:
          cnt24++;
          state24 = 3;
          pos24 = cnt24;
          target = 320;
          continue;
        case 324:
          if( ++cnt24 <= lim24 ) {
            target = 329;
            continue;
          }
          target = 318;
          continue;
        case 326:
          cnt24++;
          target = 325;
          continue;
        case 327:
          state24 = 1;
          pos24 = cnt24;
          target = 320;
          continue;
        case 328:
          state24 = 2;
          pos24 = cnt24;
          target = 320;
          continue;
        case 329:
          state24 = 4;
          pos24 = cnt24;
          target = 320;
          continue;
        case 333:
          if( ++cnt5 <= lim5 ) {
            target = 339;
            continue;
          }
        // Ends message 5 with a newline and goes to case 87, which returns false.
        case 330:
          invokeVoidW( Clos.fromValue( out5.getField( 0, "write" ) ), Word.U.fromChar( '\n' ) );
          target = 87;
          continue;
        case 334:
          if( lim5 <= ++cnt5 ) {
            target = 340;
            continue;
          }
          target = 330;
          continue;
        case 335:
          cnt5++;
          state5 = 3;
          pos5 = cnt5;
          target = 332;
          continue;
        case 336:
          if( ++cnt5 <= lim5 ) {
            target = 341;
            continue;
          }
          target = 330;
          continue;
        case 338:
          cnt5++;
          target = 337;
          continue;
        case 339:
          state5 = 1;
          pos5 = cnt5;
          target = 332;
          continue;
        case 340:
          state5 = 2;
          pos5 = cnt5;
          target = 332;
          continue;
        case 341:
          state5 = 4;
          pos5 = cnt5;
          target = 332;
          continue;
        case 345:
          if( ++cnt2 <= lim2 ) {
            target = 351;
            continue;
          }
        // Ends message 2 with a newline and goes to case 93, which returns false.
        case 342:
          invokeVoidW( Clos.fromValue( out2.getField( 0, "write" ) ), Word.U.fromChar( '\n' ) );
          target = 93;
          continue;
        case 346:
          if( lim2 <= ++cnt2 ) {
            target = 352;
            continue;
          }
          target = 342;
          continue;
        case 347:
          cnt2++;
          state2 = 3;
          pos2 = cnt2;
          target = 344;
          continue;
        case 348:
          if( ++cnt2 <= lim2 ) {
            target = 353;
            continue;
          }
          target = 342;
          continue;
        case 350:
          cnt2++;
          target = 349;
          continue;
        case 351:
          state2 = 1;
          pos2 = cnt2;
          target = 344;
          continue;
        case 352:
          state2 = 2;
          pos2 = cnt2;
          target = 344;
          continue;
        case 353:
          state2 = 4;
          pos2 = cnt2;
          target = 344;
          continue;
        case 357:
          if( ++cnt3 <= lim3 ) {
            target = 363;
            continue;
          }
        // Ends message 3 with a newline and goes to case 91, which returns false.
        case 354:
          invokeVoidW( Clos.fromValue( out3.getField( 0, "write" ) ), Word.U.fromChar( '\n' ) );
          target = 91;
          continue;
        case 358:
          if( lim3 <= ++cnt3 ) {
            target = 364;
            continue;
          }
          target = 354;
          continue;
        case 359:
          cnt3++;
          state3 = 3;
          pos3 = cnt3;
          target = 356;
          continue;
        case 360:
          if( ++cnt3 <= lim3 ) {
            target = 365;
            continue;
          }
          target = 354;
          continue;
        case 362:
          cnt3++;
          target = 361;
          continue;
        case 363:
          state3 = 1;
          pos3 = cnt3;
          target = 356;
          continue;
        case 364:
          state3 = 2;
          pos3 = cnt3;
          target = 356;
          continue;
        case 365:
          state3 = 4;
          pos3 = cnt3;
          target = 356;
          continue;
        case 369:
          if( ++cnt21 <= lim21 ) {
            target = 375;
            continue;
          }
        // Ends message 21 with a newline and goes to case 55, which returns false.
        case 366:
          invokeVoidW( Clos.fromValue( out21.getField( 0, "write" ) ), Word.U.fromChar( '\n' ) );
          target = 55;
          continue;
        case 370:
          if( lim21 <= ++cnt21 ) {
            target = 376;
            continue;
          }
          target = 366;
          continue;
        case 371:
          cnt21++;
          state21 = 3;
          pos21 = cnt21;
          target = 368;
          continue;
        case 372:
          if( ++cnt21 <= lim21 ) {
            target = 377;
            continue;
          }
          target = 366;
          continue;
        case 374:
          cnt21++;
          target = 373;
          continue;
        case 375:
          state21 = 1;
          pos21 = cnt21;
          target = 368;
          continue;
        case 376:
          state21 = 2;
          pos21 = cnt21;
          target = 368;
          continue;
        case 377:
          state21 = 4;
          pos21 = cnt21;
          target = 368;
          continue;
        case 381:
          if( ++cnt20 <= lim20 ) {
            target = 387;
            continue;
          }
        // Ends message 20 with a newline and goes to case 57, which returns false.
        case 378:
          invokeVoidW( Clos.fromValue( out20.getField( 0, "write" ) ), Word.U.fromChar( '\n' ) );
          target = 57;
          continue;
        case 382:
          if( lim20 <= ++cnt20 ) {
            target = 388;
            continue;
          }
          target = 378;
          continue;
        case 383:
          cnt20++;
          state20 = 3;
          pos20 = cnt20;
          target = 380;
          continue;
        case 384:
          if( ++cnt20 <= lim20 ) {
            target = 389;
            continue;
          }
          target = 378;
          continue;
        case 386:
          cnt20++;
          target = 385;
          continue;
        case 387:
          state20 = 1;
          pos20 = cnt20;
          target = 380;
          continue;
        case 388:
          state20 = 2;
          pos20 = cnt20;
          target = 380;
          continue;
        case 389:
          state20 = 4;
          pos20 = cnt20;
          target = 380;
          continue;
        case 393:
          if( ++cnt19 <= lim19 ) {
            target = 399;
            continue;
          }
        // Ends message 19 with a newline and goes to case 59, which returns false.
        case 390:
          invokeVoidW( Clos.fromValue( out19.getField( 0, "write" ) ), Word.U.fromChar( '\n' ) );
          target = 59;
          continue;
        case 394:
          if( lim19 <= ++cnt19 ) {
            target = 400;
            continue;
          }
          target = 390;
          continue;
        case 395:
          cnt19++;
          state19 = 3;
          pos19 = cnt19;
          target = 392;
          continue;
        case 396:
          if( ++cnt19 <= lim19 ) {
            target = 401;
            continue;
          }
          target = 390;
          continue;
        case 398:
          cnt19++;
          target = 397;
          continue;
        case 399:
          state19 = 1;
          pos19 = cnt19;
          target = 392;
          continue;
        case 400:
          state19 = 2;
          pos19 = cnt19;
          target = 392;
          continue;
        case 401:
          state19 = 4;
          pos19 = cnt19;
          target = 392;
          continue;
        case 405:
          if( ++cnt26 <= lim26 ) {
            target = 411;
            continue;
          }
        // Ends message 26 with a newline and goes to case 51, which returns false.
        case 402:
          invokeVoidW( Clos.fromValue( out26.getField( 0, "write" ) ), Word.U.fromChar( '\n' ) );
          target = 51;
          continue;
        case 406:
          if( lim26 <= ++cnt26 ) {
            target = 412;
            continue;
          }
          target = 402;
          continue;
        case 407:
          cnt26++;
          state26 = 3;
          pos26 = cnt26;
          target = 404;
          continue;
        case 408:
          if( ++cnt26 <= lim26 ) {
            target = 413;
            continue;
          }
          target = 402;
          continue;
        case 410:
          cnt26++;
          target = 409;
          continue;
        case 411:
          state26 = 1;
          pos26 = cnt26;
          target = 404;
          continue;
        case 412:
          state26 = 2;
          pos26 = cnt26;
          target = 404;
          continue;
        case 413:
          state26 = 4;
          pos26 = cnt26;
          target = 404;
          continue;
        case 417:
          if( ++cntDone <= limDone ) {
            target = 423;
            continue;
          }
        // The only return of true: reached after " done " has been written, once every pair has
        // passed.
        case 414:
          return Word.U.fromBool( true );
        case 418:
          if( limDone <= ++cntDone ) {
            target = 424;
            continue;
          }
          target = 414;
          continue;
        case 419:
          cntDone++;
          stateDone = 3;
          posDone = cntDone;
          target = 416;
          continue;
        case 420:
          if( ++cntDone <= limDone ) {
            target = 425;
            continue;
          }
          target = 414;
          continue;
        // The state-5 continuation for the closing text: it bumps cntDone and re-enters case 421
        // for the next of its six characters.
        case 422:
          cntDone++;
          target = 421;
          continue;
        case 423:
          stateDone = 1;
          posDone = cntDone;
          target = 416;
          continue;
        case 424:
          stateDone = 2;
          posDone = cntDone;
          target = 416;
          continue;
        case 425:
          stateDone = 4;
          posDone = cntDone;
          target = 416;
          continue;
        case 429:
          if( ++cnt29 <= lim29 ) {
            target = 435;
            continue;
          }
        // Ends message 29 with a newline and goes to case 45, which returns false.
        case 426:
          invokeVoidW( Clos.fromValue( out29.getField( 0, "write" ) ), Word.U.fromChar( '\n' ) );
          target = 45;
          continue;
        case 430:
          if( lim29 <= ++cnt29 ) {
            target = 436;
            continue;
          }
          target = 426;
          continue;
        case 431:
          cnt29++;
          state29 = 3;
          pos29 = cnt29;
          target = 428;
          continue;
        case 432:
          if( ++cnt29 <= lim29 ) {
            target = 437;
            continue;
          }
          target = 426;
          continue;
        case 434:
          cnt29++;
          target = 433;
          continue;
        case 435:
          state29 = 1;
          pos29 = cnt29;
          target = 428;
          continue;
        case 436:
          state29 = 2;
          pos29 = cnt29;
          target = 428;
          continue;
        case 437:
          state29 = 4;
          pos29 = cnt29;
          target = 428;
          continue;
        case 441:
          if( ++cnt23 <= lim23 ) {
            target = 447;
            continue;
          }
        // Ends message 23 with a newline and goes to case 30, which returns false.
        case 438:
          invokeVoidW( Clos.fromValue( out23.getField( 0, "write" ) ), Word.U.fromChar( '\n' ) );
          target = 30;
          continue;
        case 442:
          if( lim23 <= ++cnt23 ) {
            target = 448;
            continue;
          }
          target = 438;
          continue;
        case 443:
          cnt23++;
          state23 = 3;
          pos23 = cnt23;
          target = 440;
          continue;
        case 444:
          if( ++cnt23 <= lim23 ) {
            target = 449;
            continue;
          }
          target = 438;
          continue;
        case 446:
          cnt23++;
          target = 445;
          continue;
        case 447:
          state23 = 1;
          pos23 = cnt23;
          target = 440;
          continue;
        case 448:
          state23 = 2;
          pos23 = cnt23;
          target = 440;
          continue;
        case 449:
          state23 = 4;
          pos23 = cnt23;
          target = 440;
          continue;
        case 454:
          if( ++cnt12 <= lim12 ) {
            target = 460;
            continue;
          }
        // Ends message 12 with a newline and goes to case 73, which returns false.
        case 451:
          invokeVoidW( Clos.fromValue( out12.getField( 0, "write" ) ), Word.U.fromChar( '\n' ) );
          target = 73;
          continue;
        case 455:
          if( lim12 <= ++cnt12 ) {
            target = 461;
            continue;
          }
          target = 451;
          continue;
        case 456:
          cnt12++;
          state12 = 3;
          pos12 = cnt12;
          target = 453;
          continue;
        case 457:
          if( ++cnt12 <= lim12 ) {
            target = 462;
            continue;
          }
          target = 451;
          continue;
        case 459:
          cnt12++;
          target = 458;
          continue;
        case 460:
          state12 = 1;
          pos12 = cnt12;
          target = 453;
          continue;
        case 461:
          state12 = 2;
          pos12 = cnt12;
          target = 453;
          continue;
        case 462:
          state12 = 4;
          pos12 = cnt12;
          target = 453;
          continue;
        case 466:
          if( ++cnt8 <= lim8 ) {
            target = 472;
            continue;
          }
        // Ends message 8 with a newline and goes to case 81, which returns false.
        case 463:
          invokeVoidW( Clos.fromValue( out8.getField( 0, "write" ) ), Word.U.fromChar( '\n' ) );
          target = 81;
          continue;
        case 467:
          if( lim8 <= ++cnt8 ) {
            target = 473;
            continue;
          }
          target = 463;
          continue;
        case 468:
          cnt8++;
          state8 = 3;
          pos8 = cnt8;
          target = 465;
          continue;
        case 469:
          if( ++cnt8 <= lim8 ) {
            target = 474;
            continue;
          }
          target = 463;
          continue;
        case 471:
          cnt8++;
          target = 470;
          continue;
        case 472:
          state8 = 1;
          pos8 = cnt8;
          target = 465;
          continue;
        case 473:
          state8 = 2;
          pos8 = cnt8;
          target = 465;
          continue;
        case 474:
          state8 = 4;
          pos8 = cnt8;
          target = 465;
          continue;
        case 478:
          if( ++cnt1 <= lim1 ) {
            target = 484;
            continue;
          }
        // Ends message 1 with a newline and goes to case 95, which breaks to the final return
        // false.
        case 475:
          invokeVoidW( Clos.fromValue( out1.getField( 0, "write" ) ), Word.U.fromChar( '\n' ) );
          target = 95;
          continue;
        case 479:
          if( lim1 <= ++cnt1 ) {
            target = 485;
            continue;
          }
          target = 475;
          continue;
        case 480:
          cnt1++;
          state1 = 3;
          pos1 = cnt1;
          target = 477;
          continue;
        case 481:
          if( ++cnt1 <= lim1 ) {
            target = 486;
            continue;
          }
          target = 475;
          continue;
        case 483:
          cnt1++;
          target = 482;
          continue;
        case 484:
          state1 = 1;
          pos1 = cnt1;
          target = 477;
          continue;
        case 485:
          state1 = 2;
          pos1 = cnt1;
          target = 477;
          continue;
        case 486:
          state1 = 4;
          pos1 = cnt1;
          target = 477;
          continue;
        default:
          continue;
      }
      // Reached only by a break: from the entry case when check 1 fails without debugging, and
      // from case 95 after 1 has been printed.
      return Word.U.fromBool( false );
    }
  }
  
  private Fn lazyFnGetterFn = new Fn( "C6_lazyFnGetter" ) {
    public Value ocall( Env env, Value ... vals ) {
      // Adapter for lazyFnGetter; addLevel1 calls lazyFnGetter directly instead.
      Clos ret = lazyFnGetter( env, Word.U.fromValue( vals[ 0 ] ) );
      return ret;
    } };
  
  /**
   * Returns a closure that fetches the real function on demand: init is called at most once per
   * environment, either on the first call through the returned closure (lazyGetter) or when
   * lazyGetter2, stored as the environment's info, is run; the flag keeps the other path from
   * calling it again.
   */
  private Clos lazyFnGetter( Env outer, Word init ) {
    Env env = new Env( new EnvRecord( FORMAT_12 ), outer );
    EnvRecord slots = env.level();
    
    // Slots: 0 the getter, 1 whether it has been resolved, 2 the closure handed to callers, which
    // is rewritten in place on resolution.
    slots.setField( 0, "getter", (Clos) init );
    slots.setField( 1, "flag", Value.U.fromBool( false ) );
    slots.setField( 2, "self", new Clos( env, lazyGetterFn ) );
    // Stores a closure over the same environment as info, giving a way to resolve the getter
    // without making a call.
    env.setInfo( Word.U.fromClos( new Clos( env, lazyGetter2Fn ) ) );
    return Clos.fromValue( slots.getField( 2, "self" ) );
  }
  
  private Fn lazyGetterFn = new Fn( "C7_lazyGetter" ) {
    public Value ocall( Env env, Value ... vals ) {
      Clos ret = lazyGetter( env, Word.U.fromValue( vals[ 0 ] ) );
      return ret;
    } };
  
  /**
   * First call: fetch the real function from the getter, copy its environment and program into the
   * self closure so later calls through self run it directly, and set the flag. Either way, the
   * call then goes to self with arg, which now runs the real function and returns a closure.
   */
  private Clos lazyGetter( Env env, Word arg ) {
    Clos clos1 = null;
    EnvRecord slots = env.level();
    
    int target = -1;
  // Both labels exit to the same return: break check0 after resolving, break preCheck0 when the
  // flag was already set.
  preCheck0: {
    check0: {
      for( ;; ) switch( target ) {
        case -1:
          if( slots.getField( 1, "flag" ).toBool() ) {
            target = 0;
            continue;
          }
          clos1 = (Clos) invokeW( Clos.fromValue( slots.getField( 0, "getter" ) ) );
          Clos.fromValue( slots.getField( 2, "self" ) ).setEnv( clos1.getEnv() );
          Clos.fromValue( slots.getField( 2, "self" ) ).setProg( clos1.getProg() );
          slots.setField( 1, "flag", Value.U.fromBool( true ) );
          break check0;
        case 0:
          break preCheck0;
      }
    }
  }
    
    return invokeCW( Clos.fromValue( slots.getField( 2, "self" ) ), arg );
  }
  
  private Fn lazyGetter2Fn = new Fn( "C8_lazyGetter2" ) {
    public Value ocall( Env env, Value ... vals ) {
      lazyGetter2( env );
      return null;
    } };
  
  /**
   * Resolves like lazyGetter but makes no call through self; it sets the flag before rewriting
   * self and clears the environment's info so this closure is dropped once used.
   */
  private void lazyGetter2( Env env ) {
    Clos clos2 = null;
    EnvRecord slots = env.level();
    
    int target = -1;
  preCheck0: {
    check0: {
      for( ;; ) switch( target ) {
        case -1:
          if( slots.getField( 1, "flag" ).toBool() ) {
            target = 0;
            continue;
          }
          clos2 = (Clos) invokeW( Clos.fromValue( slots.getField( 0, "getter" ) ) );
          slots.setField( 1, "flag", Value.U.fromBool( true ) );
          Clos.fromValue( slots.getField( 2, "self" ) ).setEnv( clos2.getEnv() );
          Clos.fromValue( slots.getField( 2, "self" ) ).setProg( clos2.getProg() );
          env.setInfo( null );
          break check0;
        case 0:
          break preCheck0;
      }
    }
  }
  }
  
  private Fn salListInitFn = new Fn( "C9_sal__list_MINUS_init" ) {
    public Value ocall( Env env, Value ... vals ) {
      Word ret = salListInit( env, vals[ 0 ].toSInt() );
      return (Value) ret;
    } };
  
  /**
   * Once-guarded loader: slot 8 of initialize's environment records whether sal_list has been
   * loaded. The flag is set before the loader runs, so a call made while the loader is still
   * running does not load it again; every call returns the sal_list List global.
   */
  private Word salListInit( Env env, int index ) {
    EnvRecord slots = env.level();
    
    int target = -1;
  preCheck8: {
    check8: {
      for( ;; ) switch( target ) {
        case -1:
          if( slots.getField( 8, "" ).toBool() ) {
            target = 0;
            continue;
          }
          slots.setField( 8, "", Value.U.fromBool( true ) );
          invokeVoid( sal_list_init );
          break check8;
        case 0:
          break preCheck8;
      }
    }
  }
    
    return Word.U.fromClos( Clos.fromValue( Globals.getGlobal(
                                                             "sal_list_List_345107918" ) ) );
  }
  
  private Fn aldSymtabInitFn = new Fn( "C10_ald__symtab_MINUS_init" ) {
    public Value ocall( Env env, Value ... vals ) {
      Word ret = aldSymtabInit( env, vals[ 0 ].toSInt() );
      return (Value) ret;
    } };
  
  /**
   * Same once-guard with slot 9 for ald_symtab; every call returns its TextWriter global.
   */
  private Word aldSymtabInit( Env env, int index ) {
    EnvRecord slots = env.level();
    
    int target = -1;
  preCheck9: {
    check9: {
      for( ;; ) switch( target ) {
        case -1:
          if( slots.getField( 9, "" ).toBool() ) {
            target = 0;
            continue;
          }
          slots.setField( 9, "", Value.U.fromBool( true ) );
          invokeVoid( ald_symtab_init );
          break check9;
        case 0:
          break preCheck9;
      }
    }
  }
    
    return Word.U.fromValue( Globals.getGlobal( "ald_symtab_TextWriter_797017709" ) );
  }
  
  private Fn sitBasicInitFn = new Fn( "C11_sit__basic_MINUS_init" ) {
    public Value ocall( Env env, Value ... vals ) {
      Word ret = sitBasicInit( env, vals[ 0 ].toSInt() );
      return (Value) ret;
    } };
  
  /**
   * Same once-guard with slot 10 for sit_basic; index 1, as passed by initialize's stringClos,
   * returns the String global and any other index returns Boolean.
   */
  private Word sitBasicInit( Env env, int index ) {
    EnvRecord slots = env.level();
    
    int target = -1;
  preCheck10: {
    check10: {
      for( ;; ) switch( target ) {
        case -1:
          if( slots.getField( 10, "" ).toBool() ) {
            target = 0;
            continue;
          }
          slots.setField( 10, "", Value.U.fromBool( true ) );
          invokeVoid( sit_basic_init );
          break check10;
        case 0:
          break preCheck10;
        case 1:
          break preCheck10;
      }
    }
  }
    
    if( 1 == index ) {
      return Word.U.fromValue( Globals.getGlobal( "sit_basic_String_092819591" ) );
    }
    else {
      return Word.U.fromValue( Globals.getGlobal( "sit_basic_Boolean_780090634" ) );
    }
  }
  
  /**
   * Call helpers are named by result kind then argument kinds: Void, W (Word), I (int), C (Clos)
   * or Multi for the result, and W, C, I, R (Record), A (char array) or B (boolean) for each
   * argument in order. Each packs its arguments into a Value array for Clos.call and converts the
   * result.
   */
  private static void invokeVoid( Clos fn ) {
    
    fn.call( new Value[ 0 ] );
    return;
  }
  
  private static void invokeVoidW( Clos fn, Word arg1 ) {
    
    fn.call( new Value[] { (Value) arg1 } );
    return;
  }
  
  private static void invokeVoidWW( Clos fn, Word arg1, Word arg2 ) {
    
    fn.call( new Value[] { (Value) arg1, (Value) arg2 } );
    return;
  }
  
  private static void invokeVoidWRRR( Clos fn, Word arg1, Record arg2, Record arg3,
                                      Record arg4 ) {
    
    fn.call( new Value[] { (Value) arg1, arg2, arg3, arg4 } );
    return;
  }
  
  private static Word invokeW( Clos fn ) {
    
    Value result = fn.call( new Value[ 0 ] );
    return Word.U.fromValue( result );
  }
  
  /**
   * For functions that return several values, such as a generator factory; the result is read
   * through toMulti as a MultiRecord.
   */
  private static MultiRecord invokeMulti( Clos fn ) {
    
    Value result = fn.call( new Value[ 0 ] );
    return result.toMulti();
  }
  
  private static Word invokeWW( Clos fn, Word arg1 ) {
    
    Value result = fn.call( new Value[] { (Value) arg1 } );
    return Word.U.fromValue( result );
  }
  
  private static Word invokeWWC( Clos fn, Word arg1, Clos arg2 ) {
    
    Value result = fn.call( new Value[] { (Value) arg1, arg2 } );
    return Word.U.fromValue( result );
  }
  
  private static Word invokeWWW( Clos fn, Word arg1, Word arg2 ) {
    
    Value result = fn.call( new Value[] { (Value) arg1, (Value) arg2 } );
    return Word.U.fromValue( result );
  }
  
  private static Word invokeWWWW( Clos fn, Word arg1, Word arg2, Word arg3 ) {
    
    Value result = fn.call( new Value[] { (Value) arg1, (Value) arg2, (Value) arg3 } );
    return Word.U.fromValue( result );
  }
  
  /**
   * Wraps the char array as one Value, the form used here for NUL-terminated strings.
   */
  private static Word invokeWA( Clos fn, char[] arg1 ) {
    
    Value result = fn.call( new Value[] { Value.U.fromArray( arg1 ) } );
    return Word.U.fromValue( result );
  }
  
  private static Word invokeWBR( Clos fn, boolean arg1, Record arg2 ) {
    
    Value result = fn.call( new Value[] { Value.U.fromBool( arg1 ), arg2 } );
    return Word.U.fromValue( result );
  }
  
  /**
   * Returns a plain int; used for domainHash!, whose results feed hashCombine.
   */
  private static int invokeIW( Clos fn, Word arg1 ) {
    
    Value result = fn.call( new Value[] { (Value) arg1 } );
    return result.toSInt();
  }
  
  private static Word invokeWWI( Clos fn, Word arg1, int arg2 ) {
    
    Value result = fn.call( new Value[] { (Value) arg1, Value.U.fromSInt( arg2 ) } );
    return Word.U.fromValue( result );
  }
  
  private static Word invokeWC( Clos fn, Clos arg1 ) {
    
    Value result = fn.call( new Value[] { arg1 } );
    return Word.U.fromValue( result );
  }
  
  private static Word invokeWCI( Clos fn, Clos arg1, int arg2 ) {
    
    Value result = fn.call( new Value[] { arg1, Value.U.fromSInt( arg2 ) } );
    return Word.U.fromValue( result );
  }
  
  /**
   * Converts the result to a closure; used with the stdGet wrappers, with the List constructor and
   * to invoke a resolved lazy getter.
   */
  private static Clos invokeCW( Clos fn, Word arg1 ) {
    
    Value result = fn.call( new Value[] { (Value) arg1 } );
    return Clos.fromValue( result );
  }
  
  /**
   * Used for export lookups: the domain, a name id and a type hash.
   */
  private static Word invokeWWII( Clos fn, Word arg1, int arg2, int arg3 ) {
    
    Value result = fn.call( new Value[] { (Value) arg1, Value.U.fromSInt( arg2 ),
                                          Value.U.fromSInt( arg3 ) } );
    return Word.U.fromValue( result );
  }
  
  private static Word invokeWI( Clos fn, int arg1 ) {
    
    Value result = fn.call( new Value[] { Value.U.fromSInt( arg1 ) } );
    return Word.U.fromValue( result );
  }
  
  /**
   * Two-argument variant of invokeMulti, used for rtCacheCheck and syzygy.
   */
  private static MultiRecord invokeMultiWW( Clos fn, Word arg1, Word arg2 ) {
    
    Value result = fn.call( new Value[] { (Value) arg1, (Value) arg2 } );
    return result.toMulti();
  }
}
