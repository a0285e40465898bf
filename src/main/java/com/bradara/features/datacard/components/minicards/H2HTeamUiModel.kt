/*
 * Carries one team's logo, name and score; score is drawn on the card, while accessibilityScore is
 * read only in the card's spoken description.
 */
package com.bradara.features.datacard.components.minicards

import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData

data class H2HTeamUiModel(
    val clubLogoData: ClubLogoData,
    val teamName: String,
    val score: ComposeStringBuilder,
    val accessibilityScore: ComposeStringBuilder,
    override val onClick: () -> Unit,
) : MiniCardUiModel(onClick)
