/*
 * Vertical list of form fields backed by DynamicFormAdapter, which holds the entered values.
 * setFields supplies the fields, and both getCurrentData and the change listener read the values
 * back from that adapter.
 */
package com.renvarix.encuentra24.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.forms.ReportForm.Field as AdFormModel
import app.listing.DynamicFormAdapter
import com.renvarix.encuentra24.presentation.utils.CommonUtils

class RecyclerViewFormFields(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private val formAdapter = DynamicFormAdapter()

    fun setFields(fields: List<AdFormModel>) {
        formAdapter.submitList(fields)
    }

    fun getCurrentData(): Map<String, String> = formAdapter.getValues()

    fun setOnDataChangedListener(function: (Map<String, String>) -> Unit) {
        // The callback receives the adapter's live map of the values entered so far.
        formAdapter.setOnChangeListener(function)
    }

    init {
        adapter = formAdapter
        // With clipToPadding off, rows scroll through the 8dp padding set below instead of being
        // cut at its edge.
        clipToPadding = false
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val padding = CommonUtils.dpToPx(8).toInt()
        setPadding(padding, padding, padding, padding)
    }

}
