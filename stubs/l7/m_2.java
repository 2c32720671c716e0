// Stands in for FlutterActivity (R8 name, host program): onCreate makes the engine and calls a(engine), configureFlutterEngine.
package l7;

import android.app.Activity;
import android.os.Bundle;
import m7.c_2;

public class m_2 extends Activity {
    public l a_4;
    public c_2 engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a_4 = new l();
        engine = new c_2();
        a(engine);
    }

    /**
     * Empty here; FlutterActivity's default registers the generated plugins.
     */
    public void a(c_2 flutterEngine) {
    }
}
