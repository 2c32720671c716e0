// Stands in for androidx's DefaultSpecialEffectsController.AnimationEffect (R8 name), an effect of its info's operation.
package androidx.fragment.app;

public class e_2 {
    public final Info c;

    public e_2(C0_2 operation) {
        c = new Info(operation);
        operation.effects.add(this);
    }

    public static class Info {
        public final C0_2 a;

        Info(C0_2 a) {
            this.a = a;
        }
    }
}
