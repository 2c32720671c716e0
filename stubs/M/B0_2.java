// Stands in for CameraX's SessionConfig.Builder (R8 name).
package M;

public class B0_2 extends A0_2 {
}
