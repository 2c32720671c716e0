// Stands in for androidx.collection's ArrayMap (R8 name), of shared elements by name.
package m0;

import android.view.View;
import java.util.LinkedHashMap;

public class e_2 extends LinkedHashMap<String, View> {
}
