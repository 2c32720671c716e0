// Stands in for the Firebase core plugin's Pigeon app message (R8 name): name, options, data-collection flag, plugin constants.
package B7;

import java.util.Map;

public class i_2 {
    public String a;
    public h_2 b;
    public Boolean c;
    public Map<?, ?> d;
}
