/*
 * Draws a small filled check badge: a 20dp circle in the theme's support01 colour with a white
 * check icon centred inside.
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun Checked(
    modifier: Modifier = Modifier
) {

    // The caller's modifier comes before size and background, so its padding or offset sits
    // outside the circle.
    Box(
        modifier = modifier
            .size(20.dp)
            .background(Theme.colors.support.support01, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // No content description, so accessibility services treat the icon as decorative.
        Icon(
            modifier = Modifier.size(width = 10.dp, height = 7.dp),
            painter = painterResource(id = R.drawable.gh_predictor_ic_checked),
            contentDescription = null,
            tint = Color.White
        )
    }
}
