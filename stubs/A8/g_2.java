// Stands in for the generated Flutter plugin registrant (j registers the plugins on an engine).
package A8;

import m7.c_2;

public class g_2 {
    public static void j(c_2 engine) {
        engine.pluginsRegistered = true;
    }
}
