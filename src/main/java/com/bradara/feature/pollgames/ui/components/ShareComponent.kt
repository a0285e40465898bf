/*
 * Draws a 48dp round tappable button holding a 24dp share icon and forwards each tap to the
 * caller's callback. The icon sits centred over a translucent neutral backdrop. The button keeps
 * no state of its own.
 */
package com.bradara.feature.pollgames.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun ShareComponent(onShareClicked: () -> Unit) {
    // RoundedCornerShape(50) means 50 percent corners, so the 48dp box is clipped to a circle.
    // Because clip comes before background and clickable, the RectangleShape fill is cut to that
    // circle as well.
    Box(
        modifier = Modifier
            .size(48.dp)
            .clip(RoundedCornerShape(50))
            .background(
                color = UefaTheme.colors.neutral.text01.copy(alpha = 0.3f),
                shape = RectangleShape
            )
            .clickable { onShareClicked.invoke() },
        contentAlignment = Alignment.Center
    ) {
        // The inverse text colour contrasts with the backdrop, which is the neutral text colour at
        // 30 percent alpha. The content description is a fixed English string.
        Icon(
            painter = loadPainter(R.drawable.actions_share_android),
            contentDescription = "Share",
            modifier = Modifier.size(24.dp),
            tint = UefaTheme.colors.neutral.textInverse,
        )
    }
}
