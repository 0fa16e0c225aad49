/*
 * Provides a search box built on an autocomplete field that shows suggestions even for empty input
 * and reports searches through an OnSubmitListener. init registers the view as its own item-click,
 * editor-action and focus listener, prepares white search and clear icons, and installs a touch
 * handler that empties the field when its right edge is tapped. Whenever text is present,
 * onTextChanged swaps the left search icon for the right clear icon. A search comes either from
 * the keyboard action, which first checks the configured maximum length, or from a picked
 * suggestion, which goes through submit without that check. A listener must be set first, since
 * both paths call it directly.
 */
package com.oblera.scm.nextgenapp.ui.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.utils.DrawableHelper;
import com.oblera.scm.nextgenapp.utils.Utils;

public class CustomSearchView extends AppCompatAutoCompleteTextView implements
        TextView.OnEditorActionListener,
        View.OnFocusChangeListener,
        AdapterView.OnItemClickListener {

    private OnSubmitListener mListener;
    private Drawable clearIcon;
    private Drawable searchIcon;

    /**
     * Lets showKeyboard call the toggle only once until hideKeyboard resets the flag, so repeated
     * calls do not toggle the keyboard again.
     */
    private boolean keyboardShown = false;

    /**
     * Returning true lets filtering, and so the suggestion list, run at any text length including
     * zero.
     */
    @Override
    public boolean enoughToFilter() {
        return true;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    public interface OnSubmitListener {
        void onSearchSubmit(String searchText);

        void onSearchError(String errorMessage);
    }

    public CustomSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomSearchView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setOnFocusChangeListener(this);
        setOnItemClickListener(this);
        setOnEditorActionListener(this);

        Utils.disableCopyAndPaste(this);

        // Setup hint
        setHint(getResources().getString(R.string.action_search_hint));

        // Setup drawables
        clearIcon = getResources().getDrawable(R.drawable.ic_search_view_clear);
        searchIcon = getResources().getDrawable(R.drawable.ic_action_action_search_small);
        DrawableHelper.withContext(getContext())
                .withDrawable(clearIcon)
                .withColor(R.color.white)
                .tint();
        DrawableHelper.withContext(getContext())
                .withDrawable(searchIcon)
                .withColor(R.color.white)
                .tint();

        showClearButton(false);

        // A press counts as a clear tap when it lands in a strip as wide as the clear icon, inside
        // the right padding edge. With width 500, right padding 20 and icon width 48, any x above
        // 432 clears. Returning false keeps normal touch handling such as focus and cursor
        // placement.
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final AutoCompleteTextView editText = CustomSearchView.this;
                if (event.getAction() == MotionEvent.ACTION_DOWN &&
                    event.getX() > editText.getWidth() - editText.getPaddingRight() - clearIcon.getIntrinsicWidth()) {
                    editText.setText("");
                    showClearButton(false);
                }
                return false;
            }
        });
    }

    /**
     * Shows exactly one icon: the search icon on the left when show is false, otherwise the clear
     * icon on the right.
     */
    private void showClearButton(boolean show) {
        setCompoundDrawablesWithIntrinsicBounds(
                show ? null : searchIcon,
                null,
                show ? clearIcon : null,
                null
        );
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int lengthBefore, final int lengthAfter) {
        showClearButton(!TextUtils.isEmpty(text));
    }

    public void setSubmitListener(OnSubmitListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        //only handle the key down event in case of a key pad
        if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }

        // A null key event means the IME sent an action, so it submits regardless of actionId, as
        // do a search action and an Enter key press.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
            || keyEvent == null
            || keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            String text = textView.getText().toString();

            // The check is strictly greater-than: with a maximum of 50, a 50-character query
            // submits and a 51-character one reports the error.
            if (ConfigContainer.getConfig().getMaximumFreeTextLength() < text.length()) {
                mListener.onSearchError(getContext().getString(R.string.message_error_too_long_query));
            } else {
                mListener.onSearchSubmit(text);
            }
        }

        return true;
    }

    public void showKeyboard() {
        if (!keyboardShown) {
            Utils.toggleSoftKeyboard(this);
            keyboardShown = true;
        }
    }

    public void hideKeyboard(Activity activity) {
        Utils.hideSoftKeyboard(activity);
        keyboardShown = false;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The suggestion row is assumed to be a TextView; any other row view makes the cast throw.
        final TextView textView = (TextView) view;
        String text = textView.getText().toString();
        submit(text);
    }

    public void submit(String searchText) {
        // setText runs onTextChanged, so the icon matches the new text, and the caret is then
        // moved to its end.
        setText(searchText);
        setSelection(searchText.length());

        mListener.onSearchSubmit(searchText);
    }

    public String getSearchText() {
        return getText().toString();
    }
}
