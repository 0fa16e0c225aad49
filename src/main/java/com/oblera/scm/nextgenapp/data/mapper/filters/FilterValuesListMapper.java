/*
 * Converts a filter value-list entity into a domain model by copying its label and value.
 * Converting a model back to an entity throws.
 */
package com.oblera.scm.nextgenapp.data.mapper.filters;

import com.oblera.scm.nextgenapp.data.core.mapper.Mapper;
import com.oblera.scm.nextgenapp.data.entity.adinsert.NewFilterValueListEntity;
import com.oblera.scm.nextgenapp.domain.model.FilterValuesListModel;

public class FilterValuesListMapper extends Mapper<FilterValuesListModel, NewFilterValueListEntity> {

    public FilterValuesListMapper() {
    }

    @Override
    public NewFilterValueListEntity map(FilterValuesListModel value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public FilterValuesListModel reverseMap(NewFilterValueListEntity value) {
        FilterValuesListModel model = new FilterValuesListModel();
        model.setLabel(value.getLabel());
        model.setValue(value.getValue());
        return model;
    }
}
