/*
 * Holds what the head-to-head mini card shows; a null noMatchesMessage means team rows are drawn
 * and taps reach onClick.
 */
package com.bradara.features.datacard.components.minicards

import com.bradara.feature.common.components.ComposeStringBuilder

data class H2HMiniCardUiModel(
    val title: ComposeStringBuilder,
    val homeTeam: H2HTeamUiModel,
    val awayTeam: H2HTeamUiModel,
    val noMatchesMessage: ComposeStringBuilder?,
    override val onClick: () -> Unit,
) : MiniCardUiModel(onClick)
