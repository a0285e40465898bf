/*
 * Draws a 48dp pill with an avatar, a name, an optional subtitle and, for player data, a small
 * team-side marker at the end. ActorPill and PlayerPillWithActions both hand their data to
 * PlayerPill, which picks theme colors, lays out the row and handles taps. Bold events get an
 * accent name color on a tinted background. Otherwise the name color follows indicatorIsTeamA.
 * PillIndicator draws the marker on a Canvas using the private DrawScope.draw extension.
 */
package com.bradara.android.core.component.ui.compose.playerpill

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.player.PlayerAvatar
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun ActorPill(
    modifier: Modifier,
    data: ActorPillData,
) {
    // With a null indicator and a null onClick, the name uses the neutral text color, no marker is
    // drawn and a tap does nothing.
    PlayerPill(
        modifier = modifier,
        data = data,
        indicatorIsTeamA = null,
        onClick = null,
    )
}

@Composable
fun PlayerPill(
    modifier: Modifier,
    data: BasePlayerPillData,
    indicatorIsTeamA: Boolean?,
    onClick: ((String, String) -> Unit)?,
) {
    // The triple holds the name color, the subtitle color and the background. isBoldEvent is
    // checked first, so a bold event keeps the accent name color even when indicatorIsTeamA is
    // set.
    val colorTriple =
        if (data.isBoldEvent) {
            Triple(
                UefaTheme.colors.brand.accent01,
                UefaTheme.colors.neutral.text02,
                UefaTheme.colors.brand.accent01.copy(alpha = .1f),
            )
        } else {
            Triple(
                when (indicatorIsTeamA) {
                    // null is the case ActorPill always passes, giving the plain text color. true
                    // maps to data01 and false to data02, the same colors PillIndicator uses.
                    null -> UefaTheme.colors.neutral.text01
                    true -> UefaTheme.colors.data.data01
                    false -> UefaTheme.colors.data.data02
                },
                UefaTheme.colors.neutral.text02,
                UefaTheme.colors.elevation.elevation01,
            )
        }
    val (nameColor, posColor, bgColor) = colorTriple
    val rowHorizontalPadding = UefaTheme.sizes.spacing.xs
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .height(48.dp)
                .clip(CircleShape)
                .clickable {
                    // The clickable modifier is applied to every pill. The callback only runs when
                    // the data is PlayerPillData and onClick is not null, and it passes playerId
                    // and then teamId.
                    if (data is PlayerPillData) {
                        onClick?.invoke(data.playerId, data.teamId)
                    }
                },
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxSize()
                    .clip(CircleShape)
                    .background(bgColor),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This 48dp square matches the pill height and centers the 41dp avatar, leaving about
            // 3.5dp on each side.
            Box(
                contentAlignment = Alignment.Center,
                modifier =
                    Modifier
                        .size(48.dp),
            ) {
                PlayerAvatar(
                    modifier = Modifier.size(41.dp),
                    imageUrl = data.actorImageUrl.orEmpty(),
                )
            }
            Row(
                modifier =
                    Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(
                            start = rowHorizontalPadding,
                            end = UefaTheme.sizes.spacing.xs,
                        ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier =
                        Modifier
                            .wrapContentHeight()
                            .weight(1f),
                    verticalArrangement = Arrangement.Center,
                ) {
                    Text(
                        text = data.name,
                        color = nameColor,
                        style = UefaTheme.typography.l_130_SystemBold,
                    )
                    // A null subtitle leaves out the second line entirely. For PlayerPillData the
                    // subtitle is fieldPosition.
                    data.subtitle?.let { text ->
                        Text(
                            text = text,
                            color = posColor,
                            style = UefaTheme.typography.m_130_SystemSemi,
                        )
                    }
                }
                if (data is PlayerPillData) {
                    // Data class PlayerPillData has extra indicator compared to ActorPillData
                    indicatorIsTeamA?.let {
                        PillIndicator(
                            isTeamA = indicatorIsTeamA,
                        )
                    }
                }
            }
        }
    }
}

/**
 * A bare Modifier is passed, so this pill simply fills the parent's width at 48dp tall.
 */
@Composable
fun PlayerPillWithActions(
    data: PlayerPillData,
    indicatorIsTeamA: Boolean?,
    onClick: ((String, String) -> Unit)?,
) {
    PlayerPill(
        modifier = Modifier,
        data = data,
        indicatorIsTeamA = indicatorIsTeamA,
        onClick = onClick,
    )
}

@Composable
fun PillIndicator(isTeamA: Boolean) {
    val color =
        if (isTeamA) {
            UefaTheme.colors.data.data01
        } else {
            UefaTheme.colors.data.data02
        }
    Box(
        modifier =
            Modifier
                .size(15.dp, 11.dp),
    ) {
        // The Canvas fills the 15×11dp box, so the path coordinates in draw run from 0 to the
        // box's pixel width and height.
        Canvas(
            modifier = Modifier.fillMaxSize(),
            onDraw = {
                draw(isTeamA, color)
            },
        )
    }
}

/**
 * The path runs from the top-left corner through four points and is then filled with color. For
 * team A the points are (0,0), (w,h/2), (w,h), (0,h). Otherwise they are (0,0), (w,0), (w,h),
 * (0,h), which fills the whole box.
 */
private fun DrawScope.draw(
    isTeamA: Boolean,
    color: Color,
) {
    val triangle =
        Path().apply {
            moveTo(0f, 0f)
            if (isTeamA) {
                // For team A the right edge starts at half height. On an 11dp box the top edge
                // slopes from the top-left corner down to 5.5dp on the right.
                lineTo(size.width, size.height / 2)
            } else {
                lineTo(size.width, 0f)
            }
            lineTo(size.width, size.height)
            lineTo(0f, size.height)
            // Returning to the origin closes the outline before drawPath fills it.
            lineTo(0f, 0f)
        }
    drawPath(
        path = triangle,
        color = color,
    )
}
