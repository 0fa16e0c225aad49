/*
 * Contract for reporting two map-screen clicks, each given the ad plus account tracking data.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.map.tracking;

import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.tracking.AccountTracking;

public interface MapEvents {

    void clickShowNumber(Ad ad, AccountTracking accountTracking);

    void clickSendEmailView(Ad ad, AccountTracking accountTracking);
}
