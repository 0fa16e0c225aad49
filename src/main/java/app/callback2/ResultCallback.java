package app.callback2;

import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * The caller supplies a status code, a result list and a Continuation argument.
 */
public interface ResultCallback {
    Object handle(int status, List<Object> result, Continuation cont);
}
