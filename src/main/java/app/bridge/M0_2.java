/*
 * Acts as a scheduled timer of a P0_2 focus request, tied to the request id it was made with, so
 * only the request it was scheduled for can be timed out or cancelled.
 */
package app.bridge;

/** A timer of one focus request: kind 0 times it out unfocused, kind 1 cancels it. */
public class M0_2 implements Runnable {
    private final int kind;
    private final long id;
    private final P0_2 control;

    public M0_2(int kind, long id, P0_2 control) {
        this.kind = kind;
        this.id = id;
        this.control = control;
    }

    /** Acts on the camera's executor, and only while its request is still the latest. */
    @Override
    public void run() {
        // Hops onto the camera's executor, so P0_2's state is changed where the result listeners
        // run.
        control.a.executor.execute(() -> {
            // A newer request changes k, so a timer left over from an older request does nothing.
            if (id != control.k) {
                return;
            }
            if (kind == 0) {
                // Removes the request's listener first, so it stops following results before focus
                // is reported as failed.
                control.a.A(control.o);
                control.finish(false);
            } else {
                control.cancel();
            }
        });
    }
}
