/*
 * Deep-copies a LinkedList into a new LinkedList, passing each element through the transformer
 * with the shared cache and keeping element order.
 */
package app.copy;

import java.util.LinkedList;
import java.util.Map;

public class LinkedListCopier implements RecursiveCopier {

    @Override
    public Object copy(Object o, ObjectTransformer transformer, Map copiedCache) {
        final LinkedList source = (LinkedList) o;

        final LinkedList clonedList = new LinkedList();

        for (Object obj : source) {
            clonedList.add(transformer.apply(obj, copiedCache));
        }

        return clonedList;
    }
}
