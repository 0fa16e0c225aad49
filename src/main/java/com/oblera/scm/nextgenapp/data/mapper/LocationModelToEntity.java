/*
 * Converts location entities into LocationModel objects, one at a time by copying code, key and
 * label, or as a whole list. AccountModelToEntity uses the list form for an account's locations.
 * The reverse direction throws UnsupportedOperationException.
 */
package com.oblera.scm.nextgenapp.data.mapper;

import com.oblera.scm.nextgenapp.data.core.mapper.Mapper;
import com.oblera.scm.nextgenapp.data.entity.LocationEntity;
import com.oblera.scm.nextgenapp.domain.model.LocationModel;

import java.util.ArrayList;
import java.util.List;

public class LocationModelToEntity extends Mapper<LocationModel, LocationEntity> {

    public LocationModelToEntity() {
    }

    @Override public LocationEntity map(LocationModel accountModelModel) {
        throw new UnsupportedOperationException();
    }

    /**
     * No null check is made, so the entity must be non-null.
     */
    @Override public LocationModel reverseMap(LocationEntity entity) {
        LocationModel locationModel = new LocationModel();
        locationModel.setCode(entity.getCode());
        locationModel.setKey(entity.getKey());
        locationModel.setLabel(entity.getLabel());
        return locationModel;
    }

    /**
     * Keeps the input order and returns a new ArrayList. An empty input gives an empty list, and
     * the input itself must not be null.
     */
    public List<LocationModel> reverseMapList(List<LocationEntity> entityList) {
        List<LocationModel> modelList = new ArrayList<>();
        for (LocationEntity locationEntity : entityList) {
            modelList.add(reverseMap(locationEntity));
        }
        return modelList;
    }
}
