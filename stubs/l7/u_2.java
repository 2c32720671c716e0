// Stands in for an R8-merged holder of MediaRouter's route controller (b).
package l7;

public class u_2 {
    public final Object b;

    public u_2(Object b) {
        this.b = b;
    }
}
