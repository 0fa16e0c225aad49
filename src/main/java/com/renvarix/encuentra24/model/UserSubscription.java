/*
 * Holds one email subscription setting read from JSON. The address is either a single string or,
 * when "ismulti" is true, an array of strings. The constructor normalizes both forms into one
 * list, and getJsonEmail turns the list back into the matching JSON shape.
 */
package com.renvarix.encuentra24.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserSubscription {
    private final String typeSubscription;
    private final String label;
    private final String help;
    private final boolean multi;
    private final List<String> email;

    public UserSubscription(String typeSubscription, JSONObject subscriptionObject) {
        this.typeSubscription = typeSubscription;
        this.label = subscriptionObject.optString("label");
        this.help = subscriptionObject.optString("help");
        this.multi = subscriptionObject.optBoolean("ismulti");
        this.email = new ArrayList<>();
        // In multi mode a missing or non-array "email" leaves the list empty. Otherwise the list
        // holds exactly one entry, which is "" when the key is missing.
        if (multi) {
            JSONArray emailsArray = subscriptionObject.optJSONArray("email");
            if (emailsArray != null) {
                for (int i = 0; i < emailsArray.length(); i++) {
                    String emailValue = emailsArray.optString(i);
                    this.email.add(emailValue);
                }
            }
        } else {
            this.email.add(subscriptionObject.optString("email"));
        }
    }

    public List<String> getEmail() {
        return email;
    }

    public String getHelp() {
        return help;
    }

    /**
     * Returns Object because the result is a JSONArray in multi mode and a plain String otherwise.
     * get(0) relies on the single entry the constructor adds when the subscription is not multi.
     */
    public Object getJsonEmail() {
        JSONArray result = new JSONArray();
        if (multi) {
            for (String emailValue : email) {
                result.put(emailValue);
            }
        } else {
            return email.get(0);
        }
        return result;
    }

    public String getLabel() {
        return label;
    }

    public String getTypeSubscription() {
        return typeSubscription;
    }

    public boolean isMulti() {
        return multi;
    }
}
