// Stands in for androidx's LiveData (R8 name): hands its value to the observers added forever (f) until removed (j).
package androidx.lifecycle;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Consumer;

public class A_2 {
    public final Set<Consumer<Object>> observers = new LinkedHashSet<>();
    public Object value;

    public void f(Consumer<Object> observer) {
        observers.add(observer);
        // Skips null, where LiveData delivers any value once set, null included.
        if (value != null) {
            observer.accept(value);
        }
    }

    public void j(Consumer<Object> observer) {
        observers.remove(observer);
    }
}
