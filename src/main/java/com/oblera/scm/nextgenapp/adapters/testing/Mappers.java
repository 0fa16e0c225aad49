/*
 * Looks up one ad detail by key and converts its single parameter with a caller-supplied
 * Transformer. It returns null when the details map, the entry or its single value is missing.
 */
package com.oblera.scm.nextgenapp.adapters.testing;

import com.oblera.scm.nextgenapp.models.AdDetailsApiModel;
import com.oblera.scm.nextgenapp.models.submodels.AdDetailParameter;
import com.oblera.scm.nextgenapp.models.submodels.AdParameter;

import java.util.Map;

public class Mappers {
    public interface Transformer<T> {
        T transform(AdParameter param);
    }

    public static <T> T tryResolveDetail(AdDetailsApiModel ad, String key, Transformer<T> transformer) {
        Map<String, AdDetailParameter> details = ad.ad.adDetails;
        if (details == null) {
            return null;
        }
        AdDetailParameter value = details.get(key);
        if (value == null) {
            return null;
        }
        AdParameter parameter = value.getSingle();
        if (parameter == null) {
            return null;
        }
        // The transformer is called only with a non-null parameter, and its result, which may be
        // null, is returned as is.
        return transformer.transform(parameter);
    }
}
