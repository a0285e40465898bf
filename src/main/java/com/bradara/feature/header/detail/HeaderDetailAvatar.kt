/*
 * Renders a 64dp circular avatar in a collapsing header. It loads the URL through a dedicated
 * avatar image loader and fades the image with the toolbar's collapse progress. A rounded person
 * drawable stands in while the image loads or when it fails.
 */
package com.bradara.feature.header.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.newImageRequestBuilder
import com.bradara.android.core.component.ui.compose.misc.AvatarImageLoader
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import me.onebone.toolbar.CollapsingToolbarScaffoldState

@Composable
fun HeaderDetailAvatar(
    imageUrl: String,
    modifier: Modifier = Modifier,
    scaffoldState: CollapsingToolbarScaffoldState
) {
    // Only the medium spacing token is read, for the horizontal padding around the avatar.
    val sizes = UefaTheme.sizes

    val ctx = LocalContext.current
    // One rounded person drawable serves as placeholder, error and fallback, so the avatar keeps
    // its circular person shape whatever the URL request returns.
    val request = ctx.newImageRequestBuilder()
        .data(imageUrl)
        .error(R.drawable.placeholder_person_rounded)
        .placeholder(R.drawable.placeholder_person_rounded)
        .fallback(R.drawable.placeholder_person_rounded)
        .build()
    // The caller's modifier is kept, and only horizontal padding is added around the image.
    Box(modifier = modifier.padding(horizontal = sizes.spacing.m)) {
        // Opacity equals toolbar progress: at 1 the avatar is opaque, at 0.5 half transparent, at
        // 0 invisible. Crop fills the 64dp square before the circle clip, so non-square photos are
        // trimmed rather than letterboxed.
        Image(
            painter =
            rememberAsyncImagePainter(
                model = request, imageLoader = AvatarImageLoader.getImageLoader(ctx)
            ),
            contentDescription = null,
            modifier = Modifier
                .alpha(scaffoldState.toolbarState.progress)
                .width(64.dp)
                .height(64.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
    }
}
