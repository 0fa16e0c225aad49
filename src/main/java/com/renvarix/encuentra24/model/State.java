/*
 * Keeps the paging state of a result list (total records, current page, page size, total pages)
 * read once from a JSON object. The fields are final and only three of them have getters.
 */
package com.renvarix.encuentra24.model;

import org.json.JSONObject;

public class State {
    private final int totalRecords;
    private final int currentPage;
    private final int pageSize;
    private final int totalPages;

    /**
     * optInt returns 0 for missing or non-numeric keys, so an empty object gives page 0 of 0.
     */
    public State(JSONObject jsonObject){
        this.totalRecords = jsonObject.optInt("totalRecords");
        this.currentPage = jsonObject.optInt("currentPage");
        this.pageSize = jsonObject.optInt("pageSize");
        this.totalPages = jsonObject.optInt("totalPages");
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalRecords() {
        return totalRecords;
    }
}
