/*
 * Shows one title/description pair from parameter_layout, which each constructor inflates into
 * this view. The setters find their TextViews by id on every call. setOneColumn switches between
 * stacking the pair vertically with the description at the start and placing it side by side with
 * the description at the end.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.oblera.scm.nextgenapp.R

class ParametersView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        // attachToRoot is true, so the inflated views become children of this view. That is what
        // lets the setters find them with findViewById.
        LayoutInflater.from(context).inflate(R.layout.parameter_layout, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) :
        super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.parameter_layout, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.parameter_layout, this, true)
    }

    fun setTitle(title: CharSequence) {
        findViewById<TextView>(R.id.title).text = title
    }

    fun setDescription(description: CharSequence) {
        findViewById<TextView>(R.id.description).text = description
    }

    /**
     * true stacks the title above the description, aligned START. false puts them on one row, with
     * the description aligned END, the right edge in left-to-right layouts.
     */
    fun setOneColumn(oneColumn: Boolean) {
        if (oneColumn) {
            findViewById<LinearLayout>(R.id.container).orientation = LinearLayout.VERTICAL
            findViewById<TextView>(R.id.description).gravity = Gravity.START
        } else {
            findViewById<LinearLayout>(R.id.container).orientation = LinearLayout.HORIZONTAL
            findViewById<TextView>(R.id.description).gravity = Gravity.END
        }
    }
}
