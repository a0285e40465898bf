package com.bradara.android.core.component.ui.compose.competition

import androidx.annotation.DrawableRes

import com.bradara.android.core.component.ui.compose.switcher.SwitcherItem

/**
 * The switcher reads the fields through the SwitcherItem getters; the competition id and code are public for the switch action.
 */
data class CompetitionItemModel(
    private val title: String,
    val competitionCode: String,
    val competitionId: String,
    @DrawableRes private val logoResource: Int
) : SwitcherItem<CompetitionItemModel> {
    override fun id(): String = competitionId

    override fun title(): String = title

    /**
     * The logo goes out as a drawable id typed Any, for the image, while iconRes stays null.
     */
    override fun imageUrl(): Any = logoResource

    override fun subtitle(): String? = null

    override fun iconRes(): Int? = null
}
