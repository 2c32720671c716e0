/*
 * Resolves a video encoder future. On resolution it builds the encoder from the session's factory
 * and config, then completes the surface request with the encoder's input. Only after that does it
 * complete the future with the encoder, so a waiter sees the surface already handed over.
 */
package app.bridge;

/** Creates a session's video encoder and services the surface request with the encoder's input. */
public class y0_2 implements m4.d_2.Resolver {
    private final W.g_2 session;
    private final H.E0_2 request;
    private final j0.d_2 config;

    public y0_2(W.g_2 session, H.E0_2 request, j0.d_2 config, int kind) {
        this.session = session;
        this.request = request;
        this.config = config;
    }

    @Override
    public void a(o0.i_2 completer) {
        j0.x_2 encoder = session.factory.apply(config);
        request.e.complete(encoder.f);
        completer.b(encoder);
    }
}
