// Stands in for androidx's MutableLiveData (R8 name).
package androidx.lifecycle;

import java.util.function.Consumer;

public class C_2 extends A_2 {
    public void setValue(Object newValue) {
        // No main-thread check here, where LiveData.setValue throws off the main thread.
        value = newValue;
        for (Consumer<Object> observer : observers) {
            observer.accept(newValue);
        }
    }
}
