// Stands in for androidx's SpecialEffectsController.Operation (R8 name): its fragment (c) and its effects, complete when all are.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class C0_2 {
    public final G_2 c;
    public final List<e_2> effects = new ArrayList<>();
    public boolean completed;

    public C0_2(G_2 c) {
        this.c = c;
    }

    public void c(e_2 effect) {
        if (effects.remove(effect) && effects.isEmpty()) {
            completed = true;
        }
    }
}
