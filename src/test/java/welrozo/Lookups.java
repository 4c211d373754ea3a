package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.Fn;
import foamj.FoamContext;
import foamj.Format;
import foamj.Globals;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;
import java.util.function.Function;

/**
 * The tests' way into the library, as the programs go: modules loaded by name through one
 * FoamContext, exports looked up by name id and type hash through the runtime's adapters, and
 * the type hashes built from domain hashes.
 */
final class Lookups {
    private static final FoamContext CONTEXT = new FoamContext();

    private Lookups() {
    }

    /** The global of a module, loaded first if it is not yet. */
    static Value global(String module, String name) {
        CONTEXT.createLoadFn(module).call();
        return Globals.getGlobal(name);
    }

    /** A function of the runtime. */
    static Clos runtime(String name) {
        return Clos.fromValue(Globals.getGlobal(name));
    }

    /**
     * The export of dom named name with the type hash type, through rtDelayedGetExport! and the
     * stdGet* adapter of its shape.
     */
    static Clos fn(String adapter, Value dom, String name, int type) {
        return fn(adapter, dom, id(name), type);
    }

    /** The same, for an export known by its name id. */
    static Clos fn(String adapter, Value dom, int name, int type) {
        return Clos.fromValue(runtime(adapter).call(runtime("rtDelayedGetExport!").call(dom,
                Value.U.fromSInt(name), Value.U.fromSInt(type))));
    }

    /** The constant export of dom named name with the type hash type. */
    static Value constant(Value dom, String name, int type) {
        return runtime("lazyForceImport").call(runtime("lazyGetExport!").call(dom,
                Value.U.fromSInt(id(name)), Value.U.fromSInt(type)));
    }

    /** The hash of a domain or category. */
    static int hash(Value dom) {
        return runtime("domainHash!").call(dom).toSInt();
    }

    /** The type hash of the map (args) -> result. */
    static int map(int result, int... args) {
        int h = 51489085;
        for (int a : args) {
            h = foamj.Math.hashCombine(a, h);
        }
        return foamj.Math.hashCombine(result, foamj.Math.hashCombine(32236, h));
    }

    /** The type hash of the constructor k applied to arguments of those hashes. */
    static int type(String k, int... args) {
        int h = id(k);
        for (int a : args) {
            h = foamj.Math.hashCombine(a, h);
        }
        return h;
    }

    /** The name id of a name. */
    static int id(String name) {
        int h = 0;
        for (char c : name.toCharArray()) {
            h ^= h << 8;
            h += c + 200041;
            h &= 0x3FFFFFFF;
        }
        return h;
    }

    /** An integer of the library. */
    static Value integer(long n) {
        return (Value) Word.U.fromBInt(BigInteger.valueOf(n));
    }

    /** OrderedVariableTuple (sm_tuplovar) of the symbols of the names, interned by Symbol's -. */
    static Value variableTuple(String... names) {
        Value symbols = global("sit_basic", "sit_basic_Symbol_099987610");
        Clos symbol = fn("stdGetWordRetWord0", symbols, "-", map(hash(symbols), id("String")));
        Word[] w = new Word[names.length];
        for (int i = 0; i < w.length; i++) {
            w[i] = Word.U.fromValue(symbol.call((Value) Word.U.fromArray((names[i] + "\0")
                    .toCharArray())));
        }
        Record tuple = new Record(new Format(2));
        tuple.setField(0, "size", Value.U.fromSInt(w.length));
        tuple.setField(1, "values", Value.U.fromArray(w));
        return Clos.fromValue(global("sm_tuplovar", "sm_tuplovar_OrderedVariableTuple_128338734"))
                .call(tuple);
    }

    /** A closure of the test's own, named name, that computes body of its arguments. */
    static Clos closure(String name, Function<Value[], Value> body) {
        return new Clos(null, new Fn(name) {
            public Value ocall(Env env, Value... a) {
                return body.apply(a);
            }
        });
    }
}
