// Stands in for the Flutter engine (host program): its Dart executor c holds the binary messenger f.
package m7;

public class c_2 {
    public final Executor c = new Executor();
    public boolean pluginsRegistered;

    public static final class Executor {
        public final a.b f = new a.b();
    }
}
