/*
 * Sealed root type for the banned and not-banned results of category policy checks.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.functions

sealed class CategoryPolicy
