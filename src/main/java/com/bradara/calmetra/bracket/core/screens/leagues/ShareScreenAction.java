/*
 * Captures everything a share-link click needs and runs it later as a Function0. One constructor
 * stores the fields for both bracket and predictor screens, typed loosely as Object, Enum and
 * ViewModel. invoke casts them to the bracket types when variant is 0 and to the predictor types
 * otherwise, then calls that family's onShareLinkClick. The scope, copied state and clipboard pass
 * through uncast. Because the casts happen only in invoke, a mixed set of arguments builds without
 * error and throws ClassCastException when the click runs.
 */
package com.bradara.calmetra.bracket.core.screens.leagues;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.Clipboard;
import androidx.lifecycle.ViewModel;

import com.bradara.calmetra.bracket.core.api.API;
import com.bradara.calmetra.bracket.core.util.Screen;
import com.bradara.calmetra.bracket.core.util.TrackingData;
import com.bradara.calmetra.bracket.core.viewmodel.LeaguesShareViewModel;
import com.bradara.calmetra.ui.shared.theme.core.Params;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ShareScreenAction implements Function0 {
    // Selects the bracket (0) or predictor (other) share handler.
    public final int variant;
    /**
     * Passed to the handler uncast in both variants.
     */
    public final CoroutineScope viewCoroutineScope;
    public final Object trackingData;
    public final Enum viewScreen;
    public final ViewModel shareViewModel;
    public final Object calmeTraApi;
    public final int shareWithFriendsAbTestIndex;
    /**
     * The state and clipboard are shared Compose types, so both families take them as they are.
     */
    public final MutableState copiedState;
    public final Clipboard clipboardManager;
    /**
     * Declared with the shared theme Params type and cast in invoke to the bracket or predictor
     * Params. The stored object must therefore belong to the family that variant selects.
     */
    public final Params params;
    public final String shareUrl;

    /**
     * Variant 0 selects the bracket family; any other value, not only 1, selects the predictor
     * family.
     */
    public ShareScreenAction(CoroutineScope scope, Object trackingData, Enum screen, ViewModel model, Object api,
            int abTestIndex, MutableState state, Clipboard clipboard, Params params, String url, int variant) {
        this.variant = variant;
        viewCoroutineScope = scope;
        this.trackingData = trackingData;
        viewScreen = screen;
        shareViewModel = model;
        calmeTraApi = api;
        shareWithFriendsAbTestIndex = abTestIndex;
        copiedState = state;
        clipboardManager = clipboard;
        this.params = params;
        shareUrl = url;
    }

    /**
     * Each call reads the fields afresh and calls the handler again; nothing records whether it
     * has already run.
     */
    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    TrackingData trackingData = (TrackingData) this.trackingData;
                    Screen screen = (Screen) this.viewScreen;
                    LeaguesShareViewModel viewModel = (LeaguesShareViewModel) this.shareViewModel;
                    API api = (API) this.calmeTraApi;
                    com.bradara.calmetra.bracket.core.theme.Params params = (com.bradara.calmetra.bracket.core.theme.Params) this.params;
                    String url = this.shareUrl;
                    return ShareKt.onShareLinkClick(viewCoroutineScope, trackingData, screen, viewModel, api,
                            shareWithFriendsAbTestIndex, copiedState, clipboardManager, params, url);
                }
            // Every non-zero variant lands here.
            default:
                {
                    com.bradara.calmetra.predictor.core.util.TrackingData trackingData = (com.bradara.calmetra.predictor.core.util.TrackingData) this.trackingData;
                    com.bradara.calmetra.predictor.core.util.Screen screen = (com.bradara.calmetra.predictor.core.util.Screen) this.viewScreen;
                    com.bradara.calmetra.predictor.core.viewmodel.LeaguesShareViewModel viewModel = (com.bradara.calmetra.predictor.core.viewmodel.LeaguesShareViewModel) this.shareViewModel;
                    com.bradara.calmetra.predictor.core.api.API api = (com.bradara.calmetra.predictor.core.api.API) this.calmeTraApi;
                    com.bradara.calmetra.predictor.core.theme.Params params = (com.bradara.calmetra.predictor.core.theme.Params) this.params;
                    String url = this.shareUrl;
                    return com.bradara.calmetra.predictor.core.screens.leagues.ShareKt.onShareLinkClick(
                            viewCoroutineScope, trackingData, screen, viewModel, api, shareWithFriendsAbTestIndex,
                            copiedState, clipboardManager, params, url);
                }
        }
    }
}
