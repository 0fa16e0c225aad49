/*
 * Callback contract that takes an id and a response string, plus a Kotlin Continuation so
 * suspending callers can resume once it finishes.
 */
package app.callback3;

import kotlin.coroutines.Continuation;

public interface ResultCallback {
    Object onResult(long id, String response, Continuation $completion);
}
