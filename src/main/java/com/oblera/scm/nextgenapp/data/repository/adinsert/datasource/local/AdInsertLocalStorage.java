/*
 * Contract for loading, saving, deleting and checking for one ad draft.
 */
package com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.local;

public interface AdInsertLocalStorage {
    AdDraft restoreDraft();
    boolean storeDraft(AdDraft adDraft);
    boolean deleteDraft();
    boolean hasDraft();
}
