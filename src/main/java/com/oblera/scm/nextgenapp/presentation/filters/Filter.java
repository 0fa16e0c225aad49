/*
 * Groups three source-only annotation types whose constants name the kinds of filter model, the
 * value formats and the presentation styles.
 */
package com.oblera.scm.nextgenapp.presentation.filters;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface Filter {

    /**
     * SOURCE retention drops the annotation itself at compile time; its int constants are
     * compile-time values and stay usable.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ModelType {
        int LIST_RANGE = 0;
        int SINGLE_SELECTION = 1;
        int MULTIPLE_SELECTION = 2;
        int TEXT = 3;
        int ADVICE = 4;
        int BOOLEAN = 5;
    }

    /**
     * Unlike the other two, this one may only annotate fields and local variables.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.LOCAL_VARIABLE})
    @interface FormatType {
        String INTEGER = "integer";
        String STRING = "string";
        String ADVICE = "advice";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface FormatPresentation {
        String RADIO = "radio";
        String SUBMENU = "submenu";
        String SLIDER = "slider";
        String TEXT = "text";
        String ADVICE = "advice";
    }
}
