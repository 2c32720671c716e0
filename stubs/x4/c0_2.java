// Stands in for Guava's RegularImmutableList (R8 name).
package x4;

public class c0_2 extends I_2 {
    c0_2(Object[] items) {
        super(items);
    }
}
