/*
 * Sets up the inherited category parser for search filters: both the data type and the ETag name
 * are "category_data", and each change is announced with a SearchCategoryDataChangedMessage.
 */
package com.oblera.scm.nextgenapp.database.parsers;

import com.oblera.scm.nextgenapp.backend.bus.messages.Message;
import com.oblera.scm.nextgenapp.backend.bus.messages.SearchCategoryDataChangedMessage;

public class FilterCategoriesApiResponseParser extends CategoryApiResponseParser {
    @Override
    public String getType() {
        return "category_data";
    }

    @Override
    protected Message getMessage() {
        return new SearchCategoryDataChangedMessage();
    }

    @Override
    public String getETagName() {
        return "category_data";
    }
}
