/*
 * Draws a fixed-size square card for group standings. It shows at most the first four teams, each
 * with its position, logo, name and score, and the whole card is one clickable element. The title
 * is resolved once and used both for the visible header and for the accessibility description.
 * That description joins the spoken text of every team from StandingsMiniTeamUiModel.resolve, so a
 * screen reader hears all teams even when only four rows are drawn. A group with more than four
 * teams gets an extra line along the bottom edge, and a tap hands the model back through onClick.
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
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.applyModifierIf
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme

import kotlin.collections.take
import kotlin.collections.joinToString
import kotlin.collections.forEachIndexed

@Suppress("LongMethod")
@Composable
fun StandingsMiniCardComponent(
    modifier: Modifier,
    model: StandingsMiniCardUiModel.GroupStandingsMiniCardUiModel,
    onClick: (StandingsMiniCardUiModel.GroupStandingsMiniCardUiModel) -> Unit,
) {
    // Theme values are read here, in composition, because the drawBehind lambda runs in a
    // DrawScope where composable theme accessors can't be called.
    val outline = UefaTheme.colors.elevation.elevation02
    val outlineWidth = UefaTheme.sizes.spacing.xl
    // Raw Resources are needed because StandingsMiniTeamUiModel.resolve is a plain function, not a
    // composable, so it can't use stringResource.
    val resources = LocalContext.current.resources

    val title = model.title.resolveComposable()

    // This yields "title\ngroup name\n" followed by every team's spoken text joined with ", ". For
    // two teams that is title, group name, then "first team text, second team text".
    val contentDesc = buildString {
        append("$title\n")
        append("${model.groupName}\n")
        append(model.teams.joinToString(transform = { it.resolve(resources) }, separator = ", "))
    }

    // Only four rows are ever drawn, so this flag marks groups whose extra teams are cut off.
    val isGroupsWithMoreThanFourTeams = model.teams.size > 4

    // This is resolved during composition because stringResource can't be called from inside the
    // clickable modifier below.
    val openLabel = stringResource(id = R.string.accessibility_label_open)

    Column(
        modifier = modifier
            .size(146.dp)
            .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
            .background(UefaTheme.colors.elevation.elevation02, RectangleShape)
            .applyModifierIf(isGroupsWithMoreThanFourTeams) {
                // The stroke is centred outlineWidth above the bottom, so it covers from 1.5 to
                // 0.5 widths above the edge. With 8px on a 400px-tall card, that is y 388 to 396.
                this.drawBehind {
                    drawLine(
                        color = outline,
                        start = Offset(0f, size.height - outlineWidth.toPx()),
                        end = Offset(size.width, size.height - outlineWidth.toPx()),
                        strokeWidth = outlineWidth.toPx()
                    )
                }
            }
            .padding(horizontal = UefaTheme.sizes.spacing.s)
            .padding(
                start = 0.dp,
                end = 0.dp,
                top = UefaTheme.sizes.spacing.s,
                bottom = 0.dp
            )
            // Clickable without a ripple indication
            .composed {
                // The composed block gives each element its own remembered
                // MutableInteractionSource. onClickLabel lets accessibility services announce the
                // open action.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClickLabel = openLabel,
                ) {
                    // The whole model is passed to the caller's lambda, not model.onClick, so the
                    // caller decides what a tap does.
                    onClick(model)
                }
            }
            .semantics { contentDescription = contentDesc }
    ) {
        MiniCardTitle(title = title)

        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.s))

        // take(4) returns fewer items for a shorter list, so small groups just draw fewer rows.
        // The number shown is the list position plus one (1 to 4), not a stored rank.
        model.teams.take(4).forEachIndexed { index, team ->
            Row(
                modifier = Modifier.padding(bottom = UefaTheme.sizes.spacing.xs),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier.padding(end = UefaTheme.sizes.spacing.xs2),
                    style = UefaTheme.typography.xs_130_System,
                    color = UefaTheme.colors.neutral.text02,
                    text = (index + 1).toString(),
                )
                // The end padding sits inside the fixed 16dp size, so the logo itself draws
                // narrower than 16dp.
                ClubLogoComponent(
                    modifier = Modifier
                        .size(16.dp)
                        .padding(end = UefaTheme.sizes.spacing.xs2), team.clubLogoData, ClubLogoSize.M
                )
                // weight(1f) gives the name all the space left in the row, which pushes the score
                // to the right edge. A long name is cut to one line with an ellipsis.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = UefaTheme.sizes.spacing.xs2),
                    style = UefaTheme.typography.xs_130_SystemSemi,
                    color = UefaTheme.colors.neutral.text01,
                    text = team.teamName,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Text(
                    style = UefaTheme.typography.xs_110_SystemBold,
                    color = UefaTheme.colors.neutral.text01,
                    text = team.scoreString
                )
            }
        }
    }
}
