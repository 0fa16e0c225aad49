package app.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.DecodeFormat;
import i6.f_2;
import i6.h_2;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Every override here only narrows the return type to GlideOptions, so chained calls keep this
 * type. An inherited method left unoverridden still returns the base type.
 */
public final class GlideOptions extends RequestOptions implements Cloneable
{
    /**
     * Object.clone keeps the runtime class, so this cast holds for any GlideOptions.
     */
    @Override
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    /**
     * Each cast relies on super returning an object of this runtime class. If the base ever
     * returned a plain RequestOptions, every call would throw ClassCastException at the first
     * chained step.
     */
    @Override
    public GlideOptions a(BaseRequestOptions o) {
        return (GlideOptions) super.a(o);
    }

    @Override
    public GlideOptions k(int resourceId) {
        return (GlideOptions) super.k(resourceId);
    }

    @Override
    public GlideOptions j(DownsampleStrategy transformation) {
        return (GlideOptions) super.j(transformation);
    }

    @Override
    public GlideOptions l() {
        return (GlideOptions) super.l();
    }

    @Override
    public GlideOptions Z(int resourceId) {
        return (GlideOptions) super.Z(resourceId);
    }

    @Override
    public GlideOptions k0(Transformation strategy) {
        return (GlideOptions) super.k0(strategy);
    }

    @Override
    public GlideOptions a0(Drawable errorDrawable) {
        return (GlideOptions) super.a0(errorDrawable);
    }

    @Override
    public GlideOptions b0(Priority priority) {
        return (GlideOptions) super.b0(priority);
    }

    @Override
    public GlideOptions o0(boolean onlyRetrieveFromCache) {
        return (GlideOptions) super.o0(onlyRetrieveFromCache);
    }

    @Override
    public GlideOptions m(DecodeFormat option) {
        return (GlideOptions) super.m(option);
    }

    @Override
    public GlideOptions S() {
        return (GlideOptions) super.S();
    }

    @Override
    public GlideOptions T() {
        return (GlideOptions) super.T();
    }

    @Override
    public GlideOptions U() {
        return (GlideOptions) super.U();
    }

    @Override
    public GlideOptions V() {
        return (GlideOptions) super.V();
    }

    /**
     * Argument order is passed through unchanged; keep it matching the base signature when
     * editing.
     */
    @Override
    public GlideOptions Y(int i, int i2) {
        return (GlideOptions) super.Y(i, i2);
    }

    @Override
    public GlideOptions g0(h_2 option, Object value) {
        return (GlideOptions) super.g0(option, value);
    }

    @Override
    public GlideOptions h0(f_2 key) {
        return (GlideOptions) super.h0(key);
    }

    @Override
    public GlideOptions i0(float f) {
        return (GlideOptions) super.i0(f);
    }

    @Override
    public GlideOptions j0(boolean z) {
        return (GlideOptions) super.j0(z);
    }

    @Override
    public GlideOptions b() {
        return (GlideOptions) super.b();
    }

    @Override
    public GlideOptions d() {
        return (GlideOptions) super.d();
    }

    @Override
    public GlideOptions g(Class decodeClass) {
        return (GlideOptions) super.g(decodeClass);
    }

    @Override
    public GlideOptions h() {
        return (GlideOptions) super.h();
    }

    @Override
    public GlideOptions i(DiskCacheStrategy strategy) {
        return (GlideOptions) super.i(strategy);
    }
}
