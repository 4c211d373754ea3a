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

public class sit_sercat implements FoamClass {

	
	/**
	 * Two-field layout (size, values) used for the array records that serve as the cache key and
	 * the name-part list.
	 */
	private static Format FORMAT_5 = new Format(2);
	/**
	 * Three-field layout for this level: R at 0, RXX at 1, RX at 2. c15 and c16 read these same
	 * indices.
	 */
	private static Format FORMAT_26 = new Format(3);

	// Looks up the domain for (R, RXX, RX) in the cache, building and caching it on a miss.
	private Word c14_UnivariateTaylorSeriesType2Poly(Env outer, Word r, Word rxx, Word rx) {
	    Word result = null;
	    Word cached = null;
	    boolean found = false;
	    Env local = new Env(new EnvRecord(FORMAT_26), outer);
	    final EnvRecord ownLevel = local.level();
	    final EnvRecord outerLevel = outer.level();
	    ownLevel.setField(0, "R", (Value) r);
	    ownLevel.setField(1, "RXX", (Value) rxx);
	    ownLevel.setField(2, "RX", (Value) rx);
	    Word items[] = new Word[3];
	    final Record arrayRecord = new Record(FORMAT_5);
	    arrayRecord.setField(0, "size", Value.U.fromSInt(3));
	    arrayRecord.setField(1, "values", Value.U.fromArray(items));
	    // States: -1 checks the cache, 3 creates it, 1 looks up or builds, 0 returns.
	    int state = -1; while (true) {
	    switch (state) {
	case -1: 
		// Slot 21 of the enclosing level holds the cache and is created on first use.
		final Word cache = Word.U.fromValue(outerLevel.getField(21, ""));
		final boolean noCache = (cache == null);
		if (noCache) {
			state = 3;
			continue;
		}
		state = 1;
		continue;
	case 3: 
		outerLevel.setField(21, "", (Value) ccall_WxI(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));
		state = 1;
		continue;
	case 1: 
		items[0] = Word.U.fromValue(ownLevel.getField(0, "R"));
		items[1] = Word.U.fromValue(ownLevel.getField(1, "RXX"));
		items[2] = Word.U.fromValue(ownLevel.getField(2, "RX"));
		// Field 0 is what gets returned on a hit. Field 1's truth value alone decides whether it
		// is a hit.
		final MultiRecord checkResult = ccall_WWxWW(Clos.fromValue(Globals.getGlobal("rtCacheCheck")), Word.U.fromValue(outerLevel.getField(21, "")), Word.U.fromRec(arrayRecord));
		result = Word.U.fromValue(checkResult.getField(0, "found"));
		cached = Word.U.fromValue(checkResult.getField(1, "value"));
		found = cached.toBool();
		if (found) {
			state = 0;
			continue;
		}
		// The closure captures this level, so the domain reads R, RXX and RX when its levels are
		// added.
		result = ccall_WxC(Clos.fromValue(Globals.getGlobal("domainMake")), new Clos(local, C15_addLevel0));
		// The value returned by rtCacheAdd, not the one from domainMake, is what gets returned.
		result = ccall_WxWWW(Clos.fromValue(Globals.getGlobal("rtCacheAdd")), Word.U.fromValue(outerLevel.getField(21, "")), Word.U.fromRec(arrayRecord), result);
		state = 0;
		continue;
	case 0: 
		return result;
	default:
		continue;
	} }
}
private Clos c15_addLevel0(Env outer, Word domain) {
    // Null record: c16 reaches R, RXX and RX through env.parent(), which is c14's level.
    Env local = new Env(null, outer);
    final EnvRecord outerLevel = outer.level();
    ccall_WxWC(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), domain, new Clos(local, C16_addNameFn));
    // Hashes are combined innermost-first: R with the constant, then RXX, then RX. Reordering
    // changes the hash.
    ccall_WxWI(Clos.fromValue(Globals.getGlobal("domainAddHash!")), domain, foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(outerLevel.getField(2, "RX"))), foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(outerLevel.getField(1, "RXX"))), foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(outerLevel.getField(0, "R"))), 838549805))));
    return new Clos(local, C17_addLevel1);
}
private Fn C16_addNameFn = new Fn("C16_addNameFn") {

    @Override
    public Value ocall(final Env env, final Value... vals) {
        final Word ret = sit_sercat.this.c16_addNameFn(env);
        return (Value) ret;
    }
};
private Word c16_addNameFn(Env env) {
    final Env parent = env.parent();
    final EnvRecord parentLevel = parent.level();
    Word parts[] = new Word[4];
    parts[0] = ccall_WxA(Clos.fromValue(Globals.getGlobal("namePartFrString")), "UnivariateTaylorSeriesType2Poly\0".toCharArray());
    parts[1] = ccall_WxW(Clos.fromValue(Globals.getGlobal("domainName")), Word.U.fromValue(parentLevel.getField(0, "R")));
    parts[2] = ccall_WxW(Clos.fromValue(Globals.getGlobal("domainName")), Word.U.fromValue(parentLevel.getField(1, "RXX")));
    parts[3] = ccall_WxW(Clos.fromValue(Globals.getGlobal("domainName")), Word.U.fromValue(parentLevel.getField(2, "RX")));
    final Record arrayRecord = new Record(FORMAT_5);
    // Size must match the length of parts: the type name followed by the names of R, RXX and RX.
    arrayRecord.setField(0, "size", Value.U.fromSInt(4));
    arrayRecord.setField(1, "values", Value.U.fromArray(parts));
    return ccall_WxBR(Clos.fromValue(Globals.getGlobal("namePartConcat")), false, arrayRecord);
}
private Fn C17_addLevel1 = new Fn("C17_addLevel1") {

    @Override
    public Value ocall(final Env env, final Value... vals) {
        // Expects at least two arguments.
        final Word ret = sit_sercat.this.c17_addLevel1(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        return (Value) ret;
    }
};
private Fn C15_addLevel0 = new Fn("C15_addLevel0") {

    @Override
    public Value ocall(final Env env, final Value... vals) {
        final Clos ret = sit_sercat.this.c15_addLevel0(env, Word.U.fromValue(vals[0]));
        return ret;
    }
};
}
