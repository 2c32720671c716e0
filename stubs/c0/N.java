// Stands in for an R8-merged lambda of CameraX's VideoEncoderSession: keeps the completer of its released (0) or ready-to-release (1) future.
package c0;

public class N implements m4.d_2.Resolver {
    private final W.g_2 session;
    private final int kind;

    public N(W.g_2 session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void a(o0.i_2 completer) {
        if (kind == 0) {
            session.releasedCompleter = completer;
        } else {
            session.readyToReleaseCompleter = completer;
        }
    }
}
