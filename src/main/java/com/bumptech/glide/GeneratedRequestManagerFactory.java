/*
 * Glide's RequestManagerRetriever calls build whenever it needs a RequestManager for a lifecycle
 * owner, and this factory answers with GlideRequests, so every manager it hands out has the app's
 * typed request methods.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import app.glide.GlideRequests;

/**
 * Builds the app's GlideRequests for every RequestManager Glide hands out (annotation-processor
 * output, see GeneratedAppGlideModuleImpl).
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    @NonNull
    public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        // The four arguments pass through unchanged, so the requests stay bound to the owner's
        // lifecycle.
        return new GlideRequests(glide, lifecycle, treeNode, context);
    }
}
