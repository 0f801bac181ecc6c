// Stand-in for the map helpers (obfuscated as n): a map from a list of pairs.
package p8;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import o8.d_2;

public final class n {
    // The pairs in their order; the empty map for an empty list.
    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> l(List<? extends d_2<K, V>> pairs) {
        if (pairs.isEmpty()) {
            return (Map<K, V>) j_2.r;
        }
        Map<K, V> map = new LinkedHashMap<>();
        for (d_2<K, V> pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
