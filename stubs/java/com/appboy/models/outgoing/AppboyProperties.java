// Stand-in for the Braze (Appboy) SDK's event properties: holds the JSON object it is given.
package com.appboy.models.outgoing;

import org.json.JSONObject;

public class AppboyProperties {
    private final JSONObject properties;

    public AppboyProperties(JSONObject properties) {
        this.properties = properties;
    }

    public JSONObject forJsonPut() {
        return properties;
    }
}
