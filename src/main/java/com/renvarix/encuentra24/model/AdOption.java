/*
 * Parses one promotion group from JSON in the constructor into a name and an ordered list of
 * items.
 */
package com.renvarix.encuentra24.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A group of paid promotion options for an ad ({"name": .., "items": [AdOptionItem, ..]}).
 */
public class AdOption {

    private final String name;
    private final ArrayList<AdOptionItem> itemList = new ArrayList<>();

    public AdOption(JSONObject json) {
        name = json.optString("name");
        JSONArray items = json.optJSONArray("items");
        // A missing "items" array leaves the list empty; entries that are not objects are skipped,
        // so list positions can differ from JSON positions.
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                if (item != null) {
                    itemList.add(new AdOptionItem(item));
                }
            }
        }
    }

    public String getName() {
        return name;
    }

    public ArrayList<AdOptionItem> getItemList() {
        // Returns the internal list itself, so changes made through it show in this object.
        return itemList;
    }
}
