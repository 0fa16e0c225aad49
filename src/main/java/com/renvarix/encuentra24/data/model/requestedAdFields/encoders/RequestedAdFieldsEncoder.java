/*
 * Contract for turning a map from long ids to string sets into one string and back again.
 */
package com.renvarix.encuentra24.data.model.requestedAdFields.encoders;

import java.util.Map;
import java.util.Set;

public interface RequestedAdFieldsEncoder {

    String encodeToString(Map<Long, ? extends Set<String>> requestedProperties);

    Map<Long, Set<String>> decodeFromString(String input);
}
