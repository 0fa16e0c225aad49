package com.oblera.scm.nextgenapp.backend.modules;

import com.android.volley.DefaultRetryPolicy;

/**
 * Volley retry policy: initial timeout, retries and backoff multiplier.
 */
public class MyRetryPolicy extends DefaultRetryPolicy {

    public MyRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
