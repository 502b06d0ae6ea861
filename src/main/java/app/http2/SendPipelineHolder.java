/*
 * oc.d_2 pipeline over Object subjects with a RequestContext, built from five phases in a fixed
 * order: Before, State, Transform, Render, Send.
 */
package app.http2;

public final class SendPipelineHolder extends oc.d_2<Object, RequestContext> {
    public static final Companion companion = new Companion(null);

    /**
     * Phase objects are static, so every holder instance shares the same five phases.
     */
    public static final c9.a_2 beforePhase = new c9.a_2("Before", 1);

    public static final c9.a_2 statePhase = new c9.a_2("State", 1);

    public static final c9.a_2 transformPhase = new c9.a_2("Transform", 1);

    public static final c9.a_2 renderPhase = new c9.a_2("Render", 1);

    public static final c9.a_2 sendPhase = new c9.a_2("Send", 1);
    public final boolean debug;

    public SendPipelineHolder() {
        this(false);
    }

    public SendPipelineHolder(boolean debug) {
        // The argument order here is the phase order handed to oc.d_2; swapping arguments changes
        // the phase order.
        super(beforePhase, statePhase, transformPhase, renderPhase, sendPhase);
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
