/*
 * Draws a full-width header whose background image is loaded asynchronously from the resource
 * returned by `getRegularHeader()`, with a toolbar row laid over it. A `Box` stacks the row on top
 * of the image. The image and the row take their heights from the same `ToolbarSize`, so the row
 * fills exactly the part of the image below the status bar. Callers supply the title, whether a
 * back button appears and what it does, and a trailing profile slot.
 */
package com.bradara.feature.match.ui.match

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.toolbar.ToolbarSize
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Kept as a top-level value so `IconButton` receives the same lambda instance on every
 * recomposition. The tint is read from `UefaTheme` when the icon is composed.
 */
private val backIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = "back",
        modifier = Modifier.size(24.dp),
        tint = UefaTheme.colors.neutral.text01
    )
}

@Composable
fun StaticHeader(
    uiResources: CoreUiResources,
    headerTitle: String,
    showBackButton: Boolean = false,
    onBackPressed: () -> Unit,
    profileComponent: @Composable () -> Unit
) {
    // A single size drives both the image height and the row height. Changing it here keeps the
    // two aligned.
    val size = ToolbarSize.NORMAL
    // Children of a `Box` are drawn in order, so the `Row` below paints over the image.
    Box(Modifier.fillMaxWidth()) {
        // Background image spans the status bar area plus the toolbar height
        Image(
            painter = rememberAsyncImagePainter(model = uiResources.getRegularHeader()),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding() + size.height),
            contentScale = ContentScale.Crop
        )
        // `statusBarsPadding` pushes the row below the status bar. With its own height equal to
        // `size.height`, it matches the image height minus the inset.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .height(size.height),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When false, the title sits at the row's start, with only its own start padding.
            if (showBackButton) {
                // `onBackPressed` is wrapped in a new lambda here rather than passed directly.
                IconButton(onClick = { onBackPressed() }, content = backIconLambda)
            }
            Text(
                text = headerTitle,
                textAlign = TextAlign.Center,
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.xl_130_SystemBold,
                modifier = Modifier.padding(start = UefaTheme.sizes.spacing.m)
            )
            // The weighted spacer takes all leftover width, which pushes the profile slot to the
            // trailing edge whatever the title length.
            Spacer(modifier = Modifier.weight(1f))
            profileComponent.invoke()
            // Keeps a fixed `m` gap between the profile content and the right edge.
            Spacer(Modifier.width(UefaTheme.sizes.spacing.m))
        }
    }
}
