package collections;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pairs.ValuePair;

public final class CollectionUtils {

    /**
     * Maps each pair's first to its second, in list order; a later pair with the same first wins.
     */
    public static Map toMap(List<ValuePair> pairs) {
        // A duplicate first keeps its original position in the map but takes the later second.
        Map map = new LinkedHashMap(pairs.size());
        for (ValuePair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
