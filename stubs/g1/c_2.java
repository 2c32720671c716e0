// Stands in for Media3's DefaultAnalyticsCollector (R8 name): its player (g) and period queue tracker (d).
package g1;

public class c_2 {
    public final Y0.L_2 g;
    public final J4.n_2 d;

    public c_2(Y0.L_2 g, J4.n_2 d) {
        this.g = g;
        this.d = d;
    }
}
