// Stands in for Media3's MediaPeriodId (R8 name): a is the period's uid.
package v1;

public class z_2 {
    public final Object a;

    /**
     * Holds only the period uid, where Media3's MediaPeriodId also carries ad indexes and a window
     * sequence number.
     */
    public z_2(Object a) {
        this.a = a;
    }
}
