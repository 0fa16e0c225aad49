/*
 * Callback pair for the two category-data messages; an implementer gets the search and insert
 * variants through separate methods.
 */
package com.oblera.scm.nextgenapp.backend.bus.listeners;

import com.oblera.scm.nextgenapp.backend.bus.messages.InsertCategoryDataChangedMessage;
import com.oblera.scm.nextgenapp.backend.bus.messages.SearchCategoryDataChangedMessage;

public interface CategoryDataChangedListener {

    void onSearchCategoryDataChanged(SearchCategoryDataChangedMessage message);

    void onInsertCategoryDataChanged(InsertCategoryDataChangedMessage message);
}
