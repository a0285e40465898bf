/*
 * Draws a 40dp chip row holding an optional competition logo followed by a down-arrow icon, both
 * centred vertically. FilterChip decides whether the logo appears and, if so, builds a painter
 * from the resource id for CompetitionLogo. It then always appends ArrowDownIcon. The corner
 * radius, spacing and background colour are read from UefaTheme.
 */
package com.bradara.android.core.component.ui.compose.competition

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * label is never drawn as text; it only serves as the test tag of the merged chip node.
 */
@Composable
fun FilterChip(
    modifier: Modifier,
    logoId: Int,
    isSelected: Boolean = true,
    label: String
) {
    // The rounded outline comes from clip running before background, since the background itself
    // uses RectangleShape. Moving clip after it would leave square corners.
    Row(
        modifier = modifier
            .semantics(mergeDescendants = true) {
                // mergeDescendants joins the logo and arrow into one semantics node, so a test
                // finds the whole chip by this tag.
                testTag = label
            }
            .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.l))
            .height(40.dp)
            .background(
                color = UefaTheme.colors.elevation.elevation01,
                shape = RectangleShape
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A logo id of 0 means no logo is shown
        if (logoId != 0) {
           CompetitionLogo(painter = painterResource(id = logoId))
        }
        ArrowDownIcon()
    }
}

@Composable
fun CompetitionLogo(painter: Painter){
    // The start padding is the sum of the small and extra-small spacing tokens, which moves the
    // logo in from the chip's rounded left edge.
    Column(modifier = Modifier
        .wrapContentWidth().padding(start = UefaTheme.sizes.spacing.s + UefaTheme.sizes.spacing.xs), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally ) {
        // With unbounded = true, a wide logo may measure wider than the incoming constraint, while
        // the 32dp height and circle clip crop it to a round area.
        Row(modifier = Modifier
            .clip(CircleShape)
            .wrapContentWidth(align = Alignment.Start, unbounded = true)
            .height(32.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            // A 27.75dp image inside the 32dp row leaves (32 − 27.75) / 2 ≈ 2.1dp above and below
            // after vertical centring.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.height(27.75.dp)
            )
        }
    }
}

@Composable
private fun ArrowDownIcon() {
    // The arrow takes a fixed 32dp square, the same height as the logo row.
    Row(
        modifier = Modifier
            .size(32.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.fillMaxSize(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The column fills the square but arranges its content from the top, so the 24dp arrow
            // has 4dp on each side and 8dp of space below it.
            Image(
                painter = loadPainter(resId = R.drawable.ic_arrow_down_rounded),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }
    }
}
