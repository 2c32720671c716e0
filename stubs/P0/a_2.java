// Stands in for the name helper of CameraX's VideoEncoderSession state enum (R8 name), states numbered from 1.
package P0;

public class a_2 {
    private static final String[] NAMES = {"NOT_INITIALIZED", "INITIALIZING", "PENDING_RELEASE", "READY", "RELEASED"};

    public static String D(int state) {
        return NAMES[state - 1];
    }
}
