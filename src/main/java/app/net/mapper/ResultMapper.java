/*
 * Produces a mapped result, taking a Kotlin coroutine continuation as its only argument.
 */
package app.net.mapper;

import kotlin.coroutines.Continuation;

public interface ResultMapper {
  Object map(Continuation continuation);
}
