// Stands in for CameraX's AudioSource (R8 name): state g numbered from 1 (CONFIGURED, STARTED, RELEASED), its callback (k) and the callback's executor (j).
package f0;

public class c_2 {
    public int g = 1;
    public P.j_2 j;
    public M3.p_2 k;
}
