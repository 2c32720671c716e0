// Stands in for Guava's ListenableFuture (R8 name) as a CompletableFuture.
package B4;

import java.util.concurrent.CompletableFuture;

/**
 * Lacks Guava's addListener; follow ignores calls after the first completion.
 */
public class d_2 extends CompletableFuture<Object> {
    public void follow(Object value, Throwable error) {
        if (error == null) {
            complete(value);
        } else {
            completeExceptionally(error);
        }
    }
}
