/*
 * Maps region entities into RegionModel objects. It copies label, code, commune count and key, and
 * converts the commune list through CommuneModelToEntity. A list form maps many regions at once,
 * and CountryModelToEntity calls it. The model-to-entity direction throws.
 */
package com.oblera.scm.nextgenapp.data.mapper;

import com.oblera.scm.nextgenapp.data.core.mapper.Mapper;
import com.oblera.scm.nextgenapp.data.entity.RegionEntity;
import com.oblera.scm.nextgenapp.domain.model.RegionModel;

import java.util.ArrayList;
import java.util.List;

public class RegionModelToEntity extends Mapper<RegionModel, RegionEntity> {

    private CommuneModelToEntity communeMapper;

    public RegionModelToEntity(CommuneModelToEntity communeModelToEntity) {
        communeMapper = communeModelToEntity;
    }

    @Override public RegionEntity map(RegionModel regionListModel) {
        throw new UnsupportedOperationException();
    }

    @Override public RegionModel reverseMap(RegionEntity entity) {
        RegionModel regionModel = new RegionModel();
        regionModel.setLabel(entity.getLabel());
        regionModel.setCode(entity.getCode());
        regionModel.setCommuneCount(entity.getCommuneCount());
        regionModel.setKey(entity.getKey());
        // The commune list must not be null, since the commune mapper iterates it; the commune
        // count above is copied, not derived from this list.
        regionModel.setCommuneList(communeMapper.reverseMapList(entity.getCommuneList()));
        return regionModel;
    }

    /**
     * Keeps the input order. For example, two region entities with three and five communes produce
     * two models holding three and five commune models.
     */
    public List<RegionModel> reverseMapList(List<RegionEntity> entityList) {
        List<RegionModel> regionModels = new ArrayList<>();
        for (RegionEntity regionEntity : entityList) {
            regionModels.add(reverseMap(regionEntity));
        }

        return regionModels;
    }
}
