package com.bradara.feature.uefatv.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.aspectRatio
import com.bradara.android.core.component.ui.compose.video.VideoCard
import com.bradara.android.core.component.ui.compose.video.VideoCardModel
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.uefatv.components.model.UefaTvRowDataModel
import com.bradara.feature.uefatv.components.model.UefaTvVideoRowType

/**
 * Composable that renders a row in the UEFA TV screen.
 *
 * @param onScrolledToEnd Callback to handle when the row is scrolled near its end.
 * @param model The data model for the row.
 * @param showDescription A flag indicating whether to show the description of the row.
 * @param onClick Callback to handle item click events.
 * @param onImpression Callback to handle impression events.
 * @param onLoginButtonClick Callback to handle login button click events.
 * @param onLoginButtonImpression Callback to handle login button impression events.
 */
@Composable
internal fun UefaTvRowComponent(
    onScrolledToEnd: () -> Unit,
    modifier: Modifier = Modifier,
    model: UefaTvRowDataModel,
    showDescription: Boolean,
    onClick: (videoPosition: Int, video: VideoCardModel) -> Unit,
    onImpression: (videoPosition: Int, video: VideoCardModel) -> Unit,
    onLoginButtonClick: (videoPosition: Int, video: VideoCardModel) -> Unit,
    onLoginButtonImpression: (videoPosition: Int, video: VideoCardModel) -> Unit,
) {
    Column(modifier = modifier) {
        Text(
            text = model.title,
            modifier = Modifier
                .padding(horizontal = UefaTheme.sizes.spacing.l)
                .padding(top = UefaTheme.sizes.spacing.xl),
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.xl_130_SystemBold,
        )
        // The description is drawn only when the flag is set and a description exists. A null
        // description with the flag on shows nothing.
        if (showDescription && model.description != null) {
            Text(
                text = model.description,
                modifier = Modifier
                    .padding(horizontal = UefaTheme.sizes.spacing.l)
                    .padding(top = UefaTheme.sizes.spacing.xs),
                color = UefaTheme.colors.neutral.text02,
                style = UefaTheme.typography.s_150_System,
            )
        }
        UefaTvVideoRowComponent(
            modifier = Modifier.padding(top = UefaTheme.sizes.spacing.m),
            type = model.rowType,
            model = model,
            onItemClick = onClick,
            onImpression = onImpression,
            onLoginButtonClick = onLoginButtonClick,
            onLoginButtonImpression = onLoginButtonImpression,
            onScrolledToEnd = onScrolledToEnd,
        )
    }
}

/**
 * Composable that renders a video card in the UEFA TV screen.
 *
 * @param modifier The modifier to be applied to the video card.
 * @param model The data model for the video card.
 * @param type The type of the video row.
 * @param showVideoTitles A flag indicating whether to show the video titles.
 * @param showTitle A flag indicating whether to show the title of the video card.
 * @param onItemClick Callback to handle item click events.
 * @param onLoginButtonClick Callback to handle login button click events.
 * @param onLoginButtonImpression Callback to handle login button impression events.
 */
@Composable
private fun UefaTvVideoCard(
    modifier: Modifier,
    model: VideoCardModel,
    type: UefaTvVideoRowType,
    showVideoTitles: Boolean,
    showTitle: Boolean = type == UefaTvVideoRowType.DOUBLE_ROW || type == UefaTvVideoRowType.SINGLE_ROW,
    onItemClick: (VideoCardModel) -> Unit,
    onLoginButtonClick: (videoPosition: Int, video: VideoCardModel) -> Unit,
    onLoginButtonImpression: (videoPosition: Int, video: VideoCardModel) -> Unit,

    ) {
    Column(
        modifier = modifier,
    ) {
        // The title appears inside the card only for row types that don't show it below (the Text
        // after it). Both depend on showVideoTitles, so at most one of the two titles is drawn.
        VideoCard(
            modifier = Modifier.aspectRatio(type.aspectRatio),
            selected = showVideoTitles && !showTitle,
            onClick = { onItemClick(model) },
            model = model,
            onLoginClick = {
                onLoginButtonClick(0, model)
            },
            onImpression = {
                onLoginButtonImpression(1, model)
            },
        )
        if (showVideoTitles && showTitle) {
            Text(
                modifier = Modifier.padding(top = UefaTheme.sizes.spacing.s),
                color = UefaTheme.colors.neutral.text03,
                text = model.title,
                style = if (type == UefaTvVideoRowType.DOUBLE_ROW) {
                    UefaTheme.typography.xl_130_SystemBold
                } else {
                    UefaTheme.typography.m_130_SystemSemi
                },
            )
        }
    }
}

/**
 * Composable that renders a row of video cards in the UEFA TV screen.
 *
 * @param modifier The modifier to be applied to the row.
 * @param type The type of the video row.
 * @param model The data model for the video row.
 * @param onItemClick Callback to handle item click events.
 * @param onImpression Callback to handle impression events.
 * @param onLoginButtonClick Callback to handle login button click events.
 * @param onLoginButtonImpression Callback to handle login button impression events.
 * @param onScrolledToEnd Callback to handle when the row is scrolled near its end.
 */
@Composable
private fun UefaTvVideoRowComponent(
    modifier: Modifier,
    type: UefaTvVideoRowType,
    model: UefaTvRowDataModel,
    onItemClick: (videoPosition: Int, video: VideoCardModel) -> Unit,
    onImpression: (videoPosition: Int, video: VideoCardModel) -> Unit,
    onLoginButtonClick: (videoPosition: Int, video: VideoCardModel) -> Unit,
    onLoginButtonImpression: (videoPosition: Int, video: VideoCardModel) -> Unit,
    onScrolledToEnd: () -> Unit,
) {

    // The scroll position survives recomposition but is kept per row, so each row scrolls on its
    // own.
    val state = rememberLazyListState()
    // This is the total number of items, not just the visible ones. Reading layoutInfo here
    // recomposes this function on every layout pass, which keeps both values current.
    val visibleItemsCount = state.layoutInfo.totalItemsCount
    val lastVisibleItemIndex = state.layoutInfo.visibleItemsInfo.lastOrNull()?.index
    // The effect restarts whenever the last visible index changes, and fires when that index
    // is at most three less than the total item count. For example, with 10 videos it fires once
    // item 7 or later is visible. With an empty list the index is null, so it never
    // fires.
    LaunchedEffect(lastVisibleItemIndex) {
        if (lastVisibleItemIndex != null && lastVisibleItemIndex >= visibleItemsCount - 3)
            onScrolledToEnd()
    }
    LazyRow(
        modifier = modifier.wrapContentHeight(),
        contentPadding = PaddingValues(horizontal = UefaTheme.sizes.spacing.l),
        horizontalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.s),
        state = state,
    ) {
        itemsIndexed(model.videos) { index, video ->
            LaunchedEffect(Unit) {
                onImpression(index, video)
            }
            // Each card's width is a fraction of the row's viewport, set by type.weight. For
            // example, a weight of 0.5 makes each card half the row width, whatever the card
            // count.
            UefaTvVideoCard(
                modifier = Modifier.fillParentMaxWidth(type.weight),
                model = video,
                type = type,
                showVideoTitles = model.showVideoTitles,
                onItemClick = {
                    onItemClick(index, video)
                },
                onLoginButtonClick = { _, card -> onLoginButtonClick(index, card) },
                onLoginButtonImpression = { _, card -> onLoginButtonImpression(index, card) },
            )
        }
    }
}
