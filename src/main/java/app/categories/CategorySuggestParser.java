/*
 * Turns a category suggestion JSON body into a CategorySuggestResponse. The body's "categories"
 * array is walked in order, and each entry's "catslugs", "name" and "percent" become one
 * CategorySuggestion appended to a local list, which is stored on the response only after the loop
 * ends. A null body skips parsing but still sets ok, leaving the constructor's empty list in
 * place. A body without a "categories" array stores an empty list. A body that is not a JSON
 * object fails the same way as a bad entry: it is printed and ok is not set.
 */
package app.categories;

import com.renvarix.encuentra24.model.CategorySuggestion;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import api.ResponseCache;

public class CategorySuggestParser
        extends ResponseCache
{
    public CategorySuggestParser() {
    }

    @Override
    public CategorySuggestResponse load(String body) {
        CategorySuggestResponse response = new CategorySuggestResponse();
        try
        {
            List<CategorySuggestion> suggestions = new ArrayList<>();
            if (body != null) {
                JSONArray categories = new JSONObject(body).optJSONArray("categories");
                if (categories != null)
                {
                    int i = 0;
                    while (i < categories.length())
                    {
                        // A missing "catslugs" throws here. The
                        // outer catch then returns the response without setCategories or
                        // setOk(true).
                        JSONObject category = categories.getJSONObject(i);
                        if (category != null)
                        {
                            // "catslugs" is a comma separated list; its first and last entries are used
                            String slugs = category.getString("catslugs");
                            int comma = slugs.indexOf(",");
                            String firstSlug = comma < 0 ? slugs : slugs.substring(0, comma);
                            // Example: "cars, used, sedans" gives firstSlug "cars" and lastSlug
                            // "sedans", while "cars" alone gives "cars" for both.
                            String lastSlug = comma < 0 ? slugs : slugs.substring(slugs.lastIndexOf(", ") + 2);
                            String name = category.optString("name");
                            // optDouble yields NaN when "percent" is missing, and optString above
                            // yields an empty name.
                            double percent = category.optDouble("percent");
                            // The last slug is passed as the first argument and the first slug as
                            // the last.
                            CategorySuggestion suggestion = new CategorySuggestion(lastSlug, name, percent, firstSlug);
                            suggestions.add(suggestion);
                        }
                        i += 1;
                    }
                }
                response.setCategories(suggestions);
            }
            response.setOk(true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return response;
    }
}
