/*
 * Pairs whether more categories can be followed with an optional reject reason string.
 */
package com.torsano.cliprefactoring.domain.model.followcategory

data class SpecificCategoryStatusModel(
    val canFollowMoreCategories: Boolean,
    val followCategoriesRejectReasonType: String?,
)
