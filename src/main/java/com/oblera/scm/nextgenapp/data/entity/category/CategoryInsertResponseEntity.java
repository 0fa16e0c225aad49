/*
 * Holds a category response that carries only the categories list, and any other JSON properties
 * are ignored.
 */
package com.oblera.scm.nextgenapp.data.entity.category;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CategoryInsertResponseEntity {

    @JsonProperty("categories")
    List<CategoryEntity> categoryList;

    public List<CategoryEntity> getCategoryList() {
        return categoryList;
    }
}
