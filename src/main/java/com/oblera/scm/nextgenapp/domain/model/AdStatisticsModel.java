/*
 * Groups three StatisticModel snapshots: day, week and total. Each getter returns the stored
 * reference, which is null until its setter runs, and nothing checks that the periods agree with
 * each other.
 */
package com.oblera.scm.nextgenapp.domain.model;

public class AdStatisticsModel {

    private StatisticModel statisticsDay;
    private StatisticModel statisticsWeek;
    private StatisticModel statisticsTotal;

    public StatisticModel getStatisticsDay() {
        return statisticsDay;
    }

    public void setStatisticsDay(StatisticModel statisticsDay) {
        this.statisticsDay = statisticsDay;
    }

    public StatisticModel getStatisticsWeek() {
        return statisticsWeek;
    }

    public void setStatisticsWeek(StatisticModel statisticsWeek) {
        this.statisticsWeek = statisticsWeek;
    }

    public StatisticModel getStatisticsTotal() {
        return statisticsTotal;
    }

    public void setStatisticsTotal(StatisticModel statisticsTotal) {
        this.statisticsTotal = statisticsTotal;
    }
}
