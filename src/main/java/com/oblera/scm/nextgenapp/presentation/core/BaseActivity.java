/*
 * Fixes the order of an activity's setup: the layout from getLayoutId is set first, then
 * ButterKnife binds the views, then the subclass hook runs. The binding is released again in
 * onDestroy.
 */
package com.oblera.scm.nextgenapp.presentation.core;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Subclasses supply the layout; views are bound before onPrepareActivity runs.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding needs the content view set first; a layout lacking a required bound id makes
        // ButterKnife throw.
        unbinder = ButterKnife.bind(this);
        onPrepareActivity();
    }

    protected abstract int getLayoutId();

    protected void onPrepareActivity() {}

    @Override protected void onDestroy() {
        super.onDestroy();
        // Skips unbinding when no binding was ever made.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
