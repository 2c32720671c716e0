/*
 * Wraps the observed state holder it is given and holds no observer of its own.
 */
package app.bridge;

/** Observes a LiveData through an adapter that is swapped when the observer changes. */
public class g_2 {
    public final androidx.lifecycle.C_2 b_2;

    public g_2(androidx.lifecycle.C_2 b_2) {
        this.b_2 = b_2;
    }
}
