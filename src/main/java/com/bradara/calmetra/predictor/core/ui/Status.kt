/*
 * Draws a small round status badge: a theme-coloured circle holding a correct or incorrect icon.
 * The isCorrect flag picks both the icon and the status colour, isNeutral moves that colour from
 * the fill to the icon, and size maps to fixed circle and icon diameters.
 */
package com.bradara.calmetra.predictor.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun Status(
    modifier: Modifier = Modifier,
    isCorrect: Boolean = true,
    isNeutral: Boolean = false,
    size: StatusSize = StatusSize.NORMAL,
) {
    val statusBackgroundColor = if (isCorrect) {
        Theme.colors.support.support01
    } else {
        Theme.colors.support.support04
    }
    // isNeutral changes only the colours, not the icon choice, so a neutral incorrect badge still
    // shows the incorrect icon.
    val backgroundColor = if (isNeutral) Theme.colors.neutral.ui06 else statusBackgroundColor
    // Diameters are in dp; for BIG the circle is 20dp and the icon 6.5dp, so the icon spans about
    // a third of the width.
    val containerSize = when (size) {
        StatusSize.SMALL -> 12
        StatusSize.NORMAL -> 15
        StatusSize.BIG -> 20
    }
    val iconSize = when (size) {
        StatusSize.SMALL -> 4.5f
        StatusSize.NORMAL -> 5.7f
        StatusSize.BIG -> 6.5f
    }

    Box(
        modifier = modifier
            .size(containerSize.dp)
            .background(backgroundColor, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(
                if (isCorrect) {
                    R.drawable.gh_predictor_ic_correct
                } else {
                    R.drawable.gh_predictor_ic_incorrect
                },
            ),
            contentDescription = null,
            modifier = Modifier
                .size(iconSize.dp),
            // The neutral variant swaps the status and neutral colours between background and icon
            tint = if (isNeutral) statusBackgroundColor else Theme.colors.neutral.ui06,
        )
    }
}
