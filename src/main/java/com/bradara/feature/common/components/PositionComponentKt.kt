/*
 * Draws a tile for one position: a 48 dp circle holding the short name, with the full name beneath
 * it. When highlighted, a bordered frame with a checkmark badge in its top end corner is drawn
 * under the column. Both texts come from string resources taken from PositionData, and colours,
 * type styles, spacing and corner radii come from UefaTheme.
 */
package com.bradara.feature.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.feature.common.datamodels.general.PositionData
import com.bradara.feature.core.panenka.compose.UefaTheme
import java.util.Locale

/**
 * Component for displaying a position elements, e.g. by showing the display name and a short name.
 */
@Composable
fun PositionComponent(
    modifier: Modifier = Modifier,
    positionData: PositionData,
    highlighted: Boolean
) {
    // Children stack in order, so the frame is drawn first and the column on top of it; both fill
    // the Box, so the frame outlines the whole tile.
    Box {
        if (highlighted) {
            SelectedCheckmark()
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Stacks the short name over the translucent circle and centres both in this Box.
            Box(contentAlignment = Alignment.Center) {
                Box(
                    Modifier
                        .size(48.dp)
                        .clip(CircleShape)
                        .background(color = UefaTheme.colors.neutral.text03.copy(alpha = 0.35f))
                )
                // Locale.ROOT keeps the uppercasing the same whatever the device locale is, so a
                // short name with an "i" is not turned into a dotted capital under a Turkish
                // locale.
                Text(
                    text = stringResource(positionData.shortName).uppercase(Locale.ROOT),
                    style = UefaTheme.typography.xs2_110_SystemSemi,
                    color = UefaTheme.colors.neutral.text01
                )
            }
            Spacer(Modifier.height(UefaTheme.sizes.spacing.s))
            // The caller's modifier is applied to this text, not to the outer Box, and weight(1f)
            // makes it take the height the circle and spacer leave in the column; one line, scaled
            // down to fit.
            AutoDownscaleText(
                text = stringResource(positionData.name),
                modifier = modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = UefaTheme.typography.xs_130_SystemSemi,
                maxLines = 1,
                color = UefaTheme.colors.neutral.text01
            )
        }
    }
}

/**
 * Bordered frame with a checkmark in its top end corner.
 */
@Composable
private fun SelectedCheckmark(modifier: Modifier = Modifier) {
    // Uses the same medium corner radius as the badge so the border meets the badge's rounded top
    // end corner.
    Box(
        modifier = modifier
            .border(
                width = 1.dp,
                color = UefaTheme.colors.brand.accent01,
                shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.m)
            )
            .fillMaxSize(),
        contentAlignment = Alignment.TopEnd,
    ) {
        // Only the top end and bottom start corners are rounded, so the badge fits into the
        // frame's corner. Clip and background come before padding, so the accent colour also fills
        // the padding, and the 11 dp size applies to the area inside it.
        Box(
            modifier = Modifier
                .clip(
                    RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = UefaTheme.sizes.roundCorners.m,
                        bottomEnd = 0.dp,
                        bottomStart = UefaTheme.sizes.roundCorners.m
                    )
                )
                .background(color = UefaTheme.colors.brand.accent01)
                .padding(UefaTheme.sizes.spacing.xs)
                .size(11.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // contentDescription is null, so accessibility services treat the checkmark as
            // decoration.
            Icon(
                tint = UefaTheme.colors.neutral.textInverse,
                imageVector = Icons.Filled.Check,
                contentDescription = null
            )
        }
    }
}
