// Stands in for androidx.concurrent's CallbackToFutureAdapter.SafeFuture (R8 name): completes as its completer is completed.
package o0;

public class l extends B4.d_2 {
    public l(i_2 completer) {
        completer.a.whenComplete(this::follow);
    }
}
