/*
 * Pairs a view, held through ViewRef, with the view's canonical class name captured at
 * construction, a g_2 listener and a tag string. The view must be non-null, since its class is
 * read immediately.
 */
package app.tracking;

import android.view.View;

import app.weakref.ViewRef;
import f5.g_2;

public class TrackedView
{

    private final g_2 listener;
    private final String tag;
    private final String viewClassName;
    private final ViewRef viewHelper;

    public TrackedView(View view, g_2 listener1, String s)
    {
        viewHelper = new ViewRef(view);
        viewClassName = view.getClass().getCanonicalName();
        listener = listener1;
        tag = s;
    }

    public g_2 getListener()
    {
        return listener;
    }

    public String getTag()
    {
        return tag;
    }

    public String getViewClassName()
    {
        return viewClassName;
    }

    public ViewRef getViewHelper()
    {
        return viewHelper;
    }
}
