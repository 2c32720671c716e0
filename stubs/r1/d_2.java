// Stands in for MediaRouter's route descriptor (R8 name): its session info (x), if any, and id (f).
package r1;

public class d_2 {
    private final F_2 sessionInfo;
    private final int id;

    public d_2(F_2 sessionInfo, int id) {
        this.sessionInfo = sessionInfo;
        this.id = id;
    }

    public F_2 x() {
        return sessionInfo;
    }

    public int f() {
        return id;
    }
}
