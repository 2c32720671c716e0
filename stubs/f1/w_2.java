// Stands in for an R8-merged lambda: gives an observer a value.
package f1;

public class w_2 implements Runnable {
    private final M.q0_2 observer;
    private final Object value;

    public w_2(M.q0_2 observer, Object value, int kind) {
        this.observer = observer;
        this.value = value;
    }

    @Override
    public void run() {
        observer.accept(value);
    }
}
