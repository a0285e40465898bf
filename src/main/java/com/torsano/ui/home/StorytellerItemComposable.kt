/*
 * Composable lambda object that captures one home item's render inputs, including its data state,
 * position, expansion flag and click handler, and draws StorytellerComposable with them on
 * invocation.
 */
package com.torsano.ui.home

import androidx.compose.runtime.Composable
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.home.HomeItem
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.components.lists.row.StorytellerDataState

internal class StorytellerItemComposable(
    private val item: HomeItem,
    private val theme: UiTheme,
    private val style: StorytellerListViewStyle,
    private val isExpanded: Boolean,
    private val dataState: StorytellerDataState,
    private val index: Int,
    private val stateCache: HashMap<String, Any>,
    private val onClick: () -> Unit
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // stateCache and dataState are passed by reference, so any state held in them is shared
        // with whoever built this object.
        StorytellerComposable(
            item = item,
            theme = theme,
            style = style,
            isExpanded = isExpanded,
            dataState = dataState,
            index = index,
            stateCache = stateCache,
            onClick = onClick
        )
    }
}
