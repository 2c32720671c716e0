// Stands in for an R8-merged lambda of webview_flutter: the reply handler of a call to Dart, which the plugin ignores.
package N7;

public class e_2 {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }
}
