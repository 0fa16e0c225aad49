/*
 * Top-level vertical codes, kept as int constants on a source-retained annotation whose uses are
 * dropped after compilation.
 */
package com.oblera.scm.nextgenapp.config.vertical;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Vertical {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Category {
        int INMO = 1000;
        int CARS = 2000;
        int JOBS = 7000;
    }
}
