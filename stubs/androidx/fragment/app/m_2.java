// Stands in for androidx's DefaultSpecialEffectsController.TransitionEffect (R8 name): shared elements (n) and whether it pops (o).
package androidx.fragment.app;

public class m_2 {
    public final m0.e_2 n;
    public final boolean o;

    public m_2(m0.e_2 n, boolean o) {
        this.n = n;
        this.o = o;
    }
}
