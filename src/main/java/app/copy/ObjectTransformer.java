/*
 * Maps one object to its copy, given a cache passed through nested calls.
 */
package app.copy;

import java.util.Map;

public interface ObjectTransformer {

    Object apply(Object o, Map cache);
}
