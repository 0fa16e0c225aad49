/*
 * Jackson-bound pair of counters read from the JSON "mails" and "views" properties; unknown
 * properties are ignored and absent ones stay at the int default of 0.
 */
package com.oblera.scm.nextgenapp.data.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StatisticEntity {

    @JsonProperty(value = "mails")
    private int emailCount;

    @JsonProperty(value = "views")
    private int viewsCount;

    public int getEmailCount() {
        return emailCount;
    }

    public int getViewsCount() {
        return viewsCount;
    }
}
