package com.renvarix.encuentra24.data.model.forms.mappers

import app.forms.ReportForm

// Puts the name, email and phone fields first, in that order; all other fields follow.
internal class FormFieldComparator : Comparator<ReportForm.Field> {
    override fun compare(first: ReportForm.Field?, second: ReportForm.Field?): Int {
        // A null field ranks 3, like any other field. Equal ranks return 0, so those fields keep
        // their incoming order.
        val m1 = when (first?.key) {
            "name" -> 0
            "email" -> 1
            "phone" -> 2
            else -> 3
        }
        val m2 = when (second?.key) {
            "name" -> 0
            "email" -> 1
            "phone" -> 2
            else -> 3
        }
        return m1.compareTo(m2)
    }
}
