/*
 * Builds maps from key–value pairs. It picks a shared empty map, an immutable single-entry map or
 * an insertion-ordered map, depending on how many pairs there are.
 */
package util.collections;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import util.internal.Intrinsics;
import util.core.Pair;
import util.maps.MapsJvm;

public class MapsKt extends MapsJvm {
    public static final <K, V> Map<K, V> toMap(Iterable<? extends Pair<? extends K, ? extends V>> pairs) {
        Map<K, V> map;
        // The input must be a Collection, and a List when it holds one pair; any other Iterable
        // fails a cast with ClassCastException.
        Collection collection = (Collection) pairs;
        switch (collection.size()) {
            case 0:
                return EmptyMap.INSTANCE;
            case 1:
                Pair<? extends K, ? extends V> pair = (Pair) ((List) pairs).get(0);
                Intrinsics.checkNotNull(pair, "pair");
                map = Collections.singletonMap(pair.first, pair.second);
                Intrinsics.checkExpressionNotNull(map, "singletonMap(pair.first, pair.second)");
                return map;
            default:
                // With (a,1),(b,2),(a,3) the result is {a=3, b=2}, because a repeated key keeps
                // its first position but takes the last value.
                map = new LinkedHashMap(MapsJvm.mapCapacity(collection.size()));
                putPairs(pairs, map);
                return map;
        }
    }

    public static final <K, V, M extends Map<? super K, ? super V>> M putPairs(Iterable<? extends Pair<? extends K, ? extends V>> pairs, M destination) {
        for (Pair<? extends K, ? extends V> pair : pairs) {
            destination.put(pair.first, pair.second);
        }
        return destination;
    }
}
