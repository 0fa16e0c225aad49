/*
 * Keeps one encoded map, under a single storage key, from ad ID to the set of field names
 * requested for it. Adding a field decodes the whole map, merges one entry and writes the whole
 * map back; clearing removes the key, so later reads return null.
 */
package app.requestedfields

import com.renvarix.encuentra24.data.model.requestedAdFields.encoders.RequestedAdFieldsEncoder
import app.callback.LocalStorage
import requestedfields.RequestedAdFieldsLocalDataSource

class RequestedAdFieldsStore(
    private val requestedAdFieldsEncoder: RequestedAdFieldsEncoder,
    private val localStorage: LocalStorage
) : RequestedAdFieldsLocalDataSource {

    companion object {
        private const val KEY = "REQUESTED_AD_FIELDS"
    }

    override suspend fun clearRequestedAdFields() {
        localStorage.remove(KEY)
    }

    override suspend fun addRequestedField(key: Long, id: String) {
        // A missing key counts as an empty map, so the first add creates the stored value.
        val existing = getRequestedAdFields() ?: emptyMap()

        // Being a set, a repeated id is dropped: adding "x" twice for ad 5 leaves {5=[x]}.
        val updatedSet = existing[key]?.plus(id) ?: setOf(id)

        val updated = existing.toMutableMap().apply {
            put(key, updatedSet)
        }

        saveRequestedAdFields(updated)
    }

    override suspend fun getRequestedAdFields(): Map<Long, Set<String>>? {
        return localStorage.get(KEY)?.let {
            requestedAdFieldsEncoder.decodeFromString(it)
        }
    }


    suspend fun saveRequestedAdFields(value: Map<Long, Set<String>>) {
        localStorage.put(KEY, requestedAdFieldsEncoder.encodeToString(value))
    }

}
