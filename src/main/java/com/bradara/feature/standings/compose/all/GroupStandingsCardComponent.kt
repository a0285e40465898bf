/*
 * Wraps one group's standings table in a card and places any suspended-team message beneath it in
 * a column. The component picks the card background and corner radius from its flags and passes
 * the model and navigation to GroupStandingsCard. The suspended-message link is sent back out
 * through the same navigation.
 */
package com.bradara.feature.standings.compose.all

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.suspended.SuspendedTeamMessageComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation

/**
 * Card for one group's table (GroupStandingsCard inside a rounded card), with the suspended-team
 * message below it when present. Logos are hidden by default for the league format.
 */
@Composable
fun GroupStandingsCardComponent(
    modifier: Modifier,
    model: GroupStandingUIModel,
    showLogo: Boolean = !model.config.isStandingsLeagueFormat,
    showRank: Boolean = true,
    showForm: Boolean = false,
    borderWidth: Boolean = true,
    navigation: StandingsNavigation,
) {
    // The raised background is used only when showForm is true. The same colour is handed to the
    // inner table so both layers match.
    val backgroundColor =
        if (showForm) UefaTheme.colors.elevation.elevation02 else UefaTheme.colors.neutral.ui00
    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        // Corners are rounded only when showRank is true; otherwise the card is square.
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(if (showRank) UefaTheme.sizes.roundCorners.m else 0.dp),
            backgroundColor = backgroundColor,
        ) {
            // The flags are forwarded as given: showLogo becomes showTitle, showForm becomes
            // showLegend and borderWidth becomes isSelected. Footer, compact mode, highlight and
            // rank are always off.
            GroupStandingsCard(
                standingsItem = model,
                showTitle = showLogo,
                showLegend = showForm,
                showFooter = false,
                compact = false,
                isSelected = borderWidth,
                isHighlighted = false,
                showRank = false,
                backgroundColor = backgroundColor,
                standingsNavigation = navigation,
            )
        }
        // Shown only when the config carries suspended-team info. It reuses the card's modifier,
        // and a tap forwards the link and the info's message to navigation.
        model.config.suspendedTeamInfo?.let {
            SuspendedTeamMessageComponent(
                it,
                modifier,
                { link, info -> navigation.onSuspendedTeamClicked(link, info.message) },
            )
        }
    }
}
