/*
 * Team section with a string-resource title, a team list that defaults to empty, and a placeholder
 * count.
 */
package com.bradara.feature.ticketing.api.model

import androidx.annotation.StringRes

data class SelectYourTeamModel(
    @StringRes val sectionTitle: Int,
    val teams: ArrayList<Any> = arrayListOf<Any>(),
    val placeholderNum: Int
)
