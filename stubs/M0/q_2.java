// Stands in for EmojiCompat's FontRequestEmojiCompatConfig (R8 name): a is its metadata loader.
package M0;

public class q_2 {
    public final p_2 a;

    public q_2(p_2 a) {
        this.a = a;
    }
}
