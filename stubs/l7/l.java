// Stands in for Flutter's activity delegate (R8 name): d.f says whether the engine came from the host.
package l7;

public class l {
    public final Host d = new Host();

    public static final class Host {
        public boolean f;
    }
}
