/*
 * Stand-in for the `runtime` module of the runtime that this code was built against: a small
 * working replacement written from its callers in welrozo. Its init publishes the runtime's
 * functions as closure globals (domainMake, rtDelayedGetExport!, stdGetWordRetWord0, ...): lazy
 * imports, domains built in stages, categories, export lookup by name id and type hash, caches
 * and names.
 */
package welrozo;

import static foamj.Foam.string;

import foamj.AbstractValue;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class runtime implements FoamClass {
    private static final int PERCENT_ID = 51482908;
    private static final Format PAIR = new Format(2);
    private static final Format TABLE = new Format(3);
    private static final Map<Integer, String> STRINGS = new HashMap<>();

    public runtime(FoamContext ctxt) {
    }

    /** Publishes every runtime function as a closure global. */
    public void run() {
        def("noOperation", a -> null);
        def("rtAddStrings", a -> {
            Word[] ids = values(a[0]);
            Word[] names = values(a[1]);
            for (int i = 0; i < ids.length; i++) {
                STRINGS.put(ids[i].toSInt(), string(names[i]));
            }
            return null;
        });
        // lazy imports
        def("rtLazyDomFrInit", a -> new Lazy(Clos.fromValue(a[0]), a[1].toSInt()));
        def("rtLazyCatFrInit", a -> new Lazy(Clos.fromValue(a[0]), a[1].toSInt()));
        def("rtDelayedInit!", a -> {
            Lazy init = new Lazy(Clos.fromValue(a[0]), a[1].toSInt());
            return getter(() -> init.get());
        });
        def("rtDelayedGetExport!", a -> {
            Word dom = w(a[0]);
            int name = a[1].toSInt();
            int type = a[2].toSInt();
            return getter(() -> export(dom, name, type));
        });
        def("lazyGetExport!", a -> new Lazy(w(a[0]), a[1].toSInt(), a[2].toSInt()));
        def("lazyForceImport", a -> (Value) force(w(a[0])));
        for (String name : new String[] {"stdGetWordRetWord0", "stdGetWordWordRetWord0",
                "stdGetWordWordWordRetWord0", "stdGetRetWord0", "stdGetClosRetWord0",
                "stdGetWordRetNOp2", "stdGetWordWordRetNOp2", "stdGetWordWordWordRetNOp2",
                "stdGetWordRetNOp0", "stdGetWordWordRetNOp0", "stdGetWordWordWordRetNOp0",
                "stdGetRetNOp0"}) {
            def(name, a -> adapter(Clos.fromValue(a[0])));
        }
        // domains
        def("domainMake", a -> new Dom(Clos.fromValue(a[0])));
        def("domainAddNameFn!", a -> {
            dom(a[0]).nameFn = Clos.fromValue(a[1]);
            return null;
        });
        def("domainAddHash!", a -> {
            dom(a[0]).hash = a[1].toSInt();
            return null;
        });
        def("domainMakeDispatch", a -> a[0]);
        def("domainAddExports!", a -> {
            dom(a[0]).exports.add(new Table(a[1], a[2], a[3]));
            return null;
        });
        def("domainAddDefaults!", a -> {
            dom(a[0]).defaults.add(w(a[1]));
            return null;
        });
        def("domainAddParents!", a -> {
            dom(a[0]).parents.add(Value.U.toRecord(a[1]));
            return null;
        });
        def("domainMakeDummy", a -> new Dom(null));
        def("domainFill!", a -> {
            dom(a[0]).filled = dom(a[1]);
            return null;
        });
        def("extendMake", a -> {
            Dom d = new Dom(null);
            d.extendFn = Clos.fromValue(a[0]);
            return d;
        });
        def("extendFill!", a -> {
            Dom ext = dom(a[0]);
            for (Word part : values(a[1])) {
                if (part != null) {
                    // The extension joins the domain as extended so far, and from now on stands
                    // for it: lookups on any of its parts go through the extension.
                    Dom whole = dom((Value) part).whole();
                    ext.parts.add(whole);
                    whole.extendedBy = ext;
                }
            }
            return null;
        });
        def("domainHash!", a -> Value.U.fromSInt(hash(w(a[0]))));
        def("domainName", a -> new Name(name(w(a[0]))));
        def("domainTestExport!", a -> Value.U.fromBool(
                find(w(a[0]), a[1].toSInt(), a[2].toSInt()) != null));
        // categories
        def("categoryMake", a -> new Cat(Clos.fromValue(a[0]), Clos.fromValue(a[1]),
                Clos.fromValue(a[2])));
        def("categoryAddExports!", a -> {
            ((CatInstance) w(a[0])).exports.add(new Table(a[1], a[2], a[3]));
            return null;
        });
        def("categoryAddParents!", a -> {
            ((CatInstance) w(a[0])).parents.add(Value.U.toRecord(a[1]));
            return null;
        });
        // caches
        def("rtCacheExplicitMake", a -> new Cache());
        def("rtCacheCheck", a -> {
            Value hit = ((Cache) w(a[0])).get(values2(a[1]));
            MultiRecord r = new MultiRecord(PAIR);
            r.setField(0, "value", hit);
            r.setField(1, "found", Value.U.fromBool(hit != null));
            return r;
        });
        def("rtCacheAdd", a -> ((Cache) w(a[0])).add(values2(a[1]), a[2]));
        // names
        def("rtConstSIntFn", a -> {
            Value h = a[0];
            return closure(b -> h);
        });
        def("rtConstNameFn", a -> {
            Name n = new Name(string(w(a[0])));
            return closure(b -> n);
        });
        def("rtSingleParamNameFn", a -> {
            String head = string(w(a[0]));
            Word param = w(a[1]);
            return closure(b -> new Name(head + "(" + name(param) + ")"));
        });
        def("namePartFrString", a -> new Name(string(w(a[0]))));
        def("namePartFrOther", a -> new Name(String.valueOf(a[0])));
        def("namePartConcat", a -> {
            Word[] parts = values2(a[1]);
            List<String> s = new ArrayList<>();
            for (Word p : parts) {
                s.add(String.valueOf(p));
            }
            if (a[0].toBool()) {
                return new Name(String.join(", ", s));
            }
            String head = s.isEmpty() ? "" : s.remove(0);
            return new Name(s.isEmpty() ? head : head + "(" + String.join(", ", s) + ")");
        });
    }

    // ---------------------------------------------------------------- closures and values

    private interface Body {
        Value apply(Value[] args);
    }

    private interface Thunk {
        Word get();
    }

    private static Clos closure(Body body) {
        return new Clos(new Env(null, null), new Fn("runtime") {
            public Value ocall(Env env, Value... args) {
                return body.apply(args);
            }
        });
    }

    private static void def(String name, Body body) {
        Globals.setGlobal(name, closure(body));
    }

    private static Word w(Value v) {
        return Word.U.fromValue(v);
    }

    /** The array of a size/nsize/values record. */
    private static Word[] values(Value rec) {
        return (Word[]) Value.U.toRecord(rec).getField(2, "values").toArray();
    }

    /** The array of a size/values record. */
    private static Word[] values2(Value rec) {
        return (Word[]) Value.U.toRecord(rec).getField(1, "values").toArray();
    }

    /** A closure of no arguments that computes its value once. */
    private static Clos getter(Thunk thunk) {
        Word[] value = new Word[1];
        boolean[] done = new boolean[1];
        return closure(a -> {
            if (!done[0]) {
                value[0] = thunk.get();
                done[0] = true;
            }
            return (Value) value[0];
        });
    }

    /**
     * A closure that stands for the closure a getter gives. Its first call, or ensure() on its
     * environment, calls the getter and rebinds the adapter to the real closure in place, so that
     * later calls go straight there and getEnv() is the real closure's environment.
     */
    private static Clos adapter(Clos getter) {
        Env env = new Env(null, null);
        Clos[] self = new Clos[1];
        Thunk resolve = () -> {
            Clos real = (Clos) getter.call();
            self[0].setEnv(real.getEnv());
            self[0].setProg(real.getProg());
            env.setInfo(null);
            return real;
        };
        self[0] = new Clos(env, new Fn("adapter") {
            public Value ocall(Env e, Value... args) {
                return ((Clos) resolve.get()).call(args);
            }
        });
        env.setInfo(closure(a -> {
            resolve.get();
            return null;
        }));
        return self[0];
    }

    /** A name, or a part of one. */
    private static final class Name extends AbstractValue {
        private final String text;

        Name(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    /**
     * A value made only when first needed: a domain or category from a loader closure and an
     * index, or a constant export of a domain.
     */
    private static final class Lazy extends AbstractValue {
        private Clos loader;
        private int idx;
        private Word dom;
        private int name;
        private int type;
        private Word value;

        Lazy(Clos loader, int idx) {
            this.loader = loader;
            this.idx = idx;
        }

        Lazy(Word dom, int name, int type) {
            this.dom = dom;
            this.name = name;
            this.type = type;
        }

        Word get() {
            if (loader != null) {
                Clos l = loader;
                loader = null;
                value = w(l.call(Value.U.fromSInt(idx)));
            } else if (dom != null) {
                Word d = dom;
                dom = null;
                value = export(d, name, type);
            }
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(force(this));
        }
    }

    /** The value behind a lazy import or a filled dummy domain. */
    private static Word force(Word w) {
        for (;;) {
            if (w instanceof Lazy) {
                w = ((Lazy) w).get();
            } else if (w instanceof Dom && ((Dom) w).filled != null) {
                w = ((Dom) w).filled;
            } else {
                return w;
            }
        }
    }

    private static Dom dom(Value v) {
        return (Dom) force(w(v));
    }

    // ---------------------------------------------------------------- domains and categories

    /** What a lookup gives for an export whose value is null, as a filled table may hold. */
    private static final Word NULL_VALUE = new AbstractValue() {
    };

    /**
     * The parallel name, type and value arrays of an export table, read at lookup time. Until
     * its filler has returned, a null value is one not filled yet; after, it is a value.
     */
    private static final class Table {
        private final Value names;
        private final Value types;
        private final Value vals;
        private boolean filled;

        Table(Value names, Value types, Value vals) {
            this.names = names;
            this.types = types;
            this.vals = vals;
        }

        /** The value exported under the name id and type hash (NULL_VALUE for null), or null. */
        Word find(int name, int type) {
            Word[] n = values(names);
            Word[] t = values(types);
            Word[] v = values(vals);
            for (int i = 0; i < n.length; i++) {
                if (n[i] != null && t[i] != null && (v[i] != null || filled)
                        && n[i].toSInt() == name && t[i].toSInt() == type) {
                    return v[i] == null ? NULL_VALUE : v[i];
                }
            }
            return null;
        }
    }

    /** Marks the tables filled: their filler has returned. */
    private static void filled(List<Table> tables) {
        for (Table t : tables) {
            t.filled = true;
        }
    }

    /**
     * A domain. Its addLevel0 closure runs when its hash or name is first needed; the closure
     * that gives back, addLevel1, runs when an export is first looked up.
     */
    private static final class Dom extends AbstractValue {
        private Clos level0;
        private Clos level1;
        private Clos extendFn;
        private int stage;
        private Clos nameFn;
        private int hash;
        private Dom filled;
        /** For an add parent as a domain inherits it: that domain, whose hash % stands for. */
        private Dom heir;
        /** For an extension, the domains it joins; for a domain extended, the extension. */
        private final List<Dom> parts = new ArrayList<>();
        private Dom extendedBy;
        private final Map<Dom, Dom> inherited = new IdentityHashMap<>();
        private final List<Table> exports = new ArrayList<>();
        private final List<Word> defaults = new ArrayList<>();
        private final List<Record> parents = new ArrayList<>();

        Dom(Clos level0) {
            this.level0 = level0;
        }

        void stage0() {
            if (stage == 0) {
                stage = 1;
                if (level0 != null) {
                    level1 = (Clos) w(level0.call(this));
                } else if (extendFn != null) {
                    extendFn.call(this);
                }
            }
        }

        void stage1() {
            stage0();
            if (stage == 1) {
                stage = 2;
                if (level1 != null) {
                    level1.call(this, Value.U.fromSInt(heir != null ? hash(heir) : hash));
                }
                filled(exports);
            }
        }

        /**
         * The parent domains as this domain inherits them, or for an extension the domains it
         * joins.
         */
        List<Word> parentDomains() {
            List<Word> r = new ArrayList<>();
            if (extendFn != null) {
                r.addAll(parts);
                return r;
            }
            for (Record p : parents) {
                for (Word d : values(p)) {
                    if (d != null) {
                        r.add(inheritedFrom(d));
                    }
                }
            }
            return r;
        }

        /** The domain as extended so far: the last extension that joined it, or itself. */
        Dom whole() {
            Dom d = this;
            while (d.extendedBy != null) {
                d = d.extendedBy;
            }
            return d;
        }

        /**
         * The add parent d as this domain inherits it: d built again from its addLevel0 with this
         * domain's hash as the hash of % that addLevel1 is given, so that its exports carry the
         * type hashes that callers of this domain ask with.
         */
        private Word inheritedFrom(Word d) {
            Word v = force(d);
            if (!(v instanceof Dom) || ((Dom) v).level0 == null) {
                return d;
            }
            Dom parent = (Dom) v;
            Dom copy = parent.inherited.get(this);
            if (copy == null) {
                copy = new Dom(parent.level0);
                copy.heir = this;
                parent.inherited.put(this, copy);
            }
            return copy;
        }

        @Override
        public String toString() {
            return name(this);
        }
    }

    /** A category: a body run once for each domain that has it, a hash and a name. */
    private static final class Cat extends AbstractValue {
        private final Clos body;
        private final Clos hashFn;
        private final Clos nameFn;
        private final Map<Word, CatInstance> instances = new IdentityHashMap<>();

        Cat(Clos body, Clos hashFn, Clos nameFn) {
            this.body = body;
            this.hashFn = hashFn;
            this.nameFn = nameFn;
        }

        /** The category's exports and parents for dom, from its body run once for dom. */
        CatInstance instance(Word dom) {
            CatInstance inst = instances.get(dom);
            if (inst == null) {
                inst = new CatInstance();
                instances.put(dom, inst);
                body.call(inst, (Value) dom);
                filled(inst.exports);
            }
            return inst;
        }

        @Override
        public String toString() {
            return String.valueOf(nameFn.call());
        }
    }

    /** What a category body gives for one domain: export tables and parent categories. */
    private static final class CatInstance extends AbstractValue {
        private final List<Table> exports = new ArrayList<>();
        private final List<Record> parents = new ArrayList<>();
    }

    private static int hash(Word w) {
        Word v = force(w);
        if (v instanceof Cat) {
            return ((Cat) v).hashFn.call().toSInt();
        }
        Dom d = (Dom) v;
        // An add parent as a domain inherits it stands for %, the heir (also when the heir is
        // itself inherited).
        if (d.heir != null) {
            return hash(d.heir);
        }
        d.stage0();
        if (d.extendFn != null && !d.parts.isEmpty()) {
            return hash(d.parts.get(0));
        }
        return d.hash;
    }

    private static String name(Word w) {
        Word v = force(w);
        if (v instanceof Dom) {
            Dom d = (Dom) v;
            d.stage0();
            if (d.nameFn == null && d.extendFn != null && !d.parts.isEmpty()) {
                return name(d.parts.get(0));
            }
            return d.nameFn == null ? "?" : String.valueOf(d.nameFn.call());
        }
        return String.valueOf(v);
    }

    /**
     * The value that dom exports under the name id and type hash, or null: first its own exports
     * and those of its parent domains, then the defaults of its categories and of their parents.
     * With the name id of "%", the type hash is that of a category, and the value is dom when dom
     * has that category. A domain that has been extended answers through its extension.
     */
    private static Word find(Word w, int name, int type) {
        Dom d = ((Dom) force(w)).whole();
        Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        Word r = findOwn(d, name, type, seen);
        if (r == null) {
            seen.clear();
            r = findDefaults(d, d, name, type, seen);
        }
        return r;
    }

    private static Word findOwn(Dom d, int name, int type, Set<Object> seen) {
        if (!seen.add(d)) {
            return null;
        }
        d.stage1();
        for (Table t : d.exports) {
            Word r = t.find(name, type);
            if (r != null) {
                return r;
            }
        }
        for (Word p : d.parentDomains()) {
            Word r = findOwn((Dom) force(p), name, type, seen);
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    private static Word findDefaults(Dom d, Dom self, int name, int type, Set<Object> seen) {
        if (!seen.add(d)) {
            return null;
        }
        d.stage1();
        for (Word c : d.defaults) {
            Word r = findInCategory(c, self, name, type, seen);
            if (r != null) {
                return r;
            }
        }
        for (Word p : d.parentDomains()) {
            Word r = findDefaults((Dom) force(p), self, name, type, seen);
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    private static Word findInCategory(Word c, Dom self, int name, int type, Set<Object> seen) {
        if (c == null) {
            return null;
        }
        Cat cat = (Cat) force(c);
        if (!seen.add(cat)) {
            return null;
        }
        CatInstance inst = cat.instance(self);
        for (Table t : inst.exports) {
            Word r = t.find(name, type);
            if (r != null) {
                return r;
            }
        }
        for (Record p : inst.parents) {
            for (Word pc : values(p)) {
                Word r = findInCategory(pc, self, name, type, seen);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** The export, which the domain must have. */
    private static Word export(Word dom, int name, int type) {
        Word r = find(dom, name, type);
        if (r == null) {
            throw new IllegalStateException("domain " + name(dom) + " has no export "
                    + STRINGS.getOrDefault(name, "#" + name) + " with type hash " + type);
        }
        return r == NULL_VALUE ? null : r;
    }

    /** What fills the exports of K(a1, ..., an), given it, the hash of %, the ai and theirs. */
    interface Exports {
        void add(Value dom, int h, Word[] args, int[] hashes);
    }

    /**
     * The constructor K of a stand-in of the base library: applied to its arguments it gives the
     * domain K(a1, ..., an), the same one for the same arguments, named so, with the hash
     * hc(an, ... hc(a1, h(K))) where a value that is not a domain counts as 7, and no exports.
     */
    static Clos constructor(String k) {
        return constructor(k, null);
    }

    /** The constructor K as above, whose domains get their exports from exports (none for null). */
    static Clos constructor(String k, Exports exports) {
        Cache cache = new Cache();
        Clos ctor = closure(a -> {
            Word[] args = new Word[a.length];
            for (int i = 0; i < a.length; i++) {
                args[i] = w(a[i]);
            }
            Value known = cache.get(args);
            if (known != null) {
                return known;
            }
            Dom d = new Dom(null);
            d.level0 = closure(b -> {
                int h = nameId(k);
                int[] hashes = new int[args.length];
                List<String> s = new ArrayList<>();
                for (int i = 0; i < args.length; i++) {
                    Word v = force(args[i]);
                    hashes[i] = v instanceof Dom || v instanceof Cat ? hash(v) : 7;
                    h = foamj.Math.hashCombine(hashes[i], h);
                    s.add(String.valueOf(v));
                }
                Name n = new Name(k + "(" + String.join(", ", s) + ")");
                d.nameFn = closure(c -> n);
                d.hash = h;
                return exports == null ? null : closure(c -> {
                    exports.add(c[0], c[1].toSInt(), args, hashes);
                    return c[0];
                });
            });
            return cache.add(args, d);
        });
        ctor.getProg().setInfo(0, nameId(k));
        return ctor;
    }

    /**
     * The category K of a stand-in of the base library, with no parameters and no parents: its
     * only export is % under its hash h(K).
     */
    static Value category(String k) {
        Value hash = Value.U.fromSInt(nameId(k));
        return new Cat(closure(a -> {
            ((CatInstance) w(a[0])).exports.add(new Table(table(Word.U.fromSInt(PERCENT_ID)),
                    table(w(hash)), table(w(a[1]))));
            return null;
        }), closure(a -> hash), closure(a -> new Name(k)));
    }

    /**
     * The category constructor K of a stand-in of the base library, of one parameter and no
     * parents: K(R) is the same category for the same R, named K(R), with the hash
     * hc(hash(R), h(K)), and its only export is % under that hash.
     */
    static Clos categoryConstructor(String k) {
        Cache cache = new Cache();
        return closure(a -> {
            Word[] args = {w(a[0])};
            Value known = cache.get(args);
            if (known != null) {
                return known;
            }
            Clos hash = closure(b -> Value.U.fromSInt(
                    foamj.Math.hashCombine(hash(args[0]), nameId(k))));
            return cache.add(args, new Cat(closure(b -> {
                ((CatInstance) w(b[0])).exports.add(new Table(table(Word.U.fromSInt(PERCENT_ID)),
                        table(w(hash.call())), table(w(b[1]))));
                return null;
            }), hash, closure(b -> new Name(k + "(" + name(args[0]) + ")"))));
        });
    }

    /** A closure global: a runtime function, or a module's constructor. */
    static Clos global(String name) {
        return Clos.fromValue(Globals.getGlobal(name));
    }

    /** A size/nsize/values record over the values, as rtAddStrings and domainAddExports! take. */
    static Record table(Word... values) {
        Record r = new Record(TABLE);
        r.setField(0, "size", Value.U.fromSInt(values.length));
        r.setField(1, "nsize", Value.U.fromSInt(values.length));
        r.setField(2, "values", (Value) Word.U.fromArray(values));
        return r;
    }

    /** The name id of a string. */
    private static int nameId(String s) {
        int h = 0;
        for (char c : s.toCharArray()) {
            h ^= h << 8;
            h += c + 200041;
            h &= 0x3FFFFFFF;
        }
        return h;
    }

    // ---------------------------------------------------------------- caches

    /** The values of a parameterised constructor, keyed by its arguments. */
    private static final class Cache extends AbstractValue {
        private final List<Word[]> keys = new ArrayList<>();
        private final List<Value> vals = new ArrayList<>();

        Value get(Word[] key) {
            for (int i = 0; i < keys.size(); i++) {
                if (same(keys.get(i), key)) {
                    return vals.get(i);
                }
            }
            return null;
        }

        /** The value already cached under the key, else the one given, which is then kept. */
        Value add(Word[] key, Value v) {
            Value old = get(key);
            if (old != null) {
                return old;
            }
            keys.add(key.clone());
            vals.add(v);
            return v;
        }

        private static boolean same(Word[] a, Word[] b) {
            if (a.length != b.length) {
                return false;
            }
            for (int i = 0; i < a.length; i++) {
                Word x = a[i] instanceof Lazy ? ((Lazy) a[i]).value : a[i];
                Word y = b[i] instanceof Lazy ? ((Lazy) b[i]).value : b[i];
                if (a[i] != b[i] && (x == null || !x.equals(y))) {
                    return false;
                }
            }
            return true;
        }
    }
}
