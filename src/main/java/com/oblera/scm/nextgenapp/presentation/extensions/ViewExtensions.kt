/*
 * Kotlin extension helpers for Android views: chainable visibility setters, bulk show, hide and
 * gone calls over varargs built on allViews, a click listener that detaches itself while its
 * action runs, text and drawable shortcuts, and a one-call WebView setup. The functions share no
 * state and act only on the views passed in.
 */
package com.oblera.scm.nextgenapp.presentation.extensions

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * apply returns the receiver with its own type, so these calls can be chained.
 */
fun <T : View> T.visible() = apply { visibility = View.VISIBLE }

fun <T : View> T.invisible() = apply { visibility = View.INVISIBLE }

fun <T : View> T.gone() = apply { visibility = View.GONE }

fun TextView.write(text: String) {
    this.setText(text)
}

fun hideAllViews(vararg views: View) {
    allViews(*views) { it.invisible() }
}

fun goneAllViews(vararg views: View) {
    allViews(*views) { it.gone() }
}

fun showAllViews(vararg views: View) {
    allViews(*views) { it.visible() }
}

/**
 * Runs action on each view in argument order; with no views it does nothing.
 */
fun allViews(vararg views: View, action: (View) -> Unit) {
    for (view in views) {
        action(view)
    }
}

// Ignores further clicks until onClick has run and a 500 ms pause has passed.
fun View.onClickOnce(onClick: () -> Unit) {
    var clickListener: View.OnClickListener? = null

    clickListener = View.OnClickListener {
        // The listener detaches itself, and the captured var lets the coroutine reattach this same
        // instance afterwards.
        it.setOnClickListener(null)
        CoroutineScope(Dispatchers.Main).launch {
            onClick.invoke()
            withContext(Dispatchers.IO) {
                delay(500)
            }
            it.setOnClickListener(clickListener)
        }
    }
    setOnClickListener(clickListener)
}

fun <T : View> T.setOnClick(action: View.OnClickListener?) {
    this.setOnClickListener(action)
}

/**
 * An empty value leaves the current text untouched and only applies defaultVisibility.
 */
fun TextView.switchText(value: String, defaultVisibility: Int = View.GONE){
    val visibility = when{
        value.isNotEmpty() ->{
            this.text = value
            View.VISIBLE
        }
        else -> defaultVisibility
    }
    this.visibility = visibility
}

var View.visible
    get() = visibility == View.VISIBLE
    set(value) {
        // False maps to GONE, not INVISIBLE, and the getter reports false for both.
        visibility = if (value) View.VISIBLE else View.GONE
    }

fun TextView.drawables(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) =
    setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)

/**
 * A null view leaves everything unchanged.
 */
fun setUp(view: WebView?) {
    view?.setWebChromeClient(WebChromeClient())
    view?.settings?.apply {
        useWideViewPort = true
        loadWithOverviewMode = true
        builtInZoomControls = false
        javaScriptEnabled = true
        savePassword = false
        saveFormData = false
        view.clearFormData()
    }
}
