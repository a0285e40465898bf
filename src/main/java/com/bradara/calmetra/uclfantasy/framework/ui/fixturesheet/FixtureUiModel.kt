package com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet

/**
 * Ui data for one matchday of the fixtures sheet.
 *  @param mdId - Id of matchday
 *  @param itemUiModel- list of items
 *
 */
data class FixtureUiModel(
    val title: String,
    val mdId: Int,
    val itemUiModel: List<MatchItemUiModel>
)
