/*
 * Turns a category code into an icon URL through the stored category tree and an icon map, then
 * loads that URL into an ImageView with Picasso. When no URL is found or the download fails, a
 * bundled placeholder bitmap is shown instead.
 */
package com.oblera.scm.nextgenapp.image

import android.content.Context
import android.graphics.BitmapFactory
import android.widget.ImageView

import com.oblera.scm.nextgenapp.M
import com.oblera.scm.nextgenapp.R
import com.oblera.scm.nextgenapp.utils.Utils
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

/**
 * Loads category icon image from URL using ImageView as display.
 */
fun loadCategoryIcon(context: Context, categoryCode: String, imageView: ImageView) {

  val imageUrl = getCategoryIconUrl(categoryCode)
  // An unmapped category gives an empty string, so the placeholder is shown without any network
  // request.
  if (imageUrl.isEmpty()) {
    loadImageDefault(context, imageView)
    return
  }

  Picasso.get()
    .load(imageUrl)
    .resize(64, 64)
    .into(imageView, object : Callback {
      override fun onSuccess() {
      }

      override fun onError(e: Exception) {
        loadImageDefault(context, imageView)
      }
    })
}

/**
 * Load image default for ImageView
 */
fun loadImageDefault(context: Context, view: ImageView?) {
  val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_ad_no_image)
  // The placeholder is sized by ImageUtils, not by the 64×64 Picasso resize used for downloaded
  // icons.
  val resizedBitmap = ImageUtils.resizeCategoryIcon(context, bitmap)
  view?.setImageBitmap(resizedBitmap)
}

fun getCategoryIconUrl(categoryCode: String?): String {

  val categoryIconsMap = Utils.getCategoryIconsMap()
  val categoryTree = M.getDaoManager().getCategoryTree("category_data")
  // Icons are looked up by the code of the node this returns, not by categoryCode itself.
  val topCategoryNode = categoryTree.getTopCategoryNode(categoryCode)

  // A null node and a code missing from the map both give an empty string.
  return categoryIconsMap[topCategoryNode?.code] ?: ""
}
