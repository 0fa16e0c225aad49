package com.renvarix.encuentra24.data.model.adCategory.mappers

import app.parser.TreeDropDownParser
import com.google.gson.Gson
import com.renvarix.encuentra24.data.model.adCategory.GetAdsCategoriesResponse
import com.renvarix.encuentra24.model.Node

/** Reads the category tree the server sends (parent key to children) as the top-level nodes. */
class AdsCategoryDataMapper(private val gson: Gson) {

    fun transform(response: GetAdsCategoriesResponse): List<Node<*>> {
        val result = TreeDropDownParser(TreeDropDownParser.categoryMapper).load(gson.toJson(response))
        return if (result.isOk) result.node.children else emptyList()
    }
}
