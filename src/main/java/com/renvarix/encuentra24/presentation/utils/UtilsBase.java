/*
 * Empty abstract base class with no members or behavior.
 */
package com.renvarix.encuentra24.presentation.utils;

public abstract class UtilsBase {
}
