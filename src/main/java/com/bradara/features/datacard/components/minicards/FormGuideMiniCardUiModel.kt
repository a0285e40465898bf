/*
 * Holds the form-guide mini card's title and both teams, forwarding onClick to the MiniCardUiModel
 * parent.
 */
package com.bradara.features.datacard.components.minicards

import com.bradara.feature.common.components.ComposeStringBuilder

data class FormGuideMiniCardUiModel(

    val title: ComposeStringBuilder,
    val homeTeam: FormGuideTeamUiModel,
    val awayTeam: FormGuideTeamUiModel,
    override val onClick: () -> Unit,

) : MiniCardUiModel(
    onClick = onClick,
)
