/*
 * Request manager that produces GlideRequest builders and keeps its default options as
 * GlideOptions. The constructor takes the Glide instance, lifecycle and tree node that
 * RequestManager needs. Typed requests and loads all go through as, so each returned builder is a
 * GlideRequest.
 */
package app.glide;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

@SuppressWarnings({"deprecation", "unused"})
public class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    // Normalises the default options to GlideOptions. Plain RequestOptions are copied into a new
    // GlideOptions via apply, so code that treats the defaults as GlideOptions does not fail on a
    // cast.
    @Override
    protected void setRequestOptions(RequestOptions options) {
        if (options instanceof GlideOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideOptions().apply(options));
        }
    }

    @Override
    public GlideRequests addDefaultRequestListener(RequestListener listener) {
        return (GlideRequests) super.addDefaultRequestListener(listener);
    }

    // Overrides the factory that RequestManager's asBitmap, asFile, asDrawable and load variants
    // build on. This is why their casts to GlideRequest below succeed.
    @Override
    public GlideRequest as(Class resourceClass) {
        return new GlideRequest(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequest asBitmap() {
        return (GlideRequest) super.asBitmap();
    }

    @Override
    public GlideRequest asFile() {
        return (GlideRequest) super.asFile();
    }

    @Override
    public GlideRequest asDrawable() {
        return (GlideRequest) super.asDrawable();
    }

    @Override
    public GlideRequest load(Uri uri) {
        return (GlideRequest) super.load(uri);
    }

    @Override
    public GlideRequest load(String string) {
        return (GlideRequest) super.load(string);
    }

    @Override
    public GlideRequest load(Object object) {
        return (GlideRequest) super.load(object);
    }

    public GlideRequest load(Integer integer) {
        return (GlideRequest) super.load(integer);
    }
}
