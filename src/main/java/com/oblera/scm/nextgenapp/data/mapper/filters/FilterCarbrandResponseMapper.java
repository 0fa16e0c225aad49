/*
 * Turns a car-brand filter response entity into a model tree exactly three levels deep. setModel
 * converts each entity node, and setValues links each parent to its children. Nesting below the
 * third level is not walked, so third-level models carry only label, value and children. The
 * reverse direction throws.
 */
package com.oblera.scm.nextgenapp.data.mapper.filters;

import com.oblera.scm.nextgenapp.data.core.mapper.Mapper;
import com.oblera.scm.nextgenapp.data.entity.adinsert.FiltersCarBrandEntity;
import com.oblera.scm.nextgenapp.data.entity.adinsert.FiltersCarBrandResponseEntity;
import com.oblera.scm.nextgenapp.domain.model.FilterCarbrandResponseModel;
import com.oblera.scm.nextgenapp.domain.model.FiltersCarbrandModel;

import java.util.ArrayList;
import java.util.List;

public class FilterCarbrandResponseMapper extends
        Mapper<FiltersCarBrandResponseEntity, FilterCarbrandResponseModel> {

    @Override
    public FilterCarbrandResponseModel map(FiltersCarBrandResponseEntity value) {

        FilterCarbrandResponseModel parent = new FilterCarbrandResponseModel();
        // Each list collects one parent's children and is replaced by a new list right after it is
        // attached, so siblings never share a list.
        List<FiltersCarbrandModel> topVal = new ArrayList<>();
        List<FiltersCarbrandModel> midVal = new ArrayList<>();
        List<FiltersCarbrandModel> last_Val2 = new ArrayList<>();

        // Assumes getValues() is non-null on the response and on first- and second-level nodes; a
        // null would throw when iterated.
        for (FiltersCarBrandEntity topEntity : value.getValues()) {
            FiltersCarbrandModel topModel = setModel(topEntity);
            topVal.add(topModel);
            for (FiltersCarBrandEntity middleEntity : topEntity.getValues()) {
                FiltersCarbrandModel midModel = setModel(middleEntity);
                midVal.add(midModel);
                for (FiltersCarBrandEntity lastEntity : middleEntity.getValues()) {
                    FiltersCarbrandModel lastModel = setModel(lastEntity);
                    last_Val2.add(lastModel);
                }
                // Example: if a brand has two models with three and one variants, the first model
                // gets a list of three and the second a list of one, because the list is swapped
                // after each assignment.
                midModel.setValues(last_Val2);
                last_Val2 = new ArrayList<>();
            }
            topModel.setValues(midVal);
            midVal = new ArrayList<>();
        }
        parent.setFiltersCarbrandModel(topVal);
        topVal = new ArrayList<>();

        return parent;
    }

    /**
     * Copies label, value and children as they are; the nested values lists are attached by the
     * loops in map.
     */
    public FiltersCarbrandModel setModel(FiltersCarBrandEntity entity) {
        FiltersCarbrandModel model = new FiltersCarbrandModel();
        model.setLabel(entity.getLabel());
        model.setValue(entity.getValue());
        model.setChildren(entity.getChildren());
        return model;
    }

    @Override
    public FiltersCarBrandResponseEntity reverseMap(FilterCarbrandResponseModel value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<FilterCarbrandResponseModel> map(List<FiltersCarBrandResponseEntity> valueList) {
        return super.map(valueList);
    }

    @Override
    public List<FiltersCarBrandResponseEntity> reverseMap(List<FilterCarbrandResponseModel> valueList) {
        return super.reverseMap(valueList);
    }
}
