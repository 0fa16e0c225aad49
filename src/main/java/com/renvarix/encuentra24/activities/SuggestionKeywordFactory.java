/*
 * Builds a SuggestionKeyword from a String keyword and an Integer count; a null count throws
 * NullPointerException when it is unboxed.
 */
package com.renvarix.encuentra24.activities;

import com.renvarix.encuentra24.model.SuggestionKeyword;

import java9.util.function.BiFunction;

public final class SuggestionKeywordFactory implements BiFunction {
    public SuggestionKeywordFactory() {
        super();
    }

    public final Object apply(Object keyword, Object count) {
        return new SuggestionKeyword((String) keyword, ((Integer) count).intValue());
    }
}
