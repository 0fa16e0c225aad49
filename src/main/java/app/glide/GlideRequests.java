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

    // This keeps the stored options always a GlideOptions. Anything else is copied into a fresh
    // GlideOptions through a(options) first.
    @Override
    protected void r(RequestOptions options) {
        if (options instanceof GlideOptions) {
            super.r(options);
        } else {
            super.r(new GlideOptions().a(options));
        }
    }

    @Override
    public GlideRequests a(RequestListener listener) {
        return (GlideRequests) super.a(listener);
    }

    // This builds the subclass directly, so the casts in the methods below hold only while the
    // base creates its requests through this method.
    @Override
    public GlideRequest b(Class resourceClass) {
        return new GlideRequest(a, this, resourceClass, b);
    }

    @Override
    public GlideRequest c() {
        return (GlideRequest) super.c();
    }

    @Override
    public GlideRequest d() {
        return (GlideRequest) super.d();
    }

    @Override
    public GlideRequest e() {
        return (GlideRequest) super.e();
    }

    @Override
    public GlideRequest j(Uri uri) {
        return (GlideRequest) super.j(uri);
    }

    @Override
    public GlideRequest m(String string) {
        return (GlideRequest) super.m(string);
    }

    @Override
    public GlideRequest l(Object object) {
        return (GlideRequest) super.l(object);
    }

    // This exposes k under a readable name and narrows the result to GlideRequest.
    public GlideRequest load(Integer integer) {
        return (GlideRequest) super.k(integer);
    }
}
