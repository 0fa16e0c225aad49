/*
 * Runtime-visible annotation carrying one boolean flag, subClass, false unless set.
 */
package app.copy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface InheritanceMarker {

    boolean subClass() default false;
}
