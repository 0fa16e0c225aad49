/*
 * Process-wide holder for one Context. setContext stores the application context of whatever it
 * receives, so a passed-in Activity is not retained, and null clears the field.
 */
package app.tracking;

import android.content.Context;

public class AppContextHolder
{

    private static AppContextHolder instance = new AppContextHolder();
    private Context context;

    private AppContextHolder()
    {
    }

    public static AppContextHolder getInstance()
    {
        return instance;
    }

    public Context getContext()
    {
        return context;
    }

    public void setContext(Context context1)
    {
        if(context1 != null)
            context1 = context1.getApplicationContext();
        else
            context1 = null;
        context = context1;
    }
}
