/*
 * Turns a statistic entity into a StatisticModel with its email and views counts;
 * AdStatisticsModelToEntity uses it for the day, week and total figures. The reverse direction
 * throws.
 */
package com.oblera.scm.nextgenapp.data.mapper;

import com.oblera.scm.nextgenapp.data.core.mapper.Mapper;
import com.oblera.scm.nextgenapp.data.entity.StatisticEntity;
import com.oblera.scm.nextgenapp.domain.model.StatisticModel;

public class StatisticModelToEntity extends Mapper<StatisticModel, StatisticEntity> {

    public StatisticModelToEntity() {
    }

    @Override public StatisticEntity map(StatisticModel statisticEntity) {
        throw new UnsupportedOperationException();
    }

    /**
     * No guard is made here, so the entity must not be null.
     */
    @Override public StatisticModel reverseMap(StatisticEntity entity) {
        StatisticModel statisticModel = new StatisticModel();
        statisticModel.setEmailCount(entity.getEmailCount());
        statisticModel.setViewsCount(entity.getViewsCount());
        return statisticModel;
    }
}
