/*
 * Renders a photo gallery screen from a view model: a toolbar titled with the item count sits
 * above a vertical list of images with optional captions. A lifecycle observer asks the view model
 * to record a page view on each resume. The observer is removed when the composable leaves
 * composition or the lifecycle owner changes. Tapping an item sends a click event, then passes the
 * whole list and the tapped index to the view model's opener. The list scrolls with animation to
 * the view model's selected index whenever that index changes.
 */
package com.bradara.feature.eidos.gallery.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.aspectRatio
import com.bradara.euro2016.R
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbar
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarType
import com.bradara.feature.core.navigation.OpenerGalleryPhotoItem
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper

@Composable
internal fun GalleryScreen(viewModel: GalleryViewModel = hiltViewModel()) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner, so a new owner gets a fresh observer after the old one is detached.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) viewModel.trackPageView()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    val gallery = viewModel.galleryItems
    val itemsCount = gallery.size
    val listState = rememberLazyListState()

    Column {
        // The item count fills the format argument of the title string, and back presses go to the
        // view model.
        GalleryToolbar(text = stringResource(id = R.string.core_gallery_title, itemsCount)) { viewModel.onBackButtonPressed() }
        LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
            itemsIndexed(viewModel.galleryItems) { index, item ->
                GalleryItem(modifier = Modifier.fillMaxWidth(1.0F).wrapContentWidth(Alignment.CenterHorizontally).padding(top = UefaTheme.sizes.spacing.xs).clickable {
                    GlobalTrackerHelper.Click.track(ClickTrackingDefinition("photo_detail", "Open image", "photo detail", extraMetadata = mapOf("interaction" to "Open image")))
                    // Converts the full list on every tap so the opener receives all photos, not
                    // just the tapped one. For example, tapping the third item passes index 2 into
                    // that list.
                    viewModel.galleryOpener.openGalleryAtIndex(viewModel.galleryItems.mapTo(ArrayList()) { OpenerGalleryPhotoItem(it.photoId, it.url, it.text) }, index)
                }, url = item.url, text = item.text)
            }

        }
    }

    // Restarts whenever selectedIndex changes and cancels any scroll still running.
    LaunchedEffect(viewModel.selectedIndex) { listState.animateScrollToItem(index = viewModel.selectedIndex!!) }
}

@Composable
internal fun GalleryItem(modifier: Modifier, url: String, text: String?) {
    val painter = rememberAsyncImagePainter(url)
    Column(modifier = modifier) {
        // Cropping to the wide-screen ratio gives every image the same frame, whatever its source
        // size.
        Image(painter, contentDescription = "", modifier = Modifier.aspectRatio(AspectRatio.WIDE_SCREEN), contentScale = ContentScale.Crop)
        // A null or empty caption skips the text, so no padding is left under the image.
        if (text?.isNotEmpty() == true) Text(text = text, modifier = Modifier.fillMaxWidth(fraction = 1.0F).wrapContentWidth(Alignment.CenterHorizontally).padding(horizontal = UefaTheme.sizes.spacing.m, vertical = UefaTheme.sizes.spacing.xs), color = UefaTheme.colors.neutral.text01, style = UefaTheme.typography.xs_130_System)
    }
}

@Composable
private fun GalleryToolbar(text: String, onBackClick: () -> Unit) {
    GlobalToolbar(type = ToolbarType.REGULAR_TOOLBAR, title = text) {
        onBackClick()
    }
}
