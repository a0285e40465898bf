/*
 * Shows a player's picture from imageUrl as a 20dp circle, cropped to fill it. A Coil request uses
 * one placeholder drawable for the loading, error and fallback states, and it is loaded through
 * the loader from AvatarImageLoader rather than a default one.
 */
package com.bradara.android.core.component.ui.compose.player

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.newImageRequestBuilder
import com.bradara.android.core.component.ui.compose.misc.AvatarImageLoader
import com.bradara.euro2016.R

@Composable
fun PlayerAvatar(
    modifier: Modifier = Modifier,
    imageUrl: String,
    @DrawableRes placeholderRes: Int = R.drawable.placeholder_person_rounded
) {
    Box {
        val context = LocalContext.current
        val placeholder = placeholderRes
        val avatarRequest = context.newImageRequestBuilder()
            .data(imageUrl)
            .placeholder(placeholder)
            .error(placeholder)
            .fallback(placeholder)
            .build()
        val imageLoader = AvatarImageLoader.getImageLoader(context)
        // The painter is remembered across recompositions, while the request object is rebuilt on
        // each one.
        val painter = rememberAsyncImagePainter(
            model = avatarRequest,
            imageLoader = imageLoader
        )
        // With no content description, accessibility services treat the image as decorative. A
        // size in the caller's modifier comes before size(20.dp) in the chain and so takes
        // precedence.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = modifier
                .size(20.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
    }
}
