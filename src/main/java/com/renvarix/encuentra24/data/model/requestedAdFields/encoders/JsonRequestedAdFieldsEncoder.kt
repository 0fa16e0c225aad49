/*
 * Converts a map from Long keys to sets of strings into JSON text and back, using the injected
 * Gson instance as the implementation of RequestedAdFieldsEncoder.
 */
package com.renvarix.encuentra24.data.model.requestedAdFields.encoders

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class JsonRequestedAdFieldsEncoder(
	private val gson: Gson
): RequestedAdFieldsEncoder {

	override fun encodeToString(requestedAdFields: Map<Long, Set<String>>): String {
		return gson.toJson(requestedAdFields)
	}

	override fun decodeFromString(string: String): Map<Long, Set<String>> {
		// Anonymous subclass keeps the generic map type for Gson
		val type: Type = object : TypeToken<Map<Long, Set<String>>>() {}.type
		// Gson writes map keys as JSON strings, so the Long keys are parsed back from those
		// strings here.
		return gson.fromJson(string, type)
	}
}
