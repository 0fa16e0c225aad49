package app.glide;

import android.content.Context;

import androidx.fragment.app.j_2;

import com.bumptech.glide.Glide;

/**
 * Both casts throw ClassCastException unless Glide hands back a GlideRequests instance.
 */
public abstract class GlideApp {

    public static GlideRequests with(Context context) {
        return (GlideRequests) Glide.u(context);
    }

    public static GlideRequests with(j_2 fragment) {
        return (GlideRequests) Glide.x(fragment);
    }
}
