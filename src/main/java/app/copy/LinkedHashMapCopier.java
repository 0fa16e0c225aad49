/*
 * Deep-copies a LinkedHashMap by building a new LinkedHashMap and passing every key and value
 * through the transformer with the shared cache.
 */
package app.copy;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class LinkedHashMapCopier implements RecursiveCopier {

    @Override
    public Object copy(Object o, ObjectTransformer transformer, Map copiedCache) {
        final LinkedHashMap originalMap = (LinkedHashMap) o;

        final Map clonedMap = new LinkedHashMap();

        // Entries are put in iteration order, so the copy keeps the source's order.
        for (Map.Entry e : (Set<Map.Entry>) originalMap.entrySet()) {

            clonedMap.put(transformer.apply(e.getKey(), copiedCache), transformer.apply(e.getValue(), copiedCache));
        }

        return clonedMap;
    }
}
