/*
 * Renders the media at the top of an article, choosing a photo, a video tile or a gallery from the
 * runtime type of the item's media content, and drawing nothing for any other type. The video
 * branch derives a player format from the video's width and height, then maps it through a private
 * extension to the format the video tile accepts. Clicks are not handled here: the video tile and
 * the gallery pass them to the caller's callbacks, each with the Context read during composition,
 * so the caller can open its own screen.
 */
package com.bradara.feature.eidos.ui.components

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.aspectRatioOf
import com.bradara.android.core.component.ui.compose.articles.BasicPhoto
import com.bradara.android.core.component.ui.compose.articles.VideoWithFooterComponent
import com.bradara.android.core.component.ui.compose.articles.photoWithFooter
import com.bradara.android.videoplayer.VideoFormat
import com.bradara.feature.common.datamodels.general.ComponentVideoFormat
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eidos.ui.components.photogallery.GalleryCompositionComponent
import com.bradara.feature.eidos.ui.components.photogallery.UiGalleryData
import com.bradara.feature.eidos.ui.components.photogallery.UiGalleryPhotoItem
import com.bradara.feature.eidos.ui.data.GalleryItem
import com.bradara.feature.eidos.ui.data.HeaderMediaContentItem
import com.bradara.feature.eidos.ui.data.PhotoGalleryContent
import com.bradara.feature.eidos.ui.data.PhotoMediaContent
import com.bradara.feature.eidos.ui.data.VideoMediaContent
import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem
import java.util.Date

/**
 * A Composable function representing an media content header type element with dynamic content.
 *
 * The function renders a [Box] with template media content, which is rendered based on the type
 * of content provided in the item. It may be a photo, photo gallery or a video and corresponding
 * interaction.
 *
 * @param item The media content header item containing the media content.
 * @param onClickGallery Callback function to be invoked when the gallery is clicked.
 * @param onClickVideo Callback function to be invoked when the video content is clicked.
 */
@Composable
fun ArticleHeaderMediaContent(
    item: HeaderMediaContentItem,
    onClickGallery: (context: Context, position: Int, itemData: GalleryItem) -> Unit,
    onClickVideo: (
        width: Double?,
        height: Double?,
        assetUrl: String?,
        type: String?,
        date: Date?,
        thumbnail: String?,
        videoHtml: String?,
        id: String,
        context: Context
    ) -> Unit
) {
    // The UefaTheme receiver supplies the sizes used for the Box's bottom padding.
    with(UefaTheme) {
        Box(
            modifier = Modifier.fillMaxSize().padding(bottom = sizes.spacing.l),
            contentAlignment = Alignment.TopStart
        ) {
            // LocalContext.current can only be read during composition, not inside an onClick, so
            // it is read once here and captured by both click lambdas.
            val context = LocalContext.current

            // Binding the content to a val lets each is check smart-cast it. Any other subtype
            // falls to the else branch and leaves the Box empty apart from its padding.
            when (val mediaContent = item.mediaContent) {
                is PhotoMediaContent -> {
                    photoWithFooter(
                        modifier = Modifier,
                        mainImage = mediaContent.imageUrl,
                        footerTitle = mediaContent.caption,
                        footerText = mediaContent.source
                    )
                }

                is VideoMediaContent -> {
                    // The dimensions are copied to locals so the null checks below smart-cast them
                    // to Double for the comparisons.
                    val width = mediaContent.width
                    val height = mediaContent.height

                    // Missing or zero dimensions give Wide, so no ratio is judged from absent
                    // data. Otherwise the larger side decides: height 1920 and width 1080 gives
                    // Portrait, height 720 and width 1280 gives Wide, and equal sides such as 500
                    // by 500 give Square.
                    val videoFormat = if (height == null || width == null || height == 0.0 || width == 0.0) {
                        VideoFormat.Wide
                    } else {
                        if (height > width) {
                            VideoFormat.Portrait
                        } else if (height < width) {
                            VideoFormat.Wide
                        } else {
                            VideoFormat.Square
                        }
                    }

                    // The format is converted to the tile's own enum before it is passed. The
                    // click forwards the video's fields by position, so their order must match the
                    // parameter list of onClickVideo.
                    VideoWithFooterComponent(
                        videoFormat = videoFormat.toComponentVideoFormat(),
                        mainImage = mediaContent.imageUrl,
                        count = mediaContent.videoIndicatorResId,
                        primary = mediaContent.caption,
                        secondary = mediaContent.source,
                        tertiary = mediaContent.sponsor,
                        onClick = {
                            val videoContent = item.mediaContent as VideoMediaContent
                            // As the article's video previews pass it: no asset url, the image as
                            // thumbnail, the caption and the video id.
                            onClickVideo(
                                videoContent.width,
                                videoContent.height,
                                null,
                                videoContent.contentSubType,
                                videoContent.publicationDate,
                                videoContent.imageUrl,
                                videoContent.caption,
                                videoContent.resourceId.orEmpty(),
                                context
                            )
                        }
                    )
                }

                is PhotoGalleryContent -> {
                    val galleryPhotos = mediaContent.imageUrlsList
                    // Two or more urls get the gallery composition, exactly one url is drawn as a
                    // single photo, and an empty list draws nothing.
                    if (galleryPhotos.size > 1) {
                        // The header gallery holds only urls: each url stands as its photo's id, and no
                        // photo has a caption or a sponsor.
                        val galleryData = UiGalleryData(
                            data = ArrayList(galleryPhotos.map {
                                UiGalleryPhotoItem(
                                    photoId = it,
                                    url = it,
                                    text = null
                                )
                            }),
                            sponsorData = null
                        )
                        // The click passes the tapped position with a new GalleryItem built from
                        // the same urls in the same order, so the position points at the same
                        // photo in both lists. The item also carries the article's competition id.
                        GalleryCompositionComponent(
                            data = galleryData,
                            onImageClick = { position ->
                                onClickGallery(
                                    context,
                                    position,
                                    GalleryItem(galleryPhotos.map { GalleryPhotoItem(it, it, null) }, null, item.competitionId)
                                )
                            }
                        )
                    } else if (galleryPhotos.isNotEmpty()) {
                        // This branch is reached only with exactly one url, so index 0 is always
                        // in range.
                        val galleryPhoto = galleryPhotos[0]
                        // A lone photo is drawn at the wide-screen aspect ratio and has no click
                        // handler, so onClickGallery never fires for it.
                        BasicPhoto(
                            url = galleryPhoto,
                            modifier = Modifier.aspectRatioOf(AspectRatio.WIDE_SCREEN)
                        )
                    }
                }

                else -> Unit
            }
        }
    }
}

/**
 * Maps the player's format to the video tile's format one to one. The when has no else branch and
 * must be exhaustive, so a new VideoFormat case will not compile until it is mapped here.
 */
private fun VideoFormat.toComponentVideoFormat(): ComponentVideoFormat = when (this) {
    VideoFormat.Wide -> ComponentVideoFormat.Wide
    VideoFormat.Square -> ComponentVideoFormat.Square
    VideoFormat.Portrait -> ComponentVideoFormat.Portrait
}
