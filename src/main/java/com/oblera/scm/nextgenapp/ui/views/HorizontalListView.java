/*
 * Horizontally scrolling strip that builds one child view per adapter position inside a single
 * horizontal LinearLayout, with an optional counter label after the last item. createViews builds
 * every view at once and records each by position in mViews, and the data-set observer rebuilds
 * the strip when the adapter reports a change. The touch listener detects taps by comparing down
 * and up x positions, maps them to content coordinates and matches them against the recorded
 * views' bounds before calling the click listener. After every layout the strip scrolls to its
 * right end.
 */
package com.oblera.scm.nextgenapp.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.oblera.scm.nextgenapp.R;

public class HorizontalListView extends HorizontalScrollView {

    public static final int ALIGN_TOP = 1;
    public static final int ALIGN_CENTER = 2;
    public static final int ALIGN_BOTTOM = 3;
    private static final String TAG = HorizontalListView.class.getSimpleName();
    /**
     * Largest horizontal movement, in pixels, between down and up that still counts as a tap.
     */
    private static final int PIVOTAL = 5;
    private OnItemClickListener mOnItemClickedListener;
    private ListAdapter mAdapter;
    private LinearLayout mContainer;
    private SparseArray<View> mViews;
    private int mPadding, mDistance, mAlign;
    TextView counterLabel;
    private boolean showCounter = false;
    private int maxImages;

    /**
     * X of the last ACTION_DOWN relative to this view, read again on ACTION_UP.
     */
    private int mStartX = -1;
    private DataSetObserver mDataObserver = new DataSetObserver() {

        @Override
        public void onChanged() {
            // Clears the container first because createViews only appends.
            mContainer.removeAllViews();
            createViews();
        }

        @Override
        public void onInvalidated() {
            // Only the container is emptied here. mViews keeps its entries until the next
            // createViews.
            mContainer.removeAllViews();
        }

    };

    public HorizontalListView(Context context) {
        super(context);
        init(context);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.HorizontalListView, 0, 0);

        try {
            mPadding = a.getLayoutDimension(R.styleable.HorizontalListView_padding, 0);
            mDistance = a.getLayoutDimension(R.styleable.HorizontalListView_distance, 0);
            mAlign = a.getInteger(R.styleable.HorizontalListView_align, ALIGN_CENTER);
        } finally {
            a.recycle();
        }
        // init runs after the attributes are read, so its setPadding call applies the padding
        // attribute. The one-argument constructor leaves padding at 0.
        init(context);
    }

    private void init(Context context) {
        mContainer = new LinearLayout(context);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;

        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        mContainer.setLayoutParams(lp);

        setPadding(mPadding);
        setFocusable(true);
        setClickable(true);
        addView(mContainer);

        mViews = new SparseArray<>();
        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();

                if (action == MotionEvent.ACTION_UP) {
                    int endX = (int) event.getX();

                    // Movement under 5 pixels counts as a tap. A drag of 5 or more is left to
                    // scrolling.
                    if (Math.abs(mStartX - endX) < PIVOTAL) {
                        for (int i = 0; i < mViews.size(); i++) {
                            int key = mViews.keyAt(i);
                            View targetView = mViews.get(key);
                            int left = targetView.getLeft();
                            int width = targetView.getWidth();
                            int right = left + width;

                            // Child bounds are relative to the container, so the touch x is
                            // shifted by the scroll offset. scrollX 300 and endX 50 give 350,
                            // which falls inside a child spanning 320 to 420.
                            if (left <= getScrollX() + endX && getScrollX() + endX <= right) {
                                triggerItemClickEvent(targetView, key);
                                break;
                            }
                        }
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    mStartX = (int) event.getX();
                }

                // Returning false lets HorizontalScrollView handle the same events, so scrolling
                // keeps working.
                return false;
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickedListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after each layout pass, so the strip comes to rest at its right end, where the last
        // item and the counter label sit.
        fullScroll(View.FOCUS_RIGHT);
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(ListAdapter adapter) {
        // Detaches the observer from the previous adapter so that adapter's changes no longer
        // rebuild this strip.
        if (mAdapter != null)
            mAdapter.unregisterDataSetObserver(mDataObserver);

        mAdapter = adapter;
        mAdapter.registerDataSetObserver(mDataObserver);
        createViews();
    }

    private void createDistance() {
        View distance = new View(getContext());
        distance.setMinimumWidth(mDistance);
        distance.setMinimumHeight(1);
        mContainer.addView(distance);
    }

    /**
     * Appends to the container without clearing it; the observer and setDistance empty it first.
     * Each view is requested fresh, with no recycled view passed to getView.
     */
    private void createViews() {
        int count = mAdapter.getCount();
        View[] arrayViews = new View[count];
        mViews.clear();

        for (int i = 0; i < count; i++) {
            arrayViews[i] = mAdapter.getView(i, null, mContainer);
            mViews.put(i, arrayViews[i]);

            mContainer.addView(arrayViews[i]);
        }

        // The label is only created here, so showCounter must be set before the views are built
        // for updateCounterLabel to have a label to update.
        if (showCounter) {
            addCounterLabel(count);
        }
        invalidate();
    }

    private void addCounterLabel(int count) {
        // The left margin of 16 is in raw pixels, while the text size below is 16 sp.
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ((LinearLayout.LayoutParams) params).gravity = Gravity.CENTER_VERTICAL;
        ((LinearLayout.LayoutParams) params).leftMargin = 16;

        counterLabel = new TextView(getContext());
        counterLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorPrimary));
        counterLabel.setText(getCounterLabelText(count));
        counterLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        counterLabel.setLayoutParams(params);
        mContainer.addView(counterLabel);
    }

    public void updateCounterLabel(int count) {
        if (showCounter) {
            counterLabel.setText(getCounterLabelText(count));
        }
    }

    public String getCounterLabelText(int count) {
        // A count of zero shows the instruction string formatted with maxImages. Otherwise, e.g. 3
        // with maxImages 10 gives 3/10.
        return count == 0 ? getResources().getString(R.string.insert_ad_images_instructions_label, String.valueOf(maxImages)) : count + "/" + maxImages;
    }

    public View getView(int position) {
        return mViews.get(position);
    }

    public int size() {
        return mViews.size();
    }

    private void triggerItemClickEvent(View targetView, int key) {
        // Haptic feedback and the adapter lookup happen only when a listener is set. key is the
        // adapter position recorded in createViews.
        if (null != mOnItemClickedListener) {
            targetView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            Object item = mAdapter.getItem(key);
            mOnItemClickedListener.onItemClick(targetView, key, item);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position, Object item);
    }

    /**
     * One-value overload that pads all four sides of the inner container, not the scroll view
     * itself.
     */
    public void setPadding(int padding) {
        mPadding = padding;
        mContainer.setPadding(padding, padding, padding, padding);
    }

    /**
     * Rebuilds every item view from the adapter so the new value is picked up.
     */
    public void setDistance(int distance) {
        mDistance = distance;
        mContainer.removeAllViews();
        createViews();
    }

    public void setAlign(int align) {
        mAlign = align;
    }

    public void setMaxImages(int maxImages) {
        this.maxImages = maxImages;
    }

    public void setShowCounter(boolean showCounter) {
        this.showCounter = showCounter;
    }
}
