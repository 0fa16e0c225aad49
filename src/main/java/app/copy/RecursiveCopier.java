/*
 * Copies one container, handing each contained object back to the transformer.
 */
package app.copy;

import java.util.Map;

public interface RecursiveCopier {

    Object copy(Object o, ObjectTransformer t, Map cache);
}
