// Stands in for VideoEncoderSession's callback on its encoder (R8 name): READY (4) with it, RELEASED (5) on failure.
package a;

public class e_2 implements Q.j_2.Callback {
    private final W.g_2 session;

    public e_2(W.g_2 session, int kind) {
        this.session = session;
    }

    @Override
    public void onSuccess(Object encoder) {
        session.encoder = (j0.x_2) encoder;
        session.c = 4;
    }

    @Override
    public void onFailure(Throwable error) {
        session.c = 5;
    }
}
