/*
 * A LinearLayout that shows one inflated error text, optionally preset from the errorMessage XML
 * attribute. The constructors read attributes before inflating, so initialize can choose the
 * starting visibility: GONE when there is no message. setErrorMessage swaps the text and plays an
 * expand or collapse animation from ViewKt, cancelling any one already running. mAnimation holds
 * the animation in progress and is nulled when it ends. Tapping the text clears the message.
 */
package cl.evveria.ui.error

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes

import cl.evveria.ui.R

class ErrorView : LinearLayout {

    private var tvError: TextView? = null
    private var mErrorMessage: String? = null
    private var mAnimation: Animation? = null

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // This must run before initialize, which reads mErrorMessage to decide visibility.
        setAttributes(attrs)
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs) {
        setAttributes(attrs)
        initialize(context)
    }

    private fun setAttributes(attrs: AttributeSet?) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ErrorView)
        try {
            mErrorMessage = attributes.getString(R.styleable.ErrorView_errorMessage)
        } finally {
            // Recycling in finally releases the TypedArray even if reading the attribute throws.
            attributes.recycle()
        }
    }

    private fun initialize(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.input_field_error, this, true)
        tvError = findViewById<View>(R.id.text) as TextView
        // A missing attribute leaves the message null, so the view starts hidden.
        if (mErrorMessage == null) {
            visibility = View.GONE
        } else {
            tvError?.text = mErrorMessage
            visibility = View.VISIBLE
        }
        // Tapping the message collapses it through clearErrorMessage.
        tvError?.setOnClickListener { clearErrorMessage() }
    }

    fun setErrorMessage(@StringRes resourseId: Int) {
        this.setErrorMessage(context.getString(resourseId))
    }

    fun getErrorMessage(): String? {
        return mErrorMessage
    }

    fun setErrorMessage(errorMessage: String?) {
        mErrorMessage = errorMessage
        // Cancels a running expand or collapse so two height animations never fight over
        // layoutParams.
        mAnimation?.cancel()
        // Both null and "" collapse. The old text is kept, so it stays visible while the view
        // shrinks.
        if (TextUtils.isEmpty(errorMessage)) {
            mAnimation = getCollapseAnimation()
        } else {
            tvError?.text = mErrorMessage
            mAnimation = getExpandAnimation()
        }

        // The helper has already started the animation. This listener only resets mAnimation once
        // it finishes.
        mAnimation?.let {
            it.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }
                override fun onAnimationRepeat(animation: Animation) {
                }
                override fun onAnimationEnd(animation: Animation) {
                    mAnimation = null
                }
            })
        }
    }

    fun clearErrorMessage() {
        // Skipped when the view is already hidden, so a second tap does not start another
        // collapse.
        if (visibility == View.VISIBLE) {
            setErrorMessage(null)
        }
    }
}
