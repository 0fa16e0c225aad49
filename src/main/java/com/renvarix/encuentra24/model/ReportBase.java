/*
 * Empty abstract class with no fields or methods, so it cannot be instantiated.
 */
package com.renvarix.encuentra24.model;

public abstract class ReportBase {
}
