package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.Fn;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.Format;
import foamj.Value;

public class sit_extree implements FoamClass {
    private static Format FORMAT_5 = new Format(3);
    private static Format FORMAT_7 = new Format(2);
    private static Format FORMAT_9 = new Format(2);
    private static Format FORMAT_10 = new Format(38);
    private static Format FORMAT_12 = new Format(2);
    private static Format FORMAT_28 = new Format(35);
    private static Format FORMAT_30 = new Format(51);
    private static Format FORMAT_41 = new Format(2);
    private static Format FORMAT_44 = new Format(1);

    private Clos sit_extree_init;

    private Clos runtime_init;
    private Clos sal_bool_init;
    private Clos sal_list_init;
    private Clos sal_int_init;
    private Clos sal_dfloat_init;
    private Clos sal_base0_init;
    private Clos sal_string_init;
    private Clos sal_sfloat_init;
    private Clos sal_otype_init;
    private Clos sal_random_init;
    private Clos ald_symbol_init;
    private FoamContext ctxt;

    public sit_extree(FoamContext ctxt) {
        this.ctxt = ctxt;

        // C0_sit__extree is an instance field initializer, so it is already set when the
        // constructor body runs; assigning it later in the constructor would pass null here.
        this.sit_extree_init = new Clos(null, C0_sit__extree);

        // One load closure per named unit, obtained from the shared context.
        this.runtime_init = ctxt.createLoadFn("runtime");
        this.sal_bool_init = ctxt.createLoadFn("sal_bool");
        this.sal_list_init = ctxt.createLoadFn("sal_list");
        this.sal_int_init = ctxt.createLoadFn("sal_int");
        this.sal_dfloat_init = ctxt.createLoadFn("sal_dfloat");
        this.sal_base0_init = ctxt.createLoadFn("sal_base0");
        this.sal_string_init = ctxt.createLoadFn("sal_string");
        this.sal_sfloat_init = ctxt.createLoadFn("sal_sfloat");
        this.sal_otype_init = ctxt.createLoadFn("sal_otype");
        this.sal_random_init = ctxt.createLoadFn("sal_random");
        this.ald_symbol_init = ctxt.createLoadFn("ald_symbol");
    }

    public void run() {
        // Runs the unit's initialization once per call, with the closure's own env, which is null
        // as built in the constructor.
        sit_extree_init.getProg().ocall(sit_extree_init.getEnv());
    }

    private Fn C0_sit__extree = new Fn("C0_sit__extree") {
        @Override
        public Value ocall(Env env, Value ... vals) {
            c0_sit__extree(env);
            // Initialization produces no result value.
            return null;
        }
    };
}
