/*
 * Renders the article's anchors as a horizontal row of selectable chips and keeps the active chip
 * in view. On each layout pass the row writes its measured pixel height into the caller's state.
 * Tapping a chip passes its index to the caller, who chooses the active position. When that
 * position changes, a launched effect centers the chip if it is visible, or scrolls to it
 * otherwise.
 */
package com.bradara.feature.eidos.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import com.bradara.android.core.component.ui.compose.buttons.AnchorChip
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eidos.ui.data.ArticleAnchor

@Composable
fun ArticleAnchorChipsComponent(
    chipsListState: LazyListState,
    anchorChipsItemHeightState: MutableState<Int>,
    articleAnchors: List<ArticleAnchor>,
    currentActivePosition: Int,
    onAnchorClick: (position: Int) -> Unit
) {
    // The height written here lets the caller size or offset other content against this chip bar;
    // it updates whenever the row is repositioned.
    LazyRow(
        modifier = Modifier
            .background(
                shape = RectangleShape,
                color = UefaTheme.colors.elevation.background
            )
            .padding(
                bottom = UefaTheme.sizes.spacing.l
            )
            .fillMaxWidth()
            .onGloballyPositioned { coordinates ->
                anchorChipsItemHeightState.value = coordinates.size.height
            },
        state = chipsListState
    ) {
        // The first chip gets the larger start gap and later chips the smaller gap between them.
        // The last chip also gets a trailing gap so it does not end flush against the edge.
        itemsIndexed(articleAnchors) { index, articleAnchor ->
            val paddingStart = if (index == 0) {
                UefaTheme.sizes.spacing.l
            } else {
                UefaTheme.sizes.spacing.s
            }
            Spacer(Modifier.width(paddingStart))
            AnchorChip(
                modifier = Modifier,
                text = articleAnchor.title,
                onClick = {
                    onAnchorClick(index)
                },
                selected = articleAnchor.isActive
            )
            if (index == articleAnchors.size - 1) {
                Spacer(Modifier.width(UefaTheme.sizes.spacing.xl))
            }
        }
    }
    // The gap below the row is added only when there are anchors, so an empty list leaves no
    // space.
    if (articleAnchors.isNotEmpty()) {
        Spacer(Modifier.height(UefaTheme.sizes.spacing.m))
    }

    //Scroll to current anchor
    LaunchedEffect(currentActivePosition) {
        // A position of -1 means no anchor is active, so no scroll happens.
        if (currentActivePosition == -1) return@LaunchedEffect

        val currentVisibleItem = chipsListState.layoutInfo.visibleItemsInfo
            .firstOrNull { it.index == currentActivePosition }

        if (currentVisibleItem != null) {
            //Center currently click item
            val viewportCenter =
                (chipsListState.layoutInfo.viewportEndOffset / 2)
            // For example, a viewport end of 400 gives a center of 200. An item of size 100 at
            // offset 250 has center 300, so the row scrolls by 100 to center it.
            val itemCenter =
                ((currentVisibleItem.size / 2) + currentVisibleItem.offset)

            chipsListState.animateScrollBy(
                value = (itemCenter - viewportCenter).toFloat(),
                animationSpec = spring()
            )
        } else {
            // An item that is not laid out has no offset to measure, so the list scrolls to it by
            // index, aligning it to the start rather than centering it.
            chipsListState.animateScrollToItem(index = currentActivePosition)
        }
    }
}
