package com.torsano.cliprefactoring.presentation.model

import com.torsano.cliprefactoring.domain.model.followcategory.SpecificCategoryStatusModel
import com.torsano.data.settings.theme.SettingsTheme

/**
 * For each category type: whether more categories of it can be followed, and the limit that the
 * settings show once they can't. A type with no status counts as one whose limit is reached.
 */
class FollowableCategoriesLimitsHolder internal constructor(
    private val statuses: Map<String, SpecificCategoryStatusModel> = emptyMap(),
    private val limits: Map<String, SettingsTheme.Behavior.FollowableCategoryLimit> = emptyMap(),
) {
    internal fun findCategoryStatus(type: String?): SpecificCategoryStatusModel? = type?.let { statuses[it] }

    fun findCategoryLimit(type: String?): SettingsTheme.Behavior.FollowableCategoryLimit? = type?.let { limits[it] }
}
