/*
 * Converts filter value entities into FilterValueModel objects by handing the key and value lists
 * to the model's setters. Null is accepted both for single entities and for whole lists. The
 * model-to-entity direction throws.
 */
package com.oblera.scm.nextgenapp.data.mapper;

import com.oblera.scm.nextgenapp.data.core.mapper.Mapper;
import com.oblera.scm.nextgenapp.data.entity.FilterValueEntity;
import com.oblera.scm.nextgenapp.domain.model.FilterValueModel;

import java.util.List;

public class FilterValueModelToEntity extends Mapper<FilterValueModel, FilterValueEntity> {

    public FilterValueModelToEntity() {
    }

    @Override public FilterValueEntity map(FilterValueModel filterValueModelModel) {
        throw new UnsupportedOperationException();
    }

    @Override public FilterValueModel reverseMap(FilterValueEntity entity) {
        if (entity == null) {
            return null;
        }
        FilterValueModel filterValueModel = new FilterValueModel();
        filterValueModel.setKeyList(entity.getKeyList());
        filterValueModel.setValueList(entity.getValueList());
        return filterValueModel;
    }

    /**
     * Returns null for a null list; any other list goes to the list mapping inherited from Mapper.
     */
    @Override public List<FilterValueModel> reverseMap(List<FilterValueEntity> entities) {
        return entities == null ? null : super.reverseMap(entities);
    }
}
