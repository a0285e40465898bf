/*
 * Runnable that applies one cast state to the player UI when run. It records the state in the
 * toggles view model first. Then, for four handled states, it pushes the state into the cast-state
 * component and dispatches the matching view-state event, and each handled state except
 * NOT_CONNECTED also shows the shutter view. Any state outside these is only recorded in the
 * model.
 */
package com.alletec.doris.custom.ui.view;

import android.view.View;

import com.alletec.doris.chromecast.CastState;
import com.alletec.doris.custom.ui.view.components.PlayerViewComponents;
import com.alletec.doris.custom.ui.view.components.mobile.DorisPlayerView;
import com.alletec.doris.custom.ui.view.plugin.ViewPlugins;
import com.alletec.doris.custom.ui.view.plugin.viewstate.ViewStateManager;

public final class CastStateUpdater implements Runnable {

    public final CastState castState;
    public final DorisViewController controller;

    public CastStateUpdater(DorisViewController dorisViewController, CastState castState) {
        this.controller = dorisViewController;
        this.castState = castState;
    }

    @Override
    public void run() {
        DorisViewController dvc = controller;
        DorisPlayerView playerView = dvc.getPlayerView();
        PlayerViewComponents playerViewComponents = playerView.getComponents();
        ViewPlugins viewPlugins = playerView.getPlugins();
        // Set before the switch so the model holds the state even when the default branch leaves
        // the view untouched.
        dvc.getModel().togglesViewModel.castState = this.castState;
        switch (this.castState) {
            // Unlike the other handled states, this leaves the shutter view's visibility as it was
            // and dispatches prepare.
            case NOT_CONNECTED:
                playerViewComponents.castState.setCastState(this.castState);
                viewPlugins.getViewStateManager().dispatchEvent(ViewStateManager.StateChangingEvent.prepare);
                return;
            case CONNECTED:
                // The shutter is made visible before the event goes out, so handlers of
                // castConnected already see it shown.
                playerView.getShutterView().setVisibility(View.VISIBLE);
                playerViewComponents.castState.setCastState(this.castState);
                viewPlugins.getViewStateManager().dispatchEvent(ViewStateManager.StateChangingEvent.castConnected);
                return;
            case CONNECTING:
                playerView.getShutterView().setVisibility(View.VISIBLE);
                playerViewComponents.castState.setCastState(this.castState);
                viewPlugins.getViewStateManager().dispatchEvent(ViewStateManager.StateChangingEvent.castConnecting);
                return;
            case PLAYING:
                playerView.getShutterView().setVisibility(View.VISIBLE);
                playerViewComponents.castState.setCastState(this.castState);
                viewPlugins.getViewStateManager().dispatchEvent(ViewStateManager.StateChangingEvent.castPlaying);
                return;
            default:
                return;
        }
    }
}
