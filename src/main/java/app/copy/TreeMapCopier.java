/*
 * Deep-copies a TreeMap, passing each key and value through the transformer with the shared cache.
 */
package app.copy;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class TreeMapCopier implements RecursiveCopier {

    @Override
    public Object copy(Object o, ObjectTransformer transformer, Map copiedCache) {
        final TreeMap source = (TreeMap) o;

        // Reusing the source comparator keeps the same ordering; a null comparator means natural
        // ordering, so copied keys must then be Comparable.
        final TreeMap targetMap = new TreeMap((source).comparator());

        for (Map.Entry e : (Set<Map.Entry>) source.entrySet()) {
            targetMap.put(transformer.apply(e.getKey(), copiedCache), transformer.apply(e.getValue(), copiedCache));
        }

        return targetMap;
    }
}
