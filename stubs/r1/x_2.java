// Stands in for MediaRouter's session snapshot cache (R8 name): c maps ids to session infos.
package r1;

import java.util.HashMap;
import java.util.Map;

public class x_2 {
    public final Map<Integer, F_2> c = new HashMap<>();
}
