/*
 * Converts an AdDetailResponse into an AdDetailModel by copying its ad, labelmap and spt_metadata
 * values in order. Only the response-to-model direction is supported.
 */
package com.oblera.scm.nextgenapp.data.mapper.addetail

import com.oblera.scm.nextgenapp.data.core.mapper.Mapper
import com.oblera.scm.nextgenapp.data.entity.addetail.ad.AdDetailResponse
import com.oblera.scm.nextgenapp.domain.model.addetail.AdDetailModel

open class AdDetailMapper : Mapper<AdDetailModel, AdDetailResponse>() {

    /**
     * Callers must use reverseMap; this direction always throws UnsupportedOperationException.
     */
    override fun map(model: AdDetailModel): AdDetailResponse = throw UnsupportedOperationException()

    override fun reverseMap(value: AdDetailResponse): AdDetailModel = AdDetailModel(
        value.ad,
        value.labelmap,
        value.spt_metadata
    )
}
