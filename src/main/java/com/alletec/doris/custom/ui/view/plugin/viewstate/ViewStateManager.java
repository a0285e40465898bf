/*
 * Keeps the player view's single UI state and turns incoming events into state changes, then
 * notifies registered listeners. dispatchEvent picks the new state for each event and goes through
 * setState, which may refuse to hide the UI while casting. Listeners hear about an event only if
 * the state changed or the event is special, except ViewTimerManager instances, which get
 * onStateChanged for every event that is not dropped early.
 */
package com.alletec.doris.custom.ui.view.plugin.viewstate;

import com.alletec.doris.chromecast.CastStateKt;
import com.alletec.doris.custom.ui.view.viewmodels.MainViewModel;

import es.lorretec.media3.common.util.Log;

import java.util.ArrayList;

public class ViewStateManager {

    private static final String TAG = "ViewStateManager";
    public final MainViewModel viewModel;

    public enum State {
        preparing,
        uiHidden,
        seeking,
        fastSeeking,
        controls,
        restart,
        delayedLoad,
        playlist,
        error,
        externalOverlay,
        externalLandscapeOverlay,
        showSkipMarker,
        hideSkipMarker,
        none;

        /**
         * Linear scan; with no arguments the result is false.
         */
        public boolean isOneOf(State... states) {
            for (State state : states) {
                if (this == state) {
                    return true;
                }
            }
            return false;
        }
    }

    public enum StateChangingEvent {
        prepare,
        tapOnControl,
        userInteractionBegan,
        userInteractionEnd,
        settingsShown,
        settingsDismissed,
        fastSeekingStarted,
        fastSeekingEnded,
        seekingStarted,
        seekingEnded,
        hideUi,
        restart,
        delayLoad,
        playlistDragged,
        playlistCollapsed,
        enterPictureInPicture,
        exitPictureInPicture,
        externalLandscapeOverlayShown,
        externalLandscapeOverlayDismissed,
        externalOverlayShown,
        externalOverlayDismissed,
        adStarted,
        adEnded,
        rotation,
        error,
        showSkipMarker,
        hideSkipMarker,
        castConnected,
        castConnecting,
        castPlaying
    }

    /**
     * Both callbacks default to no-ops, so a listener implements only what it needs.
     */
    public interface StateListener {
        default void onStateChanged(State state) {
        }

        default void onStateChangingEvent(StateChangingEvent event) {
        }
    }

    public State state;
    /**
     * Iterated directly during dispatch, so callbacks must not add or remove listeners.
     */
    public final ArrayList<StateListener> listeners;

    public ViewStateManager(MainViewModel viewModel) {
        this.viewModel = viewModel;
        this.state = State.none;
        listeners = new ArrayList<>();
    }

    public final void dispatchEvent(StateChangingEvent event) {
        Log.d(TAG, "event: " + event);
        // special events are delivered to listeners even when the state did not change
        boolean isSpecial = false;


        // Compared with the state after the switch; a refused setState leaves them equal, so
        // ordinary listeners hear nothing.
        State preState = state;

        // Events without a case here, showSkipMarker and hideSkipMarker, keep the state and are
        // not special.
        switch (event) {
            case prepare:
                setState(State.preparing);
                break;
            case hideUi:
                setState(State.uiHidden);
                break;
            case tapOnControl:
                setState(State.controls);
                break;
            case restart:
                setState(State.restart);
                break;
            case userInteractionBegan:
                // While loading, restarting, in error or behind an external overlay, touches are
                // dropped and no listener, not even the timer, is notified.
                if (state.isOneOf(State.delayedLoad, State.restart, State.preparing, State.error,
                        State.externalLandscapeOverlay, State.externalOverlay)) {
                    return;
                }

                // Touches toggle the UI: from controls or playlist it hides, and from any other
                // state, such as seeking or uiHidden, controls are shown.
                if (state.isOneOf(State.controls, State.playlist)) {
                    setState(State.uiHidden);
                } else {
                    setState(State.controls);
                }
                break;
            case userInteractionEnd:
                setState(State.uiHidden);
                break;
            case fastSeekingStarted:
                setState(State.fastSeeking);
                break;
            case seekingStarted:
                setState(State.seeking);
                break;
            case seekingEnded:
            case fastSeekingEnded:
                // A restart screen outranks the end of a seek, so controls do not replace it.
                if (state.isOneOf(State.restart)) {
                    return;
                }
                setState(State.controls);
                break;
            case delayLoad:
                setState(State.delayedLoad);
                break;
            case settingsShown:
                setState(State.uiHidden);
                break;
            case settingsDismissed:
                // Controls come back only if settings had hidden the UI; any other state is kept.
                if (state.isOneOf(State.uiHidden)) {
                    setState(State.controls);
                }
                break;
            case playlistDragged:
                if (state.isOneOf(State.delayedLoad, State.restart, State.preparing, State.error,
                        State.externalLandscapeOverlay, State.externalOverlay)) {
                    return;
                }
                setState(State.playlist);
                break;
            case playlistCollapsed:
                if (state.isOneOf(State.restart)) {
                    return;
                }
                // Collapsing hides the UI only when the playlist was the state on show.
                if (state.isOneOf(State.playlist)) {
                    setState(State.uiHidden);
                }
                break;
            case exitPictureInPicture:
            case enterPictureInPicture:
                // Picture-in-picture changes leave the state alone but still reach listeners.
                isSpecial = true;
                break;
            case adEnded:
                if (!state.isOneOf(State.restart)) {
                    // After an ad, an active cast session gets controls and otherwise the UI is
                    // hidden; a restart screen is kept in either case.
                    if (CastStateKt.isActive(viewModel.togglesViewModel.castState)) {
                        setState(State.controls);
                    } else {
                        setState(State.uiHidden);
                    }
                }
                isSpecial = true;
                break;
            case adStarted:
                if (!state.isOneOf(State.restart)) {
                    setState(State.uiHidden);
                }
                isSpecial = true;
                break;
            case rotation:
                // Rotation ends a landscape-only overlay by hiding the UI.
                if (state.isOneOf(State.externalLandscapeOverlay)) {
                    setState(State.uiHidden);
                }
                isSpecial = true;
                break;
            case externalLandscapeOverlayShown:
                setState(State.externalLandscapeOverlay);
                break;
            case externalOverlayShown:
                setState(State.externalOverlay);
                break;
            case externalLandscapeOverlayDismissed:
            case externalOverlayDismissed:
                setState(State.uiHidden);
                break;
            case error:
                setState(State.error);
                break;
            case castConnecting:
            case castConnected:
                setState(State.preparing);
                isSpecial = true;
                break;
            case castPlaying:
                setState(State.controls);
                isSpecial = true;
                break;
        }

        for (StateListener listener : listeners) {
            // The timer gets every state, changed or not, so a repeated controls state restarts
            // its countdown; it never gets onStateChangingEvent.
            if (listener instanceof ViewTimerManager) {
                listener.onStateChanged(this.state);
                continue;
            }
            // Other listeners get the new state first, then the event that caused it.
            if (preState != state || isSpecial) {
                listener.onStateChanged(this.state);
                listener.onStateChangingEvent(event);
            }
        }
    }

    public final void setState(State state) {
        // While casting with hideUiWhileCasting off, a request to hide is ignored and the current
        // state stays.
        if (state == State.uiHidden) {
            if (CastStateKt.isActive(viewModel.togglesViewModel.castState) && !viewModel.togglesViewModel.hideUiWhileCasting) {
                Log.d(TAG, "refused while casting: " + state);
                return;
            }
        }

        Log.d(TAG, "state: " + state);
        this.state = state;
    }
}
