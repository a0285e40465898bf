package com.bradara.android.videoplayer.ui.compose

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

internal object BackgroundModifier {
    // Extends the incoming modifier, so its layout and behaviour settings stay
    operator fun invoke(modifier: Modifier): Modifier {
        // Black at alpha 0.5f lets half of whatever lies underneath show through, drawn as a plain
        // rectangle.
        return modifier.background(
            color = Color.Black.copy(alpha = 0.5f),
            shape = RectangleShape
        )
    }
}
