/*
 * A pre-capture step that holds the ScreenFlash UI. The UI takes an absolute deadline in epoch
 * milliseconds, not a duration, along with the listener to tell once the flash is applied.
 */
package app.bridge;

/** The pre-capture step that lights the screen as a flash. */
public class i0_2 {
    public final ScreenFlash d;

    public i0_2(ScreenFlash d) {
        this.d = d;
    }

    /** The UI that lights the screen until the deadline (ms since the epoch) or its listener is told. */
    public interface ScreenFlash {
        void a(long expirationTimeMillis, g0_2 listener);
    }
}
