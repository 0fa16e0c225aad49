/*
 * Callback a parameter view uses to report a value change, passing the parameter's definition
 * along with its old and new values.
 */
package com.oblera.scm.nextgenapp.ui.factories;

import com.oblera.scm.nextgenapp.data.entity.adinsert.FilterParamMapEntity;
import com.oblera.scm.nextgenapp.models.interfaces.ParameterValue;

public interface ParameterChangedListener {

    public void onParameterChange(FilterParamMapEntity parameterDefinition, ParameterValue oldValue, ParameterValue newValue);
}
