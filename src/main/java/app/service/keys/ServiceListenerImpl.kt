package app.service.keys

import app.callback.ServiceListener
import java.util.concurrent.ConcurrentHashMap

/** Keeps server texts in memory for as long as the process runs; a null text drops the key. */
class ServiceListenerImpl : ServiceListener {

    private val cache = ConcurrentHashMap<String, String>()

    override suspend fun send(status: String, message: String?) {
        if (message == null) cache.remove(status) else cache[status] = message
    }

    override suspend fun sendSingle(userResponse: String): String? = cache[userResponse]
}
