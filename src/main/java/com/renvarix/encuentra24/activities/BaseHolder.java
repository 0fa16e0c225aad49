/*
 * Abstract class with no members or behavior of its own.
 */
package com.renvarix.encuentra24.activities;

public abstract class BaseHolder {
}
