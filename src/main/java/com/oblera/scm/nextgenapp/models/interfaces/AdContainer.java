/*
 * Exposes an Ad together with its SPTMetaData for types that carry both.
 */
package com.oblera.scm.nextgenapp.models.interfaces;

import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.models.submodels.SPTMetaData;

public interface AdContainer {
    Ad getAd();

    SPTMetaData getSptMetaData();
}
