package com.bradara.android.core.component.ui.compose.competition

import androidx.annotation.DrawableRes

import com.bradara.android.core.component.ui.compose.switcher.SwitcherItem

/**
 * Fields stay private and are read only through the SwitcherItem getters.
 */
data class CompetitionItemModel(
    private val title: String,
    private val competitionCode: String,
    private val competitionId: String,
    @DrawableRes private val logoResource: Int
) : SwitcherItem<CompetitionItemModel> {
    override fun getTitle(): String = title

    override fun getCode(): String = competitionCode

    /**
     * The logo goes out as a drawable id typed Any, while getBadgeResId stays null.
     */
    override fun getBadgeResource(): Any = logoResource

    override fun getSubtitle(): String? = null

    override fun getBadgeResId(): Int? = null
}
