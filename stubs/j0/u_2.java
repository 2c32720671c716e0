// Stands in for an R8-merged lambda of CameraX's EncoderImpl: tells the callback the encoding stopped.
package j0;

public class u_2 implements Runnable {
    private final l callback;

    public u_2(l callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onEncodeStop();
    }
}
