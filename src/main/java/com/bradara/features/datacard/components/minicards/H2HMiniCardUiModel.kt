package com.bradara.features.datacard.components.minicards

import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.ucl.di.HeadToHeadMiniCardCallback

/**
 * A null noMatchesMessage means both teams are shown and the card opens on tap.
 */
data class H2HMiniCardUiModel(
    val title: ComposeStringBuilder,
    val homeTeam: H2HTeamUiModel,
    val awayTeam: H2HTeamUiModel,
    val noMatchesMessage: ComposeStringBuilder?,
    override val onClick: HeadToHeadMiniCardCallback,
) : MiniCardUiModel(onClick)
