// Stands in for Guava's ImmutableList.Builder (R8 name): h builds the list.
package x4;

import java.util.ArrayList;

public class F_2 {
    private final ArrayList<Object> items = new ArrayList<>();

    public F_2 add(Object item) {
        // Accepts null, where Guava's ImmutableList.Builder throws NullPointerException.
        items.add(item);
        return this;
    }

    public c0_2 h() {
        return new c0_2(items.toArray());
    }
}
