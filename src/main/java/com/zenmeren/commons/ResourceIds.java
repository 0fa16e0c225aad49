/*
 * Integer resource ids that BaseActivity resolves through getTranslatedResource for alert titles
 * and buttons.
 */
package com.zenmeren.commons;

public abstract class ResourceIds {
    public static final int ERROR_TITLE = 2131952837;
    public static final int INFO_TITLE = 2131952951;
    public static final int POSITIVE_BUTTON = 2131953081;
}
