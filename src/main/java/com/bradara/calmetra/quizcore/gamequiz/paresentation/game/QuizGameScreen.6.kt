package com.bradara.calmetra.quizcore.gamequiz.paresentation.game

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * Renders StreakPoint in the IDE preview with a fixed sample label.
 */
@Preview
@Composable
fun StreakPointPreview() {
    StreakPoint("10 pts")
}
