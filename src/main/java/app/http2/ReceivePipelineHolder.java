/*
 * oc.d_2 pipeline over Object subjects with a RequestContext, built from five phases in a fixed
 * order: Before, State, Monitoring, Engine, Receive.
 */
package app.http2;

public final class ReceivePipelineHolder extends oc.d_2<Object, RequestContext> {
    public static final Companion companion = new Companion(null);

    /**
     * Phase objects are static, so every holder instance shares the same five phases.
     */
    public static final c9.a_2 beforePhase = new c9.a_2("Before", 1);

    public static final c9.a_2 statePhase = new c9.a_2("State", 1);

    public static final c9.a_2 monitoringPhase = new c9.a_2("Monitoring", 1);

    public static final c9.a_2 enginePhase = new c9.a_2("Engine", 1);

    public static final c9.a_2 receivePhase = new c9.a_2("Receive", 1);
    public final boolean debug;

    public ReceivePipelineHolder() {
        this(false);
    }

    public ReceivePipelineHolder(boolean debug) {
        // The argument order here is the phase order handed to oc.d_2; reordering these arguments
        // reorders the phases.
        super(beforePhase, statePhase, monitoringPhase, enginePhase, receivePhase);
        this.debug = debug;
    }

    @Override
    public boolean d() {
        return debug;
    }

    @SuppressWarnings("unused")
    public static final class Companion {
        public Companion(ee.e_2 marker) {
            super();
        }
    }
}
