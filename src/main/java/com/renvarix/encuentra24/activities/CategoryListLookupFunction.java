/*
 * Resolves a String key against the list captured at construction via
 * Encuentra24MainActivity.lookupInList; only the list reference is stored, so later changes to
 * that list are seen.
 */
package com.renvarix.encuentra24.activities;

import java.util.ArrayList;

import java9.util.function.Function;

public final class CategoryListLookupFunction implements Function {
    public final ArrayList items;
    
    public Object apply(Object value) {
        return Encuentra24MainActivity.lookupInList(this.items, (String)value);
    }

    public CategoryListLookupFunction(ArrayList items) {
        this.items = items;
    }
}
