// Stands in for Guava's ImmutableList (R8 name): m copies a collection.
package x4;

import java.util.AbstractList;
import java.util.Collection;

public class I_2 extends AbstractList<Object> {
    private final Object[] items;

    I_2(Object[] items) {
        this.items = items;
    }

    public static I_2 m(Collection<?> items) {
        // Copies null elements too, where Guava's copyOf throws NullPointerException on one.
        return items instanceof I_2 ? (I_2) items : new I_2(items.toArray());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
