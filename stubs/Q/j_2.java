// Stands in for CameraX's Futures (R8 name): a adds a callback run on an executor, f gives a view that cancelling leaves alone.
package Q;

import java.util.concurrent.Executor;

public class j_2 {
    public interface Callback {
        void onSuccess(Object value);

        void onFailure(Throwable error);
    }

    public static void a(B4.d_2 future, Callback callback, Executor executor) {
        future.whenCompleteAsync((value, error) -> {
            if (error == null) {
                callback.onSuccess(value);
            } else {
                callback.onFailure(error);
            }
        }, executor);
    }

    public static B4.d_2 f(B4.d_2 future) {
        B4.d_2 view = new B4.d_2();
        future.whenComplete(view::follow);
        return view;
    }
}
