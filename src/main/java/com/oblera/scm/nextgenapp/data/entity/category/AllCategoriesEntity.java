package com.oblera.scm.nextgenapp.data.entity.category;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The "all_categories" entry of the filter categories response. No caller reads its fields, so
 * they are all skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AllCategoriesEntity {
}
