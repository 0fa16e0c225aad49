/*
 * Builds an account profile from a JSON object in one constructor pass. The constructor pulls out
 * named attributes, copies every top-level key into a string map for generic lookup and collects
 * server dialogs into a map keyed by dialog type. It also keeps the source JSON. Most fields are
 * final. The getters read those fields, while getPhoto and getField go through the map and
 * isExpired goes through the dialogs. Only the email, member plan and logo can change after
 * construction.
 */
package com.renvarix.encuentra24.model;

import com.renvarix.encuentra24.utils.JsonUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util2.StringUtils;

public class User {
    private final long id;
    private String email;
    private String memberPlan;
    private final boolean confirmed;
    private final long countryId;
    private final String name;
    private final String lastName;
    private final String phone;
    private final String url;
    private String logo;
    private final String memberPlanUrl;
    private final String phoneLogin;
    private final boolean phoneLoginConfirmed;
    private boolean lacksBasicInfo;
    private final Map<String, String> fields;
    private final JSONObject originalJSON;
    private Date memberExpires;
    private HashMap<String, String> dialogs;
    private final String banner;
    private String backgroundLogo;


    /**
     * Parsing is lenient: missing keys give defaults, and only malformed dialog entries are
     * caught, so the constructor does not throw on partial data.
     */
    public User(JSONObject object) {
        id = object.optLong("id");

        // The email stays null when the key is absent or JSON null, instead of becoming an empty
        // string.
        if (object.has("email") && !object.isNull("email")) {
            email = object.optString("email");
        }
        memberPlan = object.optString("memberplan");
        if (object.has("memberexpires")) {
            // "memberexpires" is read as seconds and multiplied by 1000 for Date's milliseconds;
            // for example, 60 becomes 60000 ms after the epoch.
            memberExpires = new Date(object.optLong("memberexpires") * 1000);
        }
        countryId = object.optLong("countryid");
        confirmed = object.optBoolean("confirmed", false);
        name = object.optString("uf_fname");
        lastName = object.optString("uf_lname");
        phone = object.optString("uf_phone");
        url = object.optString("uf_url");
        logo = object.optString("uf_logo");
        memberPlanUrl = object.optString("memberplanlink");
        phoneLogin = object.optString("phonelogin");
        phoneLoginConfirmed = object.optBoolean("phoneloginconfirmed");
        lacksBasicInfo = object.optBoolean("lacksbasicinfo");

        // Every top-level key, including the ones already parsed above, is stored as a string, so
        // getField can reach attributes that have no dedicated field.
        fields = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            fields.put(key, JsonUtils.getJSONStringCheckingNull(object, key));
        }

        JSONArray dialogsArray = object.optJSONArray("dialogs");
        if (dialogsArray != null) {
            // dialogs is created only when the "dialogs" array exists, so getDialogs returns null
            // otherwise; isExpired handles this.
            dialogs = new HashMap<>();

            for (int i = 0; i < dialogsArray.length(); i++) {
                JSONObject dialogJson;
                try {
                    dialogJson = dialogsArray.getJSONObject(i);
                    // A later entry with the same type replaces the earlier text; an entry without
                    // "type" or "text1" is logged and skipped.
                    dialogs.put(dialogJson.getString("type"),dialogJson.getString("text1"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        originalJSON = object;

        final Object bannerJson = object.opt("banner");
        // Any non-string banner, such as an object, a number or a JSON null, leaves banner as
        // null.
        if (bannerJson instanceof String) {
            banner = (String)bannerJson;
        } else {
            banner = null;
        }
    }

    private String getLastName() {
        return lastName;
    }

    private String getName() {
        return name;
    }

    public String getBanner() {
        return banner;
    }

    public HashMap<String, String> getDialogs() {
        return dialogs;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Returns null for a key that was not in the source JSON.
     */
    public String getField(String key) {
        if (fields.containsKey(key)) {
            return fields.get(key);
        }
        return null;
    }

    /**
     * The space is added only when the first name is non-empty; for example, "Ana" and "Diaz" give
     * "Ana Diaz", and "" and "Diaz" give "Diaz".
     */
    public String getFullName() {
        StringBuilder sb = new StringBuilder(StringUtils.emptyIfNull(getName()));
        if (sb.length() > 0) {
            sb.append(" ");
        }
        sb.append(StringUtils.emptyIfNull(getLastName()));

        return sb.toString();
    }

    public long getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getMemberPlan() {
        return memberPlan;
    }

    public String getMemberPlanUrl() {
        return memberPlanUrl;
    }

    public JSONObject getOriginalJSON() {
        return originalJSON;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneLogin() {
        return phoneLogin;
    }

    public String getPhoto() {
        return fields.get("uf_photo");
    }

    /**
     * Expiry is judged only by the presence of a "user.plan.expired" dialog, not by memberExpires.
     */
    public boolean isExpired() {
        HashMap<String, String> dialogs = getDialogs();
        return dialogs != null && !dialogs.isEmpty() && dialogs.containsKey("user.plan.expired");
    }

    public boolean isLacksBasicInfo() {
        return lacksBasicInfo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMemberPlan(String memberPlan) {
        this.memberPlan = memberPlan;
    }
}
