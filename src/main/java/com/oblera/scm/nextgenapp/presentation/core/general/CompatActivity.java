/*
 * Base activity that, once the parent's creation has run, turns on vector drawables from resources
 * and sets the layout each subclass returns from getLayoutId.
 */
package com.oblera.scm.nextgenapp.presentation.core.general;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;

public abstract class CompatActivity extends DIActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(getLayoutId());
    }

    protected abstract int getLayoutId();
}
