/*
 * Entry points that get Glide's request manager for a Context or a Fragment and cast it to
 * GlideRequests. If Glide returns any other manager type, the cast throws ClassCastException.
 */
package app.glide;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

public abstract class GlideApp {

    public static GlideRequests with(Context context) {
        return (GlideRequests) Glide.with(context);
    }

    public static GlideRequests with(Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }
}
