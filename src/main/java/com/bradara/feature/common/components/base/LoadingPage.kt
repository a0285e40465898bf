/*
 * Fills the screen with the elevation01 background colour and centres a loading progress indicator
 * on it.
 */
package com.bradara.feature.common.components.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun LoadingPage() {
    // Here contentAlignment centres every child, so LoadingProgress needs no align modifier of its
    // own, unlike the error page.
    Box(
        Modifier
            .fillMaxSize()
            .background(
                color = UefaTheme.colors.elevation.elevation01,
                shape = RectangleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        LoadingProgress()
    }
}
