/*
 * Reads a string field, returning "" for a missing field and for the text "null" in any letter
 * case, which optString yields for a JSON null; other values are returned unchanged.
 */
package com.renvarix.encuentra24.utils;

import org.json.JSONObject;

import util2.StringUtils;

public class JsonUtils {
    public static String getJSONStringCheckingNull(JSONObject ad, String field) {
        String value = ad.optString(field);
        if (!StringUtils.isEmpty(value)) {
            if (value.equalsIgnoreCase("null"))
                return "";
        }
        return value;
    }
}
