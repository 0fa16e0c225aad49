/*
 * Maps a country entity to CountryModel. It copies the label and the regions count, and converts
 * the region list through RegionModelToEntity, which in turn maps each region's communes. The
 * reverse direction throws.
 */
package com.oblera.scm.nextgenapp.data.mapper;

import com.oblera.scm.nextgenapp.data.core.mapper.Mapper;
import com.oblera.scm.nextgenapp.data.entity.CountryEntity;
import com.oblera.scm.nextgenapp.domain.model.CountryModel;

public class CountryModelToEntity extends Mapper<CountryModel, CountryEntity> {

    private RegionModelToEntity regionMapper;

    public CountryModelToEntity(RegionModelToEntity regionModelToEntity) {
        regionMapper = regionModelToEntity;
    }

    @Override public CountryEntity map(CountryModel countryModel) {
        throw new UnsupportedOperationException();
    }

    @Override public CountryModel reverseMap(CountryEntity entity) {
        CountryModel countryModel = new CountryModel();
        countryModel.setLabel(entity.getLabel());
        countryModel.setRegionsCount(entity.getRegionsCount());
        // The region list must not be null; the regions count above is copied as given, not
        // recomputed from the list size.
        countryModel.setRegionList(regionMapper.reverseMapList(entity.getRegionList()));
        return countryModel;
    }
}
