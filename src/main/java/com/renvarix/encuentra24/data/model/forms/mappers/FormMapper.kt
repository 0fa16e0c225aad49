/*
 * Turns a form response into a report form, keeping only text and dropdown fields and sorting the
 * name, email and phone fields first.
 */
package com.renvarix.encuentra24.data.model.forms.mappers

import com.renvarix.encuentra24.data.model.forms.FormResponse
import app.forms.ReportForm

class FormMapper {

    /**
     * Returns null when the response has no form; an empty form yields a report form with no
     * fields.
     */
    fun map(response: FormResponse): ReportForm? {
        return response.form?.let { form ->
            ReportForm(
                form.entries.mapNotNull { entry ->
                    when (entry.value.type) {
                        "text" -> ReportForm.Field.Text(
                            entry.key,
                            entry.value.required,
                            entry.value.label,
                            entry.value.value
                        )
                        "dropdown" -> ReportForm.Field.Dropdown(
                            entry.key,
                            entry.value.required,
                            entry.value.label,
                            entry.value.options?.entries?.map {
                                // Each option keeps its map key and value; a dropdown with null
                                // options gets an empty option list.
                                ReportForm.Field.Dropdown.Option(it.key, it.value)
                            } ?: emptyList(),
                            entry.value.value
                        )
                        else -> null
                    }
                }.sortedWith(FormFieldComparator())
            )
        }
    }
}
