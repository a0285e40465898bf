/*
 * Renders a team's recent-match form guide on the standings screen as a heading followed by one
 * tappable row per match. StandingFormGuideList picks the heading from the list size and passes
 * its competition id, phase, tab, layout flags and callback unchanged to each
 * StandingFormGuideItemComponent. When a row is tapped, it reports that match's matchId together
 * with those values. Both composables derive their start padding from the same isLastOfType and
 * isFirstOfType flags, so the heading and rows shift together.
 */
package com.bradara.feature.standings.compose.all

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.data.model.StandingsFormGuide
import com.bradara.features.datacard.components.formguide.FormGuideIconColumn
import com.bradara.features.datacard.components.formguide.FormGuideIconComponentSize

@Composable
fun StandingFormGuideList(
    list: ArrayList<StandingsFormGuide>,
    competitionId: String,
    phaseId: Int?,
    tab: String?,
    isLastOfType: Boolean,
    isFirstOfType: Boolean,
    onStandingClick: (
        matchId: String,
        competitionId: String,
        phaseId: Int?,
        tab: String?
    ) -> Unit
) {

    Column(
        modifier = Modifier.padding(
            start = UefaTheme.sizes.spacing.xs + UefaTheme.sizes.spacing.xs3,
            bottom = UefaTheme.sizes.spacing.xs2
        ), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // Start padding is m + xs2 for the last of type, with another xs2 added when it is also
        // first of type; otherwise it is xs3 + xs2.
        Text(
            text = stringResource(
                id = when {
                    // Size 1 gives the single-match heading and size 2 the two-match heading. Any
                    // other size, including an empty list or more than three items, falls to the
                    // three-match heading.
                    list.size == 1 -> R.string.standings_last_match
                    list.size == 2 -> R.string.standings_last_two_matches
                    else -> R.string.standings_last_three_matches
                }
            ),
            modifier = Modifier.padding(
                start = if (isLastOfType) UefaTheme.sizes.spacing.m + UefaTheme.sizes.spacing.xs2 +
                        (if (isFirstOfType) UefaTheme.sizes.spacing.xs2 else 0.dp)
                else UefaTheme.sizes.spacing.xs3 + UefaTheme.sizes.spacing.xs2,
                top = UefaTheme.sizes.spacing.xs2,
                bottom = UefaTheme.sizes.spacing.xs
            ),
            style = UefaTheme.typography.xs_110_SystemSemi,
            color = UefaTheme.colors.neutral.text02
        )
        // Rows are emitted in list order without keys, so Compose matches them to earlier
        // compositions by position.
        list.forEach { model ->
            StandingFormGuideItemComponent(
                model = model,
                competitionId = competitionId,
                phaseId = phaseId,
                tab = tab,
                isLastOfType = isLastOfType,
                isFirstOfType = isFirstOfType,
                onStandingClick = onStandingClick
            )
        }
    }
}

/**
 * Draws one match as an outcome icon beside a title and subtitle and reports taps through
 * onStandingClick.
 */
@Composable
fun StandingFormGuideItemComponent(
    model: StandingsFormGuide,
    competitionId: String,
    phaseId: Int?,
    tab: String?,
    isLastOfType: Boolean,
    isFirstOfType: Boolean,
    onStandingClick: (
        matchId: String,
        competitionId: String,
        phaseId: Int?,
        tab: String?
    ) -> Unit
) {
    // Joins title, subtitle and a localized hint with ". " separators, e.g. "A. B. hint", and
    // assigns the result to the row's semantics.
    val contentDescription =
        "${model.title}. ${model.subtitle}. ${stringResource(id = R.string.accessibility_match_hint)}"

    // Clickable comes after both paddings in the chain, so the tap area lies inside the padding
    // rather than covering it.
    Row(
        modifier = Modifier
            .semantics {
                this.contentDescription =
                    contentDescription
            }
            .padding(vertical = UefaTheme.sizes.spacing.xs)
            .padding(
                start = if (isLastOfType) UefaTheme.sizes.spacing.m + UefaTheme.sizes.spacing.xs3 +
                        (if (isFirstOfType) UefaTheme.sizes.spacing.xs2 else 0.dp)
                else UefaTheme.sizes.spacing.xs2
            )
            // Clickable without ripple indication
            .composed {
                // Remembering the source inside composed keeps one interaction source per row
                // across recompositions.
                val interactionSource = remember { MutableInteractionSource() }
                clickable(interactionSource, null) {
                    // Only matchId comes from the item; the other arguments are the values the row
                    // was given.
                    onStandingClick(model.matchId, competitionId, phaseId, tab)
                }
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon reflects the outcome that model.toMatchOutcome() derives from the item.
        FormGuideIconColumn(
            outcome = model.toMatchOutcome(),
            size = FormGuideIconComponentSize.MEDIUM
        )
        Column(
            modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.xs),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = model.title,
                style = UefaTheme.typography.s_110_SystemSemiBold,
                color = UefaTheme.colors.neutral.text01
            )
            Text(
                text = model.subtitle,
                style = UefaTheme.typography.xs_130_System,
                color = UefaTheme.colors.neutral.text02
            )
        }
    }
}
