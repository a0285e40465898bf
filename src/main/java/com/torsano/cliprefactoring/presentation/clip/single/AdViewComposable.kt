/*
 * Hosts the ad's platform view in Compose through AndroidView, taking the view from AdViewFactory
 * and filling the available space over a black rectangular background.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.viewinterop.AndroidView
import com.torsano.domain.entities.ads.AdContainer

@Composable
internal fun AdViewComposable(ad: AdContainer, context: Context) {
    AndroidView(
        factory = AdViewFactory(ad, context),
        modifier = Modifier.background(Color.Black, RectangleShape).fillMaxSize(),
    )
}
