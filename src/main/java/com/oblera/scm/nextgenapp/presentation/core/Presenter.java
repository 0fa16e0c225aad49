package com.oblera.scm.nextgenapp.presentation.core;

/**
 * Base of the MVP presenters: holds the attached view. initialize starts the work once the view
 * is set; destroy lets go of the view.
 */
public abstract class Presenter<T extends Presenter.View> {

    private T view;

    public T getView() {
        return view;
    }

    public void setView(T view) {
        this.view = view;
    }

    public void initialize() {}

    public void destroy() {
        setView(null);
    }

    public interface View {}
}
