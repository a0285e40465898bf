/*
 * Lays out a featured-videos block: a heading, one large video card and, when present, a row of
 * smaller cards with captions beneath. Each video in the model is a pair whose first value feeds
 * the card and whose second is the player parameters passed to onClick. The drawing data and the
 * playback data therefore travel together but stay separate. Click lambdas are remembered per
 * video, so they are recreated only when that video or onClick changes.
 */
package com.bradara.android.core.history.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.bradara.android.core.history.presentation.hub.model.HistoryFeaturedVideosModel
import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eidos.ui.components.card.VideoCardComposeComponent

@Composable
fun HistoryFeaturedVideos(
    model: HistoryFeaturedVideosModel,
    onClick: (VideoParams) -> Unit
) {
    Column(
        modifier = Modifier.padding(UefaTheme.sizes.spacing.l),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // TextAlign.Center only centres lines within the text's own width, while the column aligns
        // the Text itself to the start.
        Text(
            text = model.title,
            modifier = Modifier.padding(bottom = UefaTheme.sizes.spacing.m),
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.l_130_SystemBold,
            textAlign = TextAlign.Center
        )

        // mainFeaturedVideo.first is what gets drawn. mainFeaturedVideo.second is what gets handed to
        // onClick.
        VideoCardComposeComponent(
            model = model.mainFeaturedVideo.first,
            onCardClicked = remember(model, onClick) {
                { _, _ -> onClick(model.mainFeaturedVideo.second) }
            }
        )

        val smallVideos = model.smallFeaturedVideos
        // When smallFeaturedVideos is null, the spacer and the row are both skipped.
        if (smallVideos != null) {
            Spacer(Modifier.height(UefaTheme.sizes.spacing.l))

            Row(
                horizontalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.s),
                verticalAlignment = Alignment.Top
            ) {
                // Every small video gets a column weighted 0.5 with fill, so two videos split the
                // row in halves. Any other count shares the width equally by weight, for example
                // three columns of a third each, less the spacing.
                for (video in smallVideos) {
                    Column(
                        modifier = Modifier.weight(0.5f, true),
                        horizontalAlignment = Alignment.Start
                    ) {
                        VideoCardComposeComponent(
                            model = video.first,
                            onCardClicked = remember(video, onClick) {
                                { _, _ -> onClick(video.second) }
                            }
                        )
                        // The caption repeats the title from the card's own UI model, in a
                        // smaller, secondary text style.
                        Text(
                            text = video.first.videoTitleModel.title,
                            modifier = Modifier.padding(top = UefaTheme.sizes.spacing.s),
                            color = UefaTheme.colors.neutral.text02,
                            style = UefaTheme.typography.xs_130_System,
                        )
                    }
                }
            }
        }
    }
}
