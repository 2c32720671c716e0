// Stands in for MediaRouter's route controller (R8 name): its route id (c) and router (d).
package r1;

public class o_2 {
    public String c;
    public final q_2 d;

    public o_2(q_2 d) {
        this.d = d;
    }
}
