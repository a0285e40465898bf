/*
 * Composes VideoHeader inside a collapsing-toolbar scope, feeding it the draw state's header, the
 * scaffold's toolbar state and the callbacks held by the constructor.
 */
package com.bradara.feature.draw

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope

class DrawScaffoldContent(
    private val drawState: DrawDetailViewState,
    private val toolbarState: CollapsingToolbarScaffoldState,
    private val showPots: Boolean,
    private val showResults: Boolean,
    private val content: @Composable () -> Unit,
    private val onBack: () -> Unit,
    private val viewModel: IDrawDetailViewModel,
    private val onRefresh: () -> Unit,
    private val expandedState: MutableState<Dp>
) {
    @Composable
    fun CollapsingToolbarScope.Content() {
        val header = drawState.header
        val progress = toolbarState.toolbarState
        // showPots is passed as isVideoVisible and showResults as isAdPlaying. The focus-change
        // adapter, behavior 2, writes each reported Dp into expandedState; it and the action
        // adapter are remembered so recomposition reuses them, the latter renewed only when
        // viewModel changes.
        VideoHeader(
            null,
            isVideoVisible = showPots,
            isAdPlaying = showResults,
            header = header,
            state = progress,
            onFocusChange = remember { DrawActionAdapter(expandedState, 2) },
            content = content,
            onBack = onBack,
            onAction = remember(viewModel) { DrawViewModelAction(viewModel, 2) },
            onRefresh = onRefresh
        )
    }
}
