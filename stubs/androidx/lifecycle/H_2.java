// Stands in for an androidx class that R8 merged: an activity result's value holder (b) and an audio stream's callback.
package androidx.lifecycle;

public class H_2 {
    public final Object b;

    public H_2(Object b) {
        this.b = b;
    }

    public void onSilenceStateChanged(boolean silenced) {
    }
}
