/*
 * Identifies one chosen filter value by its name and an optional slug, along with the field it
 * belongs to and a parent slug. It is Serializable, which lets SearchField write it with
 * Parcel.writeList.
 */
package com.renvarix.encuentra24.model;

import java.io.Serializable;

public class SearchFilter implements Serializable {

    private String field;
    private String name;
    private String parentSlug;
    private String slug;

    public SearchFilter() {
        // constructor vacio
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (!(obj instanceof SearchFilter)) return false;
        SearchFilter a = (SearchFilter) obj;
        // Slugs are compared only when both sides have one; otherwise the name alone decides, so a
        // filter without a slug equals any filter with the same name. The name must be non-null
        // here.
        if (this.slug != null && a.slug != null) {
            return this.slug.equals(a.slug) && this.name.equals(a.name);
        } else {
            return this.name.equals(a.name);
        }
    }

    public String getField() {
        return field;
    }

    public String getName() {
        return name;
    }

    public String getParentSlug() {
        return parentSlug;
    }

    public String getSlug() {
        return slug;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        // equal filters always share the name, the slug may be missing
        hash = 37 * hash + (this.name != null ? this.name.hashCode() : 0);
        return hash;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentSlug(String parentSlug) {
        this.parentSlug = parentSlug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    /**
     * Arguments come in the order slug, name, parentSlug, field, which differs from the order of
     * the field declarations.
     */
    public SearchFilter(String slug, String name, String parentSlug, String field) {
        this.slug = slug;
        this.name = name;
        this.parentSlug = parentSlug;
        this.field = field;
    }
}
