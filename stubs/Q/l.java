// Stands in for CameraX's ImmediateFuture.ImmediateFailedFuture (R8 name).
package Q;

public class l extends B4.d_2 {
    public l(Throwable error, int kind) {
        completeExceptionally(error);
    }
}
