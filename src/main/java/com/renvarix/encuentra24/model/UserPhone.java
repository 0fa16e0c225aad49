/*
 * Holds one of a user's phone numbers, parsed from a JSON object, together with four flags that
 * compareTo uses to order phones. The JSON constructor requires the four number parts and builds
 * the identifier from them, while each flag defaults to false when absent. compareTo ranks phones
 * by those flags, most significant first.
 */
package com.renvarix.encuentra24.model;

import org.json.JSONException;
import org.json.JSONObject;

public class UserPhone implements Comparable<UserPhone> {

    private String numberId;
    private String numberFormatted;
    private String numberArea;
    private String numberLocal;
    private String numberCountry;
    private boolean mobile;
    private boolean defaultPhone;
    private boolean confirmed;
    private boolean login;

    public UserPhone(String numberId) {
        this.numberId = numberId;
    }

    public String getNumberArea() {
        return numberArea;
    }

    public String getNumberFormatted() {
        return numberFormatted;
    }

    public String getNumberId() {
        return numberId;
    }

    public String getNumberLocal() {
        return numberLocal;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public boolean isDefaultPhone() {
        return defaultPhone;
    }

    public boolean isLogin() {
        return login;
    }

    public boolean isMobile() {
        return mobile;
    }

    // Orders confirmed, then default, then login, then mobile phones first
    @Override
    public int compareTo(UserPhone another) {
        // Each flag decides only when the two phones differ on it; otherwise the next flag is
        // tried, and 0 is returned when all four match.
        if (confirmed && !another.confirmed)
            return -1;
        if (!confirmed && another.confirmed)
            return 1;
        if (defaultPhone && !another.defaultPhone)
            return -1;
        if (!defaultPhone && another.defaultPhone)
            return 1;
        if (login && !another.login)
            return -1;
        if (!login && another.login)
            return 1;
        if (this.isMobile() && !another.isMobile())
            return -1;
        if (!this.isMobile() && another.isMobile())
            return 1;
        return 0;
    }

    public UserPhone(JSONObject phoneObject) throws JSONException {
        this.numberLocal = phoneObject.getString("numberlocal");
        this.numberArea = phoneObject.getString("numberarea");
        this.numberFormatted = phoneObject.getString("numberformatted");
        this.numberCountry = phoneObject.getString("numbercountry");
        // The identifier is "00" followed by the country, area and local parts with no separators:
        // country "56", area "9" and local "12345678" give "0056912345678".
        this.numberId = "00" + this.numberCountry + this.numberArea + this.numberLocal;
        this.mobile = phoneObject.optBoolean("is_mobile", false);
        this.defaultPhone = phoneObject.optBoolean("is_default", false);
        this.login = phoneObject.optBoolean("is_login", false);
        this.confirmed = phoneObject.optBoolean("confirmed", false);
    }

}
