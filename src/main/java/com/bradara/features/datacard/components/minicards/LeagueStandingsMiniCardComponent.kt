/*
 * Renders a fixed 146dp square card with part of a league table: a title, a divider, then one row
 * per team with an optional rank, a qualification bar, a logo, the name and the score. The outer
 * composable measures the widest rank label once and passes that width to every row, so the rank
 * columns line up. Tapping anywhere on the card calls onClick with the whole model. The card's own
 * semantics are replaced by one description built from the title, the group name and each team's
 * resolved text.
 */
package com.bradara.features.datacard.components.minicards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.android.core.component.ui.compose.applyModifierIf
import com.bradara.android.core.component.ui.compose.noRippleClickable
import com.bradara.euro2016.R
import com.bradara.feature.common.components.divider.TornDivider
import com.bradara.feature.common.components.row.team.QualifiedBarColumn
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.dpToPx
import com.bradara.feature.core.utils.pxToDp

@Composable
fun LeagueStandingsMiniCardComponent(
    modifier: Modifier,
    model: StandingsMiniCardUiModel.LeagueStandingsMiniCardUiModel,
    onClick: (StandingsMiniCardUiModel) -> Unit,
) {
    // The resources are read here because each team is turned into text with resolve(resources),
    // while the title uses resolveComposable.
    val resources = LocalResources.current
    // joinToString uses its default ", " separator, so a title "T", a group "G" and two teams
    // resolving to "A" and "B" give "T\nG\nA, B".
    val compositeContentDescription = model.title.resolveComposable() + "\n" + model.groupName + "\n" +
        model.teams.joinToString { it.resolve(resources) }
    // Clipping comes before the background, so the colour is drawn inside the rounded corners.
    Column(
        modifier = modifier
            .size(146.dp)
            .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.xs))
            .background(
                color = UefaTheme.colors.component.navigationBar
            )
            .padding(
                top = UefaTheme.sizes.spacing.xs
            )
            .noRippleClickable(
                onClickLabel = stringResource(R.string.accessibility_label_open),
                onClick = { onClick(model) },
            )
            // The whole card is announced as a single element
            .clearAndSetSemantics { contentDescription = compositeContentDescription }
    ) {
        MiniCardTitle(
            modifier = Modifier
                .padding(
                    horizontal = UefaTheme.sizes.spacing.xs
                ),
            title = model.title.resolveComposable()
        )
        HorizontalDivider(
            modifier = Modifier
                .padding(
                    start = UefaTheme.sizes.spacing.xs,
                    top = UefaTheme.sizes.spacing.xs,
                    end = UefaTheme.sizes.spacing.xs
                ),
            color = UefaTheme.colors.neutral.ui03
        )
        val textMeasurer = rememberTextMeasurer()
        // Widest rank label, so that all rank columns line up
        val rankTextWidth = if (model.isRankingEnabled) {
            // Teams with a null rank are skipped. For ranks 1, 2 and 10, the label "10" measures
            // widest, and that pixel width is converted to dp. If no team has a rank, maxOfOrNull
            // returns null and each rank text keeps its own width.
            model.teams
                .mapNotNull { it.rank }
                .map {
                    textMeasurer.measure(
                        text = it.toString(),
                        style = UefaTheme.typography.l_130_SystemBold
                    )
                }
                .maxOfOrNull { it.size.width }
                ?.pxToDp()
        } else {
            // With ranking disabled, no width is computed and every row gets a null rank.
            null
        }

        // Rows follow list order, and torn dividers go only between rows: four teams give three
        // dividers, one team gives none and an empty list draws only the title and the divider.
        model.teams.forEachIndexed { index, team ->
            StandingsMiniTeamRow(
                rank = if (model.isRankingEnabled) {
                    team.rank
                } else {
                    null
                },
                rankTextWidth = rankTextWidth,
                model = team,
                qualificationColors = team.qualificationColorsResId ?: listOf(),
            )
            if (index != model.teams.lastIndex) {
                TornDivider()
            }
        }
    }
}

/**
 * Lays out one 44dp row: the qualification bar, a gap, the optional rank, a 16dp logo, the name
 * taking the leftover width, the score and an end gap.
 */
@Composable
private fun StandingsMiniTeamRow(
    rank: Int?,
    rankTextWidth: Dp?,
    model: StandingsMiniTeamUiModel,
    qualificationColors: List<Int>,
) {
    Row(
        modifier = Modifier
            .height(height = 44.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The bar's width state starts at 36dp converted to pixels and is remembered for the row's
        // lifetime before being handed to QualifiedBarColumn.
        val qualifiedBarWidth = remember { mutableIntStateOf(36.dpToPx()) }

        QualifiedBarColumn(
            colorsResId = qualificationColors,
            selectedState = qualifiedBarWidth
        )
        Spacer(
            modifier = Modifier
                .width(
                    width = UefaTheme.sizes.spacing.xs - UefaTheme.sizes.spacing.xs3
                )
        )
        if (rank != null) {
            Text(
                text = rank.toString(),
                style = UefaTheme.typography.l_130_SystemBold,
                color = UefaTheme.colors.neutral.text03,
                modifier = Modifier
                    .padding(
                        end = UefaTheme.sizes.spacing.xs3
                    )
                    .applyModifierIf(
                        rankTextWidth != null
                    ) {
                        // The non-null assertion relies on applyModifierIf running this block only
                        // when rankTextWidth is not null.
                        width(rankTextWidth!!)
                    }
            )
        }
        ClubLogoComponent(
            modifier = Modifier
                .size(16.dp)
                .padding(
                    end = UefaTheme.sizes.spacing.xs2
                ),
            clubLogoData = model.clubLogoData,
            clubLogoSize = ClubLogoSize.M
        )
        // Weight 1f gives the name all the width the other items leave, and the single-line
        // ellipsis keeps a long name from pushing the score out of the row.
        Text(
            text = model.teamName,
            style = UefaTheme.typography.xs2_130_SystemSemiBold,
            color = UefaTheme.colors.neutral.text01,
            modifier = Modifier
                .weight(
                    weight = 1f
                )
                .padding(
                    end = UefaTheme.sizes.spacing.xs2
                ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Text(
            text = model.scoreString,
            style = UefaTheme.typography.xs2_110_SystemSemi,
            color = UefaTheme.colors.neutral.text01
        )
        Spacer(
            modifier = Modifier
                .width(
                    width = UefaTheme.sizes.spacing.xs
                )
        )
    }
}
