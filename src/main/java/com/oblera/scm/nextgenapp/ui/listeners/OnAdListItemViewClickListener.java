package com.oblera.scm.nextgenapp.ui.listeners;

import android.app.Activity;
import android.view.View;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.backend.bus.messages.AdDetailsMessage;
import com.oblera.scm.nextgenapp.models.AdDetailsApiModel;

/**
 * The save/unsave button of a list or grid row: posts the row's ad on the bus, with action true
 * to save it and false to remove it; the hosting list fragment subscribes.
 */
public class OnAdListItemViewClickListener implements View.OnClickListener {
    public AdDetailsApiModel adDetailsApiModel;
    public Activity activity;
    public boolean action;
    public int index;

    @Override
    public void onClick(View v) {
        M.getMessageBus().post(new AdDetailsMessage(adDetailsApiModel, !action));
    }
}
