// Stands in for an R8-merged lambda class: the Recorder's callback giving it the encoder of its current session once configured; also an AudioSource callback.
package M3;

public class p_2 implements Q.j_2.Callback {
    private final c0.B_2 task;
    private final W.g_2 session;

    public p_2(int kind, c0.B_2 task, W.g_2 session, boolean flag) {
        this.task = task;
        this.session = session;
    }

    @Override
    public void onSuccess(Object encoder) {
        if (task.g.b0 == session) {
            task.g.encoder = (j0.x_2) encoder;
        }
    }

    @Override
    public void onFailure(Throwable error) {
        z2.z_2.D("Recorder", "VideoEncoder configuration failed: " + error);
    }
}
