/*
 * Converts API submodels taken from a similar ad into domain models by copying fields into newly
 * constructed objects. extractCategory also builds its filter value through extractIdentifier and
 * fills in a default image limit. extractRegion and extractCommune read the same region node, the
 * commune coming from that node's first child.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.insert

import com.oblera.scm.nextgenapp.domain.model.CommuneModel
import com.oblera.scm.nextgenapp.domain.model.FilterValueModel
import com.oblera.scm.nextgenapp.domain.model.RegionModel
import com.oblera.scm.nextgenapp.domain.model.category.CategoryModel
import com.oblera.scm.nextgenapp.models.RegionPathApiModel
import com.oblera.scm.nextgenapp.models.submodels.Category
import com.oblera.scm.nextgenapp.models.submodels.Identifier

const val DEFAULT_MAX_IMAGES = 6

fun extractIdentifier(identifier: Identifier): FilterValueModel {
    val filterValueModel = FilterValueModel()
    filterValueModel.setKeyList(identifier.keys)
    filterValueModel.setValueList(identifier.values)

    return filterValueModel
}

fun extractCategory(
    category: Category
): CategoryModel {
    val categoryModel = CategoryModel()
    categoryModel.code = category.code
    categoryModel.label = category.label
    categoryModel.icon = category.icon
    // A null maxImages gives 6 through DEFAULT_MAX_IMAGES; any other value is converted with
    // toInt.
    category.maxImages?.let {
        categoryModel.maxImages = it.toInt()
    } ?: run {
        categoryModel.maxImages = DEFAULT_MAX_IMAGES
    }
    categoryModel.regionPickerLevel = category.regionPickerLevel
    categoryModel.color = category.color
    categoryModel.labelAll = category.allInThisCategoryLabel
    categoryModel.filterValue =
        extractIdentifier(category.getIdentifier())

    return categoryModel
}

fun extractRegion(regionPathApiModel: RegionPathApiModel): RegionModel {
    val regionModel = RegionModel()
    // Only the node itself is read here; its children are left to extractCommune.
    regionModel.code = regionPathApiModel.regionNode.code
    regionModel.key = regionPathApiModel.regionNode.key
    regionModel.label = regionPathApiModel.regionNode.label

    return regionModel
}

// The commune is the first child of the region node.
fun extractCommune(regionPathApiModel: RegionPathApiModel): CommuneModel {
    val communeModel = CommuneModel()
    // Index 0 on an empty children collection throws, so the path must hold a commune below the
    // region.
    communeModel.code = regionPathApiModel.regionNode.children[0].code
    communeModel.label = regionPathApiModel.regionNode.children[0].label
    communeModel.key = regionPathApiModel.regionNode.children[0].key

    return communeModel
}
