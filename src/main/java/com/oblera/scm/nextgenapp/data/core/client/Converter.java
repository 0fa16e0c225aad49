/*
 * Integer codes for choosing a JSON converter, grouped in an annotation type that is kept only in
 * source.
 */
package com.oblera.scm.nextgenapp.data.core.client;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Converter {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int JACKSON = 0;
        int GSON = 1;
    }
}
