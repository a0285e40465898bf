/*
 * Works as a content lambda for a lazy list. When the list invokes it with its scope, it adds one
 * OverviewListItem for each entry in the success state's items. Every item gets the same
 * callbacks, view model, tab data and the same two MutableState objects. Because the class
 * implements the function type, an instance can be passed wherever a LazyListScope content block
 * is expected.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.overview

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.utils.UIState

/**
 * Content of the overview list: one entry per item of the loaded overview state.
 */
internal class OverviewLazyContent(
    private val successState: UIState.Success<OverviewState>,

    private val theme: Theme,
    private val onRetry: () -> Unit,

    private val context: Context,
    private val onPlayerClick: () -> Unit,

    private val loadingState: MutableState<Boolean>,
    private val onMatchClick: () -> Unit,

    private val expandedState: MutableState<Boolean>,
    private val viewModel: OverviewViewModel,

    private val tabData: OverviewTabInitialData,
    private val onBack: () -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // This brings the state's items into scope, but the whole successState is still passed on
        // to each item.
        with(successState.data) {
            // No key is given, so list items are identified by their position in the list.
            scope.items(items) { item ->
                OverviewListItem(
                    item,
                    theme,
                    onRetry,
                    context,
                    onPlayerClick,
                    loadingState,
                    onMatchClick,
                    expandedState,
                    viewModel,
                    successState,
                    tabData,
                    onBack,
                )
            }
        }
    }
}
