/*
 * Converts the product entities into domain models field by field, nesting the price and label
 * conversions inside the product conversion. The JvmName annotations give Java callers distinct
 * names for the three toModel functions.
 */
@file:JvmName("ProductEntityKt")

package com.oblera.scm.nextgenapp.data.entity.product

import com.oblera.scm.nextgenapp.domain.model.LabelModel
import com.oblera.scm.nextgenapp.domain.model.PriceModel
import com.oblera.scm.nextgenapp.domain.model.ProductModel

@JvmName("toLabelModel")
fun LabelEntity.toModel(): LabelModel = LabelModel(
    this.code,
    this.label
)

@JvmName("toPriceModel")
fun PriceEntity.toModel(): PriceModel = PriceModel(
    this.code,
    this.label,
    this.price,
    this.value
)

@JvmName("toProductModel")
fun ProductEntity.toModel(): ProductModel = ProductModel(
    this.efficiency,
    this.id,
    this.label,
    this.description,
    this.name,
    this.priceList?.map { it.toModel() } as ArrayList<PriceModel>?,
    this.type,
    this.labelList?.map {it.toModel()} as ArrayList<LabelModel>?
)
