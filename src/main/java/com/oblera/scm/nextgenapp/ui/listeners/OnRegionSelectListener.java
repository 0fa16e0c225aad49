/*
 * Callbacks around loading a region: start, finish, and delivery of the loaded RegionPathApiModel.
 */
package com.oblera.scm.nextgenapp.ui.listeners;

import com.oblera.scm.nextgenapp.models.RegionPathApiModel;

public interface OnRegionSelectListener {
    void onStartFetchingRegion();

    void onFinishFetchingRegion();

    void setRegion(RegionPathApiModel region);
}
