/*
 * Describes one currency with an id, a rate and a display name parsed from JSON. It is
 * Serializable, which lets Country write its currency list into a Parcel.
 */
package com.renvarix.encuentra24.model;

import com.renvarix.encuentra24.utils.GenericUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model for a {@link Currency}.
 *
 */
public class Currency implements Serializable {

    private String id;
    private Float rate;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Float getRate() {
        return rate;
    }

    public Currency(JSONObject json) throws JSONException {

        this.id = json.getString("id");
        try {
            // A rate that is not a valid float falls back to 1f instead of failing the whole
            // object.
            this.rate = Float.valueOf(json.getString("rate"));
        } catch (NumberFormatException e) {
            this.rate = 1f;
        }
        this.name = GenericUtils.fromHtml(json.getString("name")).toString();
    }
}
