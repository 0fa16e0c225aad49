/*
 * Sets up the inherited category parser for insertion: both the data type and the ETag name are
 * "insert_category_data", and each change is announced with an InsertCategoryDataChangedMessage.
 */
package com.oblera.scm.nextgenapp.database.parsers;

import com.oblera.scm.nextgenapp.backend.bus.messages.InsertCategoryDataChangedMessage;
import com.oblera.scm.nextgenapp.backend.bus.messages.Message;

public class InsertCategoriesApiResponseParser extends CategoryApiResponseParser {
    @Override
    protected String getType() {
        return "insert_category_data";
    }

    @Override
    protected Message getMessage() {
        return new InsertCategoryDataChangedMessage();
    }

    @Override
    public String getETagName() {
        return "insert_category_data";
    }
}
