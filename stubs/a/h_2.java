// Stand-in for a clearing helper: empties the pending collection or map it is given.
package a;

import java.util.Collection;
import java.util.Map;

public final class h_2 {

    public static void h(Object pending) {
        if (pending instanceof Collection) {
            ((Collection) pending).clear();
        } else if (pending instanceof Map) {
            ((Map) pending).clear();
        }
    }
}
