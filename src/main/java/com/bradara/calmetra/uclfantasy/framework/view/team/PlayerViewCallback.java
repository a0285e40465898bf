/*
 * Wraps a PlayerView as a one-argument Kotlin Function1, so one type serves as two click callbacks
 * and as a Coil image request configurer. The caseId, fixed at construction, picks the static
 * PlayerView method, and invoke returns its result.
 */
package com.bradara.calmetra.uclfantasy.framework.view.team;

import android.view.View;

import coil3.request.ImageRequest;

import kotlin.jvm.functions.Function1;

// Dispatches to one of the player view's callbacks, selected by caseId.
public final class PlayerViewCallback implements Function1 {
    public final int caseId;
    public final PlayerView playerView;

    public PlayerViewCallback(PlayerView playerView, int i) {
        this.caseId = i;
        this.playerView = playerView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return PlayerView.onPlayerClicked(this.playerView, (View) obj);
            case 1:
                return PlayerView.configureJerseyImageRequest(this.playerView, (ImageRequest.Builder) obj);
            // Any caseId other than 0 or 1 treats obj as a View and runs onPlayerActionClicked.
            default:
                return PlayerView.onPlayerActionClicked(this.playerView, (View) obj);
        }
    }
}
