/*
 * Image view that loads a remote picture by URL through the Picasso singleton and redraws itself
 * whenever its drawable state changes.
 */
package com.oblera.scm.nextgenapp.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.squareup.picasso.Picasso;

@SuppressWarnings("FieldCanBeLocal")
public class StatefulImageView extends AppCompatImageView {

    private String TAG = "StatefulImageView";
    private String mUrl;

    public StatefulImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public StatefulImageView(Context context) {
        this(context, null);
        init();
    }

    public StatefulImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    protected void init(){}

    /**
     * Picasso fetches the URL away from the main thread and sets the result as this view's
     * drawable when it arrives, so the image appears later than this call returns.
     */
    public void setImageUrl(String url) {
        Picasso.get()
                .load(url)
                .into(StatefulImageView.this);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Forcing a redraw here makes state-dependent drawables show a new pressed or selected
        // state at once.
        invalidate();
    }
}
