/*
 * Declares the suspending call that requests one field of an ad, with optional extra fields.
 */
package requestedfields

interface RequestedAdFieldsRemoteDataSource {

    suspend fun requestAdField(adId: Long, field: String, fields: Map<String, String>?)
}
