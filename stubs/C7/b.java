// Stands in for an R8-merged HashMap subclass used for Pigeon replies.
package C7;

import java.util.HashMap;

public class b extends HashMap<Object, Object> {
    public b(int initialCapacity) {
        super(initialCapacity);
    }
}
