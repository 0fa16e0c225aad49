/*
 * Wraps a list of car appraisals that are turned one by one into view rows.
 */
package com.oblera.scm.nextgenapp.data.entity.adinsert

import cl.evveria.ui.feature.CarAppraisalView

data class CarAppraisalResponse(
    val cars: List<CarAppraisal>
)

/**
 * Joins the three names with single spaces, e.g. "A B C", and passes base, average and recommended
 * in that order.
 */
fun CarAppraisal.toAppraisalView(): CarAppraisalView.AppraisalView =
    CarAppraisalView.AppraisalView("${brand.name} ${model.name} ${version.name}", appraisal.base, appraisal.average, appraisal.recommended)
