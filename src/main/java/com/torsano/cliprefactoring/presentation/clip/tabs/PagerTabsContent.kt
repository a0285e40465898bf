/*
 * Composable that draws the tab indicator by passing its start offset, spacings, category list and
 * pager state to drawTabIndicator.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import com.torsano.domain.entities.StorytellerCategory

@Composable
fun PagerTabsContent(
        startOffset: Long,
        itemSpacing: Float,
        pageSpacing: Float,
        items: List<StorytellerCategory>,
        pagerState: PagerState,
    ) {
        // Arguments go through by name and unchanged, and nothing is computed here.
        drawTabIndicator(
            startOffset = startOffset,
            itemSpacing = itemSpacing,
            pageSpacing = pageSpacing,
            items = items,
            pagerState = pagerState
        )
    }
