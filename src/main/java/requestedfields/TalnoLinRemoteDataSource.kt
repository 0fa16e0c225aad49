package requestedfields

interface TalnoLinRemoteDataSource {

    suspend fun sendTalnoLin(adId: Long, email: String, fields: Map<String, String>?)
}
