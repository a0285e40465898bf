/*
 * Base view model for a Storyteller entry point. It holds tile, selection and busy state as flows
 * and schedules reloads, while subclasses build tiles, load content and perform the reload itself.
 * Construction registers it as an app lifecycle observer. onStart restarts the periodic reload
 * loop with the stored interval and flag, and also watches lifecycleState for RESUMED when the
 * settings theme enables reload on app open. onStop cancels the loop, and onCleared also
 * unregisters the observer.
 */
package com.torsano.ui.compose.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsano.Storyteller
import com.torsano.data.Logger2
import com.torsano.data.StorytellerDataModel
import com.torsano.data.platform.BaseLogger
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.common.lifecycle.LifecycleListener
import com.torsano.ui.compose.ScrollTileModel
import com.torsano.ui.compose.TileModel
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.list.StorytellerListViewDelegate
import com.torsano.ui.search.SearchInput
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.collections.immutable.ImmutableList

public abstract class StorytellerEntryPointViewModel<T : StorytellerDataModel>(public var player: SearchInput?) :
    ViewModel(), LifecycleListener {
    public val lifecycleState = MutableStateFlow(Lifecycle.State.INITIALIZED)
    public var appForegrounded = false

    public val tileAnimationController: StorytellerTileAnimationController by lazy {
        StorytellerComponentHolder.component.tileAnimationController
    }
    public val loggingService: BaseLogger by lazy {
        StorytellerComponentHolder.component.loggerProvider.get()
    }
    public val logger = Logger2(this@StorytellerEntryPointViewModel.javaClass.simpleName)

    public val tilesState = MutableStateFlow(buildTiles())
    public abstract fun buildTiles(): ImmutableList<TileModel>

    /**
     * Logs the current selection before nulling it, so the log shows which tile was deselected;
     * collectors of selectedTileState then receive null.
     */
    public fun clearSelection() {
        loggingService.info("$this Clearing selection ${selectedTile.value}", "TileAnimation")
        selectedTile.value = null
    }

    public val pendingItems = ArrayList<TileModel>()

    public val busyState = MutableStateFlow(false)

    public var autoReloadJob: Job? = null
    /**
     * The enabled flag and interval are kept after the loop stops so that onStart can relaunch it
     * with the same settings.
     */
    public var autoReloadEnabled = false
    public var reloadIntervalMs = 0L

    public var paused = false
    public var reloadPending = false
    /**
     * Collector started by onStart for reload on app open, kept so that the next onStart cancels
     * it instead of stacking a second collector.
     */
    public var foregroundJob: Job? = null

    public val playerVisible = mutableStateOf(false)
    public abstract fun tryOpenStory(id: String): Boolean

    public val selectedTile = MutableStateFlow<ScrollTileModel?>(null)
    public val selectedTileState: StateFlow<ScrollTileModel?> = selectedTile.asStateFlow()
    public val tiles = tilesState
    public val busy = busyState

    init {
        // Registers this view model for app foreground/background callbacks.
        Storyteller.internalApplicationLifecycleListener.addObserver(this)
    }

    public abstract fun reload(force: Boolean = true)

    public abstract fun setSeenStoryIds(list: Set<Int>)
    public fun resetBusy() { busyState.update { false } }

    public fun startAutoReloading(
        autoReloadIntervalMillis: Long,
        enabled: Boolean
    ) {
        // Settings are stored even when disabled, so a later onStart sees enabled as false and
        // launches nothing.
        autoReloadEnabled = enabled
        reloadIntervalMs = autoReloadIntervalMillis
        if (!enabled) return

        val job = viewModelScope.launch {
            while (isActive) {
                delay(reloadIntervalMs)
                // Clips view models reload on every tick, while others skip a tick if a story
                // player is visible or the screen is not RESUMED; with an interval of 30000 ms, a
                // reload is tried after each 30 s wait.
                if(this@StorytellerEntryPointViewModel is StorytellerClipsEntryPointViewModel) {
                    reload(false)

                } else {
                    if(!Storyteller.isStoryPlayerVisible() && lifecycleState.value == Lifecycle.State.RESUMED) {
                        reload(false)
                    }
                }
            }
        }
        // The new loop is launched before the old one is cancelled, so only the newest loop keeps
        // running.
        autoReloadJob?.cancel()
        autoReloadJob = job
    }

    public fun reloadOnDismissPlayer() {
        viewModelScope.launch {
            val didUseSettingsTheme =
            getSettingsTheme()?.behavior?.reloading?.global == true
            // Reloads only when the theme enables global reloading and no search input was given,
            // and waits 500 ms first.
            if (didUseSettingsTheme && player == null) {
                delay(500)
                reload(false)
            }
        }
    }

    final override fun onStart() {
        startAutoReloading(
            reloadIntervalMs,
            autoReloadEnabled
        )
        val didUseSettingsTheme =
            getSettingsTheme()?.behavior?.reloading?.onAppOpen == true
        if (didUseSettingsTheme) {
            // A StateFlow hands its current value to a new collector at once, so a lifecycleState
            // already at RESUMED triggers a reload immediately; after that, each change back to
            // RESUMED reloads while no player is shown.
            val job = lifecycleState.filter {
                it == Lifecycle.State.RESUMED && !Storyteller.isPlayerVisible
            }.onEach {
                appForegrounded = true
                reload()
            }.launchIn(viewModelScope)
            foregroundJob?.cancel()
            foregroundJob = job
        }
    }

    override fun onCleared() {
        Storyteller.internalApplicationLifecycleListener.removeObserver(this)
        autoReloadJob?.cancel()
        autoReloadJob = null
        super.onCleared()
    }

    final override fun onStop() {
        // Only the loop is cancelled; reloadIntervalMs and autoReloadEnabled stay so that the next
        // onStart resumes it.
        autoReloadJob?.cancel()
        autoReloadJob = null
    }

    public abstract fun getSettingsTheme(): SettingsTheme?

    public fun logError(e: Exception) {
        // Logs at info level using only the exception's string form, not its stack trace.
        loggingService.info("${this@StorytellerEntryPointViewModel.javaClass.simpleName} Error: $e", "Storyteller")
    }

    public abstract fun loadContent(
        context: Context,
        id: String,
        style: UiTheme,
        listViewStyle: StorytellerListViewStyle,
        environment: String,
        isTestingEnv: Boolean
    )

    public abstract fun applySearchInput(searchInput: SearchInput, delegate: StorytellerListViewDelegate)
}
