/*
 * Draws the header of the player-of-the-match card as a Box whose children are stacked in the
 * order they are declared, so each later child paints over the earlier ones. The bottom layer is
 * either an image or a video thumbnail, chosen by the concrete media type, and a tap on it is
 * reported through the matching callback. When there is a sponsor but no media, the placeholder
 * drawable takes the place of that layer. The fallback drawable, the title and the optional
 * sponsor block are then aligned on top. VideoMediaContent draws the video case: a wide-screen
 * thumbnail with an optional duration label and a play icon in the top-end corner.
 */
package com.bradara.feature.common.components.playerofthematch

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.aspectRatioOf
import com.bradara.android.core.component.ui.compose.newImageRequestBuilder
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.euro2016.R
import com.bradara.feature.common.components.playerofthematch.model.ImageMedia
import com.bradara.feature.common.components.playerofthematch.model.MediaInfo
import com.bradara.feature.common.components.playerofthematch.model.SponsorInfo
import com.bradara.feature.common.components.playerofthematch.model.VideoMedia
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The layers shown depend on the two nullable inputs. With media present, the media layer sits
 * under the fallback image. With a sponsor but no media, the placeholder drawable stands in for
 * the media. With neither, only the fallback image, on the elevated background, and the title
 * remain. The sponsor block appears whenever sponsorInfo is non-null, whatever mediaInfo holds.
 */
@Composable
fun MediaAndSponsorSection(
    @DrawableRes placeholderRes: Int,
    @DrawableRes fallbackRes: Int,
    title: String,
    sponsorInfo: SponsorInfo?,
    mediaInfo: MediaInfo?,
    onImageClickListener: (ImageMedia) -> Unit,
    onVideoClickLister: (VideoMedia) -> Unit,
) {

    // The outer Box takes the height of its tallest child, and the aligned overlay boxes are
    // positioned inside that height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {

        mediaInfo?.let {
            // drawBehind paints the 60% opaque black rectangle before the content, so it shows
            // only where the image or thumbnail leaves pixels uncovered or has not loaded yet.
            Box(modifier = Modifier.drawBehind {
                drawRect(Color.Black.copy(alpha = 0.6f))
            }) {
                // The smart cast on mediaInfo selects the branch, and each branch hands the typed
                // media object itself to its callback.
                when (mediaInfo) {
                    is ImageMedia -> Image(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onImageClickListener.invoke(mediaInfo) }
                            .fillMaxSize(),
                        painter = rememberAsyncImagePainter(
                            LocalContext.current.newImageRequestBuilder()
                                .data(mediaInfo.imageUrl)
                                .placeholder(placeholderRes)
                                .error(placeholderRes)
                                .build()
                        ),
                        contentScale = ContentScale.Crop,
                        contentDescription = ""
                    )

                    is VideoMedia -> {
                        VideoMediaContent(
                            video = mediaInfo,
                            onVideoClickLister = onVideoClickLister
                        )
                    }
                }
            }
        }

        // This branch runs only when sponsor data exists without media. It draws the placeholder
        // drawable at full width so the sponsor block still has an image behind it.
        if (sponsorInfo != null && mediaInfo == null) {
            Image(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(id = placeholderRes),
                contentScale = ContentScale.FillWidth,
                contentDescription = null
            )
        }

        // This box is declared after the media layer, so the fallback drawable paints over it and
        // is pinned to the bottom of the header.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.BottomCenter)
                .let {
                    // The elevated background is added only when both inputs are null. For
                    // example, sponsorInfo = null and mediaInfo = null puts the background behind
                    // the fallback image, while any non-null input leaves the box transparent.
                    if (sponsorInfo != null || mediaInfo != null) it else it.background(color = UefaTheme.colors.elevation.elevation01)
                }
        ) {

            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                painter = painterResource(id = fallbackRes),
                contentScale = ContentScale.Crop,
                contentDescription = null
            )
        }

        // The title comes after the images so it stays visible above them, anchored top-start with
        // the theme's xs start and s top spacing.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.TopStart)
                .padding(
                    start = UefaTheme.sizes.spacing.xs,
                    top = UefaTheme.sizes.spacing.s
                )
        ) {

            Text(
                text = title,
                style = UefaTheme.typography.xl_130_SystemBold.copy(fontWeight = FontWeight.ExtraBold),
                color = UefaTheme.colors.neutral.text01
            )
        }

        // The sponsor block is drawn last, so its text and logo sit above every other layer at the
        // bottom start, padded 20 dp top and bottom.
        if (sponsorInfo != null) {
            Column(
                modifier = Modifier
                    .padding(
                        start = UefaTheme.sizes.spacing.xs,
                        top = 20.dp,
                        bottom = 20.dp
                    )
                    .align(Alignment.BottomStart)
            ) {

                Text(
                    text = sponsorInfo.presentedBy,
                    style = UefaTheme.typography.xs_130_System,
                    color = UefaTheme.colors.neutral.textInverse
                )

                Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.m))

                // The logo is loaded straight from its URL with no placeholder or error drawable
                // and is forced into a 50 by 30 dp box.
                Image(
                    modifier = Modifier
                        .width(50.dp)
                        .height(30.dp),
                    painter = rememberAsyncImagePainter(sponsorInfo.sponsorLogoUrl),
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * The Box sizes itself to the thumbnail, whose height follows from the wide-screen aspect ratio.
 * The duration and play row overlays the top-end corner.
 */
@Composable
fun VideoMediaContent(
    video: VideoMedia,
    onVideoClickLister: (VideoMedia) -> Unit
) {

    Box(modifier = Modifier) {

        // Only the thumbnail is clickable. FillBounds stretches the image to the aspect-ratio box
        // instead of cropping it.
        Image(
            painter = rememberAsyncImagePainter(video.imageUrl),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier
                .fillMaxSize()
                .aspectRatioOf(aspectRatio = AspectRatio.WIDE_SCREEN)
                .clickable { onVideoClickLister.invoke(video) },
        )

        Row(
            modifier = Modifier
                .wrapContentSize()
                .padding(all = UefaTheme.sizes.spacing.s)
                .align(Alignment.TopEnd)
        ) {

            // With no duration, the row holds only the 40 dp play icon.
            video.duration?.let {
                Text(
                    modifier = Modifier
                        .padding(horizontal = UefaTheme.sizes.spacing.m)
                        .align(Alignment.CenterVertically),
                    text = it,
                    style = UefaTheme.typography.xs_130_System,
                    color = UefaTheme.colors.neutral.textInverse
                )
            }

            Image(
                modifier = Modifier.size(40.dp),
                painter = loadPainter(resId = R.drawable.ic_play),
                contentDescription = ""
            )
        }
    }
}
