/*
 * Maps string keys to category follow statuses; the map itself may be null.
 */
package com.torsano.cliprefactoring.domain.model.followcategory

data class FollowCategoryStatusModel(
    val categoriesStatuses: Map<String, SpecificCategoryStatusModel>?,
) {
    companion object
}
