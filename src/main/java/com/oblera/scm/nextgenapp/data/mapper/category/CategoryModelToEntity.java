/*
 * Converts category entities into domain category models and throws for the model-to-entity
 * direction. Plain fields are copied one to one. The filter value and the subcategory list are
 * passed to the injected filter-value and subcategory mappers, so nested data is converted by
 * those collaborators.
 */
package com.oblera.scm.nextgenapp.data.mapper.category;

import com.oblera.scm.nextgenapp.data.core.mapper.Mapper;
import com.oblera.scm.nextgenapp.data.entity.category.CategoryEntity;
import com.oblera.scm.nextgenapp.data.mapper.FilterValueModelToEntity;
import com.oblera.scm.nextgenapp.domain.model.category.CategoryModel;

import java.util.List;

public class CategoryModelToEntity extends Mapper<CategoryModel, CategoryEntity> {

    private final SubCategoryModelToEntity subCategoryMapper;
    private final FilterValueModelToEntity filterValueMapper;

    public CategoryModelToEntity(SubCategoryModelToEntity subCategoryMapper, FilterValueModelToEntity filterValueMapper) {
        this.subCategoryMapper = subCategoryMapper;
        this.filterValueMapper = filterValueMapper;
    }

    @Override
    public CategoryEntity map(CategoryModel value) {
        // Only the entity-to-model direction is implemented, so every call to map fails here.
        throw new UnsupportedOperationException();
    }

    @Override
    public CategoryModel reverseMap(CategoryEntity value) {
        CategoryModel categoryModel = new CategoryModel();
        categoryModel.setRegionPickerLevel(value.getRegionPickerLevel());
        categoryModel.setMaxImages(value.getMaxImages());
        categoryModel.setLabel(value.getLabel());
        categoryModel.setCode(value.getCode());
        categoryModel.setColor(value.getColor());
        categoryModel.setIcon(value.getIcon());
        categoryModel.setLabelAll(value.getLabelAll());
        // A missing filter value or subcategory list stays null in the model and never reaches the
        // nested mappers.
        if (value.getFilterValue() == null) {
            categoryModel.setFilterValue(null);
        } else {
            categoryModel.setFilterValue(filterValueMapper.reverseMap(value.getFilterValue()));
        }
        if (value.getSubCategoryList() == null) {
            categoryModel.setSubCategoryList(null);
        } else {
            // Calls the subcategory mapper's list reverseMap, which that class inherits and does
            // not override.
            categoryModel.setSubCategoryList(subCategoryMapper.reverseMap(value.getSubCategoryList()));
        }
        return categoryModel;
    }

    @Override
    public List<CategoryModel> reverseMap(List<CategoryEntity> valueList) {
        // A null list returns null rather than an empty list, so callers must check for it; other
        // lists go to the inherited list mapping.
        if (valueList == null) {
            return null;
        }

        return super.reverseMap(valueList);
    }
}
