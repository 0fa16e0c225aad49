/*
 * A read-only map with one entry: the given id under "id".
 */
package com.renvarix.encuentra24.data.model.relatedAds

class GetReplicateMessageTargetsRequest(id: Int) : Map<String, Any> by mapOf("id" to id)
