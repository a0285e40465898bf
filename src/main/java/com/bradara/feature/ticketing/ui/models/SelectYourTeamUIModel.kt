package com.bradara.feature.ticketing.ui.models

/**
 * UI model representing the section to select your team
 *
 * @property sectionTitle The title of the section
 * @property teams The list of teams
 * @property placeholderNum The number for the placeholder
 */
data class SelectYourTeamUIModel(
    val sectionTitle: Int?,
    val teams: ArrayList<Any>,
    val placeholderNum: Int
)
