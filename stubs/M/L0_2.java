// Stands in for CameraX's Timebase (R8 name).
package M;

public enum L0_2 {
    UPTIME, REALTIME
}
