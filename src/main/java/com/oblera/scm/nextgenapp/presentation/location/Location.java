/*
 * Holds the source-only selection-type constants that tell whether a location pick works at region
 * or commune level.
 */
package com.oblera.scm.nextgenapp.presentation.location;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Location {

    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectionType {
        int REGION = 1;
        int COMMUNE = 2;
    }
}
