/*
 * Draws a 20dp circle in the support01 theme colour with a white 10×7dp check icon centred on it.
 * The caller's modifier comes first, so the fixed size and circular background are added after
 * anything the caller set, such as padding or alignment.
 */
package com.bradara.calmetra.bracket.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
internal fun Checked(modifier: Modifier = Modifier) {
    Box(
        modifier =
            modifier
                .size(20.dp)
                .background(
                    color = Theme.colors.support.support01,
                    shape = CircleShape,
                ),
        contentAlignment = Alignment.Center,
    ) {
        // The null contentDescription marks the icon as decorative, so accessibility services do
        // not announce it.
        Icon(
            modifier =
                Modifier
                    .size(width = 10.dp, height = 7.dp),
            painter = painterResource(R.drawable.gh_bracket_ic_checked),
            contentDescription = null,
            tint = Color.White,
        )
    }
}
