/*
 * Maps an ad statistics entity to the domain model by passing each of its three periods (day, week
 * and total) through one shared StatisticModelToEntity. Mapping in the other direction throws.
 */
package com.oblera.scm.nextgenapp.data.mapper;

import com.oblera.scm.nextgenapp.data.core.mapper.Mapper;
import com.oblera.scm.nextgenapp.data.entity.AdStatisticsEntity;
import com.oblera.scm.nextgenapp.domain.model.AdStatisticsModel;

public class AdStatisticsModelToEntity extends Mapper<AdStatisticsModel, AdStatisticsEntity> {

    private StatisticModelToEntity statisticMapper;

    public AdStatisticsModelToEntity(StatisticModelToEntity statisticModelToEntity) {
        statisticMapper = statisticModelToEntity;
    }

    @Override public AdStatisticsEntity map(AdStatisticsModel cmfStatisticModel) {
        throw new UnsupportedOperationException();
    }

    /**
     * StatisticModelToEntity does not accept null, so all three period entities must be present;
     * the caller guards only the outer entity.
     */
    @Override public AdStatisticsModel reverseMap(AdStatisticsEntity entity) {
        AdStatisticsModel adStatisticsModel = new AdStatisticsModel();
        adStatisticsModel.setStatisticsDay(statisticMapper.reverseMap(entity.getStatisticsDay()));
        adStatisticsModel.setStatisticsWeek(statisticMapper.reverseMap(entity.getStatisticsWeek()));
        adStatisticsModel.setStatisticsTotal(statisticMapper.reverseMap(entity.getStatisticsTotal()));
        return adStatisticsModel;
    }
}
