/*
 * Shows a full-width, wide-screen image loaded from fallbackUrl, and a tap on it passes playerId
 * to onClick. When playerAvatarUrl is not empty, it also draws a 64 by 64 dp player avatar centred
 * at the top of the image.
 */
package com.bradara.feature.topscorer

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.aspectRatio
import com.bradara.android.core.component.ui.compose.newImageRequestBuilder
import com.bradara.android.core.component.ui.compose.player.PlayerAvatar
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun RenderInnerImage(
    fallbackUrl: String,
    playerAvatarUrl: String,
    playerId: String,
    onClick: (String) -> Unit
) {
    val context = LocalContext.current

    Box {

        Image(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(AspectRatio.WIDE_SCREEN)
                .clickable(
                    onClick = remember(playerId, onClick) { { onClick(playerId) } },
                ),
            painter = rememberAsyncImagePainter(context.newImageRequestBuilder().data(fallbackUrl).build()),
            contentScale = ContentScale.FillWidth,
            contentDescription = null,
        )

        // An empty avatar URL skips the overlay completely. Otherwise the avatar is inset by the
        // large spacing and drawn above the image, because it is the later child of the outer Box.
        if (playerAvatarUrl.isNotEmpty()) {
            Box(
                Modifier
                    .padding(UefaTheme.sizes.spacing.l)
                    .align(Alignment.TopCenter)
            ) {
                PlayerAvatar(modifier = Modifier.size(64.dp, 64.dp), imageUrl = playerAvatarUrl)
            }
        }

    }
}
