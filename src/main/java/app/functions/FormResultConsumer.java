/*
 * Forwards each FormDialogFragment.FormDialogResult to AdDetailFragment.handleFormResult together
 * with a fragment and a DetailHelper captured at construction, so a static handler can act as a
 * result callback.
 */
package app.functions;

import com.renvarix.encuentra24.ads.detail.AdDetailFragment;

import helpers.DetailHelper;

import java9.util.function.Consumer;

import app.dialogs.FormDialogFragment;


public final class FormResultConsumer implements Consumer {
    public final AdDetailFragment owner;
    public final DetailHelper helper;

    public FormResultConsumer(AdDetailFragment owner, DetailHelper helper) {
        this.owner = owner;
        this.helper = helper;
    }

    @Override
    public final void accept(Object result) {
        // The argument order is owner, helper, result; a result of any other type throws
        // ClassCastException before the handler runs.
        AdDetailFragment.handleFormResult(owner, helper, (FormDialogFragment.FormDialogResult) result);
    }

    @Override
    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
