package com.oblera.scm.nextgenapp.backend.network;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

/**
 * Volley's disk cache that also tells the ETag kept for a URL.
 */
public class DiskBasedCacheCustom extends DiskBasedCache {

    public DiskBasedCacheCustom(File rootDirectory, int maxCacheSizeInBytes) {
        super(rootDirectory, maxCacheSizeInBytes);
    }

    public String getEtag(String url) {
        Entry entry = get(url);
        return entry != null ? entry.etag : null;
    }
}
