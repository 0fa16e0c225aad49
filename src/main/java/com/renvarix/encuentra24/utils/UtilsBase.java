/*
 * Empty abstract class with no members, so subclasses inherit nothing from it.
 */
package com.renvarix.encuentra24.utils;

public abstract class UtilsBase {

}
