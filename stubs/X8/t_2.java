// Stands in for Okio's JVM helpers (R8 name): a is Okio's logger.
package X8;

import java.util.logging.Logger;

public class t_2 {
    public static final Logger a = Logger.getLogger("okio.Okio");
}
