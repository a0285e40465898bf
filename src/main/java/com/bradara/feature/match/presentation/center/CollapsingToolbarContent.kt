/*
 * Supplies the collapsing toolbar's content as a composable function object. On each call it reads
 * the current offsets and header model, builds or reuses three callbacks through the composer's
 * remembered slots, and passes everything to MatchHeaderComponent. Most constructor callbacks are
 * forwarded untouched. The remembered ones are rebuilt only when the state objects they capture
 * change.
 */
package com.bradara.feature.match.presentation.center

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.homefeed.ui.HomeFeedDeferredAction
import com.bradara.feature.match.ui.match.center.MatchHeaderComponent
import kotlin.jvm.internal.Ref
import app.ui.lambdas.StateUpdateFunction
import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope

class CollapsingToolbarContent(
    private val toolbarOffsetState: MutableState<Int>,
    private val uiState: MatchDetailUiState,
    private val theme: Theme,
    private val scaffoldState: CollapsingToolbarScaffoldState,
    private val headerHeight: Int,
    private val onBackClick: () -> Unit,
    private val onFullscreenChange: (Any?, Boolean) -> Unit,
    private val onShareClick: () -> Unit,
    private val onRefresh: () -> Unit,
    private val onPlayerVisibilityChange: (Boolean) -> Unit,
    private val onTabSelected: (Int) -> Unit,
    private val onAdToggle: () -> Unit,
    private val videoVisibleState: MutableState<Boolean>,
    private val onStreamSelected: (Any?) -> Unit,
    private val onVideoToggle: (Any?) -> Unit,
    private val onExpandChange: (Boolean) -> Unit,
    private val appBarConfigState: MutableState<AppBarConfig>,
    private val videoRef: Ref.ObjectRef<MutableState<Boolean>>,
    private val onVideoVisibilityChanged: (Boolean) -> Unit,
    private val expandedState: MutableState<Boolean>,
) : Function3<CollapsingToolbarScope, Composer, Int, Unit> {
    override fun invoke(
        scope: CollapsingToolbarScope,
        composer: Composer,
        changedFlags: Int,
    ) {
        // Reading .value here during composition makes this content recompose whenever either
        // state changes.
        val toolbarOffset = toolbarOffsetState.value
        val appBarOffset = appBarConfigState.value.e
        val matchHeaderUiModel = uiState.matchHeaderModel
        val isPlayerVisible = matchHeaderUiModel.isPlayerVisible
        // The lambda is rebuilt only when the visibility callback or the ui state instance
        // changed, or on first composition when the slot holds Composer.Empty. Otherwise the
        // stored instance is reused, so the header gets a stable callback.
        val changedInstance = composer.changed(onPlayerVisibilityChange) or composer.changedInstance(uiState)
        // Each rememberedValue call reads the next slot, so these three remember blocks must run
        // in the same order on every composition.
        var rememberedValue = composer.rememberedValue()
        val empty = Composer.Empty
        if (changedInstance || rememberedValue === empty) {
            rememberedValue = HomeFeedDeferredAction(8, onPlayerVisibilityChange, uiState)
            composer.updateRememberedValue(rememberedValue)
        }
        val function0 = rememberedValue as () -> Unit
        val changed = composer.changed(videoVisibleState)
        var rememberedValue2 = composer.rememberedValue()
        if (changed || rememberedValue2 === empty) {
            rememberedValue2 = StateUpdateFunction(videoVisibleState, appBarConfigState, 2)
            composer.updateRememberedValue(rememberedValue2)
        }
        val function1 = rememberedValue2 as (Any?) -> Unit
        val changed2 = composer.changed(toolbarOffsetState)
        var rememberedValue3 = composer.rememberedValue()
        if (changed2 || rememberedValue3 === empty) {
            rememberedValue3 = IntStateUpdater(toolbarOffsetState, 0)
            composer.updateRememberedValue(rememberedValue3)
        }
        val function2 = rememberedValue3 as (Any?) -> Unit
        // This handler is built fresh on every composition rather than remembered. With mode 1,
        // while expandedState is true it sets the state held by videoRef to true; otherwise it
        // forwards the value to onVideoVisibilityChanged.
        val toggleHandler = BooleanToggleHandler(videoRef, onVideoVisibilityChanged, expandedState, 1)
        // The last argument keeps bits 1 to 3 of the incoming flags and ORs in a fixed bit. For
        // example, changedFlags 0x16 gives 0x200006.
        MatchHeaderComponent(
            scope,
            theme,
            scaffoldState,
            toolbarOffset,
            appBarOffset,
            headerHeight,
            matchHeaderUiModel,
            onBackClick,
            isPlayerVisible,
            onFullscreenChange,
            onShareClick,
            onRefresh,
            function0,
            onTabSelected,
            onAdToggle,
            function1,
            onStreamSelected,
            function2,
            onVideoToggle,
            toggleHandler,
            onExpandChange,
            composer,
            (changedFlags and 0xe) or 0x200000,
        )
    }
}
