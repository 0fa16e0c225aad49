/*
 * Converts commune entities into CommuneModel objects, one at a time by copying key, label and
 * code, or as a whole list. RegionModelToEntity uses the list form for each region's communes. The
 * model-to-entity direction throws.
 */
package com.oblera.scm.nextgenapp.data.mapper;

import com.oblera.scm.nextgenapp.data.core.mapper.Mapper;
import com.oblera.scm.nextgenapp.data.entity.CommuneEntity;
import com.oblera.scm.nextgenapp.domain.model.CommuneModel;

import java.util.ArrayList;
import java.util.List;

public class CommuneModelToEntity extends Mapper<CommuneModel, CommuneEntity> {

    public CommuneModelToEntity() {
    }

    @Override public CommuneEntity map(CommuneModel communeEntity) {
        throw new UnsupportedOperationException();
    }

    @Override public CommuneModel reverseMap(CommuneEntity entity) {
        CommuneModel communeModel = new CommuneModel();
        communeModel.setKey(entity.getKey());
        communeModel.setLabel(entity.getLabel());
        communeModel.setCode(entity.getCode());
        return communeModel;
    }

    /**
     * Builds a new list in the input's order, one model per entity. An empty list gives an empty
     * list; a null list is not accepted, because the loop iterates it directly.
     */
    public List<CommuneModel> reverseMapList(List<CommuneEntity> communeEntities) {
        List<CommuneModel> communeModels = new ArrayList<>();
        for (CommuneEntity communeEntity : communeEntities) {
            communeModels.add(reverseMap(communeEntity));
        }
        return communeModels;
    }
}
