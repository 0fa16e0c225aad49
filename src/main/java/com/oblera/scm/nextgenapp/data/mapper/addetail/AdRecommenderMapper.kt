/*
 * Turns a recommender response into an AdRecommenderModel that holds one AdModel per returned ad,
 * in the same order. reverseMap passes the ads list to a helper that builds category, location and
 * media sub-models for each ad, and that helper calls a second helper for the media list. Both
 * helpers start from an empty mutable list, so a null ads or media list gives an empty list.
 */
package com.oblera.scm.nextgenapp.data.mapper.addetail

import com.oblera.android.core.extension.empty
import com.oblera.scm.nextgenapp.data.core.mapper.Mapper
import com.oblera.scm.nextgenapp.data.entity.addetail.adrecommender.Ad
import com.oblera.scm.nextgenapp.data.entity.addetail.adrecommender.AdRecommenderResponse
import com.oblera.scm.nextgenapp.data.entity.addetail.adrecommender.Media
import com.oblera.scm.nextgenapp.domain.model.addetail.AdModel
import com.oblera.scm.nextgenapp.domain.model.addetail.AdRecommenderModel
import com.oblera.scm.nextgenapp.domain.model.addetail.CategoryModel
import com.oblera.scm.nextgenapp.domain.model.addetail.LocationModel
import com.oblera.scm.nextgenapp.domain.model.addetail.MediaModel

open class AdRecommenderMapper : Mapper<AdRecommenderModel, AdRecommenderResponse>() {

    override fun map(model: AdRecommenderModel): AdRecommenderResponse = throw UnsupportedOperationException()

    override fun reverseMap(value: AdRecommenderResponse): AdRecommenderModel = AdRecommenderModel(
        listAdResponseToAdModel(value.ads)
    )

    private fun listAdResponseToAdModel(list: List<Ad>?): List<AdModel> {
        val listAdModel: MutableList<AdModel> = mutableListOf()
        list?.let {
            it.forEach {
                // A null currency becomes String.empty(), and listId is converted with toString(),
                // so a listId of 123 is stored as "123".
                listAdModel.add(AdModel(
                    it.listId.toString(),
                    it.subject, it.publisherType, it.price,
                    CategoryModel(it.category.id, it.category.name, it.category.parentId, it.category.parentName),
                    LocationModel(it.location.regionId, it.location.communeName, it.location.regionName, it.location.communeId),
                    listMediaResponseToListMediaModel(it.media),
                    it.currency ?: String.empty(),
                    it.sellerName
                ))
            }
        }
        return listAdModel
    }

    /**
     * Pairs each media entry's thumbnail URL with its full image URL, keeping input order; null
     * input returns an empty list.
     */
    private fun listMediaResponseToListMediaModel(list: List<Media>?): List<MediaModel> {
        val listMediaModel: MutableList<MediaModel> = mutableListOf()
        list?.let {
            it.forEach {
                listMediaModel.add(MediaModel(
                    it.urlThumbnails, it.urlImage
                ))
            }
        }
        return listMediaModel
    }
}
