package com.bradara.calmetra.quizcore

import androidx.compose.ui.graphics.Color

/** Black at 45% opacity: the scrim behind the quiz's bottom sheets. */
val black45 = Color.Black.copy(alpha = 0.45f)

/** White at 10% opacity: the quiz's dividers on dark backgrounds. */
val white10 = Color.White.copy(alpha = 0.10f)
