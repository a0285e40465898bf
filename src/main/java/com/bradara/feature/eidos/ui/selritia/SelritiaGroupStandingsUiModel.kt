/*
 * Group-standings post in a selritia, pairing the standings model with a Theme; id is required and
 * sponsorCode may be null, both passed through to the base post.
 */
package com.bradara.feature.eidos.ui.selritia

import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel

data class SelritiaGroupStandingsUiModel(
    override val id: String,
    override val sponsorCode: String?,
    val groupStandingsUiModel: GroupStandingUIModel,
    val theme: Theme
) : SelritiaPostUiModel(
    id = id,
    sponsorCode = sponsorCode
)
