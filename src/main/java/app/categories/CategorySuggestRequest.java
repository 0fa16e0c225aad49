/*
 * Builds a POST request named POST_CATEGORY_SUGGESTIONS to the category suggest endpoint; the
 * search text goes in as the "keyword" body parameter.
 */
package app.categories;

import api.ApiRequest;

public class CategorySuggestRequest
        extends ApiRequest
{
    public CategorySuggestRequest()
    {
        this.setName("POST_CATEGORY_SUGGESTIONS");
        this.setMethod("POST");
        this.setUrl("https://www.marketplace.example/api.php/v1/ad/categorysuggest");
    }

    public void setKeyword(String paramString)
    {
        this.putBodyParam("keyword", paramString);
    }
}
