// Stands in for CameraX's Observable.Observer (R8 name), given each new value.
package M;

import java.util.function.Consumer;

/**
 * No onError, unlike CameraX's Observer.
 */
public interface q0_2 extends Consumer<Object> {
}
