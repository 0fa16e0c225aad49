/*
 * Top-level helpers that turn an AdDetailModel into display values such as date, labels, price
 * highlight and image URLs, plus RecyclerView snap and scroll-visibility checks.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.functions

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.oblera.scm.nextgenapp.domain.model.addetail.AdDetailModel
import com.oblera.scm.nextgenapp.models.submodels.AdDetailParameter
import com.oblera.scm.nextgenapp.utils.Utils

fun getAdDate(context: Context, adDetailModel: AdDetailModel): String {
    var dateString = ""
    adDetailModel.ad.listTime?.let {
        // A missing or non-positive list time leaves the date empty.
        if (it.value > 0) {
            dateString = Utils.getDateLabel(context, adDetailModel.ad?.listTime, 0, false)
        }
    }
    return dateString
}

fun buildMainParameters(adDetailModel: AdDetailModel): Map<String, String> =
    linkedMapOf<String, String>().also {
        adDetailModel.labelmap?.get("category")?.let { key ->
            it.put(key, adDetailModel.ad.category.label)
        }
        adDetailModel.labelmap?.get("type")?.let { key ->
            it.put(key, adDetailModel.ad.type.parameterLabel)
        }
    }

fun prepareParameters(parameters: AdDetailParameter) =
    StringBuilder().also {
        // Each label, the last included, ends with a newline, so labels A and B give "A\nB\n".
        parameters.multiple.forEach { parameter ->
            it.append(parameter.parameterLabel).append("\n")
        }
    }.toString()

fun checkPriceHighLight(adDetailModel: AdDetailModel) = PriceHighlight(
    adDetailModel.ad.listPrice?.priceLabel.orEmpty(),
    adDetailModel.ad.highlightPrice ?: false
)

fun SnapHelper.getSnapPosition(recyclerView: RecyclerView): Int {
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    // Gives NO_POSITION when no layout manager is attached or no snap view is found.
    val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
    return layoutManager.getPosition(snapView)
}

fun getLabelIfExist(map: Map<String, AdDetailParameter>?) =
    map?.get("label")?.multiple?.get(0)?.parameterLabel.orEmpty()

fun prepareImageModels(adDetailModel: AdDetailModel): List<String> =
    mutableListOf<String>().also {
        adDetailModel.ad?.apply {
            mediaList?.let { images ->
                images.forEach { image -> it.add(image.largestResourceURL) }
            }
        }
    }.toList()

fun isWidgetVisible(parent: View, widget: View): Boolean {
    val scrollBounds = Rect()
    parent.getDrawingRect(scrollBounds)
    val top = widget.y
    val bottom = top + widget.height
    // True only if the widget lies wholly inside the parent's drawing rect: with bounds 0 to 1000,
    // a widget at y 900 and height 200 ends at 1100 and is not visible.
    return scrollBounds.top <= top && scrollBounds.bottom >= bottom
}
