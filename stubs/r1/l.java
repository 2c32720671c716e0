// Stands in for MediaRouter's global router (R8 name): i is its session cache.
package r1;

public class l {
    public final x_2 i = new x_2();
}
