package com.oblera.scm.nextgenapp.data.mapper.filters;

import com.oblera.scm.nextgenapp.data.core.mapper.Mapper;
import com.oblera.scm.nextgenapp.data.entity.adinsert.NewFilterValuesDatabaseEntity;
import com.oblera.scm.nextgenapp.domain.model.FilterValuesDatabaseModel;

public class FilterValuesDatabaseMapper extends Mapper<FilterValuesDatabaseModel, NewFilterValuesDatabaseEntity> {

    public FilterValuesDatabaseMapper() {
    }

    @Override
    public NewFilterValuesDatabaseEntity map(FilterValuesDatabaseModel value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public FilterValuesDatabaseModel reverseMap(NewFilterValuesDatabaseEntity value) {
        // The entity must be non-null; code and keys are passed over as the getters return them.
        FilterValuesDatabaseModel model = new FilterValuesDatabaseModel();
        model.setCode(value.getCode());
        model.setKeys(value.getKeys());

        return model;
    }
}
