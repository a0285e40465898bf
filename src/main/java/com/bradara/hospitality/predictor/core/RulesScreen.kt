/*
 * A full-screen rules view: a column on the theme's elevation background, with a close button
 * pinned top-right above an article loaded by key. One close callback serves both the button and
 * the system back gesture.
 */
package com.bradara.hospitality.predictor.core

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.ui.shared.editorial.ArticleComponent
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import com.bradara.hospitality.predictor.core.ui.ButtonClose

@Composable
fun RulesScreen(close: () -> Unit) {
    // System back calls close instead of leaving the host screen, for as long as this composable
    // stays in composition.
    BackHandler(onBack = close)

    Column(
        modifier = Modifier
            .background(
                color = Theme.colors.elevation.background,
                shape = RectangleShape,
            ),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, end = 16.dp),
            contentAlignment = Alignment.CenterEnd,
        ) {
            ButtonClose(close)
        }
        ArticleComponent("UCL.HOSPITALITYPREDICTOR.PRIZES")
    }
}
