package com.alletec.doris.custom.ui.view.plugin.appearance

import com.alletec.doris.custom.ui.view.components.PlayerViewComponents
import com.alletec.doris.custom.ui.view.components.common.base.BaseComponent
import com.alletec.doris.custom.ui.view.components.mobile.DorisPlayerView
import com.alletec.doris.custom.ui.view.plugin.viewstate.ViewStateManager
import com.alletec.doris.custom.ui.view.plugin.viewstate.ViewStateManager.State
import com.alletec.doris.custom.ui.view.viewmodels.MainViewModel

/**
 * Shows and hides the player view's components for each view state, fading them through
 * [FadeComponentProxy]. The state manager tells it every state change; the view controller
 * re-sends the current state when the video type changes (the time bar shows itself per type),
 * and the player view asks the orientation-bound [views] again after a rotation.
 *
 * Which components belong to a state follows the view controller and the state manager: the
 * controls state shows the top group (top bar, close button, channel logo) and the controls
 * group (playback controls, time bar, now playing, screen controls) that the playlist's slide
 * fades against each other; the playlist state shows the top group and the playlist; seeking
 * shows the time bar and the playback controls; restart, delayed load, error and the external
 * overlays show their own component (the portrait overlay state in portrait, the landscape one
 * in landscape); the hidden UI shows none.
 */
class ViewAppearanceManager(
    val playerView: DorisPlayerView,
    val viewModel: MainViewModel,
) : ViewStateManager.StateListener {

    /** The last state heard; the playlist's slide reads it. */
    var state: State = State.none
        private set

    /** The player view assigns its components before it builds its plugins. */
    val components: PlayerViewComponents = playerView.components

    /** The components whose visibility the player view asks again after a rotation. */
    val views = Views()

    private val others = listOf(
        Appearance(components.dimOverlay, State.controls, State.playlist),
        Appearance(components.closeButton, State.controls, State.playlist, State.restart, State.error),
        Appearance(components.playbackControls, State.controls, State.seeking, State.fastSeeking),
        Appearance(components.delayedLoadControls, State.delayedLoad),
        Appearance(components.errorOverlay, State.error),
        Appearance(components.contentThumbnail, State.preparing),
        Appearance(components.skipMarker, State.showSkipMarker),
    )

    inner class Views {
        val topBar = Appearance(components.topBar, State.controls, State.playlist, State.restart)
        val timeBar = Appearance(components.timeBar, State.controls, State.seeking, State.fastSeeking)
        val screenControls = Appearance(components.screenControls, State.controls)
        val restartControls = Appearance(components.restartControls, State.restart)
        val playlist = Appearance(components.playlist, State.playlist)
        val externalOverlay = Appearance(
            components.externalOverlay,
            portrait = listOf(State.externalOverlay),
            landscape = listOf(State.externalLandscapeOverlay),
        )
        val nowPlaying = Appearance(components.nowPlaying, State.controls)
        val channelLogo = Appearance(components.channelLogo, State.controls, State.playlist)

        internal val all = listOf(topBar, timeBar, screenControls, restartControls, playlist, externalOverlay, nowPlaying, channelLogo)
    }

    /** One component and the states, per orientation, in which it shows. */
    inner class Appearance(
        component: BaseComponent<*>,
        private val portrait: List<State>,
        private val landscape: List<State>,
    ) {
        constructor(component: BaseComponent<*>, vararg states: State) : this(component, states.toList(), states.toList())

        private val proxy = FadeComponentProxy.create(component)

        /** Shows the component when the current state has it in this orientation, else hides it. */
        fun updateVisibility(isLandscape: Boolean) {
            if (state in (if (isLandscape) landscape else portrait)) proxy.show() else proxy.hide()
        }
    }

    override fun onStateChanged(state: State) {
        this.state = state
        val isLandscape = viewModel.togglesViewModel.isLandscape
        views.all.forEach { it.updateVisibility(isLandscape) }
        others.forEach { it.updateVisibility(isLandscape) }
    }
}
