/*
 * Renders the clubs grid footer by passing its legal text to TeamsDisclaimer, which shows it as
 * the teams disclaimer.
 */
package com.bradara.feature.teams.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.bradara.android.core.ui.clubs.ClubsGridFooter
import com.bradara.feature.common.components.TeamsDisclaimer

@Composable
internal fun FooterComponent(
    modifier: Modifier = Modifier,
    footer: ClubsGridFooter
) {
    TeamsDisclaimer(modifier = Modifier, footer.legalText)
}
