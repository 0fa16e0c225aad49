/*
 * Holds a category response with a list of categories and a separate all-categories entry; either
 * one is null when its property is absent.
 */
package com.oblera.scm.nextgenapp.data.entity.category;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CategoryFilterResponseEntity {

    @JsonProperty("categories")
    List<CategoryEntity> categoryList;

    @JsonProperty("all_categories")
    AllCategoriesEntity allCategoriesEntity;

    public AllCategoriesEntity getAllCategoriesEntity() {
        return allCategoriesEntity;
    }

    public List<CategoryEntity> getCategoryList() {
        return categoryList;
    }
}
