/*
 * Turns a map of related-ad responses, keyed by id strings, into RelatedAd models by rendering
 * each value to JSON with Gson, reparsing it as a JSONObject and adding the key as a numeric id.
 */
package com.renvarix.encuentra24.data.model.relatedAds.mappers

import com.google.gson.Gson
import com.renvarix.encuentra24.data.model.relatedAds.GetReplicateMessageTargetsResponse
import com.renvarix.encuentra24.model.RelatedAd
import org.json.JSONObject

class RelatedAdsMapper(private val gson: Gson) {

    fun fromReplicateMessageResponseAdsMap(
        getReplicateMessageTargetsResponseRelatedAdsMap: Map<String, GetReplicateMessageTargetsResponse.RelatedAd>,
    ): List<RelatedAd> =
        getReplicateMessageTargetsResponseRelatedAdsMap.map { (id, relatedAd) ->
            val gsonJsonString = gson.toJson(relatedAd)
            val jsonObject = JSONObject(gsonJsonString)
            // A non-numeric key such as "abc" gives null, and org.json's put with null removes
            // "id" instead of storing it.
            jsonObject.put("id", id.toLongOrNull())
            RelatedAd(jsonObject)
        }
}
