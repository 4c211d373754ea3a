/*
 * Registers a category named SmallPrimeFieldCategory0 with the foamj runtime and supplies the
 * functions its instances export. run() calls the init closure. It loads the runtime unit,
 * registers four export names with their hashes, and sets up lazy handles to PrimeFieldCategory0
 * and MachineInteger. It then passes the category body makeSmallPrimeFieldCategory0 to
 * categoryMake. When that body is called with a category and a domain, it fills a per-domain
 * environment level with the domain and its imported coerce, machine and lift functions, and
 * exports coerce, machine, two << operations and discreteLogTable. The exported closures read
 * those imports back from the shared levels by field index, so the slot numbers written in runInit
 * and the body must match the reads in the small methods.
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
import foamj.Record;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;

public class sit_spfcat0 implements FoamClass {

	// Formats used by this code
	private static Format FORMAT_0 = new Format(3);
	/**
	 * FORMAT_0 and FORMAT_1 both have three slots; FORMAT_0 shapes the size/nsize/values array
	 * records and FORMAT_1 the discreteLogTable record.
	 */
	private static Format FORMAT_1 = new Format(3);
	/**
	 * Nine slots, for the level built per domain by makeSmallPrimeFieldCategory0: 0 the domain, 1
	 * to 4 imported functions, 5 the domain hash, 6 to 8 discreteLogTable state.
	 */
	private static Format FORMAT_2 = new Format(9);
	/**
	 * Six slots, for the unit level built by runInit: 0 MachineInteger, 1 PrimeFieldCategory0, 2
	 * imported <<, 3 dom, 4 and 5 load-once flags.
	 */
	private static Format FORMAT_3 = new Format(6);
	
	/**
	 * The entry closure is built with a null environment; the three closures below load other
	 * units on demand through the context.
	 */
	private Clos sit_spfcat0_init;
	private Clos runtime_init;
	private Clos sit_gexpcat_init;
	private Clos sit_prfcat0_init;
	
	private FoamContext ctxt;
	
	public sit_spfcat0( FoamContext ctxt ) {
		this.ctxt = ctxt;
		// Instance field initializers such as init run before this constructor body, so init is
		// already set when it is wrapped here.
		sit_spfcat0_init = new Clos( null, init );
    	runtime_init = ctxt.createLoadFn( "runtime" );
    	sit_gexpcat_init = ctxt.createLoadFn( "sit_gexpcat" );
    	sit_prfcat0_init = ctxt.createLoadFn( "sit_prfcat0" );
	}
	
	public void run( ) {
	    // Calls the unit's init with no arguments; its environment becomes the parent of the level
	    // runInit creates.
	    sit_spfcat0_init.getProg().ocall( sit_spfcat0_init.getEnv(), new Value[ 0 ] );
	}
	
	/**
	 * Adapter that lets the runtime call runInit; it returns null because initialization yields no
	 * value.
	 */
	private Fn init = new Fn( "C0_sit__spfcat0" ) {
		public Value ocall( Env env, Value args[ ] ) {
			runInit( env );
			return null;
		}
	};
	
	private void runInit( Env env ) {
		Clos t0 = null;  /* FmNil [With] */
		Clos t1 = null;  /* FmNil [With] */
		// This unit level is shared by every closure created below, which is how the category
		// body, the load functions and shift reach MachineInteger, PrimeFieldCategory0 and <<.
		Env t2 = new Env( new EnvRecord( FORMAT_3 ), env );
		EnvRecord l = t2.level();
		// The runtime unit is loaded first because every later step looks up its globals, such as
		// rtAddStrings and categoryMake.
		ccall_Xx( runtime_init );
		// Replaces the global named after this unit with the value of the noOperation global.
		Globals.setGlobal("sit_spfcat0", Clos.fromValue(Globals.getGlobal("noOperation")));
		t0 = new Clos( t2, prfcatInitFn );
		t1 = new Clos( t2, gexpcatInitFn );
		// Flags 4 and 5 start false; initGexpcat and initPrfcat set them so each dependent unit is
		// loaded at most once.
		l.setField( 4, "", Value.U.fromBool( false ) );
		l.setField( 5, "", Value.U.fromBool( false ) );
		// t3 holds name hashes and t4 the matching NUL-terminated names, paired by index; the same
		// hashes identify the exports in makeSmallPrimeFieldCategory0 and the << import below.
		Word[ ] t3 = new Word[ 4 ];
		Word[ ] t4 = new Word[ 4 ];
		t3[ 0 ] = Word.U.fromSInt( 770345191 );
		t4[ 0 ] = Word.U.fromArray( "coerce\0".toCharArray( ) );
		t3[ 1 ] = Word.U.fromSInt( 33000116 );
		t4[ 1 ] = Word.U.fromArray( "machine\0".toCharArray( ) );
		t3[ 2 ] = Word.U.fromSInt( 495363053 );
		t4[ 2 ] = Word.U.fromArray( "discreteLogTable\0".toCharArray( ) );
		t3[ 3 ] = Word.U.fromSInt( 51492426 );
		t4[ 3 ] = Word.U.fromArray( "<<\0".toCharArray( ) );
		// Each array is wrapped in a three-field record whose size and nsize both equal its
		// length, the shape rtAddStrings and the category calls receive.
		Record t5 = new Record( FORMAT_0 );
		t5.setField( 0, "size", Value.U.fromSInt( 4 ) );
		t5.setField( 1, "nsize", Value.U.fromSInt( 4 ) );
		t5.setField( 2, "values", (Value) Word.U.fromArray( t3 ) );
		Record t6 = new Record( FORMAT_0 );
		t6.setField( 0, "size", Value.U.fromSInt( 4 ) );
		t6.setField( 1, "nsize", Value.U.fromSInt( 4 ) );
		t6.setField( 2, "values", (Value) Word.U.fromArray( t4 ) );
		Clos c1 = Clos.fromValue( Globals.getGlobal( "rtAddStrings" ) );
		ccall_XxWW( c1, Word.U.fromRec( t5 ), Word.U.fromRec( t6 ) );
		c1 = Clos.fromValue( Globals.getGlobal( "rtLazyCatFrInit" ) );
		// The load closures t0 and t1 are handed over with index 0 rather than called here; they
		// run initPrfcat and initGexpcat.
		Word t7 = ccall_WxCI( c1, t0, 0 );
		l.setField( 1, "PrimeFieldCategory0", (Value) t7 );
		c1 = Clos.fromValue( Globals.getGlobal( "rtLazyDomFrInit" ) );
		Word t8 = ccall_WxCI( c1, t1, 0 );
		l.setField( 0, "MachineInteger", (Value) t8 );
		// dom is a second slot holding the same MachineInteger handle.
		l.setField( 3, "dom", (Value) Word.U.fromValue( l.getField( 0, "MachineInteger" ) ) );
		c1 = Clos.fromValue( Globals.getGlobal( "rtDelayedGetExport!" ) );
		// Asks dom for the export named << (hash 51492426) with type hash 183391552;
		// stdGetWordRetWord0 turns the delayed result into the closure that shift later reads from
		// slot 2.
		t7 = ccall_WxWII( c1, Word.U.fromValue( l.getField( 3, "dom" ) ), 51492426, 183391552 );
		c1 = Clos.fromValue( Globals.getGlobal( "stdGetWordRetWord0" ) );
		Clos t9 = ccall_CxW( c1, t7 );
		l.setField( 2, "<<", t9 );
		c1 = Clos.fromValue( Globals.getGlobal( "categoryMake" ) );
		t9 = new Clos( t2, smallPrimeFieldCategoryFn );
		Clos c2 = Clos.fromValue( Globals.getGlobal( "rtConstSIntFn" ) );
		// The constant 321726752 is also the type hash given to export entry 0 in
		// makeSmallPrimeFieldCategory0.
		Clos t10 = ccall_CxI( c2, 321726752 );
		Clos c3 = Clos.fromValue( Globals.getGlobal( "rtConstNameFn" ) );
		Word t11 = ccall_WxA( c3, "SmallPrimeFieldCategory0\0".toCharArray( ) );
		t7 = ccall_WxCCW( c1, t9, t10, t11 );
		Globals.setGlobal( "sit_spfcat0_SmallPrimeFieldCategory0_081840763", (Value) t7 );
	}
	

	/**
	 * Unpacks the category and domain arguments; the body works only through calls on self, so it
	 * returns null.
	 */
	private Fn smallPrimeFieldCategoryFn = new Fn( "C1_SmallPrimeFieldCategory0" ) {
		public Value ocall( Env env, Value args[ ] ) {
			makeSmallPrimeFieldCategory0( env, Word.U.fromValue( args[ 0 ] ), Word.U.fromValue( args[ 1 ] ) );
			return null;
		}
	};
	
	private void makeSmallPrimeFieldCategory0( Env env, Word self, Word dom ) {
		Clos t0 = null;  /* FmNil [With] */
		int t1 = 0;  /* FmNil [With] */
		Clos t2 = null;  /* FmNil [With] */
		int t3 = 0;  /* FmNil [With] */
		Clos t4 = null;  /* FmNil [With] */
		int t5 = 0;  /* FmNil [With] */
		Clos t6 = null;  /* FmNil [With] */
		int t7 = 0;  /* FmNil [With] */
		int t8 = 0;  /* FmNil [With] */
		int t9 = 0;  /* FmNil [With] */
		// Per-domain level whose parent is the unit level, reached here as $.
		Env t10 = new Env( new EnvRecord( FORMAT_2 ), env );
		EnvRecord l = t10.level();
		EnvRecord $ = env.level();
		Word[ ] t11 = new Word[ 6 ];
		Word[ ] t12 = new Word[ 6 ];
		Word[ ] t13 = new Word[ 6 ];
		l.setField( 0, "%", (Value) dom );
		Clos c1 = Clos.fromValue( Globals.getGlobal( "domainHash!" ) );
		// Slot 5 keeps the domain's hash; every type hash below mixes it in, so the signatures
		// differ per domain.
		l.setField( 5, "", Value.U.fromSInt( ccall_IxW( c1, Word.U.fromValue( l.getField( 0, "%" ) ) ) ) );
		Word[ ] t15 = new Word[ 1 ];
		t0 = new Clos( t10, coerceFn );
		t2 = new Clos( t10, machineFn );
		t4 = new Clos( t10, writeLimbsFn );
		t6 = new Clos( t10, shiftFn );
		int t16 = l.getField( 5, "" ).toSInt( );
		// Type hashes with h the slot 5 value: t1 is hashCombine(h, 796932504); t3 and t8 both
		// start from hashCombine(32236, hashCombine(h, 51489085)), kept in t28, then mix in
		// 33717313 or 857429164; t5, t7 and t9 follow the same pattern with their own constants.
		t1 = foamj.Math.hashCombine( t16, 796932504 );
		t16 = l.getField( 5, "" ).toSInt( );
		int t17 = foamj.Math.hashCombine( t16, 51489085 );
		t17 = foamj.Math.hashCombine( 32236, t17 );
		int t28 = t17;
		t3 = foamj.Math.hashCombine( 33717313, t17 );
		t17 = l.getField( 5, "" ).toSInt( );
		t17 = foamj.Math.hashCombine( t17, 178761770 );
		t17 = foamj.Math.hashCombine( 32236, t17 );
		t5 = foamj.Math.hashCombine( 1071313102, t17 );
		t17 = l.getField( 5, "" ).toSInt( );
		t17 = foamj.Math.hashCombine( t17, 458574862 );
		t7 = t17;
		t8 = foamj.Math.hashCombine( 857429164, t28 );
		t17 = l.getField( 5, "" ).toSInt( );
		t17 = foamj.Math.hashCombine( t17, 512110924 );
		t9 = t17;
		Record t18 = new Record( FORMAT_0 );
		t18.setField( 0, "size", Value.U.fromSInt( 6 ) );
		t18.setField( 1, "nsize", Value.U.fromSInt( 6 ) );
		t18.setField( 2, "values", (Value) Word.U.fromArray( t11 ) );
		Record t19 = new Record( FORMAT_0 );
		t19.setField( 0, "size", Value.U.fromSInt( 6 ) );
		t19.setField( 1, "nsize", Value.U.fromSInt( 6 ) );
		t19.setField( 2, "values", (Value) Word.U.fromArray( t12 ) );
		Record t20 = new Record( FORMAT_0 );
		t20.setField( 0, "size", Value.U.fromSInt( 6 ) );
		t20.setField( 1, "nsize", Value.U.fromSInt( 6 ) );
		t20.setField( 2, "values", (Value) Word.U.fromArray( t13 ) );
		// The three six-entry arrays hold, by index, the name hash, type hash and value of each
		// export; categoryAddExports! receives their records here, and the entries are written
		// further down.
		c1 = Clos.fromValue( Globals.getGlobal( "categoryAddExports!" ) );
		Word t14 = self;
		ccall_XxWRRR( c1, t14, t18, t19, t20 );
		t11[ 0 ] = Word.U.fromSInt( 51482908 );
		t12[ 0 ] = Word.U.fromSInt( 321726752 );
		// Entry 0 exports the domain itself under type hash 321726752.
		t13[ 0 ] = Word.U.fromValue( l.getField( 0, "%" ) );
		// The only parent is PrimeFieldCategory0 from the unit level, passed to
		// categoryAddParents! together with the domain.
		t15[ 0 ] = Word.U.fromValue( $.getField( 1, "PrimeFieldCategory0" ) );
		Record t21 = new Record( FORMAT_0 );
		t21.setField( 0, "size", Value.U.fromSInt( 1 ) );
		t21.setField( 1, "nsize", Value.U.fromSInt( 1 ) );
		t21.setField( 2, "values", (Value) Word.U.fromArray( t15 ) );
		c1 = Clos.fromValue( Globals.getGlobal( "categoryAddParents!" ) );
		t14 = self;
		Word t22 = Word.U.fromValue( l.getField( 0, "%" ) );
		ccall_WxWRW( c1, t14, t21, t22 );
		// Entries 1 to 4 export the local coerce, machine and the two << closures; entries 3 and 4
		// share the << name hash 51492426 and differ only in type hash, t5 versus t7.
		t11[ 1 ] = Word.U.fromSInt( 770345191 );
		t12[ 1 ] = Word.U.fromSInt( t1 );
		t13[ 1 ] = Word.U.fromClos( t0 );
		t11[ 2 ] = Word.U.fromSInt( 33000116 );
		t12[ 2 ] = Word.U.fromSInt( t3 );
		t13[ 2 ] = Word.U.fromClos( t2 );
		t11[ 3 ] = Word.U.fromSInt( 51492426 );
		t12[ 3 ] = Word.U.fromSInt( t5 );
		t13[ 3 ] = Word.U.fromClos( t4 );
		t11[ 4 ] = Word.U.fromSInt( 51492426 );
		t12[ 4 ] = Word.U.fromSInt( t7 );
		t13[ 4 ] = Word.U.fromClos( t6 );
		Word[ ] t23 = new Word[ 0 ];
		// Slots 6 to 8 start as two empty arrays and false, and are copied into the
		// discreteLogTable record exported as entry 5.
		l.setField( 6, "", (Value) Word.U.fromArray( t23 ) );
		Word[ ] t24 = new Word[ 0 ];
		l.setField( 7, "", (Value) Word.U.fromArray( t24 ) );
		l.setField( 8, "", (Value) Word.U.fromBool( false ) );
		Record t25 = new Record( FORMAT_1 );
		t25.setField( 0, "", (Value) Word.U.fromValue( l.getField( 6, "" ) ) );
		t25.setField( 1, "", (Value) Word.U.fromValue( l.getField( 7, "" ) ) );
		t25.setField( 2, "", (Value) Word.U.fromValue( l.getField( 8, "" ) ) );
		t11[ 5 ] = Word.U.fromSInt( 495363053 );
		t12[ 5 ] = Word.U.fromSInt( 288385302 );
		t13[ 5 ] = Word.U.fromRec( t25 );
		c1 = Clos.fromValue( Globals.getGlobal( "stdGetWordRetWord0" ) );
		Clos c2 = Clos.fromValue( Globals.getGlobal( "rtDelayedGetExport!" ) );
		t14 = Word.U.fromValue( l.getField( 0, "%" ) );
		// Imports from the domain: slot 1 is coerce with hash t1 (the signature of exported entry
		// 1), slot 2 machine, slot 3 lift under name hash 683165523, slot 4 coerce with a
		// different type hash t9; the closures below read them by these indices.
		Word t26 = ccall_WxWII( c2, t14, 770345191, t1 );
		Clos t27 = ccall_CxW( c1, t26 );
		l.setField( 1, "coerce", t27 );
		c1 = Clos.fromValue( Globals.getGlobal( "stdGetWordRetWord0" ) );
		c2 = Clos.fromValue( Globals.getGlobal( "rtDelayedGetExport!" ) );
		t14 = Word.U.fromValue( l.getField( 0, "%" ) );
		t26 = ccall_WxWII( c2, t14, 33000116, t3 );
		t27 = ccall_CxW( c1, t26 );
		l.setField( 2, "machine", t27 );
		c1 = Clos.fromValue( Globals.getGlobal( "stdGetWordRetWord0" ) );
		c2 = Clos.fromValue( Globals.getGlobal( "rtDelayedGetExport!" ) );
		t14 = Word.U.fromValue( l.getField( 0, "%" ) );
		t26 = ccall_WxWII( c2, t14, 683165523, t8 );
		t27 = ccall_CxW( c1, t26 );
		l.setField( 3, "lift", t27 );
		c1 = Clos.fromValue( Globals.getGlobal( "stdGetWordRetWord0" ) );
		c2 = Clos.fromValue( Globals.getGlobal( "rtDelayedGetExport!" ) );
		t14 = Word.U.fromValue( l.getField( 0, "%" ) );
		t26 = ccall_WxWII( c2, t14, 770345191, t9 );
		t27 = ccall_CxW( c1, t26 );
		l.setField( 4, "coerce", t27 );
	}
	

	private Fn coerceFn = new Fn( "C2_coerce" ) {
		public Value ocall( Env env, Value args[ ] ) {
			Word t0 = coerce( env, Word.U.fromValue( args[ 0 ] ) );
			return (Value) t0;
		}
	};
	
	private Word coerce( Env env, Word n ) {
		EnvRecord $ = env.level();
		// Widens the 32-bit value to a BigInteger and hands it to the domain's coerce from slot 4;
		// for example n = -3 is passed as BigInteger -3, and the result is whatever that import
		// returns.
		Clos c1 = Clos.fromValue( $.getField( 4, "coerce" ) );
		BigInteger t0 = BigInteger.valueOf(n.toSInt()); /* Reading variable[Inline] */
		return ccall_WxW( c1,  Word.U.fromBInt(t0));
	}
	

	private Fn machineFn = new Fn( "C3_machine" ) {
		public Value ocall( Env env, Value args[ ] ) {
			Word t0 = machine( env, Word.U.fromValue( args[ 0 ] ) );
			return (Value) t0;
		}
	};
	

	/*
	 * Lifts a to a BInt and narrows it to a MachineInteger.
	 */
	
	private Word machine( Env env, Word a ) {
		EnvRecord $ = env.level();
		Clos c1 = Clos.fromValue( $.getField( 3, "lift" ) );
		// The lift used here is the domain import in slot 3.
		BigInteger t1 = ccall_WxW( c1, a ).toBInt();
		// intValue keeps only the low 32 bits of the lifted value, so 2^32 + 5 becomes 5.
		return Word.U.fromSInt(t1.intValue());
	}
	

	private Fn writeLimbsFn = new Fn( "C4__LT__LT_" ) {
		public Value ocall( Env env, Value args[ ] ) {
			Word t0 = writeLimbs( env, Word.U.fromValue( args[ 0 ] ), Word.U.fromValue( args[ 1 ] ) );
			return (Value) t0;
		}
	};
	
	/**
	 * Writes the domain's machine value of a to port as eight bytes, lowest first, through the
	 * port record's write field, then returns port.
	 */
	private Word writeLimbs( Env env, Word port, Word a ) {
		int t0 = 0;  //it0_0  /* FmNil [shZero] */
		EnvRecord $ = env.level();
		Clos c1 = Clos.fromValue( $.getField( 2, "machine" ) );
		// Uses the imported machine in slot 2, not the local machine closure.
		int $i0_0 = ccall_WxW( c1, a ).toSInt( ); /* Reading variable[InlineShallow] */
		int t1 = 1;  //it1_0  /* FmNil [shZero] */
		int l0 = -1;
		// The switch is a loop in state form: states -1 and 0 test the counter t1 against 8, state
		// 1 writes one byte and shifts, state 2 returns.
		while (true) {
			switch( l0 ) {
				case -1:
				case 0:
					if (t1 <= 8) {
						l0 = 1;
					}
					else {
						l0 = 2;
					}
					break;
				case 1:
					// write is fetched again on each pass; port must be a Record whose field 0
					// holds a closure.
					c1 = Clos.fromValue( ((Record) port).getField( 0, "write" ) );
					ccall_XxW( c1, Word.U.fromByte( (byte) $i0_0 ) );
					// >> is arithmetic on a 32-bit int, so after four bytes the rest are sign
					// bytes: 0x01020304 writes 04 03 02 01 00 00 00 00, and -1 writes eight 0xFF
					// bytes.
					t0 = $i0_0 >> 8;
					$i0_0 = t0;
					t1 = t1 + 1;
					l0 = 0;
					break;
				case 2:
					return port;
				default:
			}
		}
	}
	

	private Fn shiftFn = new Fn( "C5__LT__LT_" ) {
		public Value ocall( Env env, Value args[ ] ) {
			Word t0 = shift( env, Word.U.fromValue( args[ 0 ] ) );
			return (Value) t0;
		}
	};
	
	/**
	 * Reads from port with the unit-level << taken from dom, then converts that result with the
	 * domain's coerce from slot 1.
	 */
	private Word shift( Env env, Word port ) {
		Clos c1 = null;  /* FmNil [Inlined] */
		Word t0 = null;  /* FmNil [With] */
		// env is the per-domain level, so its parent is the unit level built by runInit.
		Env $$ = env.parent( );
		EnvRecord $ = env.level( );
		EnvRecord $$$ = $$.level( );
		c1 = Clos.fromValue( $$$.getField( 2, "<<" ) );
		Word t2 = port;
		t0 = ccall_WxW( c1, t2 );
		c1 = Clos.fromValue( $.getField( 1, "coerce" ) );
		return ccall_WxW( c1, t0 );
	}
	

	private Fn gexpcatInitFn = new Fn( "C6_sit__gexpcat_MINUS_init" ) {
		public Value ocall( Env env, Value args[ ] ) {
			Word t0 = initGexpcat( env, args[ 0 ].toSInt() );
			return (Value) t0;
		}
	};
	
	/**
	 * Loads sit_gexpcat on the first call and returns its MachineInteger global on every call.
	 */
	private Word initGexpcat( Env env, int idx ) {
		EnvRecord $ = env.level();
		int l0 = -1;
		while (true) {
			switch (l0) {
				case -1:
					if ($.getField( 4, "" ).toBool()) {
						l0 = 0;
					} else {
						// The flag is set before the load runs, so a call made again while loading
						// does not start a second load.
						$.setField( 4, "", Value.U.fromBool( true ) );
						ccall_Xx( sit_gexpcat_init );
						l0 = 0;
					}
					break;
				case 0:
					// Both branches reach state 0, so the global is read only after a load has
					// been started once.
					return Word.U.fromValue( Globals.getGlobal( "sit_gexpcat_MachineInteger_553610419" ) );
				default:
			}
		}
	}
	

	private Fn prfcatInitFn = new Fn( "C7_sit__prfcat0_MINUS_init" ) {
		public Value ocall( Env env, Value args[ ] ) {
			Word t0 = initPrfcat( env, args[ 0 ].toSInt() );
			return (Value) t0;
		}
	};
	
	/**
	 * Same pattern as initGexpcat, using flag slot 5, loading sit_prfcat0 and returning its
	 * PrimeFieldCategory0 global.
	 */
	private Word initPrfcat( Env env, int idx ) {
		EnvRecord $ = env.level();
		int l0 = -1;
		while (true) {
			switch (l0) {
				case -1:
					if ($.getField( 5, "" ).toBool()) {
						l0 = 0;
					} else {
						$.setField( 5, "", Value.U.fromBool( true ) );
						ccall_Xx( sit_prfcat0_init );
						l0 = 0;
					}
					break;
				case 0:
					return Word.U.fromValue( Globals.getGlobal( "sit_prfcat0_PrimeFieldCategory0_375806543" ) );
				default:
			}
		}
	}
	

	private static void ccall_XxW( Clos op, Word arg0 ) {
		op.call( new Value[ ] { (Value) arg0 } );
	}
	
	private static Word ccall_WxW( Clos op, Word arg0 ) {
		Value t0 = op.call( new Value[ ] { (Value) arg0 } );
		return Word.U.fromValue( t0 );
	}
	
	private static int ccall_IxW( Clos op, Word arg0 ) {
		Value t0 = op.call( new Value[ ] { (Value) arg0 } );
		return t0.toSInt( );
	}
	
	private static void ccall_XxWRRR( Clos op, Word arg0, Record arg1, Record arg2, Record arg3 ) {
		op.call( new Value[ ] { (Value) arg0, arg1, arg2, arg3 } );
	}
	
	private static Word ccall_WxWRW( Clos op, Word arg0, Record arg1, Word arg2 ) {
		Value t0 = op.call( new Value[ ] { (Value) arg0, arg1, (Value) arg2 } );
		return Word.U.fromValue( t0 );
	}
	
	private static void ccall_Xx( Clos op ) {
		op.call( new Value[ ] { } );
	}
	
	private static void ccall_XxWW( Clos op, Word arg0, Word arg1 ) {
		op.call( new Value[ ] { (Value) arg0, (Value) arg1 } );
	}
	
	private static Word ccall_WxCI( Clos op, Clos arg0, int arg1 ) {
		// The int is boxed with Value.U.fromSInt, while the closure is passed directly as a Value.
		Value t0 = op.call( new Value[ ] { arg0, Value.U.fromSInt( arg1 ) } );
		return Word.U.fromValue( t0 );
	}
	
	private static Word ccall_WxWII( Clos op, Word arg0, int arg1, int arg2 ) {
		Value t0 = op.call( new Value[ ] { (Value) arg0, Value.U.fromSInt( arg1 ), Value.U.fromSInt( arg2 ) } );
		return Word.U.fromValue( t0 );
	}
	
	private static Clos ccall_CxW( Clos op, Word arg0 ) {
		Value t0 = op.call( new Value[ ] { (Value) arg0 } );
		return Clos.fromValue( t0 );
	}
	
	private static Clos ccall_CxI( Clos op, int arg0 ) {
		Value t0 = op.call( new Value[ ] { Value.U.fromSInt( arg0 ) } );
		return Clos.fromValue( t0 );
	}
	
	private static Word ccall_WxA( Clos op, char[] arg0 ) {
		Value t0 = op.call( new Value[] { Value.U.fromArray( arg0 ) } );
		return Word.U.fromValue( t0 );
	}
	
	private static Word ccall_WxCCW( Clos op, Clos arg0, Clos arg1, Word arg2 ) {
		Value t0 = op.call( new Value[ ] { arg0, arg1, (Value) arg2 } );
		return Word.U.fromValue( t0 );
	}
	
}
