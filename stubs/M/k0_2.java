// Stands in for CameraX's LiveDataObservable.LiveDataObserverAdapter (R8 name), a LiveData observer.
package M;

import java.util.function.Consumer;

public interface k0_2 extends Consumer<Object> {
}
