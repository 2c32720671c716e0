// Stands in for an R8-merged lambda of Media3's ExoPlayerImpl that updates the analytics collector (c).
package f1;

public class Q_2 {
    public final g1.c_2 c;

    public Q_2(g1.c_2 c) {
        this.c = c;
    }
}
