// Stands in for androidx.concurrent's CallbackToFutureAdapter.Completer (R8 name): completes the future it was made for.
package o0;

import java.util.concurrent.CompletableFuture;

public class i_2 {
    public final CompletableFuture<Object> a = new CompletableFuture<>();

    public boolean b(Object value) {
        return a.complete(value);
    }

    public boolean d(Throwable error) {
        return a.completeExceptionally(error);
    }
}
