/*
 * Renders a tappable team tile showing a club logo and a name that shrinks to fit. An optional
 * selection frame with a corner check badge is drawn when the tile is selected. The public
 * function wraps the raw name and logo into a TeamData and applies the enabled rules before
 * handing off to the private layout.
 */
package com.bradara.feature.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.common.datamodels.general.TeamData
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun TeamComponent(
    modifier: Modifier = Modifier,
    name: String,
    data: ClubLogoData,
    enabled: Boolean = true,
    isSelected: Boolean = false,
    function: () -> Unit
) {
    // Adapts the plain parameters to TeamData. teamId is a fixed literal, the same for every call.
    val team = object : TeamData {
        override val logoData: ClubLogoData
            get() = data
        override val name: String
            get() = name
        override val teamId: String
            get() = "id"

    }
    // When disabled, the item is dimmed to ContentAlpha.disabled. The click lambda also checks
    // enabled, so taps are still received but ignored.
    TeamItem(modifier = modifier.alpha(if (enabled) 1f else ContentAlpha.disabled),
        team = team,
        isSelected = isSelected,
        onItemClick = { if (enabled) function() })
}

@Composable
private fun TeamItem(
    modifier: Modifier,
    team: TeamData,
    isSelected: Boolean,
    onItemClick: () -> Unit,
) {
    // The checkmark is emitted first, so the column draws over the border frame rather than under
    // it.
    Box(modifier = modifier) {
        // Only the selected case draws anything. Unselected tiles get no frame.
        when {
            isSelected -> {
                SelectedCheckmark()
            }
        }

        // Padding comes before clickable, so the top spacing strip is outside the click area.
        val column = Modifier
            .padding(top = UefaTheme.sizes.spacing.l)
            .alpha(1f)
            .clickable(onClick = { onItemClick() })
            .fillMaxSize()
        Column(modifier = column, horizontalAlignment = Alignment.CenterHorizontally) {

            // Fixed 48 dp box paired with the medium logo size.
            val clubLogoModifier = Modifier.size(48.dp)
            ClubLogoComponent(
                modifier = clubLogoModifier,
                clubLogoData = team.logoData,
                clubLogoSize = ClubLogoSize.M,
            )

            val text = Modifier.padding(top = UefaTheme.sizes.spacing.xs)
            // Text shrinks toward 4 sp to fit within three lines instead of being cut
            // off.
            AutoDownscaleText(
                modifier = text,
                text = team.name,
                maxLines = 3,
                style = UefaTheme.typography.xs_130_SystemSemi,
                minTextSize = 4.sp,
                color = UefaTheme.colors.neutral.text01,
            )
        }
    }
}

/**
 * Draws a 1 dp accent border filling the parent, with a small check badge pinned to the top-end
 * corner.
 */
@Composable
private fun SelectedCheckmark(modifier: Modifier = Modifier) {
    val selectedShape = RoundedCornerShape(UefaTheme.sizes.roundCorners.m)
    val backgroundColor = UefaTheme.colors.brand.accent01
    val border = Modifier
        .border(width = 1.dp, color = backgroundColor, shape = selectedShape)
        .fillMaxSize()

    Box(modifier = modifier.then(border), contentAlignment = Alignment.TopEnd) {
        // Rounding only top-end and bottom-start makes the badge follow the frame's corner and
        // form a tab. Padding precedes size, so the icon gets 11 dp and the badge measures 11 dp
        // plus twice xs2.
        val topItemModifier = Modifier
            .clip(
                shape = RoundedCornerShape(
                    topEnd = UefaTheme.sizes.roundCorners.m,
                    bottomStart = UefaTheme.sizes.roundCorners.m,
                ),
            )
            .background(color = UefaTheme.colors.brand.interaction, shape = RectangleShape)
            .padding(UefaTheme.sizes.spacing.xs2)
            .size(11.dp)

        Box(modifier = topItemModifier) {
            Icon(imageVector = Icons.Filled.Check, contentDescription = "", tint = UefaTheme.colors.neutral.textInverse)
        }
    }
}
