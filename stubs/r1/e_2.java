// Stands in for an R8-merged lambda of MediaRouter that got a route's session (c holds its controller).
package r1;

public class e_2 {
    public final l7.u_2 c;

    public e_2(l7.u_2 c) {
        this.c = c;
    }
}
