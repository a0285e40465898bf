/*
 * Draws a fixed placeholder image as a circle `size` dp wide, 52 by default, clipped round and
 * edged with a 1 dp theme-colored border.
 */
package com.bradara.calmetra.predictor.core.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
internal fun NoGoalscorer(size: Int = 52) {
    // One shape feeds both clip and border, so the outline follows the clipped edge.
    val shape = CircleShape
    // The null contentDescription leaves the image unlabeled for accessibility services.
    Image(
        painter = painterResource(R.drawable.gh_predictor_no_goalscorer),
        contentDescription = null,
        modifier = Modifier
            .size(size.dp)
            .clip(shape)
            .border(1.dp, Theme.colors.neutral.ui04, shape),
    )
}
