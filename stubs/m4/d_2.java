// Stands in for androidx.concurrent's CallbackToFutureAdapter (R8 name): n makes a future and hands its completer to the resolver.
package m4;

public class d_2 {
    public interface Resolver {
        void a(o0.i_2 completer);
    }

    public static o0.l n(Resolver resolver) {
        o0.i_2 completer = new o0.i_2();
        o0.l future = new o0.l(completer);
        // An exception from the resolver escapes here; CallbackToFutureAdapter.getFuture would
        // fail the future instead.
        resolver.a(completer);
        return future;
    }
}
