/*
 * Renders a titled, horizontally scrolling row of video cards from a history carousel view model.
 * Each video entry is mapped to a small wide card model and kept paired with its source entry.
 * When a card is clicked, the row passes that entry's video params to the caller; the description
 * is drawn under each card.
 */
package com.bradara.android.core.history.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.video.LockedVideoOptions
import com.bradara.android.core.component.ui.compose.video.VideoCard
import com.bradara.android.core.component.ui.compose.video.VideoCardModel
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryVideoCarouselCardViewModel
import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.htmlToTrimmedText

@Composable
fun HistoryVideoCarouselComponent(
    item: HistoryVideoCarouselCardViewModel,
    onVideoClick: (VideoParams) -> Unit,
    addTopSpacing: Boolean = true,
) {
    // Remembered so the row's scroll position persists across recompositions of this composable.
    val listState = rememberLazyListState()
    // The card id is the list position, so ids are unique within one carousel. Each card is paired
    // with its own video so a click plays that card's video.
    val videoCards = item.videos
        .mapIndexed { index, model ->
            VideoCardModel.SmallWideVideoCardModel(
                id = "$index",
                title = model.title.htmlToTrimmedText(),
                backgroundImageUrl = model.imageUrl(),
                duration = null,
                lockedVideoOptions = LockedVideoOptions(false, false),
            ) to model
        }
    val paddingVertical = UefaTheme.sizes.spacing.m
    // Despite its name, addTopSpacing changes only the start padding: true gives the large spacing
    // and false gives none. The top padding is always the medium spacing.
    val paddingHorizontal = if (addTopSpacing) UefaTheme.sizes.spacing.l else 0.dp
    Column(modifier = Modifier.padding(start = paddingHorizontal, top = paddingVertical)) {
        // The carousel title is shown as given, while card titles above are passed through
        // htmlToTrimmedText.
        Text(
            modifier = Modifier,
            text = item.title,
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.l_130_SystemBold
        )
        // With zero horizontal content padding, the first card lines up with the title's start
        // edge. The vertical padding puts large spacing above and below the cards.
        LazyRow(
            modifier = Modifier
                .wrapContentHeight(),
            state = listState,
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = UefaTheme.sizes.spacing.l),
            horizontalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.s)
        ) {
            // Each card column takes 44% of the row's width. For example, in a 360dp-wide row each
            // card is about 158dp, so two cards show fully and part of a third is visible.
            items(videoCards) { pair ->
                Column(modifier = Modifier.fillParentMaxWidth(0.44f)) {
                    VideoCard(
                        model = pair.first,
                        onClick = { onVideoClick(pair.second.videoParams) }
                    )
                    // Always reserve two lines so the cards in the row keep the same height.
                    Text(
                        modifier = Modifier.padding(top = UefaTheme.sizes.spacing.s),
                        text = pair.second.description,
                        color = UefaTheme.colors.neutral.text02,
                        minLines = 2,
                        style = UefaTheme.typography.xs_130_System
                    )
                }
            }
        }
    }
}
