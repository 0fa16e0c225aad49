/*
 * Builds a Region from a JSON key and its object, and serves as TreeDropDownParser's regionMapper.
 */
package app.parser;

import com.renvarix.encuentra24.model.Region;

import java9.util.function.BiFunction;

import org.json.JSONObject;

public final class RegionMapper implements BiFunction<String, JSONObject, Region> {

    @Override
    public final Region apply(String k, JSONObject v) {
        return new Region(k, v);
    }
}
