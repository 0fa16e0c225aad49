/*
 * Weak reference to a View, so holding it does not keep the View reachable.
 */
package app.weakref;

import android.view.View;

import java.lang.ref.WeakReference;

public class ViewRef extends WeakReference<View> {
    public ViewRef(View referent) {
        super(referent);
    }
}
