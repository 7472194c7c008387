// Stand-in for AndroidX's SimpleArrayMap: hands on to androidx.collection.SimpleArrayMap.
package m;

import androidx.collection.SimpleArrayMap;

public class j_2 extends SimpleArrayMap<Object, Object> {
}
