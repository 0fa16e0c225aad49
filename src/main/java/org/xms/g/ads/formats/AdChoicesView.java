/*
 * A FrameLayout that shows an AdChoicesViewDelegate as its child and exposes it through XGettable.
 * Each constructor passes its arguments to both the FrameLayout and a private GImpl delegate,
 * installs that delegate with setGInstance and then clears the wrapper flag. wrapInst only takes
 * an instance out of an XBox.
 */
package org.xms.g.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import adchoices.AdChoicesViewDelegate;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XGettable;

public class AdChoicesView extends FrameLayout implements XGettable  {
    public Object gInstance;
    private boolean wrapper = true;

    public Object getGInstance() {
        return gInstance;
    }

    public void setGInstance(Object in) {
        gInstance = in;
        // Removing the existing children first means repeated calls leave a single delegate child.
        // The cast on the next line throws ClassCastException for any other type, and by then
        // gInstance has already been replaced.
        removeAllViews();
        addView((AdChoicesViewDelegate)gInstance);
        setClickable(true);
    }
    /**
     * This replaces only the reference and adds no child, so getGInstance can then differ from the
     * child that is displayed.
     */
    public AdChoicesView wrapInst(XBox in) {
        gInstance = in.getGInstance();
        wrapper = true;
        return this;
    }

    /**
     * Adds no behaviour of its own; it lets each constructor build the delegate with the same
     * arguments it received.
     */
    private class GImpl extends AdChoicesViewDelegate {
        public GImpl(Context c)
        { super(c);}

        public GImpl(Context c, AttributeSet attrs)
        { super(c, attrs);}

        public GImpl(Context c, AttributeSet attrs, int defStyleAttr)
        { super(c, attrs, defStyleAttr);}

        public GImpl(Context c, AttributeSet attrs, int defStyleAttr, int defStyleRes)
        { super(c, attrs, defStyleAttr, defStyleRes);}
    }

    public AdChoicesView(Context c)
    { super(c);
        setGInstance(new GImpl(c));
        wrapper = false;
    }
    public static AdChoicesView dynamicCast(Object obj){
        return (AdChoicesView) obj;
    }
    /**
     * Returns true for any XGettable whose instance is an AdChoicesViewDelegate, not only for
     * AdChoicesView objects.
     */
    public static boolean isInstance(Object o) {
        if (!(o instanceof XGettable))
            return false;
        return ((XGettable)o).getGInstance() instanceof AdChoicesViewDelegate;
    }


    public AdChoicesView(Context c, AttributeSet attrs)
    { super(c, attrs);
        setGInstance(new GImpl(c, attrs));
        wrapper = false;
    }

    public AdChoicesView(Context c, AttributeSet attrs, int defStyleAttr)
    { super(c, attrs, defStyleAttr);
        setGInstance(new GImpl(c, attrs, defStyleAttr));
        wrapper = false;
    }

    public AdChoicesView(Context c, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    { super(c, attrs, defStyleAttr, defStyleRes);
        setGInstance(new GImpl(c, attrs, defStyleAttr, defStyleRes));
        wrapper = false;
    }



}
