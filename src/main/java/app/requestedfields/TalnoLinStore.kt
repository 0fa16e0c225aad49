package app.requestedfields

import com.renvarix.encuentra24.data.model.requestedAdFields.encoders.TalnoLinEncoder
import app.callback.LocalStorage
import requestedfields.TalnoLinRepository

class TalnoLinStore(
    private val talnoLinEncoder: TalnoLinEncoder,
    private val localStorage: LocalStorage
) : TalnoLinRepository {

    companion object {
        private const val KEY = "REQUESTED_AD_FIELDS"
    }

    override suspend fun clearTalnoLin() {
        localStorage.remove(KEY)
    }

    override suspend fun addRequestedField(key: Long, id: String) {
        // A missing stored value is treated as empty so the first add succeeds.
        val existing = getTalnoLin() ?: emptyMap()

        // Adding an id already in the set leaves it unchanged; the first id for a key starts a new
        // set.
        val updatedSet = existing[key]?.plus(id) ?: setOf(id)

        val updated = existing.toMutableMap().apply {
            put(key, updatedSet)
        }

        saveTalnoLin(updated)
    }

    override suspend fun getTalnoLin(): Map<Long, Set<String>>? {
        return localStorage.get(KEY)?.let {
            talnoLinEncoder.decodeFromString(it)
        }
    }


    suspend fun saveTalnoLin(value: Map<Long, Set<String>>) {
        localStorage.put(KEY, talnoLinEncoder.encodeToString(value))
    }

}
