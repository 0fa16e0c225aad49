package com.oblera.scm.nextgenapp.backend.bus.messages;

import com.oblera.scm.nextgenapp.models.AdDetailsApiModel;

/**
 * Asks the list screen to save (action) or to unsave an ad.
 */
public class AdDetailsMessage implements Message {
    private final AdDetailsApiModel adDetailsApiModel;
    private final boolean action;

    public AdDetailsMessage(AdDetailsApiModel adDetailsApiModel, boolean action) {
        this.adDetailsApiModel = adDetailsApiModel;
        this.action = action;
    }

    public AdDetailsApiModel getAdDetailsApiModel() {
        return adDetailsApiModel;
    }

    public boolean isAction() {
        return action;
    }
}
