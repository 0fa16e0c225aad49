/*
 * Three StatisticEntity snapshots read from the JSON keys 24h, 7d and total, exposed as day, week
 * and total getters.
 */
package com.oblera.scm.nextgenapp.data.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AdStatisticsEntity {
    /**
     * A key that starts with a digit cannot be a Java name, so the annotation binds it to
     * statisticsDay.
     */
    @JsonProperty("24h")
    private StatisticEntity statisticsDay;

    @JsonProperty("7d")
    private StatisticEntity statisticsWeek;

    @JsonProperty("total")
    private StatisticEntity statisticsTotal;

    public StatisticEntity getStatisticsDay() {
        return statisticsDay;
    }

    public StatisticEntity getStatisticsWeek() {
        return statisticsWeek;
    }

    public StatisticEntity getStatisticsTotal() {
        return statisticsTotal;
    }
}
