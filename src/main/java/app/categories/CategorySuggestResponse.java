/*
 * Result of a category suggestion call. The list starts empty, so getCategories returns a list
 * rather than null until setCategories replaces it.
 */
package app.categories;

import com.renvarix.encuentra24.model.CategorySuggestion;

import java.util.ArrayList;
import java.util.List;

import api.ApiResponse;

public class CategorySuggestResponse
        extends ApiResponse
{
    private List<CategorySuggestion> categories = null;

    public CategorySuggestResponse()
    {
        categories = new ArrayList();
    }

    public List<CategorySuggestion> getCategories() {
        return categories;
    }

    public void setCategories(List<CategorySuggestion> categories) {
        this.categories = categories;
    }
}
