/*
 * Builds a domain FiltersModel from a new-ad filter response entity and throws for the
 * model-to-entity direction. reverseMap looks up the response's param map by each declared field
 * name of NewFilterResponseParamMapEntity. It hands every hit to getSingleInsertFilters, which
 * reads five public element fields by reflection and assembles a model with FiltersModel.Builder.
 * The element's field name sets the numeric type, and the values come from either a values
 * database or a values list, converted by the small helpers below. The model being built passes
 * through the instance field filtersModelGl, which each conversion resets first.
 */
package com.oblera.scm.nextgenapp.data.mapper.filters;

import com.oblera.scm.nextgenapp.data.core.mapper.Mapper;
import com.oblera.scm.nextgenapp.data.entity.adinsert.FilterSettingParamElementEntity;
import com.oblera.scm.nextgenapp.data.entity.adinsert.FilterSettingsParamEntity;
import com.oblera.scm.nextgenapp.data.entity.adinsert.NewFilterParamMapElementEntity;
import com.oblera.scm.nextgenapp.data.entity.adinsert.NewFilterParamMapEntity;
import com.oblera.scm.nextgenapp.data.entity.adinsert.NewFilterResponseMainEntity;
import com.oblera.scm.nextgenapp.data.entity.adinsert.NewFilterResponseParamMapEntity;
import com.oblera.scm.nextgenapp.data.entity.adinsert.NewFilterValueListEntity;
import com.oblera.scm.nextgenapp.data.entity.adinsert.NewFilterValuesDatabaseEntity;
import com.oblera.scm.nextgenapp.domain.model.FilterSettingsModel;
import com.oblera.scm.nextgenapp.domain.model.FilterValuesDatabaseModel;
import com.oblera.scm.nextgenapp.domain.model.FilterValuesListModel;
import com.oblera.scm.nextgenapp.domain.model.FiltersModel;

import java.lang.reflect.Field;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FiltersMapper extends Mapper<FiltersModel, NewFilterResponseMainEntity> {

    /**
     * Working state for getSingleInsertFilters: it is reset to null on entry, overwritten by each
     * non-null element and returned at the end, so between calls it holds the last conversion's
     * result.
     */
    private FiltersModel filtersModelGl;

    public FiltersMapper() {
    }

    @Override
    public NewFilterResponseMainEntity map(FiltersModel value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public FiltersModel reverseMap(NewFilterResponseMainEntity value) {
        // Starts as an empty model. It is returned unchanged when newAdFilters or its paramMap is
        // null, or when no field name matches a key.
        FiltersModel model = new FiltersModel();
        Map<String, FiltersModel> modelsByFieldName = new HashMap<>();
        // The entity class's field names serve as lookup keys; Java does not specify the order in
        // which getDeclaredFields returns them.
        List<Field> myFields = Arrays.asList(NewFilterResponseParamMapEntity.class.getDeclaredFields());
        if(value.newAdFilters != null && value.newAdFilters.paramMap != null) {
            for (Field paramField : myFields) {
                NewFilterParamMapEntity paramMapEntity = value.newAdFilters.paramMap.get(paramField.getName());
                if (paramMapEntity != null) {
                    // Each hit replaces model, so the result is the conversion of the last
                    // matching field visited. It is null if that entry had no non-null element.
                    model = getSingleInsertFilters(paramMapEntity);
                    modelsByFieldName.put(paramField.getName(), model);
                }
            }
        }

        return model;
    }

    private FiltersModel getSingleInsertFilters(NewFilterParamMapEntity filters) {
        if (filters == null) return null;
        // Reset so that an entry with no non-null element returns null rather than the model from
        // an earlier call.
        filtersModelGl = null;

        // Order matters because later non-null elements overwrite earlier ones, so listRange wins
        // over all the others. For an entry with both text and singleSelection set, the result
        // comes from singleSelection and has type 1.
        List<Field> myFields = Arrays.asList(
                getField(filters, "advice"),
                getField(filters, "text"),
                getField(filters, "singleSelection"),
                getField(filters, "multipleSelection"),
                getField(filters, "listRange")
        );
        for (Field field : myFields) {
            NewFilterParamMapElementEntity paramMapElementEntityMain = null;
            try {
                // Reads the public field reflectively and expects its value to be a
                // NewFilterParamMapElementEntity.
                paramMapElementEntityMain = (NewFilterParamMapElementEntity) field.get(filters);
                if (paramMapElementEntityMain != null) {
                    int filterType = getFilterType(field);
                    String presentation = paramMapElementEntityMain.presentation;
                    String format = paramMapElementEntityMain.format;

                    NewFilterValuesDatabaseEntity valDatabase = paramMapElementEntityMain.valuesDatabase;
                    List<NewFilterValueListEntity> valList = paramMapElementEntityMain.valuesList;

                    FilterValuesDatabaseModel filterValDB;
                    List<FilterValuesListModel> filterValList;
                    // A values database takes precedence: when an element has both a database and
                    // a values list, only the database goes into the model.
                    if (valDatabase != null) {
                        filterValDB = getValuesDatabaseModel(valDatabase);
                        filtersModelGl = new FiltersModel.Builder()
                                .label(paramMapElementEntityMain.label)
                                .paramKey(paramMapElementEntityMain.paramKey)
                                .required(paramMapElementEntityMain.required)
                                .type(filterType)
                                .format(format)
                                .presentation(presentation)
                                .valuesDatabase(filterValDB)
                                .build();
                    } else if (valList != null) {
                        filterValList = getValueListModelList(valList);
                        filtersModelGl = new FiltersModel.Builder()
                                .label(paramMapElementEntityMain.label)
                                .paramKey(paramMapElementEntityMain.paramKey)
                                .required(paramMapElementEntityMain.required)
                                .type(filterType)
                                .format(format)
                                .presentation(presentation)
                                .valueList(filterValList)
                                .build();
                    } else {
                        // With neither source, the model carries only label, param key, required
                        // flag, type, format and presentation.
                        filtersModelGl = new FiltersModel.Builder()
                                .label(paramMapElementEntityMain.label)
                                .paramKey(paramMapElementEntityMain.paramKey)
                                .required(paramMapElementEntityMain.required)
                                .type(filterType)
                                .format(format)
                                .presentation(presentation)
                                .build();
                    }
                }
            } catch (IllegalAccessException e) {
                // An inaccessible field is reported and skipped, and filtersModelGl keeps whatever
                // an earlier element set.
                e.printStackTrace();
            }
        }

        return filtersModelGl;
    }

    // Maps the element field name to its filter type; unknown names fall back to 3.
    private int getFilterType(Field field) {
        // Example: a model built from the listRange element gets type 0, and one built from advice
        // gets type 4.
        int filterType;
        switch (field.getName()) {
            case "advice":
                filterType = 4;
                break;
            case "bulean":
                filterType = 5;
                break;
            case "listRange":
                filterType = 0;
                break;
            case "singleSelection":
                filterType = 1;
                break;
            case "multipleSelection":
                filterType = 2;
                break;
            case "text":
            default:
                filterType = 3;
                break;
        }
        return filterType;
    }

    /**
     * Copies label and value pairs in input order; an empty input gives an empty list, and the
     * input must not be null.
     */
    private List<FilterValuesListModel> getValueListModelList(List<NewFilterValueListEntity> fields) {
        List<FilterValuesListModel> filterValModel = new ArrayList<>();
        for (NewFilterValueListEntity newFilterValueListEntity : fields) {
            filterValModel.add(new FilterValuesListModel(newFilterValueListEntity.getLabel(),
                    newFilterValueListEntity.getValue()));
        }
        return filterValModel;
    }

    /**
     * Builds the model through its code-and-keys constructor and assumes a non-null entity.
     */
    private FilterValuesDatabaseModel getValuesDatabaseModel(NewFilterValuesDatabaseEntity fields) {
        return new FilterValuesDatabaseModel(fields.getCode(), fields.getKeys());
    }

    private List<FilterSettingsModel> getFilterSettingsList(NewFilterResponseMainEntity fields) {
        List<FilterSettingsModel> filterSettingsModelList = new ArrayList<>();
        for (FilterSettingsParamEntity filterSettingsParamEntity : fields.newAdFilters.filterSettingsParamEntity) {
            List<FilterSettingsModel> list = getSettingsModel(filterSettingsParamEntity);
            if (list.size() > 0) {
                filterSettingsModelList.addAll(list);
            }
        }
        return filterSettingsModelList;
    }

    private List<FilterSettingsModel> getSettingsModel(FilterSettingsParamEntity fields) {
        List<FilterSettingsModel> settingsModels = new ArrayList<>();
        for (FilterSettingParamElementEntity elementEntity : fields.filterSettingParamElementEntities) {
            Map<String, String> hashMap = new HashMap<>();
            if (fields.keys.size() == elementEntity.values.size()) {
                for (int i = 0; i < elementEntity.values.size(); i++) {
                    Map.Entry<String, String> entry = new AbstractMap.SimpleEntry<>((String) fields.keys.get(i),
                            (String) elementEntity.values.get(i));
                    hashMap.put(entry.getKey(), entry.getValue());
                }
            }
            if (!hashMap.isEmpty()) {
                settingsModels.add(new FilterSettingsModel(elementEntity.settingsResult, hashMap));
            }
        }
        return settingsModels;
    }

    /**
     * Class.getField finds public fields only, including inherited ones. A missing name is
     * reported and yields null.
     */
    private Field getField(NewFilterParamMapEntity filters, String fieldName) {
        Field field = null;
        try {
            field = filters.getClass().getField(fieldName);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return field;
    }
}
