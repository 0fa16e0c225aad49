/*
 * Converts subcategory entities into domain subcategory models by copying code, icon, label, max
 * images and region picker level. A non-null filter value is passed to the injected filter-value
 * mapper. CategoryModelToEntity relies on this class for each category's subcategory list.
 * Converting a single model to an entity throws.
 */
package com.oblera.scm.nextgenapp.data.mapper.category;

import com.oblera.scm.nextgenapp.data.core.mapper.Mapper;
import com.oblera.scm.nextgenapp.data.entity.category.SubCategoryEntity;
import com.oblera.scm.nextgenapp.data.mapper.FilterValueModelToEntity;
import com.oblera.scm.nextgenapp.domain.model.category.SubCategoryModel;

import java.util.List;

public class SubCategoryModelToEntity extends Mapper<SubCategoryModel, SubCategoryEntity> {

    private final FilterValueModelToEntity filterValueMapper;

    public SubCategoryModelToEntity(FilterValueModelToEntity filterValueMapper) {
        this.filterValueMapper = filterValueMapper;
    }

    @Override
    public SubCategoryEntity map(SubCategoryModel value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public SubCategoryModel reverseMap(SubCategoryEntity value) {
        // A null entity yields a null model instead of failing.
        if (value == null) {
            return null;
        }

        SubCategoryModel subCategoryModel = new SubCategoryModel();
        subCategoryModel.setCode(value.getCode());
        subCategoryModel.setIcon(value.getIcon());
        subCategoryModel.setLabel(value.getLabel());
        subCategoryModel.setMaxImages(value.getMaxImages());
        subCategoryModel.setRegionPickerLevel(value.getRegionPickerLevel());
        if (value.getFilterValue() == null) {
            subCategoryModel.setFilterValue(null);
        } else {
            subCategoryModel.setFilterValue(filterValueMapper.reverseMap(value.getFilterValue()));
        }
        return subCategoryModel;
    }

    /**
     * Overrides the model-to-entity list direction, not reverseMap. A null list returns null, and
     * other lists go to the inherited mapping.
     */
    @Override
    public List<SubCategoryEntity> map(List<SubCategoryModel> valueList) {
        if (valueList == null) {
            return null;
        }

        return super.map(valueList);
    }
}
