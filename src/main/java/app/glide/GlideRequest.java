package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.DecodeFormat;
import i6.f_2;
import i6.h_2;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * This mirrors GlideOptions: each override calls super and casts, so chained builder calls stay
 * typed as GlideRequest. The casts hold only while the base returns this object or a copy of the
 * same class.
 */
public class GlideRequest extends RequestBuilder implements Cloneable {
    /**
     * The constructor is package-private, so outside code gets instances only through
     * GlideRequests.
     */
    GlideRequest(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * This adds no behavior of its own. It forwards to l() and narrows the result.
     */
    public GlideRequest dontTransform() {
        return (GlideRequest) super.l();
    }

    /**
     * This is the same pattern as above, forwarding to d(); only the name differs.
     */
    public GlideRequest dontTransition() {
        return (GlideRequest) super.d();
    }

    @Override
    public GlideRequest a(BaseRequestOptions o) {
        return (GlideRequest) super.a(o);
    }

    /**
     * Object.clone preserves the runtime class, so the copy is still a GlideRequest.
     */
    @Override
    public GlideRequest clone() {
        return (GlideRequest) super.clone();
    }

    @Override
    public GlideRequest C0(RequestListener requestListener) {
        return (GlideRequest) super.C0(requestListener);
    }

    @Override
    public GlideRequest D0(Uri uri) {
        return (GlideRequest) super.D0(uri);
    }

    /**
     * Overloads are chosen at compile time by the argument type, so callers passing an int go
     * through E0(Integer) after boxing.
     */
    @Override
    public GlideRequest E0(Integer integer) {
        return (GlideRequest) super.E0(integer);
    }

    @Override
    public GlideRequest F0(Object obj) {
        return (GlideRequest) super.F0(obj);
    }

    @Override
    public GlideRequest G0(String str) {
        return (GlideRequest) super.G0(str);
    }

    @Override
    public GlideRequest S() {
        return (GlideRequest) super.S();
    }

    @Override
    public GlideRequest T() {
        return (GlideRequest) super.T();
    }

    @Override
    public GlideRequest U() {
        return (GlideRequest) super.U();
    }

    @Override
    public GlideRequest V() {
        return (GlideRequest) super.V();
    }

    @Override
    public GlideRequest Y(int i, int i2) {
        return (GlideRequest) super.Y(i, i2);
    }

    @Override
    public GlideRequest Z(int i) {
        return (GlideRequest) super.Z(i);
    }

    @Override
    public GlideRequest a0(Drawable drawable) {
        return (GlideRequest) super.a0(drawable);
    }

    @Override
    public GlideRequest b0(Priority priority) {
        return (GlideRequest) super.b0(priority);
    }

    @Override
    public GlideRequest g0(h_2 option, Object value) {
        return (GlideRequest) super.g0(option, value);
    }

    @Override
    public GlideRequest h0(f_2 key) {
        return (GlideRequest) super.h0(key);
    }

    @Override
    public GlideRequest i0(float f) {
        return (GlideRequest) super.i0(f);
    }

    @Override
    public GlideRequest j0(boolean z) {
        return (GlideRequest) super.j0(z);
    }

    @Override
    public GlideRequest k0(Transformation strategy) {
        return (GlideRequest) super.k0(strategy);
    }

    @Override
    public GlideRequest K0(TransitionOptions transitionOptions) {
        return (GlideRequest) super.K0(transitionOptions);
    }

    @Override
    public GlideRequest o0(boolean b) {
        return (GlideRequest) super.o0(b);
    }

    @Override
    public GlideRequest p0(RequestListener requestListener) {
        return (GlideRequest) super.p0(requestListener);
    }

    @Override
    public GlideRequest i(DiskCacheStrategy strategy) {
        return (GlideRequest) super.i(strategy);
    }

    @Override
    public GlideRequest g(Class decodeClass) {
        return (GlideRequest) super.g(decodeClass);
    }

    @Override
    public GlideRequest m(DecodeFormat option) {
        return (GlideRequest) super.m(option);
    }

    @Override
    public GlideRequest j(DownsampleStrategy transformation) {
        return (GlideRequest) super.j(transformation);
    }

    @Override
    public GlideRequest k(int i) {
        return (GlideRequest) super.k(i);
    }
}
