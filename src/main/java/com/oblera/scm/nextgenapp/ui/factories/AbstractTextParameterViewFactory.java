package com.oblera.scm.nextgenapp.ui.factories;

import android.text.InputType;

import com.oblera.scm.nextgenapp.data.entity.adinsert.TextFilterParamMapElementEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the factories of text fields: maps each filter text format to its keyboard input type.
 */
public abstract class AbstractTextParameterViewFactory implements ParameterViewFactory {

    public static final Map<String, Integer> formats = new HashMap<>();

    static {
        formats.put(TextFilterParamMapElementEntity.FORMAT_TEXT, InputType.TYPE_CLASS_TEXT);
        formats.put(TextFilterParamMapElementEntity.FORMAT_INTEGER, InputType.TYPE_CLASS_NUMBER);
        formats.put(TextFilterParamMapElementEntity.FORMAT_DIGITS,
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }
}
