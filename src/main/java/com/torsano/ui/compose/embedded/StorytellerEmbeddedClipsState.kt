package com.torsano.ui.compose.embedded

import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.presentation.clip.utils.ClipEventHolder
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.pager.StorytellerClipsFragment
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * State of the clips embedded in a host screen (StorytellerClipsFragment): what the host asked
 * for, the insets and play flag it sets, and the back and reload requests it passes to the clip
 * list. Insets are in dp.
 */
@Stable
class StorytellerEmbeddedClipsState(
    val collectionId: String,
    val isBackEnabled: Boolean = false,
    val clipsId: String? = null,
    val embeddedCategoryId: String? = null,
    val themeOverride: UiTheme? = null,
    val isOpenedFromDeeplink: Boolean = false,
    val analyticsContextBundle: HashMap<*, *>? = null,
) {
    var listener: StorytellerClipsFragment.Listener? = null

    val topInsetState = mutableIntStateOf(0)
    var topInset: Int
        get() = topInsetState.intValue
        set(value) {
            topInsetState.intValue = value
        }

    private val bottomInsetValue = mutableIntStateOf(0)
    val bottomInsetState = derivedStateOf<Dp> { bottomInsetValue.intValue.dp }
    var bottomInset: Int
        get() = bottomInsetValue.intValue
        set(value) {
            bottomInsetValue.intValue = value
        }

    private val _shouldPlayState = MutableStateFlow(true)
    val shouldPlayState: StateFlow<Boolean> = _shouldPlayState
    var shouldPlay: Boolean
        get() = _shouldPlayState.value
        set(value) {
            _shouldPlayState.value = value
        }

    /** The host handles a back press at the top level of the clips. */
    val topLevelBack: Boolean get() = isBackEnabled

    val clipsTheme: UiTheme? get() = themeOverride

    /** The category the clips open first; cleared once the list has navigated to it. */
    var initialCategory: String? = embeddedCategoryId
        private set

    /** The category the clips show now, null at the top level. */
    var categoryId: String? = null

    var isRefreshing by mutableStateOf(false)

    var isProgressBarExpanded by mutableStateOf(false)
        private set

    private var clipStateHolder: ClipEventHolder? = null
    private var onClose: (() -> Unit)? = null
    private val navigations = mutableMapOf<ClipKey, Pair<NavBackStackEntry, NavHostController>>()

    private val _backPressEvents =
        MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val backPressEvents: SharedFlow<Unit> = _backPressEvents

    /** true: back to the start list and refresh it. */
    private val _goBackState =
        MutableSharedFlow<Boolean>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val goBackState: SharedFlow<Boolean> = _goBackState

    /** The clips can go back themselves: an attached list has an entry below it. */
    val canGoBack: Boolean
        get() = navigations.values.any { (_, navController) -> navController.previousBackStackEntry != null }

    fun goBack() {
        if (canGoBack) _backPressEvents.tryEmit(Unit) else onClose?.invoke()
    }

    fun reloadData() {
        _goBackState.tryEmit(true)
    }

    fun resetInitialCategory() {
        initialCategory = null
    }

    // The JVM name keeps it apart from the isProgressBarExpanded property's own setter.
    @JvmName("updateProgressBarExpanded")
    fun setProgressBarExpanded(expanded: Boolean) {
        isProgressBarExpanded = expanded
    }

    fun setOnCloseListener(listener: () -> Unit) {
        onClose = listener
    }

    fun setClipStateHolder(holder: ClipEventHolder) {
        clipStateHolder = holder
    }

    fun attachNavigation(clipKey: ClipKey, entry: NavBackStackEntry, navController: NavHostController) {
        navigations[clipKey] = entry to navController
    }

    fun detachNavigation(clipKey: ClipKey) {
        navigations.remove(clipKey)
    }
}
