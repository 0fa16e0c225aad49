/*
 * Holds the single key constant "draft-data" for callers to share.
 */
package com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.local;

public final class SharedPreferencesAdInsertKt {
   public static final String DRAFT_DATA_KEY = "draft-data";
}
