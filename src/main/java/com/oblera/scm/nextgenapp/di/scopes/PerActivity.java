/*
 * Runtime-retained javax.inject scope; a binding marked with it is created once per component
 * instance that carries the same scope.
 */
package com.oblera.scm.nextgenapp.di.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
