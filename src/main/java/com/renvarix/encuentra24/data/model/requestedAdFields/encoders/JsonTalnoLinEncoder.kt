package com.renvarix.encuentra24.data.model.requestedAdFields.encoders

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class JsonTalnoLinEncoder(
	private val gson: Gson
): TalnoLinEncoder {

	/**
	 * Map keys become JSON object names, so the Long ids are written as strings.
	 */
	override fun encodeToString(talnoLin: Map<Long, Set<String>>): String {
		return gson.toJson(talnoLin)
	}

	override fun decodeFromString(string: String): Map<Long, Set<String>> {
		// Anonymous subclass keeps the generic map type for Gson
		val type: Type = object : TypeToken<Map<Long, Set<String>>>() {}.type
		// The TypeToken turns those string names back into Long keys.
		return gson.fromJson(string, type)
	}
}
