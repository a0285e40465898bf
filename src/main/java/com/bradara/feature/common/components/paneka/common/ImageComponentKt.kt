/*
 * Draws images through Coil requests made with the context's newImageRequestBuilder, cropped to
 * fill their bounds with a 300 ms crossfade. showAvatarImage clips to a shape and can fix a size.
 * It reuses one placeholder drawable for the loading, error and fallback states, keys the memory
 * cache by string models, and loads through AvatarImageLoader's loader. ImageComponent builds a
 * plain request and passes no loader.
 */
package com.bradara.feature.common.components.paneka.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp

import coil.compose.rememberAsyncImagePainter

import com.bradara.android.core.component.ui.compose.applyModifierIf
import com.bradara.android.core.component.ui.compose.misc.AvatarImageLoader
import com.bradara.android.core.component.ui.compose.newImageRequestBuilder

/**
 * Shows model cropped inside shape; a given placeholder also stands in when loading fails or the
 * model is null.
 */
@Composable
public fun showAvatarImage(
    modifier: Modifier = Modifier,
    model: Any,
    alignment: Alignment = Alignment.Center,
    shape: Shape = RectangleShape,
    size: Dp? = null,
    @DrawableRes placeholder: Int? = null,
) {
    // Clipping comes first, so a fixed size is applied to the already shaped image.
    var imageModifier = modifier.clip(shape)

    // The condition is size != null, the same case the !! inside the block depends on.
    imageModifier = imageModifier.applyModifierIf(size != null) {
        this.size(size!!)
    }

    val context = LocalContext.current
    val imageRequest = context.newImageRequestBuilder().apply {
        data(model)
        // The same drawable is shown while loading, on error and for a null model
        placeholder?.let {
            placeholder(it)
            error(it)
            fallback(it)
        }
        // Only string models get an explicit memory cache key, the string itself, so the same
        // string maps to the same cached entry.
        if (model is String) {
            memoryCacheKey(model)
        }
        // Crossfade time is in milliseconds.
        crossfade(300)
    }.build()

    // The painter uses the loader from AvatarImageLoader for this context rather than one picked
    // by default; Crop fills the bounds and cuts off the overflow.
    Image(
        painter = rememberAsyncImagePainter(imageRequest, AvatarImageLoader.getImageLoader(context)),
        contentDescription = null,
        modifier = imageModifier,
        alignment = alignment,
        contentScale = ContentScale.Crop
    )
}

/**
 * Draws the image at [data] (a URL or anything Coil loads) cropped to fill its bounds, placed by
 * [alignment].
 */
@Composable
fun ImageComponent(
    modifier: Modifier = Modifier,
    data: Any?,
    alignment: Alignment = Alignment.Center,
) {
    // Unlike showAvatarImage there is no placeholder, cache key or custom loader, and null data is
    // passed as is.
    val imageRequest = LocalContext.current.newImageRequestBuilder()
        .data(data)
        .crossfade(300)
        .build()
    Image(
        painter = rememberAsyncImagePainter(imageRequest),
        contentDescription = null,
        modifier = modifier,
        alignment = alignment,
        contentScale = ContentScale.Crop
    )
}
