/*
 * Keeps the Android Context given at construction in a final field for the holder's lifetime.
 */
package app.context;

import android.content.Context;

public final class ContextHolder {

    private final Context context;

    public ContextHolder(final Context context) {
        this.context = context;
    }
}
