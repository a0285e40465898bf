/*
 * Holds every argument that StorytellerEntryPoint needs and renders that composable when invoked.
 * All twelve stored values are passed through unchanged, in the order they are declared.
 */
package com.torsano.ui.compose.components.lists

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsano.data.StorytellerDataModel
import com.torsano.ui.compose.components.lists.row.StorytellerDataState
import com.torsano.ui.list.StorytellerListViewDelegate
import com.torsano.ui.search.SearchInput

internal class EntryPointContent(
    private val dataState: StorytellerDataState,
    private val dataModel: StorytellerDataModel,
    private val showHeader: Boolean,
    private val showFooter: Boolean,
    private val delegate: StorytellerListViewDelegate,
    private val modifier: Modifier,
    private val enableMultipleStories: Boolean,
    private val showTitle: Boolean,
    private val showSubtitle: Boolean,
    private val searchInput: SearchInput?,
    private val tileSpacing: Float,
    private val lazyListState: LazyListState
) {
    /**
     * This can only be called from a composable context. Each call re-emits the entry point with
     * the values fixed at construction, so changing any of them needs a new instance.
     */
    @Composable
    operator fun invoke() {
        // The arguments are positional, so their order must match StorytellerEntryPoint's
        // parameters. Swapping neighbouring Boolean pairs such as showTitle and showSubtitle would
        // still compile.
        StorytellerEntryPoint(
            dataState,
            dataModel,
            showHeader,
            showFooter,
            delegate,
            modifier,
            enableMultipleStories,
            showTitle,
            showSubtitle,
            searchInput,
            tileSpacing,
            lazyListState
        )
    }
}
