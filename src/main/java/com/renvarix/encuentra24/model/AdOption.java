package com.renvarix.encuentra24.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One group of paid options for an ad (for example the highlights), parsed from its "items" array.
 */
public class AdOption {

    private final ArrayList<AdOptionItem> itemList = new ArrayList<>();

    public AdOption(JSONObject json) {
        JSONArray items = json.optJSONArray("items");
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                if (item != null) {
                    itemList.add(new AdOptionItem(item));
                }
            }
        }
    }

    public ArrayList<AdOptionItem> getItemList() {
        return itemList;
    }
}
