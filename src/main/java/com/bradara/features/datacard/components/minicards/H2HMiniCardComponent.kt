/*
 * Renders a fixed-size head-to-head mini card. The card shows a title, then either two team rows
 * (logo, name and score) or a no-matches message, depending on whether noMatchesMessage is null.
 * HeadToHeadMiniCardComponent builds the card's spoken description and its tap handling, then
 * calls TeamSummary once per team. TeamSummary emits its pieces straight into the card's Column
 * instead of its own container.
 */
package com.bradara.features.datacard.components.minicards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Emits a Row, a Spacer and a Text with no wrapping layout, so they stack vertically only because
 * the caller invokes this inside a Column.
 */
@Composable
fun TeamSummary(team: H2HTeamUiModel) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The end padding is applied after size, so it eats into the 16dp box and the drawn logo
        // is smaller than 16dp by that spacing.
        ClubLogoComponent(
            modifier = Modifier
                .size(16.dp)
                .padding(end = UefaTheme.sizes.spacing.xs2),
            clubLogoData = team.clubLogoData,
            clubLogoSize = ClubLogoSize.M
        )

        // Long names are cut to one line with an ellipsis so the row fits the card's fixed width.
        Text(
            text = team.teamName,
            style = UefaTheme.typography.xs_130_SystemSemi,
            color = UefaTheme.colors.neutral.text01,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

    Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.xs2))

    Text(
        text = team.score.resolveComposable(),
        style = UefaTheme.typography.xs_130_SystemBold,
        color = UefaTheme.colors.neutral.text01
    )
}

@Composable
fun HeadToHeadMiniCardComponent(
    modifier: Modifier,
    model: H2HMiniCardUiModel,
    onClick: (H2HMiniCardUiModel) -> Unit,
) {
    // Joins the title with each team's name and accessibility score (not the visual score) into
    // one string, which the semantics block below sets as the card's description.
    val miniCardContentDescription =
        "${model.title.resolveComposable()}. " +
        "${model.homeTeam.teamName}. " +
        "${model.homeTeam.accessibilityScore.resolveComposable()}.\n" +
        "${model.awayTeam.teamName}. " +
        "${model.awayTeam.accessibilityScore.resolveComposable()}.\n"

    val openLabel = stringResource(R.string.accessibility_label_open)

    // Modifier order matters here: clip comes before background so the fill gets rounded corners,
    // and padding comes after background so the fill covers the whole 146dp square.
    Column(
        modifier = modifier
            .size(146.dp)
            .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.xs2))
            .background(UefaTheme.colors.support.support01)
            .padding(UefaTheme.sizes.spacing.m)
            // Clickable without ripple; the card only opens when there are matches to show
            .composed {
                // composed lets remember run inside the modifier chain, so one interaction source
                // is kept across recompositions.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = true,
                    onClickLabel = openLabel,
                ) {
                    // The click stays enabled and labelled even when a no-matches message is
                    // shown; this guard only makes the tap do nothing then. The whole model is
                    // passed to onClick, not model.onClick.
                    if (model.noMatchesMessage == null) {
                        onClick(model)
                    }
                }
            }
            .semantics {
                contentDescription = miniCardContentDescription
            },
    ) {
        MiniCardTitle(title = model.title.resolveComposable())

        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.xs))

        // Uses the same null test as the click guard, so team rows appear exactly when a tap can
        // open the card.
        if (model.noMatchesMessage == null) {
            TeamSummary(model.homeTeam)

            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.xs))

            TeamSummary(model.awayTeam)
        } else {
            // noMatchesMessage is a val, so Kotlin smart-casts it to non-null in this branch.
            Text(
                text = model.noMatchesMessage.resolveComposable(),
                style = UefaTheme.typography.xs_130_SystemSemi,
                color = UefaTheme.colors.neutral.text01
            )
        }
    }
}
