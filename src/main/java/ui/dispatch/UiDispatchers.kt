package ui.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null

/**
 * Dispatcher executing tasks on the UI (main) thread, or null if it could not be created.
 */
public val main: MainDispatcher? = runCatching {
    HandlerDispatcher(handler = createHandler(Looper.getMainLooper(), async = true))
}.getOrNull()

/**
 * Async handlers are not held back by sync barriers, so posted tasks are not delayed behind frame
 * work.
 */
public fun createHandler(looper: Looper, async: Boolean): Handler {
    return when {
        !async -> Handler(looper)
        // On API 28 and above, createAsync is invoked reflectively as a static method with the
        // looper.
        Build.VERSION.SDK_INT >= 28 -> Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper) as Handler
        else -> {
            // Below API 28, the (Looper, Callback, Boolean) constructor marks the handler async.
            // If that constructor is missing, a plain synchronous handler is returned.
            val constructor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.java
                )
            } catch (e: NoSuchMethodException) {
                // Fallback to a normal handler.
                return Handler(looper)
            }
            constructor.newInstance(looper, null, true)
        }
    }
}

/**
 * Creates a [MainDispatcher] from the given [Handler].
 *
 * @param handler The handler to create the Dispatcher from.
 * @param name The optional name of the resulting dispatcher.
 *
 * @see createHandler
 */
@Suppress("NOTHING_TO_INLINE")
public inline fun createDispatcher(
    handler: Handler,
    name: String?
): MainDispatcher = HandlerDispatcher(handler, name)
