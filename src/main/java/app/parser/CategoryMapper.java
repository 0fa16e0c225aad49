/*
 * Builds a Category from a JSON key and its object; TreeDropDownParser compares its mapper against
 * a shared instance by identity.
 */
package app.parser;

import com.renvarix.encuentra24.model.Category;

import java9.util.function.BiFunction;

import org.json.JSONObject;

public final class CategoryMapper implements BiFunction<String, JSONObject, Category> {

    @Override
    public final Category apply(String s, JSONObject jsonObject) {
        return new Category(s, jsonObject);
    }
}
