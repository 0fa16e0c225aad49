/*
 * A FrameLayout that can hold a MediaViewDelegate child and report it through XGettable. Its
 * constructor installs nothing, so gInstance stays null until setGInstance or wrapInst is called.
 */
package org.xms.g.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

import nativeformats.MediaViewDelegate;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XGettable;

public class MediaView extends FrameLayout implements XGettable {
    public Object gInstance;
    public static MediaView dynamicCast(Object obj){
        return (MediaView) obj;
    }
    public static boolean isInstance(Object o) {
        if (!(o instanceof XGettable))
            return false;
        return ((XGettable)o).getGInstance() instanceof MediaViewDelegate;
    }
    public MediaView(Context c){
        super(c);
    }

    public Object getGInstance() {
        return gInstance;
    }

    public void setGInstance(Object in) {
        gInstance = in;
        removeAllViews();
        addView((MediaViewDelegate)gInstance);
        setClickable(true);
    }
    public MediaView wrapInst(XBox in) {
        // Sets only the reference and adds no child view.
        gInstance = in.getGInstance();
        return this;
    }
}
