/*
 * Keeps at most one ad draft, stored as a JSON string under a single key in the app's default
 * shared preferences, with Gson writing and reading it.
 */
package com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.local

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.google.gson.Gson

class SharedPreferencesAdInsert(val context: Context) : AdInsertLocalStorage {

    private val sharedPreferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context.applicationContext)

    override fun storeDraft(ad: AdDraft): Boolean {
        val gson = Gson()
        val jsonObject = gson.toJson(ad)
        // commit writes synchronously and returns whether the write succeeded, and that value
        // becomes the result of storeDraft.
        return sharedPreferences.edit().putString(DRAFT_KEY, jsonObject).commit()
    }

    override fun hasDraft(): Boolean {
        return sharedPreferences.contains(DRAFT_KEY)
    }

    override fun restoreDraft(): AdDraft {
        val gson = Gson()
        // When no draft is stored, the default "{}" is parsed, so an AdDraft object is still
        // returned rather than null.
        return gson.fromJson(sharedPreferences.getString(DRAFT_KEY, DEFAULT_OBJECT), AdDraft::class.java)
    }

    override fun deleteDraft(): Boolean {
        return sharedPreferences.edit().remove(DRAFT_KEY).commit()
    }

    companion object {
        private const val DRAFT_KEY = "draft-data"
        private const val DEFAULT_OBJECT = "{}"
    }
}
