// Stands in for Play services' TaskCompletionSource (R8 name): b sets the task's result, a its failure.
package v4;

import java.util.concurrent.CompletableFuture;

public class i_2 {
    public final CompletableFuture<Object> task = new CompletableFuture<>();

    public void b(Object result) {
        // A second result is ignored here, where TaskCompletionSource throws on a task that is
        // already complete.
        task.complete(result);
    }

    public void a(Exception error) {
        task.completeExceptionally(error);
    }
}
