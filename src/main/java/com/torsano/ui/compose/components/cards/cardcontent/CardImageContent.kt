/*
 * Shows a cropped card image from a URL and reports one view once the image has loaded while the
 * card is enabled. A null or blank URL, a load in progress and a failed load all show
 * CardLoadingBackground. A successful load sets a remembered flag, which relaunches the effect
 * that calls onViewed.
 */
package com.torsano.ui.compose.components.cards.cardcontent

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import com.torsano.ui.compose.components.cards.CardLoadingBackground
import com.bradara.euro2016.R

@Composable
fun CardImageContent(
    imageUrl: String?,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onViewed: () -> Unit
) {
    val context = LocalContext.current
    if (!imageUrl.isNullOrBlank()) {
        val contentScale = ContentScale.Crop

        // Inspection mode is true in Compose tooling previews, so a local drawable is drawn and no
        // network request is made.
        if (LocalInspectionMode.current) {
            Image(
                painter = painterResource(id = R.drawable.card_preview_image),
                contentDescription = "Content image",
                modifier = Modifier.fillMaxSize(),
                contentScale = contentScale
            )
        } else {
            // Keyed on imageUrl, so the request is rebuilt only when the URL changes, not on every
            // recomposition.
            val request = remember(imageUrl) {
                ImageRequest.Builder(context)
                    .data(imageUrl)
                    .build()
            }

            // Track if image loaded successfully
            val contentVisible = remember(imageUrl) { mutableStateOf(false) }
            // Also keyed on imageUrl, so a new URL resets both flags and can report a fresh view.
            val contentViewed = remember(imageUrl) { mutableStateOf(false) }

            // Report the view once, when enabled and the image has loaded
            LaunchedEffect(enabled, contentVisible.value) {
                // If enabled is false when the load finishes, nothing is reported; when enabled
                // later turns true, the effect relaunches and reports once, and contentViewed
                // blocks any repeat.
                if (enabled && contentVisible.value && !contentViewed.value) {
                    onViewed()
                    contentViewed.value = true
                }
            }

            SubcomposeAsyncImage(
                model = request,
                loading = { CardLoadingBackground(modifier = Modifier.fillMaxSize()) },
                success = { SubcomposeAsyncImageContent() },
                error = { CardLoadingBackground(modifier = Modifier.fillMaxSize()) },
                onSuccess = { contentVisible.value = true },
                contentDescription = "Card image",
                modifier = modifier.fillMaxSize(),
                contentScale = contentScale
            )

        }
    } else {
        CardLoadingBackground(
            modifier = modifier.fillMaxSize()
        )
    }
}
