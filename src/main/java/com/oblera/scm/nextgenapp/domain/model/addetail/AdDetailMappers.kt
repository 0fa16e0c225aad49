/*
 * Converts ad detail data between the domain AdDetailModel and two API models, copying the same
 * three fields each way: the ad, the label map and the metadata. The public DataModel entry point
 * checks the runtime type and hands the value to a private overload, so PrivateAd and
 * AdDetailsApiModel inputs map field for field.
 */
package com.oblera.scm.nextgenapp.domain.model.addetail

import com.oblera.scm.nextgenapp.models.AdDetailsApiModel
import com.oblera.scm.nextgenapp.models.DataModel
import com.oblera.scm.nextgenapp.models.submodels.PrivateAd

class AdDetailMappers {
    companion object {
        fun toAdDetailsApiModel(adDetailModel: AdDetailModel): AdDetailsApiModel{
            return AdDetailsApiModel().apply {
                labelMap = adDetailModel.labelmap
                ad = adDetailModel.ad
                sptMetaData = adDetailModel.spt_metadata
            }

        }

        fun toAdDetailModel(adModel: DataModel): AdDetailModel {
            return if (adModel is PrivateAd) {
                // The smart cast to PrivateAd makes this call pick the private PrivateAd overload
                // rather than recursing into this method.
                toAdDetailModel(adModel)
            } else if (adModel is AdDetailsApiModel) {
                toAdDetailModel(adModel)
            } else {
                // Any other DataModel subtype gets an AdDetailModel with default values instead of
                // an error.
                AdDetailModel()
            }
        }

        private fun toAdDetailModel(apiModel: PrivateAd): AdDetailModel {
            return AdDetailModel().apply {
                ad = apiModel.ad
                labelmap = apiModel.labelMap
                spt_metadata = apiModel.sptMetaData
            }
        }

        private fun toAdDetailModel(apiModel: AdDetailsApiModel): AdDetailModel {
            return AdDetailModel().apply {
                ad = apiModel.ad
                labelmap = apiModel.labelMap
                spt_metadata = apiModel.sptMetaData
            }
        }
    }
}
