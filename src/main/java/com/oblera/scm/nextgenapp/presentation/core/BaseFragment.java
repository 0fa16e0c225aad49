/*
 * Base for fragments that inflate a layout chosen by the subclass and bind its annotated views
 * with ButterKnife. Once the view exists, onViewCreated runs three hooks in a fixed order:
 * presenter, then view setup, then saved state. This lets view setup use the presenter and lets
 * saved state act on views that are already prepared.
 */
package com.oblera.scm.nextgenapp.presentation.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment implements Presenter.View {

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onPreparePresenter();
        onPrepareFragment(view);
        onPrepareSavedInstance(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected void onPrepareSavedInstance(Bundle savedInstanceState) {}

    protected void onPrepareFragment(View view) {}

    protected void onPreparePresenter() {}

    private void bindViews(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so that onDestroy does not unbind a second time, which the binder rejects
            // with an exception.
            unbinder = null;
        }
    }

    /**
     * Unbind the views of the fragment
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
